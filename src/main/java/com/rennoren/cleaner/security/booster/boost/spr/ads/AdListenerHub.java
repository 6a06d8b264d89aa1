package com.rennoren.cleaner.security.booster.boost.spr.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide hub. Every wrapped listener also reports its events to all listeners added through
 * addListener.
 */
public final class AdListenerHub {

    private final ListenerBroadcaster broadcaster = new ListenerBroadcaster();

    /**
     * SingletonHolder creates the instance lazily, on first call, and class initialization makes
     * this thread-safe.
     */
    public static AdListenerHub getInstance() {
        return AdListenerHub.SingletonHolder.INSTANCE;
    }

    /**
     * Null is ignored. Listeners are never removed, and adding the same listener twice delivers
     * each event to it twice.
     */
    public void addListener(AdListener2 clientListener) {
        broadcaster.add(clientListener);
    }

    /**
     * A null base becomes a no-op AdListener2, so the forwarding calls never hit null.
     */
    public AdListener2 wrap(AdListener2 base) {
        return new ForwardingListener(base != null ? base : new AdListener2(), broadcaster);
    }

    /**
     * A {@link AdListener2} that accepts multiple other {@link AdListener2}s instances.
     */
    private static class ListenerBroadcaster extends AdListener2 {

        /**
         * Unsynchronized. Adding a listener while an event is being dispatched throws
         * ConcurrentModificationException.
         */
        private final List<AdListener2> listeners = new ArrayList<>();

        /**
         * The parameter names differ from AdListener2's, but the arguments are passed on in the
         * same order.
         */
        @Override
        public void onBatchLoaded(String type, String placement, List<String> ids) {
            super.onBatchLoaded(type, placement, ids);
            for (AdListener2 listener : listeners) {
                listener.onBatchLoaded(type, placement, ids);
            }
        }

        @Override
        public void onAdFailed(String placement, String source, String type, int id) {
            super.onAdFailed(placement, source, type, id);
            for (AdListener2 listener : listeners) {
                listener.onAdFailed(placement, source, type, id);
            }
        }

        @Override
        public void onAdLoaded(String placement, String source, String type) {
            super.onAdLoaded(placement, source, type);
            for (AdListener2 listener : listeners) {
                listener.onAdLoaded(placement, source, type);
            }
        }

        @Override
        public void onRevenuePaid(String placement, String source, AdValue adValue, String type) {
            super.onRevenuePaid(placement, source, adValue, type);
            for (AdListener2 listener : listeners) {
                listener.onRevenuePaid(placement, source, adValue, type);
            }
        }

        @Override
        public void onAdClicked(String placement, String source, String type, int cnt) {
            super.onAdClicked(placement, source, type, cnt);
            for (AdListener2 listener : listeners) {
                listener.onAdClicked(placement, source, type, cnt);
            }
        }

        @Override
        public void onAdShown(AdWaterfall ad, String placement, String source) {
            super.onAdShown(ad, placement, source);
            for (AdListener2 listener : listeners) {
                listener.onAdShown(ad, placement, source);
            }
        }

        /**
         * AdListener2's methods are empty, so skipping super here has no effect.
         */
        @Override
        public void onAdStarted(String placement, String source, int value) {
            for (AdListener2 listener : listeners) {
                listener.onAdStarted(placement, source, value);
            }
        }

        @Override
        public void onAdDismissed(String placement, String source, int value) {
            for (AdListener2 listener : listeners) {
                listener.onAdDismissed(placement, source, value);
            }
        }

        @Override
        public void onAdStateChanged(String placement, String source) {
            super.onAdStateChanged(placement, source);
            for (AdListener2 listener : listeners) {
                listener.onAdStateChanged(placement, source);
            }
        }

        @Override
        public void onAdReleased(AdWaterfall ad, String placement) {
            for (AdListener2 listener : listeners) {
                listener.onAdReleased(ad, placement);
            }
        }

        @Override
        public void onAdEvent(String placement, String source, String type, int id, int event, int control) {
            super.onAdEvent(placement, source, type, id, event, control);
            for (AdListener2 listener : listeners) {
                listener.onAdEvent(placement, source, type, id, event, control);
            }
        }

        @Override
        public void onAdError(String placement) {
            for (AdListener2 listener : listeners) {
                listener.onAdError(placement);
            }
        }

        @Override
        public void onRewarded(@NonNull RewardItem rewardItem, String placement, String source) {
            super.onRewarded(rewardItem, placement, source);
            for (AdListener2 listener : listeners) {
                listener.onRewarded(rewardItem, placement, source);
            }
        }

        public void add(AdListener2 listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Calls the per-call delegate first, then the global listeners. If the delegate throws, the
     * global listeners never see the event.
     */
    private static class ForwardingListener extends AdListener2 {
        private AdListener2 delegate;
        private ListenerBroadcaster broadcaster;

        public ForwardingListener(AdListener2 base, ListenerBroadcaster broadcaster) {
            this.delegate = base;
            this.broadcaster = broadcaster;
        }

        @Override
        public void onBatchLoaded(String type, String placement, List<String> ids) {
            delegate.onBatchLoaded(type, placement, ids);
            broadcaster.onBatchLoaded(type, placement, ids);
        }

        @Override
        public void onAdFailed(String placement, String source, String type, int id) {
            delegate.onAdFailed(placement, source, type, id);
            broadcaster.onAdFailed(placement, source, type, id);
        }

        @Override
        public void onAdLoaded(String placement, String source, String type) {
            delegate.onAdLoaded(placement, source, type);
            broadcaster.onAdLoaded(placement, source, type);
        }

        @Override
        public void onRevenuePaid(String placement, String source, AdValue adValue, String type) {
            delegate.onRevenuePaid(placement, source, adValue, type);
            broadcaster.onRevenuePaid(placement, source, adValue, type);
        }

        @Override
        public void onAdClicked(String placement, String source, String type, int cnt) {
            delegate.onAdClicked(placement, source, type, cnt);
            broadcaster.onAdClicked(placement, source, type, cnt);
        }

        @Override
        public void onAdShown(AdWaterfall ad, String placement, String source) {
            delegate.onAdShown(ad, placement, source);
            broadcaster.onAdShown(ad, placement, source);
        }

        @Override
        public void onAdStarted(String placement, String source, int value) {
            delegate.onAdStarted(placement, source, value);
            broadcaster.onAdStarted(placement, source, value);
        }

        @Override
        public void onAdDismissed(String placement, String source, int value) {
            delegate.onAdDismissed(placement, source, value);
            broadcaster.onAdDismissed(placement, source, value);
        }

        @Override
        public void onAdStateChanged(String placement, String source) {
            delegate.onAdStateChanged(placement, source);
            broadcaster.onAdStateChanged(placement, source);
        }

        @Override
        public void onAdReleased(AdWaterfall ad, String placement) {
            delegate.onAdReleased(ad, placement);
            broadcaster.onAdReleased(ad, placement);
        }

        @Override
        public void onAdEvent(String placement, String source, String type, int id, int event, int control) {
            delegate.onAdEvent(placement, source, type, id, event, control);
            broadcaster.onAdEvent(placement, source, type, id, event, control);
        }

        @Override
        public void onAdError(String placement) {
            delegate.onAdError(placement);
            broadcaster.onAdError(placement);
        }

        @Override
        public void onRewarded(@NonNull RewardItem rewardItem, String placement, String source) {
            delegate.onRewarded(rewardItem, placement, source);
            broadcaster.onRewarded(rewardItem, placement, source);
        }
    }

    private static class SingletonHolder {
        static final AdListenerHub INSTANCE = new AdListenerHub();
    }
}
