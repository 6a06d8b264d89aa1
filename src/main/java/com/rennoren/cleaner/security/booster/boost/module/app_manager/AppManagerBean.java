/*
 * Holds one installed package's display data for the app list: icon and label read from
 * PackageManager by initData, size texts posted by setSize, and LiveData flags that the list
 * screen observes. isLoading starts true and isCheck starts false, so a fresh row shows as loading
 * and unchecked. Both setters return this so calls can be chained.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

public class AppManagerBean {
    public Drawable icon;
    public String name;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    public final MutableLiveData<String> apkSize = new MutableLiveData<>();
    public final MutableLiveData<String> dataSize = new MutableLiveData<>();
    public final MutableLiveData<String> cacheSize = new MutableLiveData<>();
    public final MutableLiveData<String> totalSize = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCheck = new MutableLiveData<>(false);
    public long totalSizeBytes = 0;

    private PackageInfo packageInfo;

    public AppManagerBean(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public AppManagerBean initData(Context context) {
        icon = context.getPackageManager().getApplicationIcon(packageInfo.applicationInfo);
        name = context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
        return this;
    }

    public AppManagerBean setSize(String apkSize, String dataSize, String cacheSize, String totalSize) {
        // postValue lets this run off the main thread; the four values reach observers later on
        // the main thread, not at return.
        this.apkSize.postValue(apkSize);
        this.dataSize.postValue(dataSize);
        this.cacheSize.postValue(cacheSize);
        this.totalSize.postValue(totalSize);
        return this;
    }
}
