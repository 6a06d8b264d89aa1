/*
 * Backs the app-lock start screen. It loads installed packages into ItemInfo rows on a
 * ThreadManager thread, keeps a title string with an item count, and checks permissions and setup
 * state. Every signal goes out through postValue, so these methods can be called from worker
 * threads and observers run on the main thread. AppLockStartActivity observes the permission,
 * unlock, items and lock-enabled streams and acts on each.
 */
package com.rennoren.cleaner.security.booster.boost.module.app_lock;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.manager.LockedAppMonitor;
import com.rennoren.cleaner.security.booster.boost.settings.ItemInfo;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

public class AppLockStartVM extends AndroidViewModel {
    private final MutableLiveData<Boolean> unlockedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> unlockLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> permissionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> itemsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final List<ItemInfo> appItems = new ArrayList<>();

    public AppLockStartVM(@NonNull Application application) {
        super(application);
        // The list is still empty at this point, so the first title carries a count of 0.
        titleLiveData.postValue(getApplication().getString(R.string.qo, appItems.size()));
    }

    public boolean isFullyConfigured() {
        return isPatternSet() && isSecurityQuestionSet();
    }

    /**
     * If the pattern or the security answer is missing, this posts true to unlockLiveData and
     * returns false.
     */
    public boolean ensureUnlocked() {
        if (!(isPatternSet() && isSecurityQuestionSet())) {
            unlockLiveData.postValue(true);
            return false;
        }
        return true;
    }

    /**
     * Both permissions are required. Example: app ops allowed but overlay denied posts true, which
     * shows the dialog, and returns false.
     */
    public boolean checkPermissions() {
        boolean hasAppOpsPermission = PermissionUtils.isAppOpsAllowed();
        boolean hasOverlayPermission = PermissionUtils.canDrawOverlays();
        if (!hasAppOpsPermission || !hasOverlayPermission) {
            permissionLiveData.postValue(true);
            return false;
        }
        permissionLiveData.postValue(false);
        return true;
    }

    public void startUnlock() {
        if (!checkPermissions()) {
            return;
        }
        // Once both permissions are present, unlockLiveData receives true either way.
        // ensureUnlocked posts it when setup is incomplete, and the line below posts it otherwise.
        if (!ensureUnlocked()) {
            return;
        }
        unlockLiveData.postValue(true);
    }

    public MutableLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public List<ItemInfo> getAppItems() {
        return appItems;
    }

    private void loadApps() {
        List<String> apps = LockedAppMonitor.getInstance().loadInstalledPackages(false, false);
        // Starts from an empty list, so a second loadItems (after a recreate) adds no copies.
        appItems.clear();
        for (String app : apps) {
            ItemInfo itemInfo = new ItemInfo(app);
            itemInfo.setDisplayName(AppInfoUtils.getAppLabel(app));
            AppInfoUtils.getAppIcon(app);
            appItems.add(itemInfo);
        }
        itemsLiveData.postValue(true);
        // The title here counts every loaded app. updateSelectedCount later replaces it with the
        // count of selected apps.
        titleLiveData.postValue(getApplication().getString(R.string.qo, appItems.size()));
    }

    public void loadItems() {
        // Runs loadApps off the calling thread; the results arrive through itemsLiveData and
        // titleLiveData.
        ThreadManager.getInstance().execute(this::loadApps);
    }

    public MutableLiveData<Boolean> getItemsLiveData() {
        return itemsLiveData;
    }

    public MutableLiveData<Boolean> getPermissionLiveData() {
        return permissionLiveData;
    }

    public MutableLiveData<Boolean> getUnlockLiveData() {
        return unlockLiveData;
    }

    public MutableLiveData<Boolean> getLockEnabledLiveData() {
        return unlockedLiveData;
    }

    public boolean isPatternSet() {
        String lastPattern = PreferenceStore.getInstance().getStringByKey("pattern");
        // The value stored under "pattern" is used as the lookup for the saved password; empty or
        // null means no pattern is set.
        String pattern = PreferenceStore.getInstance().getStringWithPrefix(lastPattern);
        return !TextUtils.isEmpty(pattern);
    }

    public boolean isSecurityQuestionSet() {
        String question = PreferenceStore.getInstance().getSecurityAnswer();
        return !TextUtils.isEmpty(question);
    }

    public void updateSelectedCount() {
        int count = 0;
        for (ItemInfo item : appItems) {
            if (item.isCustom()) {
                count++;
            }
        }
        // Example: if 3 of 40 items have the custom flag set, the title is built with 3.
        titleLiveData.postValue(getApplication().getString(R.string.qo, count));
    }

    public void saveSelectedApps() {
        ArrayList<String> apps = new ArrayList<>();
        for (ItemInfo item : appItems) {
            if (item.isCustom()) {
                apps.add(item.getRawName());
            }
        }
        // Only items with the custom flag set are passed to AppLockRepository.addPackages.
        AppLockRepository.addPackages(apps);
    }
}
