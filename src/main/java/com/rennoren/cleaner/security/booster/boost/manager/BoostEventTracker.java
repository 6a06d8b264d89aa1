/*
 * Adds the bytes freed by each boost to persistent counters in PreferenceStore and fires analytics
 * events based on those counters. onBoostCompleted is the only public entry point. It first adds
 * to the all-time total and checks one-time milestones from RemoteConfig against it. It then adds
 * to today's total and checks daily milestones against that. Finally it logs a boost event and a
 * value event. The milestone checks and the boost event each catch their own exceptions, so a
 * failure in one does not stop the next.
 */
package com.rennoren.cleaner.security.booster.boost.manager;

import android.os.Bundle;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.ConfigKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.settings.ScoredEntry;
import com.rennoren.cleaner.security.booster.boost.settings.ValueEntry;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsHelper;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.TimeUtils;

import java.util.List;

public class BoostEventTracker {

    private static BoostEventTracker instance;

    /**
     * All-time byte counter, which nothing here ever resets.
     */
    private void accumulateTime(long BoostedAmount) {
        long savedToTotal = getSavedTotal();
        savedToTotal += BoostedAmount;
        PreferenceStore.getInstance().setTotalBoosted(savedToTotal);
    }

    /**
     * Daily byte counter. If the stored day timestamp is not today, the count restarts from 0
     * before the new amount is added. For example, 50,000,000 stored yesterday plus 20,000,000 now
     * gives 20,000,000. Returns the new daily total.
     */
    private long  accumulateSize(long BoostedAmount) {
        long totalOptimized = PreferenceStore.getInstance().getTodayBoosted();
        if (!TimeUtils.isToday(PreferenceStore.getInstance().getTodayBoostedTime())) {
            totalOptimized = 0L;
        }
         totalOptimized += BoostedAmount;
        PreferenceStore.getInstance().setTodayBoosted(totalOptimized);
        return totalOptimized;
    }

    /**
     * Takes the lock on every call, not only while the instance is still null.
     */
    public static BoostEventTracker getInstance() {
        synchronized (BoostEventTracker.class) {
            if (instance == null) {
                instance = new BoostEventTracker();
            }
        }
        return instance;
    }

    private long getSavedTotal() {
        return PreferenceStore.getInstance().getTotalBoosted();
    }

    /**
     * One-time flag keyed by the entry name. Once it is set, cleanExpiredApps skips that entry for
     * good.
     */
    private boolean isRecorded(String packageName) {
        return PreferenceStore.getInstance().isFlagSetForKey(packageName);
    }

    /**
     * True only if the timestamp stored under the name falls on today, so each daily event can
     * fire at most once per day.
     */
    private boolean hasValidRecord(String packageName) {
        return TimeUtils.isToday(PreferenceStore.getInstance().getLongForKey(packageName));
    }

    /**
     * Converts bytes to decimal megabytes, so 25,000,000 bytes is logged as 25.0.
     */
    private void logCleanEvent(long BoostedSize) {
        try {
            Bundle params = new Bundle();
            params.putString(ConfigKeys.PARAM_SOURCE, ConfigKeys.SOURCE_BOOST);
            params.putDouble(ConfigKeys.PARAM_SIZE, BoostedSize / 1000000.0d);
            AnalyticsHelper.getInstance().logEventWithParams(ConfigKeys.EVENT_BOOST, params);
        } catch (Exception ignore) {
        }
    }

