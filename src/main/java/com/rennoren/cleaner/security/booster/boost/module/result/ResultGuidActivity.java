/*
 * Guide screen that reveals a queue of suggested feature cards one after another and slips a
 * native ad in as the second row. The static helpers decide which card types are eligible now and
 * build the queue from the remote group config; ResultActivity calls them before routing here with
 * the list. initView reads the queue and sets up the list and the ad. onResume then starts a
 * worker that feeds the queue to the adapter on the main thread, and when the queue is drained it
 * calls insertAdCard to place the ad if none is placed yet. A click on a card opens that feature
 * and closes this screen.
 */
package com.rennoren.cleaner.security.booster.boost.module.result;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityResultGuidBinding;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.clipboard_manager.ClipboardManagerVM;
import com.rennoren.cleaner.security.booster.boost.settings.GroupConfig;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdCache;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ThreadManager;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultGuidActivity extends BaseActivity implements ResultCardAdapter.OnCardClickListener {

    /**
     * Card types not yet shown. dispatchCards drains it from the front on a worker thread.
     */
    private ArrayList<Integer> pendingCards;
    private ResultCardAdapter cardAdapter;

    /**
     * True while a worker is draining the queue, so a repeated onResume does not start a second
     * one.
     */
    private boolean dispatching = false;
    private AdWaterfall guideAd;
    private AdWaterfall shownAd = null;
    /**
     * True once the ad is placed, either in the queue or directly in the adapter. It blocks a
     * second placement.
     */
    private boolean cardInserted = false;
    /**
     * Set after the cards are dispatched. Until then, an ad that becomes ready waits instead of
     * being inserted.
     */
    private boolean readyToInsert = false;
    private int source = 0;

    static boolean isCardAvailable(int cardType) {
        boolean suit;
        switch (cardType) {
            case 1001:
                // Available only when the larger of the two stored values is zero. As in every
                // case here, an unmet condition or an unknown type, including the ad type 1005,
                // means not available.
                suit = Math.max(PreferenceStore.getInstance().getLong5(),
                        PreferenceStore.getInstance().getLong2()) == 0;
                break;
            case 1002:
                suit = BoostStatusManager.getInstance().isPbsEnabled() &&
                        PreferenceStore.getInstance().getLong1() == 0;
                break;
            case 1003:
                suit = BoostStatusManager.getInstance().isRamBoostEnabled() &&
                        PreferenceStore.getInstance().getLong50() == 0;
                break;
            case 1004:
                suit = !PreferenceStore.getInstance().getBoolean3();
                break;
            case 1006:
                suit = BoostStatusManager.getInstance().isRemindersEnabled() &&
                        PreferenceStore.getInstance().getLong21() == 0;
                break;
            case 1007:
                suit = PreferenceStore.getInstance().getLong18() == 0 &&
                        ClipboardManagerVM.hasClipboardText();
                break;
            case 1008:
                suit = PreferenceStore.getInstance().getLong22() == 0;
                break;
            case 1009:
                suit = PreferenceStore.getInstance().getLong25() == 0;
                break;
            case 1010:
                suit = PreferenceStore.getInstance().getIntByKey2(ExtraKeys.PRIMARY_USE_COUNT) == 0 &&
                        PreferenceStore.getInstance().getIntByKey2(ExtraKeys.SECONDARY_USE_COUNT) == 0;
                break;
            case 1011:
                suit = PreferenceStore.getInstance().getLong16() == 0;
                break;
            case 1012:
                suit = !PreferenceStore.getInstance().getBoolean4() &&
                        PreferenceStore.getInstance().getIntByKey2(ExtraKeys.EXTRA_USE_COUNT) == 0;
                break;
            default:
                suit = false;
                break;
        }
        return suit;
    }

    /**
     * Uses the same eligibility test as pickCards but returns at the first match, without building
     * a list.
     */
    static boolean hasAvailableCards() {
        GroupConfig groupConfig = RemoteConfig.getInstance().getNativeGroupConfig();
        for (GroupConfig.Group2 group : groupConfig.groups) {
            for (Integer cardType : group.ids) {
                if (isCardAvailable(cardType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Groups are taken in config order. Eligible types are shuffled within a group when its
     * allowed flag is set, and whole groups are added until the count reaches limit. With limit 3
     * and groups giving [1001, 1003] and [1004, 1008], the second group brings the list to 4. The
     * loop then stops, and the trim leaves [1001, 1003, 1004].
     */
    static ArrayList<Integer> pickCards() {
        GroupConfig groupConfig = RemoteConfig.getInstance().getNativeGroupConfig();
        ArrayList<Integer> pendingCards = new ArrayList<>();

        for (GroupConfig.Group2 group : groupConfig.groups) {
            List<Integer> available = new ArrayList<>();
            for (Integer cardType : group.ids) {
                if (isCardAvailable(cardType)) {
                    available.add(cardType);
                }
            }
            if (available.size()<=0)
                continue;
            if(group.allowed)
                Collections.shuffle(available);
            pendingCards.addAll(available);

            if (pendingCards.size() >= groupConfig.limit) {
                break;
            }
        }

        // Trim to the configured limit
        if (pendingCards.size() > groupConfig.limit) {
            // Removes from the end so the lower indices stay valid.
            for (int i = pendingCards.size() - 1; i >= groupConfig.limit; i--) {
                pendingCards.remove(i);
            }
        }

        return pendingCards;
    }

    /**
     * Must run before startDispatching, because an ad that is already ready is put into the queue
     * here rather than into the adapter.
     */
    private void loadGuideAd() {
        guideAd = AdUtils.createDefaultAdView(this, AdConfig.GUIDE_NATIVE_PLACEMENT,
                true, cardAdapter.getContainer(), new AdListener2() {
                    @Override
                    public void onAdReady(AdWaterfall handle, String type) {
                        // Acts only after the cards are dispatched and while no ad is placed yet.
                        // The ad then becomes row 1.
                        if (readyToInsert && !cardInserted) {
                            if (handle.tryShow(ResultGuidActivity.this)) {
                                cardAdapter.insertCard(1, 1005);
                                cardInserted = true;
                            }
                        }
                    }
                });
        if (guideAd.isReady()) {
            if (guideAd.tryShow(this)) {
                // A cached ad goes into the queue at index 1 so it is dispatched as the second
                // card. initView guarantees the queue is non-empty here.
                pendingCards.add(1, 1005);
                cardInserted = true;
            }
        } else {
            guideAd.load();
        }
    }

    private boolean isCardQueueEmpty() {
        return pendingCards.size() == 0;
    }

    private void addCardItem(int cardType) {
        cardAdapter.addCard(cardType);
    }

    private void onAdReady() {
        insertAdCard();
    }

    // Runs on a worker thread and adds the queued cards one by one
    private void dispatchCards() {
        // Each card waits 350 ms and is taken off the queue before its add is posted to the main
        // thread. Three cards therefore arrive about 350, 700 and 1050 ms after the start.
        while (pendingCards.size() > 0) {
            try {
                Thread.sleep(350);
            } catch (InterruptedException e) {
            }
            int cardType = pendingCards.get(0);
            pendingCards.remove(0);

            // cardType is a new local on each pass, so each posted lambda adds its own type.
            ThreadManager.getInstance().runOnMainThread(() -> addCardItem(cardType));
        }
        dispatching = false;

        try {
            // Gives the last card's add animation time before the ad row is placed.
            Thread.sleep(700);
        } catch (InterruptedException e) {
        }

        ThreadManager.getInstance().runOnMainThread(() -> onAdReady());
    }

    private void insertAdCard() {
        // readyToInsert is set even when no ad is ready, so an ad that arrives later is inserted
        // by the listener's onAdReady.
        if (!cardInserted && guideAd.isReady()) {
            if (guideAd.tryShow(this)) {
                // Index 1 puts the ad below the first card. The handle is kept in shownAd so
                // onDestroy can release it.
                cardAdapter.insertCard(1, 1005);
                cardInserted = true;
                shownAd = guideAd;
            }
        }
        readyToInsert = true;
    }

    private void startDispatching() {
        // Runs at most one worker at a time, and none once the queue is empty.
        if (!dispatching && !isCardQueueEmpty()) {
            dispatching = true;
            ThreadManager.getInstance().execute(() -> dispatchCards());
        }
    }

    @Override
    protected void onExit() {
        AnalyticsReporter.logCountEvent01(source);
        super.onExit();
    }

    @Override
    public void onCardClick(View v, int type) {
        // Logs the source and type first. Each known type then opens its page and closes this
        // screen, while the ad row and unknown types do nothing.
        AnalyticsReporter.logCountPairEvent01(source, type);
        switch (type) {
            case 1001:
                ActivityRouter.openPage1(this);
                finish();
                break;
            case 1002:
                ActivityRouter.openPage2(this);
                finish();
                break;
            case 1003:
                ActivityRouter.openPage3(this);
                finish();
                break;
            case 1004:
                ActivityRouter.openPage4(this);
                finish();
                break;
            case 1006:
                ActivityRouter.openPage6(this);
                finish();
                break;
            case 1007:
                ActivityRouter.openPage7(this);
                finish();
                break;
            case 1008:
                ActivityRouter.openPage8(this);
                finish();
                break;
            case 1009:
                ActivityRouter.openPage9(this);
                finish();
                break;
            case 1010:
                ActivityRouter.openPage10(this);
                finish();
                break;
            case 1011:
                ActivityRouter.openPage11(this);
                finish();
                break;
            case 1012:
                ActivityRouter.openWithSource(this, ExtraKeys.GUIDE_CARD_SOURCE);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_guid;
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    @Override
    public void onBackPressed() {
        AnalyticsReporter.logCountEvent01(source);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cached guide ad and the handle placed by insertAdCard.
        AdCache.getInstance().release(AdConfig.GUIDE_NATIVE_PLACEMENT);
        if (shownAd != null) {
            shownAd.release();
            shownAd = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startDispatching();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The card list and source are read from the Bundle given to initView. A missing or empty
        // list closes the screen at once.
        pendingCards = savedInstanceState.getIntegerArrayList(ExtraKeys.CARD_LIST);
        source = savedInstanceState.getInt(ExtraKeys.SOURCE);
        if (pendingCards == null || pendingCards.size() == 0) {
            finish();
            return;
        }
        setToolbarTitle("");
        ActivityResultGuidBinding binding = (ActivityResultGuidBinding)
                getBinding(ActivityResultGuidBinding.class);

        cardAdapter = new ResultCardAdapter(this, this);
        binding.recyclerView.setAdapter(cardAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemAnimator itemAnimator = new SlideItemAnimator();
        // Adds and removes animate over 400 ms, slightly longer than the 350 ms gap between
        // dispatched cards.
        itemAnimator.setAddDuration(400);
        itemAnimator.setRemoveDuration(400);
        binding.recyclerView.setItemAnimator(itemAnimator);

        // Runs after the adapter is created, because the ad is shown into the adapter's container.
        loadGuideAd();

        AnalyticsReporter.logCountSessionEvent01(source);
    }

}
