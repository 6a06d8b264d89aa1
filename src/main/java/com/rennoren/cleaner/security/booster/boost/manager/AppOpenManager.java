package com.rennoren.cleaner.security.booster.boost.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.rennoren.cleaner.security.booster.boost.spr.AdActivityChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's activities through the lifecycle callbacks it registers, so an ad's timer can
 * close the ad's pages and others can ask what is in front.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static AppOpenManager instance;
    private final Application application;
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumedActivity;
    private int resumedCount;

    private AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized AppOpenManager getInstance(Application application) {
        if (instance == null || instance.application != application) {
            instance = new AppOpenManager(application);
        }
        return instance;
    }

    /**
     * Finishes the live activities whose class name (full or simple) is in the list; with no list,
     * the ad SDKs' own pages.
     */
    public void finishActivities(List<String> names) {
        for (Activity activity : new ArrayList<>(activities)) {
            boolean match = names == null
                    ? AdActivityChecker.isAdmobActivity(activity) || AdActivityChecker.isAppLovinActivity(activity)
                    || AdActivityChecker.isAudienceNetworkActivity(activity)
                    : names.contains(activity.getClass().getName()) || names.contains(activity.getClass().getSimpleName());
            if (match && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public int getResumedCount() {
        return resumedCount;
    }

    public Activity getResumedActivity() {
        return resumedActivity;
    }

    /**
     * Whether the screen-off page (module.home.HomeActivity3) is in front.
     */
    public boolean isOnPageThree() {
        return resumedActivity != null && "HomeActivity3".equals(resumedActivity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
