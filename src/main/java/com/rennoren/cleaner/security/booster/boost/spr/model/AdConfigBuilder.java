/*
 * Creates fallback configs: build sets the name and a repeat count of 1, then lets the subclass
 * fill the rest in fillConfig.
 */
package com.rennoren.cleaner.security.booster.boost.spr.model;

/**
 * 广告配置构造器
 */
public abstract class AdConfigBuilder {
    public AdConfig build(String name) {
        AdConfig cfg = new AdConfig();
        cfg.setRepeatCount(1);
        cfg.setName(name);
        fillConfig(name, cfg);
        return cfg;
    }

    public abstract void fillConfig(String name, AdConfig cfg);
}
