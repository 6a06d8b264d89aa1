/*
 * Package manager and storage helpers for the junk cleaner. Label and version lookups turn missing
 * packages into null, -1 or a fallback text instead of throwing. getStorageRoots lists mounted
 * storage roots that hold files, dropping system mount points and, on KitKat and later, roots
 * where a probe file can't be written, with the primary external storage as fallback.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.junk_clean.util.StorageVolumes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Tests writability by creating and then deleting a probe file in the directory; any exception
     * thrown on the way, such as an IOException from createNewFile, gives false.
     */
    public static boolean canWriteDir(String str) {
        try {
            File dir = new File(str);
            File file = new File(dir, "StorageAccess.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            file.delete();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads an APK archive's label without installing it; pointing sourceDir and publicSourceDir
     * at the file lets loadLabel find the archive's resources. When no label can be read, the file
     * name, e.g. "app.apk", is returned.
     */
    public static String getAppLabel(Context context, String apkFile) {
        String app_name = "";
        PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(apkFile, PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                applicationInfo.sourceDir = apkFile;
                applicationInfo.publicSourceDir = apkFile;
            }

            try {
                app_name = applicationInfo.loadLabel(context.getPackageManager()).toString();
            } catch (Exception ex) {

            }
        }
        if (app_name.equals("")) {
            app_name = new File(apkFile).getName();
        }
        return app_name;
    }

    /**
     * Cuts the length of the first list entry found anywhere in str off its front; e.g. the entry
     * "/storage/emulated/0" and "/storage/emulated/0/DCIM/a.jpg" give "/DCIM/a.jpg". With no
     * match, or on an exception, str comes back unchanged.
     */
    public static String stripPrefix(List<String> list, String str) {
        try {
            for (String str2 : list) {
                if (str.indexOf(str2) != -1) {
                    return str.substring(str2.length());
                }
            }
        } catch (Exception e) {
             e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns the installed version code, or -1 for an empty name or a package that isn't
     * installed.
     */
    public static int getVersionCode(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, PackageManager.GET_CONFIGURATIONS);
            if (packageInfo == null) {
                return -1;
            }
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {

        }

        return -1;
    }

    /**
     * Returns the installed app's label, or null for an empty name or when any Throwable arises
     * during lookup.
     */
    public static String getAppName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (applicationInfo != null) {
                return applicationInfo.loadLabel(packageManager).toString();
            }
        } catch (Throwable throwable) {
        }
        return null;
    }

    /**
     * Like getAppName, but when the lookup throws an Exception, such as NameNotFoundException for
     * a missing package, defWhenNull picks the junk_uninstall_app string resource over null.
     */
    public static String getAppLabelOrDefault(Context context, String str, boolean defWhenNull) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (applicationInfo != null) {
                    return applicationInfo.loadLabel(packageManager).toString();
                }
                return null;
            } catch (Exception e) {
                if (defWhenNull) {
                    return context.getResources().getString(R.string.junk_uninstall_app);
                } else {
                    return null;
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }


    public static List<String> getStorageRoots(Context context) {
        List<String> list = new ArrayList<>();
        try {
            // Above API 10 every storage volume is considered; older releases only look at the
            // primary external storage, and only when it is mounted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                Object[] volumes = new StorageVolumes(context).getVolumes();
                for (Object o : volumes) {
                    String resolvePath = StorageVolumes.resolvePath(o);
                    // Drops the system paths /data, /system, /dev, /cache and /sys.
                    if (!(resolvePath.equals("/data") || resolvePath.equals("/system") || resolvePath.equals("/dev") || resolvePath.equals("/cache"))) {
                        if (!resolvePath.equals("/sys")) {
                            File file = new File(resolvePath);
                            // Only roots whose listing returns at least one entry are kept; a null
                            // listing means the path can't be read.
                            if (!(file.listFiles() == null || file.listFiles().length <= 0)) {
                                // From KitKat on, a root is kept only if canWriteDir succeeds, so
                                // volumes where the probe file can't be written drop out.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (canWriteDir(resolvePath)) {
                                        list.add(resolvePath);
                                    }
                                } else {
                                    list.add(resolvePath);
                                }
                            }
                        }
                    }
                }
            } else if (Environment.getExternalStorageState().equals("mounted")) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                if (!(externalStorageDirectory.listFiles() == null || externalStorageDirectory.listFiles().length <= 0)) {
                    list.add(externalStorageDirectory.getPath());
                }
            }
        } catch (Exception | OutOfMemoryError ignored) {
        }
        try {
            // Whatever failed above, an empty result falls back to the primary external storage if
            // it lists any files, so the list ends empty only when that too is empty or
            // unreadable.
            if (list.size() == 0) {
                File externalStorageDirectory2 = Environment.getExternalStorageDirectory();
                if (!(externalStorageDirectory2.listFiles() == null || externalStorageDirectory2.listFiles().length <= 0)) {
                    list.add(externalStorageDirectory2.getPath());
                }
            }
        } catch (Exception | OutOfMemoryError ignored) {
        }
        return list;
    }
}
