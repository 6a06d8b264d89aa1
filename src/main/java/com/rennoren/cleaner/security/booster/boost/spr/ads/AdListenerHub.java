/*
 * Fans ad events out from each ad's own listener to app-wide listeners. wrap returns a
 * ForwardingListener that calls the caller's listener first and then one shared
 * ListenerBroadcaster, which loops over every listener given to addListener in the order added.
 * Because all wrappers share that broadcaster, a listener added later also hears events from
 * wrappers made earlier. The hub is a lazily created singleton reached through getInstance.
 */
package com.rennoren.cleaner.security.booster.boost.spr.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.List;

public final class AdListenerHub {

    /**
     * Single broadcaster shared by every wrapper this hub creates; nothing is ever removed from
     * it.
     */
    private final ListenerBroadcaster broadcaster = new ListenerBroadcaster();

    public static AdListenerHub getInstance() {
        // The holder class is initialised by the JVM on first access, which makes creation lazy
        // and happen once without explicit locking.
        return AdListenerHub.SingletonHolder.INSTANCE;
    }

    public void addListener(AdListener2 clientListener) {
        // A null listener is ignored; the same listener added twice receives each event twice.
        broadcaster.add(clientListener);
    }

    public AdListener2 wrap(AdListener2 base) {
        // A null base is swapped for a no-op AdListener2, so the forwarder never checks for null;
        // each call returns a new wrapper.
        return new ForwardingListener(base != null ? base : new AdListener2(), broadcaster);
    }

    /**
     * A {@link AdListener2} that accepts multiple other {@link AdListener2}s instances.
     */
    private static class ListenerBroadcaster extends AdListener2 {

        /**
         * Iterated in order of addition for every event.
         */
        private final List<AdListener2> listeners = new ArrayList<>();

        @Override
        public void onShowTimeout(String placement, String source, List<String> extraKeys) {
            // super is the empty base method; the loop does the actual dispatch.
            super.onShowTimeout(placement, source, extraKeys);
            for (AdListener2 listener : listeners) {
                listener.onShowTimeout(placement, source, extraKeys);
            }
        }

        @Override
        public void onAdImpression(String placement, String source, String adUnit, int eventCode) {
            super.onAdImpression(placement, source, adUnit, eventCode);
            for (AdListener2 listener : listeners) {
                listener.onAdImpression(placement, source, adUnit, eventCode);
            }
        }

        @Override
        public void onAdShowFailed(String placement, String source, String error) {
            super.onAdShowFailed(placement, source, error);
            for (AdListener2 listener : listeners) {
                listener.onAdShowFailed(placement, source, error);
            }
        }

        @Override
        public void onRevenuePaid(String placement, String source, AdValue adValue, String adUnit) {
            super.onRevenuePaid(placement, source, adValue, adUnit);
            for (AdListener2 listener : listeners) {
                listener.onRevenuePaid(placement, source, adValue, adUnit);
            }
        }

        @Override
        public void onAdClicked(String placement, String scene, String source, int stepIndex) {
            super.onAdClicked(placement, scene, source, stepIndex);
            for (AdListener2 listener : listeners) {
                listener.onAdClicked(placement, scene, source, stepIndex);
            }
        }

        @Override
        public void onAdDismissed(AdWaterfall ad, String source, String placement) {
            super.onAdDismissed(ad, source, placement);
            for (AdListener2 listener : listeners) {
                listener.onAdDismissed(ad, source, placement);
            }
        }

        @Override
        public void onAdLoaded(String placement, String source, int stepIndex) {
            // No super call here, which has the same effect since the base body is empty.
            for (AdListener2 listener : listeners) {
                listener.onAdLoaded(placement, source, stepIndex);
            }
        }

        @Override
        public void onAdLoadStarted(String placement, String source, int stepIndex) {
            for (AdListener2 listener : listeners) {
                listener.onAdLoadStarted(placement, source, stepIndex);
            }
        }

        @Override
        public void onAdLoadFailed(String reason, String type) {
            super.onAdLoadFailed(reason, type);
            for (AdListener2 listener : listeners) {
                listener.onAdLoadFailed(reason, type);
            }
        }

        @Override
        public void onAdReady(AdWaterfall ad, String type) {
            for (AdListener2 listener : listeners) {
                listener.onAdReady(ad, type);
            }
        }

