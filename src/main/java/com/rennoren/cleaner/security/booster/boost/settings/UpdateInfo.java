/*
 * Reads an update link, a package name and a version code from JSON, with the built-in package
 * name and version 55 as defaults, and decides whether an update applies.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import org.json.JSONObject;

public class UpdateInfo {

    public String updateUrl;
    public String packageName;
    public int versionCode;

    public UpdateInfo(JSONObject config) {
        if (config != null) {
            this.updateUrl = JsonUtils.getStringOrDefault(config, AdPlacements.updateUrlKey, "");
            this.packageName = JsonUtils.getStringOrDefault(config, AdPlacements.packageNameKey, "dap.phone.junk.clean.booster");
            this.versionCode = JsonUtils.getIntOrDefault(config, AdPlacements.versionCodeKey, 55);
        } else {
            // A null config gives an empty link, so shouldUpdate returns false.
            this.updateUrl = "";
            this.packageName = "dap.phone.junk.clean.booster";
            this.versionCode = 55;
        }
    }

    public boolean shouldUpdate() {
        // An empty link means no update. For the built-in package name only a higher version
        // counts: 56 gives true and 55 gives false. Any other package name gives true whatever its
        // version.
        if (TextUtils.isEmpty(updateUrl)) {
            return false;
        }
        if (TextUtils.equals(packageName, "dap.phone.junk.clean.booster")) {
            return versionCode > 55;
        }
        return true;
    }
}
