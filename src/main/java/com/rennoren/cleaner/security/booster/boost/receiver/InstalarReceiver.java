/*
 * Turns reporting on the first time a broadcast arrives while the ReportPrefs flag is off. If that
 * intent carries a non-empty string under PrefKeys.configKey05, it also asks AppConfig to fetch
 * configuration for that key.
 */
package com.rennoren.cleaner.security.booster.boost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.config.keys.PrefKeys;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.report.ReportPrefs;

public class InstalarReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ReportPrefs.getInstance(context).isReportEnabled()){
            // The flag is set before the extra is checked, so later broadcasts skip the fetch even
            // when this one carried no key.
            ReportPrefs.getInstance(context).setReportEnabled(true);
            String configKey = intent.getStringExtra(PrefKeys.configKey05);
            if (!TextUtils.isEmpty(configKey)){
                //拉取配置信息
                AppConfig.getInstance().fetchConfig(configKey);
            }
        }
    }
}
