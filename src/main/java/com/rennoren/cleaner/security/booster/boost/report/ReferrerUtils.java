package com.rennoren.cleaner.security.booster.boost.report;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ReferrerUtils {

    public static void fetchInstallReferrer(final Context appContext, final ReferrerCallback callback) {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(appContext).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int code) {
                switch (code) {
                    case 0:
                        try {
                            String referrerUrl = referrerClient.getInstallReferrer().getInstallReferrer();
                            callback.onSuccess(referrerUrl);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            callback.onFailure(e.getMessage());
                        }
                        break;
                    case 2:
                        callback.onFailure("failCode_" + code);
                        break;
                    case 1:
                        callback.onFailure("failCode_" + code);
                        break;
                    default:
                        callback.onFailure("failCode_other");
                }
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                callback.onFailure("failCode_-1");
            }
        });
    }

    public interface ReferrerCallback {
        void onSuccess(String result);
        void onFailure(String result);
    }

    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        boolean dsl = false;
        try {
            return tz.getDisplayName(dsl, TimeZone.SHORT);
        } catch (Exception e) {
            try {
                return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
            } catch (Exception ex) {
                return "";
            }
        }
    }

    public static boolean isWithinHours(final long lastTimestamp, final int hours) {
        long elapsed = System.currentTimeMillis() - lastTimestamp;
        return elapsed / (60 * 60 * 1000) < hours;
    }

    public static boolean isSameDay(final long firstTimestamp) {
        final Calendar calToday = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
        final Calendar calFirst = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
        calFirst.setTimeInMillis(firstTimestamp);
        int yearToday = calToday.get(Calendar.YEAR);
        int yearFirst = calFirst.get(Calendar.YEAR);
        int dayToday = calToday.get(Calendar.DAY_OF_YEAR);
        int dayFirst = calFirst.get(Calendar.DAY_OF_YEAR);
        return yearToday == yearFirst && dayFirst == dayToday;
    }

}
