package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the recent-apps key was pressed (ReceiverUtils). */
public class RecentPressedEvent {
}
