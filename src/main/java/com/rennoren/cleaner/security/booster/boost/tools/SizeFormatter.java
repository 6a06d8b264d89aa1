package com.rennoren.cleaner.security.booster.boost.tools;

import java.text.DecimalFormat;

/**
 * Static byte-size formatters using binary units (1 KB = 1024 bytes). Each method picks the
 * largest unit the value reaches at least once.
 */
public class SizeFormatter {
    /**
     * Format bytes as a human-readable string with "X.XX XX" format (two decimal places, adaptive unit).
     * Examples: "1.23 MB   ", "500.00 KB   ", "100 B   "
     *
     * @param bytes The size in bytes to format
     * @return A formatted string representation with "X.XX XX" format
     */
    public static String formatBytesTwoDecimals(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");

        // Integer division, so GB is chosen only from 1,073,741,824 bytes up. For example,
        // 1,572,864 bytes fails this test and prints "1.50 MB   ".
        if (bytes / GIGABYTE >= 1) {
            // The value is cast to float before dividing so the fraction survives; long division
            // would lose it.
            return df.format((float) bytes
                    / GIGABYTE) + " GB   ";
        } else if (bytes / MEGABYTE >= 1) {
            return df.format((float) bytes
                    / MEGABYTE) + " MB   ";
        } else if (bytes / KILOBYTE >= 1) {
            return df.format((float) bytes / KILOBYTE) + " KB   ";
        }
        // Values under 1024, including 0 and negatives, are printed as a raw count, e.g. "100 B
        // ".
        return bytes + " B   ";
    }

    /**
     * Format bytes as a human-readable string with "XXXMB" style format (no space, compact).
     * Examples: "123MB", "500KB", "100B"
     *
     * @param bytes The size in bytes to format
     * @return A formatted string representation with "XXXMB" style
     */
    public static String formatBytesWhole(long bytes) {
        // Pattern "0" rounds to a whole number, so 1,572,864 bytes (1.5 MB) prints "2MB".
        DecimalFormat df = new DecimalFormat("0");

        if (bytes / GIGABYTE >= 1) {
            return df.format((float) bytes
                    / GIGABYTE) + "GB";
        } else if (bytes / MEGABYTE >= 1) {
            return df.format((float) bytes
                    / MEGABYTE) + "MB";
        } else if (bytes / KILOBYTE >= 1) {
            return df.format((float) bytes / KILOBYTE) + "KB";
        }
        return bytes + "B";
    }

    /**
     * Format bytes with one decimal place and no space (adaptive unit).
     * Examples: "1.2MB", "500.0KB", "100B"
     *
     * @param bytes The size in bytes to format
     * @return A formatted string representation with "XX.XXX" format
     */
    public static String formatBytesOneDecimal(long bytes) {
        DecimalFormat df = new DecimalFormat("0.0");

        if (bytes / GIGABYTE >= 1) {
            return df.format((float) bytes
                    / GIGABYTE) + "GB";
        } else if (bytes / MEGABYTE >= 1) {
            return df.format((float) bytes
                    / MEGABYTE) + "MB";
        } else if (bytes / KILOBYTE >= 1) {
            return df.format((float) bytes / KILOBYTE) + "KB";
        }
        return bytes + "B";
    }

    /**
     * Format bytes with one decimal place, no space and a one-letter unit (adaptive unit).
     * Examples: "1.2M", "500.0K", "100B"
     *
     * @param bytes The size in bytes to format
     * @return A formatted string representation with "XX.XX" style format
     */
    public static String formatBytesShort(long bytes) {
        DecimalFormat df = new DecimalFormat("0.0");

        if (bytes / GIGABYTE >= 1) {
            return df.format((float) bytes
                    / GIGABYTE) + "G";
        } else if (bytes / MEGABYTE >= 1) {
            return df.format((float) bytes
                    / MEGABYTE) + "M";
        } else if (bytes / KILOBYTE >= 1) {
            return df.format((float) bytes / KILOBYTE) + "K";
        }
        return bytes + "B";
    }

    /**
     * Binary multiples: MEGABYTE = 1,048,576 and GIGABYTE = 1,073,741,824.
     */
    private static final long KILOBYTE = 1024;
    private static final long MEGABYTE = KILOBYTE * KILOBYTE;
    private static final long GIGABYTE = MEGABYTE * KILOBYTE;

    /**
     * Format bytes and split into number and unit (dynamic precision based on value magnitude).
     * Examples: ["1.23", "MB"], ["50.5", "KB"], ["105", "GB"]
     * Precision logic: below 10 (2 decimals), 10-100 (1 decimal), 100+ (0 decimals); plain bytes are not formatted
     *
     * @param bytes The size in bytes to format
     * @return String array: [number, unit] where number is formatted with appropriate decimals
     *         ([0] = formatted number, [1] = unit like "B", "KB", "MB", "GB")
     */
    public static String[] formatBytesParts(long bytes) {
        // Precision depends on magnitude: under 10 uses two decimals, 10 to under 100 uses one,
        // and 100 or more uses none.
        DecimalFormat df2 = new DecimalFormat("0.00");
        DecimalFormat df1 = new DecimalFormat("0.0");
        DecimalFormat df0 = new DecimalFormat("0");

        String[] result = new String[2];

        float f;
        // Unlike the methods above, the unit is chosen from the float quotient, not from integer
        // division. For example, 52,224 bytes gives 51.0, which formats as ["51.0", "KB"].
        f = (float) bytes / GIGABYTE;
        if (f >= 1) {
            if (f >= 100) {
                result[0] = df0.format(f);
            } else if (f >= 10) {
                result[0] = df1.format(f);
            } else {
                result[0] = df2.format(f);
            }
            result[1] = "GB";
            return result;
        }

        f = (float) bytes / MEGABYTE;
        if (f >= 1) {
            if (f >= 100) {
                result[0] = df0.format(f);
            } else if (f >= 10) {
                result[0] = df1.format(f);
            } else {
                result[0] = df2.format(f);
            }
            result[1] = "MB";
            return result;
        }
        f = (float) bytes / KILOBYTE;
        if (f >= 1) {
            if (f >= 100) {
                result[0] = df0.format(f);
            } else if (f >= 10) {
                result[0] = df1.format(f);
            } else {
                result[0] = df2.format(f);
            }
            result[1] = "KB";
            return result;
        }
        // Below 1 KB, including 0 and negative input, the raw count is returned with unit "B".
        result[0] = String.valueOf(bytes);
        result[1] = "B";
        return result;
    }
}
