package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the result page was closed (ResultActivity). */
public class ResultClosedEvent {
}
