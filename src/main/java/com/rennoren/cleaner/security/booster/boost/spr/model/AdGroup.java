/*
 * Describes one ad unit within a placement, with its limits and the weighted items from which
 * pickItem draws a name at random.
 */
package com.rennoren.cleaner.security.booster.boost.spr.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告组
 */
public class AdGroup {
    private String unitId;
    private List<WeightedItem> items = new ArrayList<>();
    /**
     * Must equal the sum of item weights for pickItem to reach every item; parseConfigs adds each
     * weight as it appends the item.
     */
    private int totalWeight;

    private int priority;
    private int showLimit = 0;
    private int clickLimit = 0;
    private int loadLimit = 0;
    private int retryLimit = 0;

    private long intervalMillis = 0L;
    private List<String> extraKeys = null;

    public List<WeightedItem> getItems() {
        return items;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public List<String> getExtraKeys() {
        return extraKeys;
    }

    public int getPriority() {
        return priority;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getLoadLimit() {
        return loadLimit;
    }

    public int getClickLimit() {
        return clickLimit;
    }

    /**
     * 按权重随机选取一项，无可选项时返回空字符串
     */
    public String pickItem() {
        // Draws a value in [0, totalWeight) and walks the running sum, returning the first item
        // whose sum exceeds it. With weights 2 and 3, a draw of 1.4 picks the first item and 3.7
        // the second, so they win 2 and 3 times in 5. An empty list, or one whose weights are all
        // zero, returns the empty string.
        int csum = 0;
        double pkey = Math.random() * totalWeight;
        for (WeightedItem item : items) {
            csum += item.getWeight();
            if (csum > pkey) {
                return item.getName();
            }
        }
        return "";
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public int getTotalWeight() {
        return totalWeight;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setExtraKeys(List<String> extraKeys) {
        this.extraKeys = extraKeys;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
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

    public void setTotalWeight(int totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
