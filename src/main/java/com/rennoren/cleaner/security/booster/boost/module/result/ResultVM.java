/*
 * Turns the extras passed to a result screen into what it shows: a value and unit pair, a message,
 * a description string and the name of an ad placement. loadFromBundle must run first. It reads
 * the shortcut flag, the integer result code and a long value, then picks one branch per code. It
 * posts the value, unit and message to LiveData that the screen observes, while target and
 * description stay plain fields read back through getters. getLabel maps the same codes to page
 * keys.
 */
package com.rennoren.cleaner.security.booster.boost.module.result;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.LocalizedStrings;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.settings.FormattedSize;
import com.rennoren.cleaner.security.booster.boost.tools.FileSizeUtils;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;

import dap.phone.junk.clean.booster.R;

public class ResultVM extends AndroidViewModel {
    /**
     * Set only with postValue, so observers receive the new text on the main thread after
     * loadFromBundle returns, not during the call.
     */
    private final MutableLiveData<String> valueData = new MutableLiveData<>();
    private final MutableLiveData<String> unitData = new MutableLiveData<>();
    private final MutableLiveData<String> messageData = new MutableLiveData<>();

    /**
     * Ad placement chosen by loadFromBundle. It is null before that call and for unknown codes,
     * and it is replaced by the shortcut placement whenever the shortcut flag is set.
     */
    private String target;
    private String description = "";
    /**
     * Stays 0 until loadFromBundle runs, and getLabel returns null for that value.
     */
    private int resultCode = 0;
    private boolean fromShortcut = false;

    public ResultVM(@NonNull Application application) {
        super(application);
    }

    public String getTarget() {
        return target;
    }