    /**
     * Each entry fires at most once. It fires only while the time since first launch is under
     * (group + 24) hours and the all-time total is at least score × 1,000,000 bytes. For example,
     * group 0 and score 100 need 100,000,000 bytes within the first 24 hours. After that the flag
     * is set and the entry is skipped.
     */
    private void cleanExpiredApps() {
        try {
            List<ScoredEntry> expiringItems = RemoteConfig.getInstance().getLoadTimeouts();
            long currentTime = System.currentTimeMillis();
            for (ScoredEntry item : expiringItems) {
                if (isRecorded(item.getName())) {
                    continue;
                }

                // Only within the entry's window after first launch, once the total reaches its score
                if (currentTime - AppConfig.getInstance().getFirstLaunchTime() < (item.getGroup() + 24) * 3600000L
                        && getSavedTotal() >= Math.round(item.getScore() * 1000000.0d)) {
                    String packageName = item.getName();
                    AnalyticsReporter.logContextNamedEvent(RennoRenApplication.getInstance(), packageName);
                    setTracked(packageName, true);
                    AnalyticsHelper.getInstance().logSimpleEvent(packageName);
                }

            }
        } catch (Exception ignore) {
        }
    }

    /**
     * An entry fires when it has no timestamp from today and today's total reaches score ×
     * 1,000,000 bytes. For example, score 50 fires once today's total is at least 50,000,000
     * bytes. recordPackage stamps the time, which blocks it again until the next day.
     */
    private void cleanFlaggedApps(long currentProgress) {
        try {
            List<ScoredEntry> flaggedItems = RemoteConfig.getInstance().getLoadRetryDelays();
            for (ScoredEntry item : flaggedItems) {
                if (hasValidRecord(item.getName())) {
                    continue;
                }
                if (currentProgress >= Math.round(item.getScore() * 1000000.0d)) {
                    String entryName = item.getName();
                    AnalyticsReporter.logContextNamedEvent(RennoRenApplication.getInstance(), entryName);
                    recordPackage(entryName);
                    AnalyticsHelper.getInstance().logSimpleEvent(entryName);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Pending value builds up across boosts. When it reaches the configured value × 1,000,000, the
     * milestone event logs the whole pending amount and pending resets to 0. For example, with a
     * threshold of 1.0, pending 700,000 + 400,000 = 1,100,000 logs 1.1 and stores 0. The base
     * event logs only this boost's amount, every time.
     */
    private void reportRevenue(long BoostedAmount) {
        long accumulatedRevenue1 = PreferenceStore.getInstance().getPendingBoostValue();
        accumulatedRevenue1 += BoostedAmount;
        ValueEntry milestoneEvent = RemoteConfig.getInstance().getValueEntry();
        if (accumulatedRevenue1 >= milestoneEvent.getValue() * 1000000.0d) {
            Bundle primaryEventData = new Bundle();
            primaryEventData.putDouble("value", accumulatedRevenue1 / 1000000.0);
            primaryEventData.putString("currency", AdConfig.CURRENCY);
            AnalyticsHelper.getInstance().logEventWithParams(milestoneEvent.getName(), primaryEventData);
            PreferenceStore.getInstance().setPendingBoostValue(0L);
        } else {
            PreferenceStore.getInstance().setPendingBoostValue(accumulatedRevenue1);
        }
        Bundle baseEventParams = new Bundle();
        baseEventParams.putDouble("value", BoostedAmount / 1000000.0);
        baseEventParams.putString("currency", AdConfig.CURRENCY);
        AnalyticsHelper.getInstance().logEventWithParams(AdConfig.BOOST_VALUE_EVENT, baseEventParams);
    }


    private void setTracked(String packageName, boolean boost) {
        PreferenceStore.getInstance().setFlagForKey(packageName, boost);
    }


    private void recordPackage(String packageName) {
        PreferenceStore.getInstance().setTimestampForKey(packageName);
    }

    /**
     * Zero or negative amounts change nothing. The all-time total is updated before the one-time
     * milestones are checked, and the daily total before the daily ones, so the current boost
     * counts toward both checks.
     */
    public void onBoostCompleted(long BoostedAmountInBytes) {
        if (BoostedAmountInBytes <= 0) {
            return;
        }
        accumulateTime(BoostedAmountInBytes);
        cleanExpiredApps();
        long currentProgress = accumulateSize(BoostedAmountInBytes);
        cleanFlaggedApps(currentProgress);
        logCleanEvent(BoostedAmountInBytes);
        reportRevenue(BoostedAmountInBytes);
    }
}
