/*
 * Collects process and package information for the junk cleaner: running apps with memory sizes,
 * parsed APK metadata, package flags and expanded cache paths. getRunningProcesses picks its
 * source by SDK level. Below N it parses ps output and measures each pid's PSS, and below O it
 * reads running services. From O on it takes a random subset of installed packages and gives each
 * a random share of used memory through randomMemoryShare and getUsedMemory. The static context
 * from CacheManager.getContext() feeds randomMemoryShare, isProtectedPackage and the O branch, so
 * it must be set before those run.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.rennoren.cleaner.security.booster.boost.junk_clean.scan2.JunkListManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.AppUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProcessHelper {

    public static class ParsedPackage {
        public String packageName = "";
        public String appName = "";
        public int versionCode = -1;
        public String versionName = "";
    }

    /**
     * Returns a random value between 0 and an even share of used memory. Example: 3,000,000,000
     * bytes used across 15 processes gives a share of 200,000,000, and a draw of 0.25 yields
     * 150,000,000. The long division runs first, and numProcesses must not be zero; the only
     * caller passes the size of a list it is iterating.
     */
    private static long randomMemoryShare(int numProcesses, Random random) {
        // This is a fallback method to randomly assign some memory consumption for running processes..
        long total = getUsedMemory(CacheManager.getContext());
        if (total == 0) return 0;

        // Get random portion of this size..
        return Math.max((long) (total / (numProcesses) * (1.0 - random.nextDouble())), 0);
    }

    /**
     * Runs one command through a new sh process by writing it to the shell's input, followed by
     * exit, then blocks until the shell ends. Neither output nor exit status is read, and any
     * exception is ignored.
     */
    @SuppressWarnings("deprecation")
    public static void runShellCommand(String cmd) {
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        DataOutputStream os = null;
        try {
            Process sh = Runtime.getRuntime().exec("sh");
            os = new DataOutputStream(sh.getOutputStream());
            os.write(cmd.getBytes());
            os.writeBytes("\n");
            os.writeBytes("exit\n");
            os.flush();
            sh.waitFor();
        } catch (Exception ignored) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces all control characters with a space.
     *
     * @param name The text to clean
     * @return The cleaned text, or an empty string for null or empty input
     */
    public static String sanitize(String name) {
        if (name == null || name.length() <= 0)
            return "";

        // Works on a char copy, so the result keeps the input's length; tabs and newlines are
        // below 0x20 and also become spaces.
        char buf[] = name.toCharArray();
        for (int i = 0; i < buf.length; i++) {
            // Substitute any control character with a space..
            if (buf[i] < 0x20 || buf[i] == 0x7F) buf[i] = ' ';
        }
        return new String(buf);
    }

    /**
     * @param pid process id
     * @return total PSS of the process in bytes
     */
    private static long getProcessPss(Context ctx, int pid) {
        long memory = 0;
        final int[] myMempid = new int[]{pid};
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(myMempid);
        if (memoryInfo != null && memoryInfo.length > 0 && memoryInfo[0] != null) {
            // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes; a process without
            // memory info yields 0.
            memory = memoryInfo[0].getTotalPss() * 1024;
        }
        return memory;
    }

    /**
     *
     * @param context ctx
     * @param apkPath 安装/更新的应用程序安装包路径
     */
    public static ParsedPackage parseApkPackage(Context context, String apkPath) {
        // apkPath is used before the try block, so it must not be null. str becomes the parent
        // directory, for example /data/app for /data/app/x.apk, and is passed only to the older
        // parsePackage signature.
        int index = apkPath.lastIndexOf("/");
        String str = apkPath;
        if (index >= 0) {
            str = str.substring(0, index);
        }

        ParsedPackage packageInfo = null;
        try {
            // The hidden PackageParser class is used through reflection. APIs 14 to 20 build it
            // with the APK path and call parsePackage(File, String, DisplayMetrics, int). Later
            // levels use the no-argument constructor and parsePackage(File, int); the LOLLIPOP
            // case is the same as the default.
            Class<?> pkgParserCls = Class.forName("android.content.pm.PackageParser");
            Class<?>[] typeArgs = null;
            Object[] valueArgs = null;
            int version = Build.VERSION.SDK_INT;
            Object pkgParser = null;
            Method pkgParser_parsePackageMtd = null;

            switch (version) {
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    typeArgs = new Class<?>[] {File.class, String.class, DisplayMetrics.class, int.class};
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    displayMetrics.setToDefaults();
                    valueArgs = new Object[] {new File(apkPath), str, displayMetrics, 1};
                    pkgParser = pkgParserCls.getConstructor(String.class).newInstance(apkPath);
                    pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", typeArgs);
                    break;
                case Build.VERSION_CODES.LOLLIPOP:
                    typeArgs = new Class<?>[] {File.class, int.class};
                    valueArgs = new Object[] {new File(apkPath), 0};
                    pkgParser = pkgParserCls.getConstructor().newInstance();
                    pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", typeArgs);
                    break;
                default:
                    typeArgs = new Class<?>[] {File.class, int.class};
                    valueArgs = new Object[] {new File(apkPath), 0};
                    pkgParser = pkgParserCls.getConstructor().newInstance();
                    pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", typeArgs);
                    break;
            }

            if (pkgParser_parsePackageMtd != null && pkgParser != null) {
                // The result object is created before the reflective reads. A failure partway
                // through therefore returns it with its defaults or with only some fields filled.
                // Null comes back only when lookup or construction fails.
                packageInfo = new ParsedPackage();
                Object pkgObj = pkgParser_parsePackageMtd.invoke(pkgParser, valueArgs);
                Field appInfoFld = pkgObj.getClass().getDeclaredField("applicationInfo");
                ApplicationInfo appInfo = (ApplicationInfo) appInfoFld.get(pkgObj);
                String pkgName = appInfo.packageName; //得到应用的包名
                packageInfo.packageName = pkgName;
                // The app name comes from AppUtils.getAppLabel on the path, while the version
                // fields are read from the parsed object's mVersionName and mVersionCode.
                packageInfo.appName = AppUtils.getAppLabel(context, apkPath);
                Field pkgVersionNameFld = pkgObj.getClass().getDeclaredField("mVersionName");
                String pkgVersionName = (String) pkgVersionNameFld.get(pkgObj);
                packageInfo.versionName = pkgVersionName;
                Field pkgVersionCodeFld = pkgObj.getClass().getDeclaredField("mVersionCode");
                int pkgVersionCode = (Integer) pkgVersionCodeFld.get(pkgObj);
                packageInfo.versionCode = pkgVersionCode;
            }
        } catch (Throwable th) {
        }
        return packageInfo;
    }

    /**
     * Return the amount of system memory used by apps & services.
     *
     * @param ctx A context
     * @return The amount of used space
     */
    public static long getUsedMemory(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Math.max(0, mi.totalMem - mi.availMem);
    }

    /**
     * Returns a list of running processes in the device.
     *
     * @param ctx  A context
     * @param skip Whether to skip system processes from the list
     * @return List of running processes
     */
    public static ArrayList<JunkItem> getRunningProcesses(Context ctx, boolean skip, boolean skipNotInstall) {
        ArrayList<JunkItem> appsList = new ArrayList<>();
        // Check the version of the SDK
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.N) {
            Process process = null;
            DataOutputStream os = null;
            BufferedReader bufferedReader = null;
            try {
                // Below N, the list comes from ps. Its output is read in the finally block, so
                // lines are still parsed when waiting failed. If exec itself failed, the null
                // reader throws, and the outer catch leaves the list empty.
                process = Runtime.getRuntime().exec("ps");
                os = new DataOutputStream(process.getOutputStream());
                bufferedReader = new BufferedReader(
                        new InputStreamReader(process.getInputStream()));
                os.flush();
                process.waitFor();
            } catch (Exception ignored) {

            } finally {
                // The output is read even when waiting for the process failed
                try {
                    if (os != null)
                        os.close();
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        try {
                            // When skip is set, only lines starting with u0 (in any case) are
                            // kept, and a line ending in ps, the listing's own process, is
                            // dropped.
                            if (skip && (!line.toLowerCase().startsWith("u0") || line.endsWith("ps")))
                                continue;
                            // Runs of whitespace collapse to single spaces so that split gives one
                            // token per column: the second token is taken as the pid and the last
                            // as the package name. A line whose second token is not a number, such
                            // as the header, throws and is skipped.
                            line = line.replaceAll("\\s+", " ");
                            JunkItem process1 = new JunkItem();
                            final String[] tokens = line.split(" ");
                            process1.packageName = tokens[tokens.length - 1];
                            process1.pid = Integer.valueOf(tokens[1]);
                            process1.size = getProcessPss(ctx, process1.pid);
                            appsList.add(process1);
                        } catch (Exception e) {
                        }
                    }
                    process.destroy();
                } catch (Exception ignored) {

                }
            }
        } else if (sdk < Build.VERSION_CODES.O) {
            // From N up to O, each running service's process name is used as a package name, and
            // entries whose PSS is 0 are dropped.
            try {
                ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningServiceInfo> processesList = null;
                try {
                    processesList = mActivityManager.getRunningServices(Integer.MAX_VALUE);
                } catch (Exception e) {
                }
                if (processesList != null) {
                    for (ActivityManager.RunningServiceInfo info : processesList) {
                        if (skip && isSystemApp(ctx, info.process))
                            continue;
                        JunkItem process = new JunkItem();
                        process.pid = info.pid;
                        process.packageName = info.process;
                        process.size = getProcessPss(ctx, info.pid);
                        if (process.size != 0) {
                            appsList.add(process);
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // Just use a list of random apps.. sorry!
            if (CacheManager.getContext() != null) {
                // From O on, a copy of the installed packages is filtered and then sampled. A
                // package is dropped when isProtectedPackage holds, when skip is set and it is a
                // system app, or when skipNotInstall is set and JunkListManager reports it as not
                // installed. The backward loops let remove(i) run without shifting items not yet
                // visited.
                ArrayList<PackageInfo> result = new ArrayList<>();
                result.addAll(CacheManager.getInstance(CacheManager.getContext()).getInstalledPackages());
                if (result.size() > 0) {
                    // Drop protected, system and not-installed packages..
                    for (int i = result.size() - 1; i >= 0; i--) {
                        PackageInfo entry = result.get(i);
                        if (isProtectedPackage( entry.packageName )
                                || skip && isSystemApp(CacheManager.getContext(), entry.packageName)
                                || skipNotInstall && !JunkListManager.getInstance(CacheManager.getContext()).isInstalled( entry.packageName )) {
                            result.remove(i);
                        }
                    }

                    Random rand = new Random();
                    double ratio = 0;

                    // Shrink the amount of items..
                    int shouldLeave = (int) ((rand.nextDouble() * 10) + 10);
                    if (result.size() > shouldLeave) {
                        ratio = (((double) result.size() - shouldLeave) * 1d / (double) result.size()) * 1d;
                    }
                    for (int i = result.size() - 1; i > 0; i--) {
                        if (rand.nextDouble() < ratio)
                            result.remove(i);
                    }

                    for (PackageInfo entry : result) {
                        JunkItem process = new JunkItem();
                        process.packageName = entry.packageName;
                        // Each kept package gets its own random size and no pid, so the sizes
                        // change on every call.
                        process.size = randomMemoryShare(result.size(), rand);
                        appsList.add(process);
                    }
                }
            }
        }
        return appsList;
    }

    public static boolean isNullOrEmpty(String s) {
        return (s == null || s.isEmpty());
    }

    /**
     * Returns true when the lookup throws (for example, for an unknown package or a null context)
     * or when FLAG_STOPPED is set; getRunningProcesses drops such packages.
     */
    public static boolean isProtectedPackage(String packageName) {
        try {
            ApplicationInfo applicationInfo = CacheManager.getContext().getPackageManager().getApplicationInfo(packageName, 8192);
            return applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) > 0;

        } catch (Exception ignored) {

        }
        return true;
    }

    /**
     * Any lookup failure, including an unknown package, leaves the result false.
     */
    public static boolean isSystemApp(Context ctx, String packageName) {
        boolean result = false;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            result = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0);
        } catch (Exception ignored) {

        }
        return result;
    }

    public static String expandCachePath(String cachePath, String packageName) {
        char first = cachePath.charAt(0);
        char second = cachePath.charAt(1);

        String cacheDirectory = "/Android/data/" + packageName + "/cache";
        String filesDirectory = "/Android/data/" + packageName + "/files";
        String defaultPath = "/Android/data/" + packageName + "/";

        if (first == '@') {
            switch (second) {
                case '1':
                    cachePath = cacheDirectory + cachePath.substring(2);
                    break;

                case '2':
                    cachePath = filesDirectory + cachePath.substring(2);
                    break;

                case '3':
                    cachePath = defaultPath + cachePath.substring(2);
                    break;
            }
        }

        return cachePath;
    }
}
