package com.rennoren.cleaner.security.booster.boost.report;

import android.app.Application;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

public final class ReportManager {

    private final ConfigStore serializer;
    private Application application;
    private ScheduledExecutorService executor;

    private ReportManager() {
        serializer = new ConfigStore();
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public static ReportManager getInstance() {
        return ReportManager.Holder.instance;
    }

    public void init(Application application) {
        this.application = application;
        serializer.init(application);
    }

    public boolean isUserAgreed() {
        return ReportPrefs.getInstance(application).isAgreed();
    }

    public void enqueue(final ReportEvent event) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String payload = serializer.toJsonArray(Collections.singletonList(event));
                    boolean success = ReportApi.getInstance(application).verify(payload);
                    if (!success) {
                        serializer.saveItem(event);
                    }
                } catch (JSONException e) {
                    serializer.saveItem(event);
                }
            }
        });
    }

    public void reportEvent(String eventName) {
        enqueue(ReportEvent.create(eventName));
    }

    public void reportEventWithParam(String eventName, String paramName, String paramValue) {
        ReportEvent event = ReportEvent.create(eventName);
        event.addParam(paramName, paramValue);
        enqueue(event);
    }

    private static class Holder {
        public static final ReportManager instance = new ReportManager();
    }

}
