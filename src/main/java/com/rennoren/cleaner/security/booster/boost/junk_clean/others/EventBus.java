package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import android.os.Handler;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.junk_clean.event.EventResult;
import com.rennoren.cleaner.security.booster.boost.junk_clean.event.MethodIdentifier;
import com.rennoren.cleaner.security.booster.boost.junk_clean.event.Subscription;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The junk engine's event bus. Subscribers are found by method name (MethodIdentifier), events
 * go to the subscribers of their exact class. Async and background deliveries run one at a time
 * on one worker thread, in the order they were posted.
 */
public class EventBus {
    private static final EventBus defaultInstance = new EventBus();
    private final Map<Class<?>, List<Subscription>> subscriptionsByType = new HashMap<>();
    private final Map<Object, List<Subscription>> subscriptionsBySubscriber = new IdentityHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TaskQueue queue = new TaskQueue();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "junk-event-bus");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        List<Subscription> subscriptions = new ArrayList<>();
        for (MethodIdentifier method : MethodIdentifier.findSubscriberMethods(subscriber.getClass())) {
            Subscription subscription = new Subscription(subscriber, method, 0);
            subscriptions.add(subscription);
            List<Subscription> byType = subscriptionsByType.get(method.parameterType);
            if (byType == null) {
                byType = new CopyOnWriteArrayList<>();
                subscriptionsByType.put(method.parameterType, byType);
            }
            byType.add(subscription);
        }
        subscriptionsBySubscriber.put(subscriber, subscriptions);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptionsBySubscriber.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<Subscription> subscriptions = subscriptionsBySubscriber.remove(subscriber);
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                subscription.active = false;
                subscriptionsByType.get(subscription.method.parameterType).remove(subscription);
            }
        }
    }

    /**
     * An event nobody subscribes to is posted again wrapped in a ValueHolder.
     */
    public void post(Object event) {
        List<Subscription> subscriptions;
        synchronized (this) {
            subscriptions = subscriptionsByType.get(event.getClass());
        }
        if (subscriptions == null || subscriptions.isEmpty()) {
            if (!(event instanceof ValueHolder) && !(event instanceof EventResult)) {
                post(new ValueHolder(this, event));
            }
            return;
        }
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription subscription : subscriptions) {
            final Object payload = event;
            switch (subscription.method.owner) {
                case MainThread:
                    if (onMainThread) {
                        invoke(subscription, payload);
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                invoke(subscription, payload);
                            }
                        });
                    }
                    break;
                case BackgroundThread:
                    if (onMainThread) {
                        enqueue(subscription, payload);
                    } else {
                        invoke(subscription, payload);
                    }
                    break;
                case Async:
                    enqueue(subscription, payload);
                    break;
                default:
                    invoke(subscription, payload);
            }
        }
    }

    private void enqueue(Subscription subscription, Object event) {
        queue.enqueue(PooledTask.obtain(subscription, event));
        worker.execute(new Runnable() {
            @Override
            public void run() {
                PooledTask task = queue.poll();
                if (task != null) {
                    Subscription target = task.target;
                    Object payload = task.payload;
                    PooledTask.recycle(task);
                    invoke(target, payload);
                }
            }
        });
    }

    /**
     * A subscriber's exception is posted as an EventResult.
     */
    private void invoke(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.method.invoke(subscription.targetRef, event);
        } catch (InvocationTargetException e) {
            if (!(event instanceof EventResult)) {
                post(new EventResult(this, e.getCause(), subscription.targetRef, event));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