        @Override
        public void onAdShown(String source, String placement, String scene, int stepIndex, int totalCount, int unitCount) {
            super.onAdShown(source, placement, scene, stepIndex, totalCount, unitCount);
            for (AdListener2 listener : listeners) {
                listener.onAdShown(source, placement, scene, stepIndex, totalCount, unitCount);
            }
        }

        @Override
        public void onWaterfallStarted(String placement) {
            for (AdListener2 listener : listeners) {
                listener.onWaterfallStarted(placement);
            }
        }

        @Override
        public void onRewarded(@NonNull RewardItem rewardItem, String placement, String adUnit) {
            super.onRewarded(rewardItem, placement, adUnit);
            for (AdListener2 listener : listeners) {
                listener.onRewarded(rewardItem, placement, adUnit);
            }
        }

        public void add(AdListener2 listener) {
            // Filters nulls so the event loops never call a method on one.
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Sends each event to one per-ad delegate and then to the shared broadcaster. If the delegate
     * throws, the broadcaster does not get that event.
     */
    private static class ForwardingListener extends AdListener2 {
        private AdListener2 delegate;
        private ListenerBroadcaster broadcaster;

        public ForwardingListener(AdListener2 base, ListenerBroadcaster broadcaster) {
            this.delegate = base;
            this.broadcaster = broadcaster;
        }

        @Override
        public void onShowTimeout(String placement, String source, List<String> extraKeys) {
            // Delegate first, so the caller's own listener always runs before app-wide listeners.
            delegate.onShowTimeout(placement, source, extraKeys);
            broadcaster.onShowTimeout(placement, source, extraKeys);
        }

        @Override
        public void onAdImpression(String placement, String source, String adUnit, int eventCode) {
            delegate.onAdImpression(placement, source, adUnit, eventCode);
            broadcaster.onAdImpression(placement, source, adUnit, eventCode);
        }

        @Override
        public void onAdShowFailed(String placement, String source, String error) {
            delegate.onAdShowFailed(placement, source, error);
            broadcaster.onAdShowFailed(placement, source, error);
        }

        @Override
        public void onRevenuePaid(String placement, String source, AdValue adValue, String adUnit) {
            delegate.onRevenuePaid(placement, source, adValue, adUnit);
            broadcaster.onRevenuePaid(placement, source, adValue, adUnit);
        }

        @Override
        public void onAdClicked(String placement, String scene, String source, int stepIndex) {
            delegate.onAdClicked(placement, scene, source, stepIndex);
            broadcaster.onAdClicked(placement, scene, source, stepIndex);
        }

        @Override
        public void onAdDismissed(AdWaterfall ad, String source, String placement) {
            delegate.onAdDismissed(ad, source, placement);
            broadcaster.onAdDismissed(ad, source, placement);
        }

        @Override
        public void onAdLoaded(String placement, String source, int stepIndex) {
            delegate.onAdLoaded(placement, source, stepIndex);
            broadcaster.onAdLoaded(placement, source, stepIndex);
        }

        @Override
        public void onAdLoadStarted(String placement, String source, int stepIndex) {
            delegate.onAdLoadStarted(placement, source, stepIndex);
            broadcaster.onAdLoadStarted(placement, source, stepIndex);
        }

        @Override
        public void onAdLoadFailed(String reason, String type) {
            delegate.onAdLoadFailed(reason, type);
            broadcaster.onAdLoadFailed(reason, type);
        }

        @Override
        public void onAdReady(AdWaterfall ad, String type) {
            // The same AdWaterfall reference reaches the delegate and every broadcast listener.
            delegate.onAdReady(ad, type);
            broadcaster.onAdReady(ad, type);
        }

        @Override
        public void onAdShown(String source, String placement, String scene, int stepIndex, int totalCount, int unitCount) {
            delegate.onAdShown(source, placement, scene, stepIndex, totalCount, unitCount);
            broadcaster.onAdShown(source, placement, scene, stepIndex, totalCount, unitCount);
        }

        @Override
        public void onWaterfallStarted(String placement) {
            delegate.onWaterfallStarted(placement);
            broadcaster.onWaterfallStarted(placement);
        }

        @Override
        public void onRewarded(@NonNull RewardItem rewardItem, String placement, String adUnit) {
            delegate.onRewarded(rewardItem, placement, adUnit);
            broadcaster.onRewarded(rewardItem, placement, adUnit);
        }
    }

    /**
     * Static holder whose field is built only when getInstance first touches it.
     */
    private static class SingletonHolder {
        static final AdListenerHub INSTANCE = new AdListenerHub();
    }
}
