/*
 * Synchronized singly linked FIFO of PooledTask objects joined through their next field. enqueue
 * appends at the tail and wakes waiting threads; poll removes from the head and clears tail when
 * the queue empties; takeWithTimeout waits once, up to the given milliseconds, when empty and then
 * polls, so it can return null.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TaskQueue {
    @Nullable
    private PooledTask head;
    @Nullable
    private PooledTask tail;

    public TaskQueue() {
    }

    public synchronized void enqueue(@NonNull PooledTask pendingTask) {
        if (pendingTask == null) {
            throw new NullPointerException("null cannot be enqueued");
        } else {
            // Head and tail must be both set or both null; a head without a tail is an
            // inconsistent state and throws.
            if (this.tail != null) {
                this.tail.next = pendingTask;
                this.tail = pendingTask;
            } else {
                if (this.head != null) {
                    throw new IllegalStateException("Head present, but no tail");
                }

                this.tail = pendingTask;
                this.head = pendingTask;
            }

            this.notifyAll();
        }
    }

    @Nullable
    public synchronized PooledTask poll() {
        PooledTask pendingTask = this.head;
        if (this.head != null) {
            this.head = this.head.next;
            if (this.head == null) {
                this.tail = null;
            }
        }

        return pendingTask;
    }

    @Nullable
    public synchronized PooledTask takeWithTimeout(int maxMillisToWait) throws InterruptedException {
        if (this.head == null) {
            this.wait((long)maxMillisToWait);
        }

        return this.poll();
    }
}
