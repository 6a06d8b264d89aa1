package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the list of locked apps changed (AppLockRepository). */
public class LockListChangedEvent {
}
