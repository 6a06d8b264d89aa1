package com.rennoren.cleaner.security.booster.boost.report;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.rennoren.cleaner.security.booster.boost.config.keys.ResponseKeys;

public class ReportEvent implements Serializable {

    private String name;
    private long time;
    private Map<String, String> params = new HashMap<>();

    public ReportEvent(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public static ReportEvent create(String name) {
        return createAt(name, System.currentTimeMillis());
    }

    public static ReportEvent createAt(String name, long time) {
        return new ReportEvent(name, time);
    }

    private JSONObject buildJson(String nameKey, String timeKey, String paramsKey)
            throws JSONException {
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(name)) {
            object.put(nameKey, name);
        }
        object.put(timeKey, time);
        if (params != null && params.size() > 0) {
            JSONObject paramsObject = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                paramsObject.put(entry.getKey(), entry.getValue());
            }
            object.put(paramsKey, paramsObject);
        }
        return object;
    }

    public ReportEvent addParam(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    public JSONObject toJson() throws JSONException {
        return buildJson(ResponseKeys.EVENT_NAME, ResponseKeys.EVENT_TIME, ResponseKeys.EVENT_PARAMS);
    }

    public String toJsonString() throws JSONException {
        return buildJson("p1", "p2", "p3").toString();
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
