/*
 * Shows a prepared ad waterfall for one placement and scene on a full-screen page, and reports the
 * outcome to the caller through the activity result. initView reads the two intent extras and
 * builds the waterfall. It gives up early when the placement is empty or nothing is ready.
 * Otherwise it styles the page, attaches the container and listener, and asks the waterfall to
 * show. The adHandle field is filled only after a successful show, and onDestroy releases that
 * handle and the cache entry for the placement and scene.
 */
package com.rennoren.cleaner.security.booster.boost.module.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityIntersBinding;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdCache;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdListener2;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;

import dap.phone.junk.clean.booster.R;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Full-screen ad page for the placement and scene passed in the intent. It returns RESULT_OK when
 * closed or on a matching show timeout, and RESULT_CANCELED when the placement is empty, the ad
 * is not ready or showing fails.
 */
public class InterActivity extends BaseActivity implements CancelAdapt {
    private ActivityIntersBinding binding;
    private String placement;
    private String scene;
    /**
     * Set only after tryShow succeeds. Until then initView works with a local variable of the same
     * name, so a failed show leaves this null.
     */
    private AdWaterfall adHandle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inters;
    }

    @Override
    protected Class getViewModelClass() {
        return null;
    }

    /**
     * Reads binding, so it must run after getBinding in initView. The two overlay placements get a
     * translucent backdrop with the extra layout shown. Every other placement gets a plain white
     * page with the status bar color set.
     */
    private void updateBackground() {
        if(isSpecialPlacement()){
            binding.rootLayout.setBackgroundResource(R.drawable.op);
            binding.relativeLayout.setBackgroundColor(0xCCFFFFFF);
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.imageView.setBackgroundResource(R.drawable.om);
            binding.imageView.setAlpha(0.4f);
        }else {
            setStatusBarColor(R.color.je, true);
            binding.rootLayout.setBackgroundColor(0xFFFFFFFF);
            binding.relativeLayout.setBackgroundColor(0);
            binding.linearLayout.setVisibility(View.GONE);
            binding.imageView.setBackgroundColor(0);
            binding.imageView.setAlpha(1f);
        }
    }

    private boolean isSpecialPlacement(){
        return AdConfig.OVERLAY_PLACEMENT.equals(placement)
                || AdConfig.SECOND_OVERLAY_PLACEMENT.equals(placement);
    }

    private void onCloseClick(View view){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Non-overlay placements leave with no exit animation. Overlay placements keep the default
        // one.
        if(!isSpecialPlacement())
            overridePendingTransition(0, 0);
    }

    /**
     * Back does nothing here. The page closes only through the close image, a matching show
     * timeout, or one of the failure paths in initView.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every exit path, including the early finishes in initView.
        AdCache.getInstance().releaseByKey(placement,scene);
        if(adHandle!=null){
            adHandle.release();
            adHandle = null;
        }
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        placement = getIntent().getStringExtra(ExtraKeys.PLACEMENT);
        scene = getIntent().getStringExtra(ExtraKeys.SCENE);
        if(TextUtils.isEmpty(placement)){
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The two nulls leave the container and listener unset at creation. Both are attached
        // below, once the binding exists.
        AdWaterfall adHandle = AdUtils.createAdView(this, placement, scene,
                true, null, null);
        if(!adHandle.isReady()){
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        binding = (ActivityIntersBinding) getBinding(ActivityIntersBinding.class);
        updateBackground();

        binding.imageView.setOnClickListener(this::onCloseClick);

        adHandle.setContainer(binding.relativeLayout);
        adHandle.setCallback(new AdListener2(){
            @Override
            public void onShowTimeout(String placement, String scene, List<String> adScenes) {
                super.onShowTimeout(placement, scene, adScenes);
                // With a scene list given, close only when the scene matches one of its entries
                if(adScenes!=null){
                    boolean flag = false;
                    for (String key:
                         adScenes) {
                        // This is a substring match, so a scene such as clean_result matches the
                        // key result. A null list closes the page without any check.
                        if(scene.contains(key)){
                            flag = true;
                            break;
                        }
                    }
                    if(!flag)
                        return;
                }
                // Prevents a second finish when the page is already closing.
                if(!isFinishing()){
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onAdClicked(String placement, String scene, String adScene, int stepIndex) {
                super.onAdClicked(placement, scene, adScene, stepIndex);
                // A click on the ad reveals the close image, so the user has a way off the page.
                binding.imageView.setVisibility(View.VISIBLE);
            }
        });
        if(adHandle.tryShow(this)){
            this.adHandle = adHandle;
        }else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

}
