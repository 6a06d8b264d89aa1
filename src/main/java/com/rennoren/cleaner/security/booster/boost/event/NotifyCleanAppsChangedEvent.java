package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the apps selected for notification cleaning changed. */
public class NotifyCleanAppsChangedEvent {
}
