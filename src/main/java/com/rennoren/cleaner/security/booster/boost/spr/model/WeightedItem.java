/*
 * One named choice with a weight, defaulting to 1, that AdGroup.pickItem draws in proportion to
 * that weight.
 */
package com.rennoren.cleaner.security.booster.boost.spr.model;

/**
 * 权重项
 */
public class WeightedItem {
    private String name;
    private int weight = 1;

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
