package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event (sticky): clear all collected notifications. */
public class ClearNotificationsEvent {
}
