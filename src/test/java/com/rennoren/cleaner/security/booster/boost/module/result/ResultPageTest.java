package com.rennoren.cleaner.security.booster.boost.module.result;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.AppTestBase;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.ads.AdPlacements;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.ads.keys.AdKeys;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.module.notify_clean.NotifyCleanGuideActivity;
import com.rennoren.cleaner.security.booster.boost.module.widget.WidgetActivity;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdCache;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdsInitializer;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dap.phone.junk.clean.booster.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result page as the features open it, the guide cards after it, and the full-screen ad page
 * (InterActivity) that BaseActivity.showAd starts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResultPageTest extends AppTestBase {
    private Application app;
    private Activity host;

    @Before
    public void start() throws Exception {
        // The ad cache outlives an earlier test's application in the same sandbox: a new process has none.
        Field cache = AdCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        app = startApp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clearFills() {
        MobileAds.clearTestFills();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Opens the result page as a feature does and lets the circle animation run. */
    private ActivityController<ResultActivity> openResult(int type, long value) {
        ActivityRouter.openResult(host, type, value, false);
        ActivityController<ResultActivity> page = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        idle(Duration.ofSeconds(3));
        return page;
    }

    private static List<String> figure(Activity page) {
        List<String> texts = new ArrayList<>();
        texts.add(((TextView) page.findViewById(R.id.tv_layout_title_page_title)).getText().toString());
        ViewGroup lines = page.findViewById(R.id.px);
        for (int i = 0; i < lines.getChildCount(); i++) {
            texts.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Remote config: the given guide cards in order, and ad configs of one step each (name, format, unit). */
    private static void feedConfig(String cards, boolean resultInterstitial, String... steps) throws Exception {
        JSONArray configs = new JSONArray();
        for (int i = 0; i < steps.length; i += 3) {
            JSONObject step = new JSONObject().put(AdKeys.KEY_UNIT_ID, steps[i + 1]).put(AdKeys.KEY_ITEMS,
                    new JSONArray().put(new JSONObject().put(AdKeys.KEY_ITEM_NAME, steps[i + 2]).put(AdKeys.KEY_WEIGHT, 1)));
            configs.put(new JSONObject().put(AdKeys.KEY_NAME, steps[i]).put(AdKeys.KEY_INTERVAL, 3000)
                    .put(AdKeys.KEY_GROUPS, new JSONArray().put(step)));
        }
        RemoteConfig.getInstance().setJson(new JSONObject()
                .put(AdPlacements.NATIVE_GROUP, new JSONObject().put(AdPlacements.groupLimitKey, 2)
                        .put(AdPlacements.groupListKey, new JSONArray().put(new JSONObject()
                                .put(AdPlacements.groupAllowedKey, false).put(AdPlacements.groupIdsKey, cards))))
                .put("RESULT_INTERSTITIAL", resultInterstitial)
                .put("AD_CONFIGS", configs).put("AD_UNIT_LIMITS", new JSONObject())
                .put("AD_EXCLUDED_INSTALLERS", new JSONArray()));
        AdsInitializer.setKeys(RemoteConfig.getInstance().getNameValue(), RemoteConfig.getInstance().getCodeValue(),
                RemoteConfig.getInstance().getUrlValue());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void eachResultTypeShowsItsTitleAndFigure() throws Exception {
        String cleaned = app.getString(R.string.dd);
        String optimized = app.getString(R.string.p9);
        Object[][] cases = {
                {1000, 52428800L, List.of(app.getString(R.string.h7), "50.0", "MB", cleaned)},
                {1001, 30L, List.of("", "30", "%", optimized)},
                {1002, 4L, List.of("", "4", app.getString(R.string.cj), optimized)},
                {1003, 5L, List.of(app.getString(R.string.of), "5", app.getString(R.string.ok), cleaned)},
                {1004, 0L, List.of(app.getString(R.string.dw), "", app.getString(R.string.dv), app.getString(R.string.du))},
                {1005, 0L, List.of("", "", app.getString(R.string.cg), "")},
                {1006, 0L, List.of(app.getString(R.string.m9), "0", "B", cleaned)},
                // An unknown type takes the default figure.
                {42, 7L, List.of("", "", app.getString(R.string.rw), app.getString(R.string.rv))},
        };
        for (Object[] c : cases) {
            ResultActivity page = openResult((Integer) c[0], (Long) c[1]).get();
            System.out.println("Result page " + c[0] + ": " + figure(page));
            assertEquals("type " + c[0], c[2], figure(page));
            if ((Integer) c[0] == 1000) {
                View root = page.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File("target/result-page.png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
    }

    @Test
    public void backLeadsToTheGuideCardsWithTheirAdRowAndACardOpensItsFeature() throws Exception {
        feedConfig("1012,1004", false, AdConfig.GUIDE_NATIVE_PLACEMENT, AdKeys.GOOGLE_BANNER, "unit-guide");
        MobileAds.setTestFill("unit-guide", null);
        ResultActivity result = openResult(1000, 52428800L).get();
        result.findViewById(R.id.iv_layout_title_back).performClick();
        ShadowActivity.IntentForResult guide = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(997, guide.requestCode);
        assertEquals(List.of(1012, 1004), guide.intent.getIntegerArrayListExtra(ExtraKeys.CARD_LIST));
        assertFalse(result.isFinishing());

        // The cards come in one by one from a worker thread; the ad the result page preloaded is
        // the second row.
        ResultGuidActivity cards = Robolectric.buildActivity(ResultGuidActivity.class, guide.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = cards.findViewById(R.id.vw);
        for (int i = 0; i < 60 && list.getChildCount() < 3; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(100));
        }
        assertEquals(3, list.getChildCount());
        assertEquals(app.getString(R.string.ru), text(list.getChildAt(0)));
        assertEquals("Test Ad", text(list.getChildAt(1)));
        assertEquals(app.getString(R.string.rs), text(list.getChildAt(2)));

        list.getChildAt(2).performClick();
        assertEquals(NotifyCleanGuideActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cards.isFinishing());

        // Back from the guide, the result page leaves without offering the guide again.
        shadowOf(result).receiveResult(guide.intent, Activity.RESULT_CANCELED, null);
        assertTrue(result.isFinishing());
    }

    @Test
    public void preloadedAdsShowAsTheResultCardAndThroughInterActivityOnExit() throws Exception {
        feedConfig("1012", true, AdConfig.RECTANGLE, AdKeys.GOOGLE_NATIVE, "unit-card",
                AdConfig.FULL_PRIMARY, AdKeys.GOOGLE_NATIVE, "unit-full");
        MobileAds.setTestFill("unit-card", null);
        MobileAds.setTestFill("unit-full", null);
        // The junk cleaner preloads both while it scans.
        AdUtils.showPlacementAds(host, AdConfig.DEFAULT_PLACEMENT);
        idle(Duration.ofSeconds(1));

        ResultActivity result = openResult(1000, 52428800L).get();
        View card = result.findViewById(R.id.wi);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Test Ad", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());

        result.findViewById(R.id.iv_layout_title_back).performClick();
        ShadowActivity.IntentForResult adPage = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(InterActivity.class.getName(), adPage.intent.getComponent().getClassName());
        assertEquals(AdConfig.FULL_PRIMARY, adPage.intent.getStringExtra(ExtraKeys.PLACEMENT));
        assertEquals(AdConfig.PLACEMENT_RESULT_1000, adPage.intent.getStringExtra(ExtraKeys.SCENE));

        ActivityController<InterActivity> inter = Robolectric.buildActivity(InterActivity.class, adPage.intent).setup();
        assertEquals("Test Ad", ((TextView) inter.get().findViewById(R.id.wd).findViewById(R.id.ad_headline)).getText().toString());
        // The step's 3 s timer closes the ad page, and the result page goes on to the guide.
        idle(Duration.ofSeconds(3));
        assertTrue(inter.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(inter.get()).getResultCode());
        shadowOf(result).receiveResult(adPage.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult guide = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(ResultGuidActivity.class.getName(), guide.intent.getComponent().getClassName());
    }

    @Test
    public void interActivityCancelsWithoutAnAdAndOffersCloseOnlyAfterAClick() throws Exception {
        feedConfig("1012", false, AdConfig.FULL_SECONDARY, AdKeys.GOOGLE_NATIVE, "unit-full");
        ActivityRouter.openWithSource(host, ExtraKeys.GUIDE_CARD_SOURCE);
        BaseActivity<?> screen = Robolectric.buildActivity(WidgetActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        int[] dismissed = {0};
        BaseActivity.AdDismissCallback callback = () -> dismissed[0]++;

        for (String placement : new String[]{"", AdConfig.FULL_SECONDARY}) {
            // No placement, then a placement with no ad loaded.
            assertTrue(screen.showAd(placement, "scene", true, callback));
            Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
            InterActivity inter = Robolectric.buildActivity(InterActivity.class, intent).setup().get();
            assertTrue(inter.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(inter).getResultCode());
            shadowOf(screen).receiveResult(intent, Activity.RESULT_CANCELED, null);
        }
        assertEquals(2, dismissed[0]);

        MobileAds.setTestFill("unit-full", null);
        AdUtils.createDefaultAdView(screen, AdConfig.FULL_SECONDARY, true, null, null).load();
        idle(Duration.ofSeconds(1));
        assertTrue(screen.showAd(AdConfig.FULL_SECONDARY, "scene", true, callback));
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        InterActivity inter = Robolectric.buildActivity(InterActivity.class, intent).setup().get();
        View close = inter.findViewById(R.id.m2);
        inter.onBackPressed();
        assertFalse(inter.isFinishing());
        assertEquals(View.GONE, close.getVisibility());
        inter.findViewById(R.id.ad_headline).performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(inter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(inter).getResultCode());
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(3, dismissed[0]);
    }
}
