/*
 * Reads a dialog's display settings from a JSON object: an on flag, an alternate-variant flag, a
 * force flag, a count cap, an interval and a title and message. Each field is read once in the
 * constructor with a fixed default. The default title and message are picked by the alternate
 * flag, so that flag is read before them.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;

import dap.phone.junk.clean.booster.R;

import org.json.JSONObject;

public class DialogConfig {
    public boolean enabled;
    public boolean showAlt;
    public boolean forceShow;
    public int maxCount;
    public long intervalMillis;
    public String title;
    public String message;

    public DialogConfig(JSONObject config) {
        if (config != null) {
            this.enabled = JsonUtils.getBooleanOrDefault(config, AdPlacements.enabledKey, false);
            this.showAlt = JsonUtils.getBooleanOrDefault(config, AdPlacements.showAltKey, false);
            this.forceShow = JsonUtils.getBooleanOrDefault(config, AdPlacements.forceShowKey, false);
            // maxCount defaults to 3, and intervalMillis to 3600000 ms, which is one hour.
            this.maxCount = JsonUtils.getIntOrDefault(config, AdPlacements.maxCountKey, 3);
            this.intervalMillis = JsonUtils.getLongOrDefault(config, AdPlacements.intervalKey, 3600000L);
            this.title = JsonUtils.getStringOrDefault(config, AdPlacements.titleKey, showAlt ? RennoRenApplication.getInstance().getString(R.string.tk) : RennoRenApplication.getInstance().getString(R.string.tl));
            this.message = JsonUtils.getStringOrDefault(config, AdPlacements.messageKey, showAlt ? RennoRenApplication.getInstance().getString(R.string.tj) : RennoRenApplication.getInstance().getString(R.string.ti));
        } else {
            // With a null config only enabled is set; maxCount and intervalMillis stay 0, and
            // title and message stay null.
            this.enabled = false;
        }
    }

}
