package com.rennoren.cleaner.security.booster.boost.report;

import org.json.JSONObject;

/**
 * 配置信息数据回调接口
 */
public interface ConfigCallback {
    /**
     * 配置数据已加载完成
     * @param config 配置数据
     */
    void onConfigLoaded(JSONObject config);

    /**
     * token相关信息变化通知
     */
    void onTokenChanged(String key, String token);
}
