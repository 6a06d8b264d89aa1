/*
 * Recyclable carrier of an event object and its Subscription, with a next link used to chain tasks
 * in a queue. obtain reuses the most recently recycled instance from a shared pool under the
 * pool's lock, or allocates a new one; recycle clears all three fields before returning the task
 * to the pool.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import com.rennoren.cleaner.security.booster.boost.junk_clean.event.Subscription;

import java.util.ArrayList;
import java.util.List;

public final class PooledTask {
    private static final List<PooledTask> pool = new ArrayList<>();
    PooledTask next;
    Object payload;
    Subscription target;

    private PooledTask(Object payload, Subscription target) {
        this.payload = payload;
        this.target = target;
    }

    public static PooledTask obtain(Subscription subscription, Object event) {
        synchronized(pool) {
            int pendingTaskSize = pool.size();
            if (pendingTaskSize > 0) {
                PooledTask pendingTask = pool.remove(pendingTaskSize - 1);
                pendingTask.payload = event;
                pendingTask.target = subscription;
                pendingTask.next = null;
                return pendingTask;
            }
        }

        return new PooledTask(event, subscription);
    }

    public static void recycle(PooledTask pendingTask) {
        pendingTask.payload = null;
        pendingTask.target = null;
        pendingTask.next = null;
        synchronized(pool) {
            // The pool stops growing at 10000 instances; further recycled tasks are not kept and
            // are left for garbage collection.
            if (pool.size() < 10000) {
                pool.add(pendingTask);
            }
        }
    }
}
