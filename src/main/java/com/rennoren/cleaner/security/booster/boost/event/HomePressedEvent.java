package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the home key was pressed (ReceiverUtils). */
public class HomePressedEvent {
}