    /**
     * Codes 1000 to 1006 map to their page keys. Any other code, including 0 before
     * loadFromBundle, gives null.
     */
    public String getLabel() {
        switch (resultCode) {
            case 1000:
                return ExtraKeys.RESULT_PAGE_1000;
            case 1001:
                return ExtraKeys.RESULT_PAGE_1001;
            case 1002:
                return ExtraKeys.RESULT_PAGE_1002;
            case 1003:
                return ExtraKeys.RESULT_PAGE_1003;
            case 1004:
                return ExtraKeys.RESULT_PAGE_1004;
            case 1005:
                return ExtraKeys.RESULT_PAGE_1005;
            case 1006:
                return ExtraKeys.RESULT_PAGE_1006;
        }
        return null;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getDescription() {
        return description;
    }

    public MutableLiveData<String> getUnitData() {
        return unitData;
    }

    public MutableLiveData<String> getMessageData() {
        return messageData;
    }

    public MutableLiveData<String> getValueData() {
        return valueData;
    }

    /**
     * Fallback for a code with no positive value and for unknown codes. It posts the message rv
     * itself and returns an empty value with the unit rw, so the calling branch posts no other
     * message.
     */
    private FormattedSize buildDefaultResult() {
        messageData.postValue(getApplication().getResources().getString(R.string.rv));
        return new FormattedSize("", RennoRenApplication.getInstance().getString(R.string.rw));
    }

    public void loadFromBundle(Bundle params) {
        // A missing result type reads as 0 and falls to the default branch. A missing value reads
        // as 0, which five of the seven branches treat as nothing to show.
        fromShortcut = params.getBoolean(ExtraKeys.EXTRA_FROM_SHORTCUT, false);
        resultCode = params.getInt(ExtraKeys.EXTRA_RESULT_TYPE);
        long paramVal = params.getLong(ExtraKeys.EXTRA_RESULT_VALUE, 0);
        FormattedSize size;

        switch (resultCode) {
            case 1003:
                target = AdConfig.PLACEMENT_RESULT_1003;
                description = getApplication().getString(R.string.of);

                // Only a positive value is shown as a number; 0 or a negative value falls back to
                // the default result.
                if (paramVal > 0) {
                    size = new FormattedSize(String.valueOf(paramVal), RennoRenApplication.getInstance().getString(R.string.ok));
                    messageData.postValue(getApplication().getResources().getString(R.string.dd));
                } else {
                    size = buildDefaultResult();
                }
                break;

            case 1005:
                target = AdConfig.PLACEMENT_RESULT_1005;
                description = LocalizedStrings.getTextGroupThree();
                size = new FormattedSize("", RennoRenApplication.getInstance().getString(R.string.cg));
                messageData.postValue(LocalizedStrings.getTextGroupThirteen());
                break;

            case 1004:
                target = AdConfig.PLACEMENT_RESULT_1004;
                description = getApplication().getString(R.string.dw);

                // Unlike 1003, the no-value case here has its own unit dv and message du instead
                // of the default result.
                if (paramVal > 0) {
                    size = new FormattedSize(String.valueOf(paramVal), RennoRenApplication.getInstance().getString(R.string.dt));
                    messageData.postValue(getApplication().getResources().getString(R.string.dd));
                } else {
                    size = new FormattedSize("", RennoRenApplication.getInstance().getString(R.string.dv));
                    messageData.postValue(getApplication().getResources().getString(R.string.du));
                }
                break;

            case 1000:
                target = AdConfig.PLACEMENT_RESULT_1000;
                description = getApplication().getString(R.string.h7);
                if (paramVal > 0) {
                    // The raw value goes through FileSizeUtils.formatSize, which supplies both the
                    // value text and its unit.
                    size = FileSizeUtils.formatSize(paramVal);
                    messageData.postValue(getApplication().getResources().getString(R.string.dd));
                } else {
                    size = new FormattedSize("", getApplication().getResources().getString(R.string.rb));
                    messageData.postValue(getApplication().getResources().getString(R.string.ra));
                }
                // Runs after either branch, so the widget refresh is requested even when the value
                // is 0.
                WidgetHelper.getInstance().getWidgetUpdater().requestJunkCleanUpdate(RennoRenApplication.getInstance());
                break;

            case 1001:
                target = AdConfig.PLACEMENT_RESULT_1001;
                description = FileItem.getGroupOne();
                if (paramVal > 0) {
                    // Shown as a percentage: a value of 45 becomes value "45" with unit "%".
                    size = new FormattedSize(String.valueOf(paramVal), "%");
                    messageData.postValue(getApplication().getResources().getString(R.string.p9));
                } else {
                    size = buildDefaultResult();
                }
                break;

            case 1002:
                target = AdConfig.PLACEMENT_RESULT_1002;
                description = FileItem.getGroupTen();
                if (paramVal > 0) {
                    // The value is cast to int before printing, so a value beyond the int range
                    // wraps; for example, 4294967297 prints as "1".
                    size = new FormattedSize(String.valueOf((int) paramVal), RennoRenApplication.getInstance().getString(R.string.cj));
                    messageData.postValue(getApplication().getResources().getString(R.string.p9));
                } else {
                    size = buildDefaultResult();
                }
                break;

            case 1006:
                target = AdConfig.PLACEMENT_RESULT_1006;
                description = getApplication().getString(R.string.m9);
                // There is no positive-value check here, so a value of 0 is still formatted and
                // shown with the message dd.
                size = FileSizeUtils.formatSize(paramVal);
                messageData.postValue(getApplication().getResources().getString(R.string.dd));
                WidgetHelper.getInstance().getWidgetUpdater().requestJunkCleanUpdate(RennoRenApplication.getInstance());
                break;
            // Unknown codes clear the target, so getTarget returns null unless the shortcut flag
            // replaces it below.
            default:
                size = buildDefaultResult();
                target = null;
        }
        // Every branch assigns size, so these two posts always carry a value and a unit.
        valueData.postValue(size.getValue());
        unitData.postValue(size.getUnit());
        // Runs after the switch, so the shortcut placement overrides whatever was chosen above for
        // every code, including the default branch's null.
        if (fromShortcut) {
            target = AdConfig.PLACEMENT_RESULT_SHORTCUT;
        }
    }

    public boolean isFromShortcut() {
        return fromShortcut;
    }

}
