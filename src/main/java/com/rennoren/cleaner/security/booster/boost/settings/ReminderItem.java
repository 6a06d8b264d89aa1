/*
 * Describes one reminder entry, chosen by a type string, with its item id, icon, target and texts,
 * and decides when it may be shown. The constructor first reads numeric and text overrides from
 * JSON, then picks per-type built-in texts and per-type defaults for mode and enabled, and last
 * reads mode and enabled with those defaults. Text getters prefer the JSON override and fall back
 * to the built-in text. isShowable checks days since first launch, and isThrottled checks the
 * caller's show count and timestamps against the limit, interval and cooldown.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.config.SecondaryKeys;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.tools.JsonUtils;
import com.rennoren.cleaner.security.booster.boost.tools.TimeUtils;

import dap.phone.junk.clean.booster.R;

import java.util.Objects;

import org.json.JSONObject;

public class ReminderItem {
    final String type;
    final String target;
    final String customTitleFormat;
    final String customText;
    final String customSummary;
    final int itemId;
    final int iconRes;
    /**
     * Days after first launch before the item may show; -1, the default, means never and 0 means
     * at once.
     */
    final int intervalDays;
    /**
     * 1 means on; hasText tests for exactly 1.
     */
    final int enabled;
    /**
     * 0 makes isTextSuppressed true, so the title format is returned without filling in a value.
     */
    final int mode;
    /**
     * Most shows allowed on the day of the first show. Below 1 the item is always throttled and
     * never showable.
     */
    final int showLimit;
    /**
     * Minimum gap after firstShowTime, read as hours; the default of 4 gives 14,400,000 ms. The
     * long literal makes the multiply long, so a large hour count does not overflow int.
     */
    final long intervalMillis;
    /**
     * Gap after lastDismissTime, read as hours; 0, the default, turns the cooldown check off.
     */
    final long cooldownMillis;
    /**
     * Built-in texts set per type; for an unmatched type they stay null.
     */
    String defaultText;
    String formatText;
    String defaultSummary;

    public ReminderItem(String type, JSONObject config) {
        this.type = type;
        this.intervalDays = JsonUtils.getIntOrDefault(config, SecondaryKeys.secondaryKeyN, -1);
        this.customText = JsonUtils.getStringOrDefault(config, SecondaryKeys.secondaryKeyO, null);
        this.customTitleFormat = JsonUtils.getStringOrDefault(config, SecondaryKeys.secondaryKeyQ, null);
        this.customSummary = JsonUtils.getStringOrDefault(config, SecondaryKeys.secondaryKeyS, null);
        this.intervalMillis = JsonUtils.getIntOrDefault(config, SecondaryKeys.secondaryKeyT, 4) * 3600000L;
        this.showLimit = JsonUtils.getIntOrDefault(config, SecondaryKeys.secondaryKeyV, 1);
        this.cooldownMillis = JsonUtils.getIntOrDefault(config, SecondaryKeys.secondaryKeyU, 0) * 3600000L;

        // Per-type defaults for enabled and mode are kept in locals so each branch can change them
        // before the final reads below.
        int defaultEnabled = 0;
        int defaultMode = 1;

        // The type is compared against SecondaryKeys constants in order and the first match wins.
        // Types A and B share item id 1001, icon and target, and differ only in format string and
        // default mode (A 0, B 1).
        if (SecondaryKeys.secondaryKeyA.equals(type)) {
            itemId = 1001;
            iconRes = R.drawable.jh;
            target = ExtraKeys.target1001;
            this.defaultText = "";
            this.formatText = RennoRenApplication.getInstance().getString(R.string.od);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.da);

            defaultMode = 0;
        } else if (SecondaryKeys.secondaryKeyB.equals(type)) {
            itemId = 1001;
            iconRes = R.drawable.jh;
            target = ExtraKeys.target1001;
            this.defaultText = "";
            this.formatText = RennoRenApplication.getInstance().getString(R.string.oc);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.da);
        } else if (SecondaryKeys.secondaryKeyC.equals(type)) {
            itemId = 1002;
            iconRes = R.drawable.jl;
            target = ExtraKeys.target1002;
            this.defaultText = FileItem.getGroupSeven();
            this.formatText = FileItem.getHighlightedGroupEight();
            this.defaultSummary = FileItem.getGroupNine();

            defaultEnabled = 1;
        } else if (SecondaryKeys.secondaryKeyD.equals(type)) {
            itemId = 1003;
            iconRes = R.drawable.jd;
            target = ExtraKeys.target1003;
            this.defaultText = "";
            this.formatText = RennoRenApplication.getInstance().getString(R.string.ob);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.oa);
        } else if (SecondaryKeys.secondaryKeyE.equals(type)) {
            itemId = 1004;
            iconRes = R.drawable.jb;
            target = ExtraKeys.target1004;
            this.defaultText = RennoRenApplication.getInstance().getString(R.string.bq);
            this.formatText = RennoRenApplication.getInstance().getString(R.string.qs);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.o_);

            defaultEnabled = 1;
            defaultMode = 0;
        } else if (SecondaryKeys.secondaryKeyF.equals(type)) {
            itemId = 1005;
            iconRes = R.drawable.jk;
            target = ExtraKeys.target1005;
            this.defaultText = RennoRenApplication.getInstance().getString(R.string.of);
            this.formatText = RennoRenApplication.getInstance().getString(R.string.lw);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.oe);

            defaultMode = 0;
        } else if (SecondaryKeys.secondaryKeyG.equals(type)) {
            itemId = 1007;
            iconRes = R.drawable.g6;
            target = ExtraKeys.target1007;
            this.defaultText = LocalizedStrings.getTextGroupTen();
            this.formatText = LocalizedStrings.getTextGroupNine();
            this.defaultSummary = LocalizedStrings.getTextGroupEight();

            defaultMode = 0;
            defaultEnabled = 1;
        } else if (SecondaryKeys.secondaryKeyH.equals(type)) {
            itemId = 1008;
            iconRes = R.drawable.jc;
            target = ExtraKeys.target1008;
            this.defaultText = "";
            this.formatText = RennoRenApplication.getInstance().getString(R.string.on);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.om);

            defaultMode = 0;
        } else if (SecondaryKeys.secondaryKeyI.equals(type)) {
            itemId = 1009;
            iconRes = R.drawable.jf;
            target = ExtraKeys.target1009;
            this.defaultText = RennoRenApplication.getInstance().getString(R.string.oq);
            this.formatText = RennoRenApplication.getInstance().getString(R.string.op);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.oo);

            defaultMode = 0;
            defaultEnabled = 1;
        } else if (SecondaryKeys.secondaryKeyJ.equals(type)) {
            itemId = 1010;
            iconRes = R.drawable.jm;
            target = ExtraKeys.target1010;
            this.defaultText = RennoRenApplication.getInstance().getString(R.string.p0);
            this.formatText = RennoRenApplication.getInstance().getString(R.string.oz);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.oy);

            defaultMode = 0;
            defaultEnabled = 1;
        } else if (SecondaryKeys.secondaryKeyK.equals(type)) {
            itemId = 1011;
            iconRes = R.drawable.ji;
            target = ExtraKeys.target1011;
            this.defaultText = "";
            this.formatText = RennoRenApplication.getInstance().getString(R.string.os);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.or);

            defaultMode = 0;
        } else if (SecondaryKeys.secondaryKeyL.equals(type)) {
            itemId = 1012;
            iconRes = R.drawable.ja;
            target = ExtraKeys.target1012;
            this.defaultText = "";
            this.formatText = RennoRenApplication.getInstance().getString(R.string.ou);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.ot);

            defaultMode = 0;
        } else if (SecondaryKeys.secondaryKeyM.equals(type)) {
            itemId = 1013;
            iconRes = R.drawable.i0;
            target = ExtraKeys.target1013;
            this.defaultText = RennoRenApplication.getInstance().getString(R.string.ox);
            this.formatText = RennoRenApplication.getInstance().getString(R.string.ow);
            this.defaultSummary = RennoRenApplication.getInstance().getString(R.string.ov);

            defaultEnabled = 1;
            defaultMode = 0;
        } else {
            // An unknown type gets item id 0, icon 0, an empty target and no built-in texts, and
            // defaults to enabled 1 and mode 0.
            itemId = 0;
            iconRes = 0;
            target = "";

            defaultEnabled = 1;
            defaultMode = 0;
        }

        // Read last so the per-type values chosen above are the defaults passed in.
        this.mode = JsonUtils.getIntOrDefault(config, SecondaryKeys.secondaryKeyR, defaultMode);
        this.enabled = JsonUtils.getIntOrDefault(config, SecondaryKeys.secondaryKeyP, defaultEnabled);
    }

    private boolean isDueAfterDays(int days) {
        // Below 0 is never due and 0 is due at once; otherwise, for example, days 3 needs
        // TimeUtils.daysBetween(first launch time from AppConfig, now) to be at least 3.
        return days >= 0 && (days == 0 || TimeUtils.daysBetween(AppConfig.getInstance().getFirstLaunchTime(), System.currentTimeMillis()) >= days);
    }

    public boolean isShowable() {
        return showLimit > 0 && isDueAfterDays(intervalDays);
    }

    public String getSummary() {
        // Prefers customSummary, then defaultSummary, and returns "" rather than null when both
        // are empty.
        if (TextUtils.isEmpty(customSummary)) {
            return TextUtils.isEmpty(defaultSummary) ? "" : defaultSummary;
        } else {
            return customSummary;
        }
    }

    public String getFormattedText(final String value) {
        // The custom format wins over formatText. When the value is empty or mode is 0, the format
        // is returned as it is, with any placeholders left unfilled; otherwise it goes through
        // String.format, e.g. "%s MB" with "120" gives "120 MB". A format that needs more than one
        // argument throws MissingFormatArgumentException.
        if (isTextSuppressed(value)) {
            if (TextUtils.isEmpty(customTitleFormat)) {
                return TextUtils.isEmpty(formatText) ? "" : formatText;
            } else {
                return customTitleFormat;
            }
        }
        if (TextUtils.isEmpty(customTitleFormat)) {
            return TextUtils.isEmpty(formatText) ? "" : String.format(formatText, value);
        } else {
            return String.format(customTitleFormat, value);
        }
    }

    public int getIcon() {
        return iconRes;
    }

    public String getType() {
        return type;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        // Returns null, not "", when neither text is set; hasTitle depends on that.
        if (TextUtils.isEmpty(customText)) {
            return TextUtils.isEmpty(defaultText) ? null : defaultText;
        } else {
            return customText;
        }
    }

    public boolean hasTitle() {
        return getTitle() != null;
    }

    public String getTarget() {
        return target;
    }

    public boolean isTextSuppressed(final String text) {
        return TextUtils.isEmpty(text) || mode == 0;
    }

    public boolean hasText() {
        // defaultText is compared with "" by equals, so a null defaultText from an unknown type
        // counts as text here, unlike in getTitle.
        return enabled == 1 && (!TextUtils.isEmpty(customText) || !Objects.equals(defaultText, ""));
    }

    // True while the item must not be shown: disabled, in cooldown, too soon, or today's limit reached.
    public boolean isThrottled(int count, long firstShowTime, long lastDismissTime) {
        // A limit below 1 blocks before any time check runs.
        if (showLimit < 1) {
            return true;
        }
        // Math.abs makes a lastDismissTime in the future count as recent too, so a clock moved
        // back still keeps the cooldown.
        if (cooldownMillis > 0 && Math.abs(System.currentTimeMillis() - lastDismissTime) < cooldownMillis) {
            return true;
        }
        // Within intervalMillis of firstShowTime the item is blocked whatever the count.
        if (Math.abs(System.currentTimeMillis() - firstShowTime) < intervalMillis) {
            return true;
        }
        // Past the interval, the count limit applies only if the first show was today. With limit
        // 1, count 1 and a first show 5 hours ago today under a 4 hour interval, the result is
        // true; the same first show yesterday gives false, so the count restarts.
        if (TimeUtils.isToday(firstShowTime)) {
            return count >= showLimit;
        }
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
