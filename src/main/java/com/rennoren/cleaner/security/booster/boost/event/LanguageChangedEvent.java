package com.rennoren.cleaner.security.booster.boost.event;

/** EventBus event: the app language changed (LocaleUtils). */
public class LanguageChangedEvent {
}
