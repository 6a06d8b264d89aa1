/*
 * Shows hidden photos and videos in two tabs and lets the user select, delete, unhide or preview
 * them. initView wires the views and a two-page ViewPager2, reusing photo and video fragments
 * restored under the tags f0 and f1. onResume then checks storage access and has both fragments
 * load once access is granted, which on Android 11+ also needs all-files access. The fragments
 * call back into showItemPreview, setSelectAll and the two dialog methods, and each dialog acts on
 * whichever target was stored last. Clicks pass a shared debouncer before handleClick, back
 * presses close one layer at a time, and onExit may show an interstitial before leaving.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.PrimaryKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class PrivacyGalleryActivity extends BaseActivity<PrivacyGalleryVM> implements  View.OnClickListener {
    /**
     * Mirrors the last value accepted by setSelectAll; the ul click toggles it, and back clears it
     * before leaving.
     */
    private boolean allSelected;

    /**
     * Created on first use and then reused; its callback reads target when it fires, so later
     * calls with a different target still work.
     */
    private PrivacyUnhideDialog unhideDialog;

    private PrivacyDeleteDialog deleteDialog;

    /**
     * Shared by both permission paths; whichever path creates it first fixes its cancel listener,
     * and both listeners exit unless the activity is already finishing.
     */
    private TipRequestPermissionDialog permissionDialog;

    /**
     * Fragment that opened the current preview; when the activity itself is the dialog target,
     * anything other than photoFragment falls to the video branch.
     */
    private Fragment currentFragment;

    /**
     * Item in the preview; the uu click needs it non-null and hidden.
     */
    private PrivacyFile currentItem;

    private PrivacyPhotoFragment photoFragment;

    private PrivacyVideoFragment videoFragment;

    /**
     * What a pending delete or unhide acts on, compared by identity: the activity itself means the
     * previewed item, and a fragment means that fragment's selection.
     */
    private Object target;

    private AppCompatTextView selectText;

    /**
     * Package-private so the bottom-bar listener can hide it; showItemPreview shows it.
     */
    ConstraintLayout bottomBar;

    /**
     * Package-private for the scroll listener; the um click shows it, and back hides it first.
     */
    NestedScrollView contentScroll;

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.be;
    }

    @Override
    protected Class<PrivacyGalleryVM> getViewModelClass() {
        return PrivacyGalleryVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PreferenceStore.getInstance().setTimestampQ2();
        // FragmentStateAdapter tags its fragments "f" plus the item id, so after recreation the
        // restored instances are found here and reused instead of being duplicated.
        Fragment restoredPhoto = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment restoredVideo = getSupportFragmentManager().findFragmentByTag("f1");
        photoFragment = restoredPhoto instanceof PrivacyPhotoFragment ? (PrivacyPhotoFragment) restoredPhoto : PrivacyPhotoFragment.newInstance();
        videoFragment = restoredVideo instanceof PrivacyVideoFragment ? (PrivacyVideoFragment) restoredVideo : PrivacyVideoFragment.newInstance();
        contentScroll = findViewById(R.id.uo);
        bottomBar = findViewById(R.id.ut);
        selectText = findViewById(R.id.ul);
        setToolbarTitle(R.string.qe);
        setToolbarTitle(R.string.qc, findViewById(R.id.up));
        // The back buttons in the up and uv title views hide the content scroll and the bottom
        // bar; both pass the same shared debouncer as this activity's clicks.
        findViewById(R.id.up).findViewById(R.id.iv_layout_title_back).setOnClickListener(new ScrollHideClickListener(this));
        findViewById(R.id.uv).findViewById(R.id.iv_layout_title_back).setOnClickListener(new BottomBarHideClickListener(this));
        ViewPager2 viewPager2 = findViewById(R.id.v2);
        viewPager2.setAdapter(new DemoCollectionAdapter(this, photoFragment, videoFragment));
        // With only two pages, a limit of 1 keeps both fragments attached, which setSelectAll
        // needs before it does anything.
        viewPager2.setOffscreenPageLimit(1);
        TabLayout tabLayout = findViewById(R.id.uy);
        // Position 0 is the photo tab, matching createFragment.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(position == 0 ? R.string.qi : R.string.qj)).attach();

        selectText.setOnClickListener(this);
        findViewById(R.id.um).setOnClickListener(this);
        findViewById(R.id.privacy_delete_btn).setOnClickListener(this);
        findViewById(R.id.privacy_unhide_btn).setOnClickListener(this);
        findViewById(R.id.uu).setOnClickListener(this);
        AdUtils.showAdIfEligible(this, AdConfig.PRIVACY_GALLERY_PLACEMENT);
        setPageKey(ExtraKeys.GALLERY_PAGE);
        AnalyticsReporter.logDeferredCountEvent07();
    }

    /**
     * Returns the instances passed in rather than building new ones, so the activity's fields
     * point at the very fragments the pager shows.
     */
    public static class DemoCollectionAdapter extends FragmentStateAdapter {

        private final PrivacyPhotoFragment photoFragment;
        private final PrivacyVideoFragment videoFragment;

        public DemoCollectionAdapter(FragmentActivity fragmentActivity, PrivacyPhotoFragment photoFragment,  PrivacyVideoFragment videoFragment) {
            super(fragmentActivity);
            this.photoFragment = photoFragment;
            this.videoFragment = videoFragment;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Every position except 0 yields the video fragment.
            return position == 0 ? photoFragment : videoFragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped until the base class sets initialized; after that, every resume, including a
        // return from a permission or settings screen, checks access again.
        if (initialized) {
            checkStoragePermission();
        }
    }

    private void checkStoragePermission() {
        // Read granted with full access dismisses any prompt and loads; read granted on Android
        // 11+ without all-files access shows the tip dialog; read not granted requests read and
        // write and defers to onPermissionResult.
        if (PermissionX.isGranted(RennoRenApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                if (permissionDialog == null) {
                    permissionDialog = new TipRequestPermissionDialog(this, 6);
                    // The dialog stays cached, so later resumes reuse it together with this
                    // listener.
                    permissionDialog.setOnCancelListener(dialogInterface -> {
                        onStorageDialogCancel(dialogInterface);
                    });
                }
                // Repeated resumes would otherwise stack a second show on top of an open dialog.
                if (!permissionDialog.isShowing()) {
                    permissionDialog.show();
                }
            } else {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                // Runs on every resume where access holds, so both tabs reload each time.
                loadMedia();
            }
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        onPermissionResult(allGranted, grantedList, deniedList);
                    });
        }
    }

    private void onStorageDialogCancel(DialogInterface dialog) {
        if (isFinishing()) {
            return;
        }

        // The qualified super call reaches the base exit and skips this class's onExit, so no
        // interstitial shows on this path.
        super.onExit();
    }

    /**
     * On Android 11+ a runtime grant still lacks all-files access, so the tip dialog shows without
     * any check; loading then happens on a later resume in checkStoragePermission. A denial toasts
     * and takes the base exit, skipping the interstitial.
     */
    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (permissionDialog == null) {
                    permissionDialog = new TipRequestPermissionDialog(this, 6);
                    permissionDialog.setOnCancelListener(dialogInterface -> {
                        onStorageDialogCancelRetry(dialogInterface);
                    });
                }
                if (!permissionDialog.isShowing()) {
                    permissionDialog.show();
                }
            } else {
                loadMedia();
            }
        } else {
            ToastUtils.showLongToast(R.string.ul);
            super.onExit();
        }
    }

    private void onStorageDialogCancelRetry(DialogInterface dialog) {
        if (isFinishing()) {
            return;
        }
        super.onExit();
    }

    private void loadMedia() {
        // Both tabs reload together; nothing is loaded until storage access is confirmed.
        photoFragment.loadPhotos();
        videoFragment.loadVideos();
        AnalyticsReporter.logConditionalContextEvent02();
    }

    @Override
    protected void onExit() {
        // If showInterstitialAd returns false, the base exit runs at once; if it returns true, the
        // exit waits until the ad is dismissed.
        String preACS = AdConfig.PRIVACY_GALLERY_PLACEMENT;
        if (!AdUtils.showInterstitialAd(this, preACS, new AdUtils.AdLoadCallback(preACS) {
            @Override
            public void onAdDismissed(AdWaterfall waterfall, String placement, String extra) {
                super.onAdDismissed(waterfall, placement, extra);
                // Reaches the base exit, not this override, so dismissing the ad cannot trigger a
                // second ad.
                PrivacyGalleryActivity.super.onExit();

            }
        })) {
            super.onExit();
        }
    }

    /**
     * Pass the activity to delete the previewed item, or a fragment to delete its selection; with
     * any other object the callback only hides the bottom bar.
     */
    public void showDeleteDialog(Object target) {
        this.target = target;
        if (deleteDialog == null) {
            deleteDialog = new PrivacyDeleteDialog(this, new PrivacyDeleteDialog.DeleteCallback() {
                @Override
                public void delete() {
                    if (PrivacyGalleryActivity.this.target == PrivacyGalleryActivity.this) {
                        if (PrivacyGalleryActivity.this.currentFragment == photoFragment) {
                            // The unhide path makes the same call with false.
                            photoFragment.applySingleItem(currentItem, true);
                        } else {
                            videoFragment.applyItemRemoval(currentItem, true);
                        }
                    } else if (PrivacyGalleryActivity.this.target == photoFragment) {
                        photoFragment.deleteSelected();
                    } else if (PrivacyGalleryActivity.this.target == videoFragment) {
                        videoFragment.deleteSelected();
                    }
                    // Runs after every branch, including selection deletes where the bar may
                    // already be hidden.
                    bottomBar.setVisibility(View.INVISIBLE);
                }
            });
        }

        deleteDialog.show();
    }

    /**
     * Follows the same target rules as showDeleteDialog, calling the fragments' unhide methods
     * instead.
     */
    public void showUnhideDialog(Object target) {
        this.target = target;
        if (unhideDialog == null) {
            unhideDialog = new PrivacyUnhideDialog(this, new PrivacyUnhideDialog.OnUnhideListener() {
                @Override
                public void onUnhide() {
                    if (PrivacyGalleryActivity.this.target == PrivacyGalleryActivity.this) {
                        if (PrivacyGalleryActivity.this.currentFragment == photoFragment) {
                            photoFragment.applySingleItem(currentItem, false);
                        } else {
                            videoFragment.applyItemRemoval(currentItem, false);
                        }
                    } else if (PrivacyGalleryActivity.this.target == photoFragment) {
                        photoFragment.unhideSelected();
                    } else if (PrivacyGalleryActivity.this.target == videoFragment) {
                        videoFragment.unhideSelected();
                    }
                    bottomBar.setVisibility(View.INVISIBLE);
                }
            });
        }

        unhideDialog.show();
    }

    /**
     * Returns before changing anything unless both fragments are attached, so the text, the flag
     * and the fragments change together or not at all; an early toggle leaves allSelected as it
     * was.
     */
    public void setSelectAll(boolean value) {
        if (!photoFragment.isAdded() || !videoFragment.isAdded()) {
            return;
        }
        if (!value) {
            selectText.setText(R.string.q6);
        } else {
            selectText.setText(R.string.ct);
        }

        allSelected = value;

        photoFragment.setSelectMode(value);
        videoFragment.setSelectMode(value);
    }

    /**
     * Records the item and its fragment for the dialogs and the uu click, shows item.path as a
     * file URI with center crop and 16 dp rounded corners, then reveals the bottom bar; the uw
     * view is visible only for hidden items.
     */
    public void showItemPreview(PrivacyFile item, Fragment fragment) {
        this.currentFragment = fragment;
        this.currentItem = item;
        setToolbarTitle(item.hidden ? R.string.qj : R.string.qi, findViewById(R.id.uv));
        findViewById(R.id.uw).setVisibility(item.hidden ? View.VISIBLE : View.INVISIBLE);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ScreenUtils.dpToPx(16.0F))));
        com.bumptech.glide.Glide.with(this)
                .load(Uri.fromFile(new File(item.path)))
                .apply(options)
                .into((ImageView) findViewById(R.id.uu));
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (contentScroll.getVisibility() == View.VISIBLE) {
            contentScroll.setVisibility(View.INVISIBLE);
        } else if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setVisibility(View.INVISIBLE);
        } else if (allSelected) {
            setSelectAll(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The activity is this and target, and the clicked view is the only argument;
        // debounceClick reads the view back from there.
        JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);
        debounceClick(this, view, factory, ClickDebouncer.getInstance(), (ProceedingJoinPoint) factory);
    }

    /**
     * Set once by the static initializer before any click can arrive.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivacyGalleryActivity.java", PrivacyGalleryActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyGalleryActivity",
                        "android.view.View", "v", "", "void"),
                170);
    }

    // Drops a repeated click on the same view that arrives between 80 and 500 ms after the last one.
    private static final void debounceClick(PrivacyGalleryActivity activity, View view, JoinPoint joinPoint, ClickDebouncer debouncer,  ProceedingJoinPoint pjp) {
        Object[] args = pjp.getArgs();
        View result = null;
        for (Object item : args) {
            if (item instanceof View) {
                result = (View) item;
            }
        }
        // With no View argument, the click is dropped and the stored state is untouched.
        if (result == null) return;
        // Gaps of 80 ms or less pass, as do gaps of 500 or more. With a stored time of 2000 and
        // the same view, a click at 2060 or 2600 would pass, while one at 2300 is dropped and
        // leaves 2000 stored.
        long lastClickTime = Calendar.getInstance().getTimeInMillis();
        int thisHash = result.hashCode();
        if (lastClickTime - ClickDebouncer.getLastClickTime(debouncer) > 80 &&
                lastClickTime - ClickDebouncer.getLastClickTime(debouncer) < 500 &&
                thisHash == ClickDebouncer.getViewHash(debouncer)) {
            return;
        }
        // The singleton is shared with the two title-button listeners, so a click on another view
        // replaces the hash and the next click here is not dropped.
        ClickDebouncer.setLastClickTime(debouncer,lastClickTime);
        ClickDebouncer.setViewHash(debouncer,thisHash);
        handleClick(activity, view, pjp);
    }


    /**
     * Dispatches on view id. ul toggles select mode, um reveals the content scroll, and the delete
     * and unhide buttons open dialogs aimed at the previewed item by passing the activity. uu
     * opens the previewed item in a viewer app.
     */
    private static final void handleClick(PrivacyGalleryActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.ul) {
            activity.setSelectAll(!activity.allSelected);
        } else if (view.getId() == R.id.um) {
            activity.contentScroll.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.privacy_delete_btn) {
            activity.showDeleteDialog(activity);
        } else if (view.getId() == R.id.privacy_unhide_btn) {
            activity.showUnhideDialog(activity);
        } else if (view.getId() == R.id.uu) {
            // Only hidden items open, matching the uw view that showItemPreview shows for them;
            // with no preview yet, the click does nothing.
            if (activity.currentItem == null || !activity.currentItem.hidden) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(activity.currentItem.path);
            // From Android 7, passing a file URI in an intent can throw FileUriExposedException,
            // so a FileProvider content URI with read permission is used. Its authority, the fixed
            // prefix plus PROVIDER_SUFFIX, must match a provider declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(activity,
                        "dap.phone.junk.clean.booster" + PrimaryKeys.PROVIDER_SUFFIX, file);
                intent.setDataAndType(contentUri, "video/*");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "video/*");
            }
            startActivityLogged(activity, intent);
        }
    }

    /**
     * Logs before the null check, so a null intent is still logged; a missing handler is
     * swallowed, which leaves the user on the preview with no message.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can play the video.
        }
    }

}
