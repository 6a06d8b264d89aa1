/*
 * Provides shared execution paths: a 20-thread scheduled pool for immediate, delayed and
 * fixed-rate work, one named LooperThread that runs posted tasks one at a time in order, and a
 * Handler on the main looper. Fixed-rate tasks are tracked under a private lock in a map keyed by
 * the Runnable's hashCode, so a Runnable is scheduled at most once and is cancelled by passing the
 * same Runnable again.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    /**
     * Read without a lock on the fast path; only creation happens under the class lock.
     */
    private static ThreadManager instance;
    private final Object lock = new Object();
    /**
     * Maps hashCode to the ScheduledFuture from scheduleAtFixedRate; two Runnables with equal hash
     * codes count as one task, so the second is not scheduled.
     */
    private final Map<Integer, Object> scheduledTasks = new HashMap<>();
    private ScheduledExecutorService scheduler;
    private final LooperThread looperThread;
    private final Handler mainHandler;

    public static ThreadManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ThreadManager.class) {
            if (instance == null) {
                instance = new ThreadManager();
            }
            return instance;
        }
    }

    public void execute(Runnable command) {
        // Runs on the scheduled pool with no delay.
        this.scheduler.execute(command);
    }

    public void schedule(Runnable command, long delay) {
        this.scheduler.schedule(command, delay, TimeUnit.MILLISECONDS);
    }

    public void scheduleWithUnit(Runnable command, long delay, TimeUnit unit) {
        this.scheduler.schedule(command, delay, unit);
    }

    private ThreadManager() {
        if (this.scheduler == null) {
            // newScheduledThreadPool(20) keeps 20 core threads; further tasks wait in its queue.
            this.scheduler = Executors.newScheduledThreadPool(20);
        }
        // The worker thread is named after this class and started during construction, so posted
        // tasks can run as soon as the instance exists.
        this.looperThread = new LooperThread(ThreadManager.class.getName());
        this.looperThread.start();
        // Work posted here runs on the main thread, whichever thread posts it.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postToLooperThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // All posted tasks share one thread in submission order, so a long task delays every later
        // one.
        this.looperThread.enqueue(runnable);
    }

    public boolean cancelRepeating(Runnable runnable) {
        if (runnable == null) {
            return false;
        }
        synchronized (this.lock) {
            if (this.scheduledTasks.containsKey(runnable.hashCode())) {
                ScheduledFuture future = (ScheduledFuture) this.scheduledTasks.get(runnable.hashCode());
                // cancel(true) may interrupt a run in progress; removing the entry lets the same
                // Runnable be scheduled again.
                future.cancel(true);
                this.scheduledTasks.remove(runnable.hashCode());
                return true;
            }
            return false;
        }
    }

    public void runOnMainThread(Runnable runnable) {
        this.mainHandler.post(runnable);
    }

    public void runOnMainThreadDelayed(Runnable runnable, long delay) {
        this.mainHandler.postDelayed(runnable, delay);
    }

    public void scheduleRepeating(long initialDelay, long period, Runnable runnable) {
        if (runnable == null) {
            return;
        }
        synchronized (this.lock) {
            // An already tracked Runnable is ignored, even when the new delay or period differs.
            if (this.scheduledTasks.containsKey(runnable.hashCode())) {
                return;
            }
            // Times are in milliseconds: initialDelay 1000 and period 5000 start runs at 1 s, 6 s,
            // 11 s and so on. If a run throws, the executor suppresses later runs, but the entry
            // stays until cancelRepeating.
            this.scheduledTasks.put(runnable.hashCode(), this.scheduler.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS));
        }
    }


    public static class LooperThread extends Thread {
        private final BlockingQueue<Object> taskQueue = new LinkedBlockingQueue<>();

        public LooperThread() {
        }

        public LooperThread(String name) {
            this();
            setName(name);
        }

        public void enqueue(Runnable task) {
            this.taskQueue.add(task);
        }

        @Override
        public void run() {
            while (true) {
                try {
                    // Blocks while the queue is empty; an interrupt is swallowed and the loop
                    // waits again, but an exception thrown by a task is not caught and ends the
                    // thread.
                    Object task = this.taskQueue.take();
                    if (task instanceof Runnable) {
                        ((Runnable) task).run();
                    } else {
                        return;
                    }
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
