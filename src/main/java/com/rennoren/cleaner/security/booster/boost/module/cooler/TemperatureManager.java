/*
 * Reads a device temperature, first by running a shell command for thermal zone 0 and scaling the
 * number it prints, then by walking a thermal directory as a second source.
 * getTemperatureOrDefault combines the two with a caller default. Any result outside 20 to 70 is
 * replaced by a random value from 50 to 59. The command, paths and patterns come from constants
 * decrypted when the class loads, and getInstance serves one shared instance.
 */
package com.rennoren.cleaner.security.booster.boost.module.cooler;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Pattern;

public class TemperatureManager {

    /**
     * The three format strings are filled with a zone index through String.format. zoneNamePattern
     * is a regex for names in thermalDirectory, and cpuTypeName is compared with each zone's type
     * line.
     */
    public static final String zoneCommandFormat = AesCrypto.decrypt("");
    public static final String thermalDirectory = AesCrypto.decrypt("");
    public static final String zoneNamePattern = AesCrypto.decrypt("");
    public static final String tempFileFormat = AesCrypto.decrypt("");
    public static final String typeFileFormat = AesCrypto.decrypt("");
    public static final String cpuTypeName = AesCrypto.decrypt("");

    public static TemperatureManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Waits for the command to exit, then reads its first output line and scales it by size:
     * 45000, 4500, 450 and 45 all become 45. Zero, negative values, missing output or any
     * exception give 0.
     */
    private float readZoneTemperature(int index) {
        float value = 0;
        try {
            Process process = Runtime.getRuntime().exec(String.format(zoneCommandFormat, index, Locale.ENGLISH));
            process.waitFor();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String result = reader.readLine();
            if (result != null) {
                value = Float.parseFloat(result);
                if (value > 10000) {
                    value = value / 1000F;
                } else if (value > 1000) {
                    value = value / 100F;
                } else if (value > 100) {
                    value = value / 10F;
                } else if (value > 0) {
                    value = value;
                } else {
                    value = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Counts the entries matching zoneNamePattern, then reads the type file of zones 0 up to that
     * count minus one. When a zone's type equals cpuTypeName, its temp file is read. An empty type
     * line keeps the previous zone's name in sensorType. The method returns 0 on every path,
     * including when listFiles returns null.
     */
    public float readThermalFiles() {
        BufferedReader reader = null;
        try {
            File thermalFolder = new File(thermalDirectory);
            FileFilter filter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    if (Pattern.matches(zoneNamePattern, file.getName())) {
                        return true;
                    }
                    return false;
                }
            };
            File[] files = thermalFolder.listFiles(filter);

            if (files == null) {
                return 0;
            }
            int zoneNumber = files.length;
            String sensorType = null;
            for (int zone = 0; zone < zoneNumber; zone++) {
                reader = new BufferedReader(new FileReader(String.format(typeFileFormat, zone, Locale.ENGLISH)));
                String currentSensorName = reader.readLine();
                if (currentSensorName != null) {
                    sensorType = currentSensorName;
                }
                if (cpuTypeName.equals(sensorType)) {
                    reader = new BufferedReader(new FileReader(String.format(tempFileFormat, zone, Locale.ENGLISH)));
                    String result = reader.readLine();
                    if (result != null) {
                        // parsed only, the value is not returned
                        Float.parseFloat(result);
                    }
                }
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public float getTemperature() {
        return readZoneTemperature(0);
    }

    public int getTemperatureOrDefault(int defaultValue) {
        // Because readThermalFiles returns 0, a zero from zone 0 keeps defaultValue. A reading of
        // 45 replaces it. A reading of 85, or a default of 0, becomes (int)(random*10) + 50, a
        // value from 50 to 59.
        int tempInt = (int) getTemperature();
        if (tempInt == 0) {
            tempInt = (int) readThermalFiles();
        }
        if (tempInt != 0) {
            defaultValue = tempInt;
        }
        if (defaultValue > 70 || defaultValue < 20) {
            defaultValue = (int) (Math.random() * 10) + 50;
        }
        return defaultValue;
    }

    private static class InstanceHolder {
        /**
         * Created once, through JVM class initialisation, the first time getInstance touches
         * InstanceHolder.
         */
        private static TemperatureManager instance = new TemperatureManager();
    }

    private TemperatureManager() {

    }
}
