/*
 * Immutable message record with an id, key and label whose text lives in a MutableLiveData so
 * observers can follow changes; the CharSequence constructor wraps the text in a new
 * MutableLiveData.
 */
package com.rennoren.cleaner.security.booster.boost.settings;

import androidx.lifecycle.MutableLiveData;

public class LiveMessage {
    public final int id;
    public final String key;
    public final String label;
    public final MutableLiveData<CharSequence> liveText;

    public LiveMessage(int id, String key, MutableLiveData<CharSequence> liveText, String label) {
        this.id = id;
        this.key = key;
        this.liveText = liveText;
        this.label = label;
    }

    public LiveMessage(int id, String key, CharSequence text, String label) {
        this(id, key, new MutableLiveData<>(text), label);
    }
}
