/*
 * Holds one placement's settings, as parsed by AdConfigManager.parseConfigs or built by an
 * AdConfigBuilder: its name, its ordered groups, and placement-level limits that groups inherit
 * when their own values are absent.
 */
package com.rennoren.cleaner.security.booster.boost.spr.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告配置
 */
public class AdConfig {
    private String name;
    /**
     * Returned directly by getGroups and filled by appending to it, so every caller shares this
     * one list.
     */
    private List<AdGroup> groups = new ArrayList<>();
    private int showLimit = 0;
    private int clickLimit = 0;
    private int loadLimit = 0;
    private int retryLimit = 0;
    private long intervalMillis = 0L;
    /**
     * Defaults to 1, while the limits and interval default to 0.
     */
    private int repeatCount = 1;
    /**
     * Null means no extra keys were given; parseConfigs hands this same list to groups that lack
     * their own.
     */
    private List<String> extraKeys = null;

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public List<String> getExtraKeys() {
        return extraKeys;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public List<AdGroup> getGroups() {
        return groups;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public String getName() {
        return name;
    }

    public int getLoadLimit() {
        return loadLimit;
    }

    public int getClickLimit() {
        return clickLimit;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setExtraKeys(List<String> extraKeys) {
        this.extraKeys = extraKeys;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLoadLimit(int loadLimit) {
        this.loadLimit = loadLimit;
    }

    public void setClickLimit(int clickLimit) {
        this.clickLimit = clickLimit;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
