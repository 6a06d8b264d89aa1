/*
 * Builds a shared list of ReminderItem entries, one per package name, each paired with the
 * placement config the remote config returns for that name. Names come from the remote config's
 * platform array or, when that yields none, from thirteen fixed SecondaryKeys constants.
 * rebuildItems, also reached through refresh, clears and refills the list while holding the list's
 * own monitor, and getItems hands out that same live list, so holders see it change in place.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import com.rennoren.cleaner.security.booster.boost.config.SecondaryKeys;
import com.rennoren.cleaner.security.booster.boost.settings.ReminderItem;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AppWhitelistManager {
    private static AppWhitelistManager instance;
    private final List<ReminderItem> items = new ArrayList<>();

    private AppWhitelistManager() {
    }

    public static AppWhitelistManager getInstance() {
        synchronized (AppWhitelistManager.class) {
            if (instance == null) {
                instance = new AppWhitelistManager();
            }
        }
        return instance;
    }

    /**
     * Names keep array order. If the array is null or empty, or a read throws, the names already
     * read are kept, and only an empty result falls back to the constants: a three-entry array
     * whose second read fails yields one name and no fallback.
     */
    private List<String> loadPackageNames() {
        List<String> packageNames = new ArrayList<>();
        JSONArray packageArray = RemoteConfig.getInstance().getPlatforms();
        if (packageArray != null) {
            try {
                if (packageArray.length() > 0) {
                    for (int i = 0; i < packageArray.length(); i++) {
                        packageNames.add(packageArray.getString(i));
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        if (packageNames.size() <= 0) {
            packageNames.add(SecondaryKeys.secondaryKeyA);
            packageNames.add(SecondaryKeys.secondaryKeyB);
            packageNames.add(SecondaryKeys.secondaryKeyC);
            packageNames.add(SecondaryKeys.secondaryKeyD);
            packageNames.add(SecondaryKeys.secondaryKeyE);
            packageNames.add(SecondaryKeys.secondaryKeyF);
            packageNames.add(SecondaryKeys.secondaryKeyG);
            packageNames.add(SecondaryKeys.secondaryKeyH);
            packageNames.add(SecondaryKeys.secondaryKeyI);
            packageNames.add(SecondaryKeys.secondaryKeyJ);
            packageNames.add(SecondaryKeys.secondaryKeyK);
            packageNames.add(SecondaryKeys.secondaryKeyL);
            packageNames.add(SecondaryKeys.secondaryKeyM);
        }
        return packageNames;
    }

    /**
     * Returns the internal list, not a copy; iteration is coordinated with a concurrent rebuild
     * only if the caller also synchronizes on this list.
     */
    public List<ReminderItem> getItems() {
        return this.items;
    }

    public void refresh() {
        rebuildItems();
    }

    public void rebuildItems() {
        // Clearing and refilling under one lock means other code that locks the list never sees it
        // half built.
        synchronized (this.items) {
            this.items.clear();
            List<String> packageNames = loadPackageNames();
            for (String pkg : packageNames) {
                this.items.add(new ReminderItem(pkg, RemoteConfig.getInstance().getPlacementConfig(pkg)));
            }
        }
    }
}
