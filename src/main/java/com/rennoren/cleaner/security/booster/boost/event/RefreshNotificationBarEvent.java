package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the status changed, so the toolbar notification is redrawn. */
public class RefreshNotificationBarEvent {
}
