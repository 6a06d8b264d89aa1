/*
 * Runs the large-file screen. It gets storage permission, starts LargeFileVM's scan and plays a
 * scanning animation until both a fixed delay and loading are over. Then it lists the found files
 * by type in an expandable list where they can be selected, opened or deleted. Permission flows
 * through viewModel.permissionGranted into onLoadStateChanged, which starts the scan once, and
 * viewModel.typeList feeds the adapter. Selection lives in the adapter's checkedGroups map and the
 * beans' isChecked flags; each checkbox path ends in viewModel.updateSelection and a read of
 * viewModel.selectedBytes.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.config.PrimaryKeys;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityLargeFileBinding;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.module.privacy.PrivacyDeleteDialog;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.safedk.android.utils.Logger;

import dap.phone.junk.clean.booster.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 大文件扫描
 */
public class LargeFileActivity extends BaseActivity<LargeFileVM> {
    /**
     * Created lazily by showLoading and reused afterwards; cancelling it leaves the screen.
     */
    private TipRequestPermissionDialog loadingDialog;

    private ActivityLargeFileBinding binding;
    /**
     * A 2600 ms animator inside animatorSet; its end marks the earliest moment the scan view may
     * switch to the results.
     */
    private ValueAnimator delayAnimator;
    private AnimatorSet animatorSet;
    /**
     * Counts sweep direction changes and is never reset, so the flip angle keeps growing in 180°
     * steps.
     */
    private int rotationCount;
    private PrivacyDeleteDialog deleteDialog;
    /**
     * Set on the first true load state, so the scan and its animation start only once per
     * activity.
     */
    private boolean dataLoaded;
    /**
     * Set when delayAnimator ends; the isLoading observer switches to the results only once this
     * is true.
     */
    private boolean scanFinished;
    /**
     * Limits the selection interstitial to one attempt per activity instance.
     */
    private boolean adShown = false;
    private ListAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.m9);
        binding = getBinding(ActivityLargeFileBinding.class);
        initList();
        observeLoadState();
        // initList has to run before this, because the typeList observer calls adapter.setData.
        observeLargeTypes();
        PreferenceStore.getInstance().markLargeFileOpened();
        AdUtils.showAdIfEligible(this, AdConfig.LARGE_FILE_EXIT);
        setPageKey(ExtraKeys.LARGE_FILE_PAGE);
        AnalyticsReporter.reportLargeFileShown();
    }

    private void observeLargeTypes() {
        viewModel.typeList.observe(this, new Observer<List<LargeTypeBean>>() {
            @Override
            public void onChanged(List<LargeTypeBean> data) {
                adapter.setData(data);
            }
        });
    }

    private void observeLoadState() {
        // The value is unboxed in onLoadStateChanged, so permissionGranted must not hold null.
        viewModel.permissionGranted.observe(this, this::onLoadStateChanged);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until BaseActivity has set initialized, nothing runs. After that, each resume rechecks
        // permission, so permission revoked while away sends the user through the request again.
        if (!initialized) return;

        // Only the read permission is tested, but the request asks for both read and write;
        // onPermissionResult continues only when all of them were granted.
        if (PermissionX.isGranted(RennoRenApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.checkStoragePermission();
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(this::onPermissionResult);
        }
    }

    /**
     * When permission is denied, the screen calls super.onExit directly. That skips the
     * exit interstitial attempted by this class's override.
     */
    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            viewModel.checkStoragePermission();
        } else {
            ToastUtils.showLongToast(R.string.ul);
            super.onExit();
        }
    }

    private void onLoadStateChanged(Boolean state) {
        if (state) {
            // The dialog closes 400 ms later while the scan start is posted at once, so the scan
            // begins before the dialog goes away.
            handler.postDelayed(this::dismissLoading, 400);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // onResume can make permissionGranted turn true again on later resumes; this
                    // guard keeps those from restarting the scan.
                    if (!dataLoaded) {
                        dataLoaded = true;

                        viewModel.startScan();
                        startScanAnimation();
                        AnalyticsReporter.reportLargeFileScan();
                    }
                }
            });
        } else {
            showLoading();
        }
    }

    private void startScanAnimation() {
        // Fills each scan row whose id is named l_file_scan_<i>_ic, for example l_file_scan_2_ic
        // for i = 2. For a missing name getIdentifier yields 0, findViewById finds no view and the
        // next call throws, so typeBeans may not have more entries than such rows exist.
        for (int i = 0; i < viewModel.typeBeans.size(); i++) {
            View view = findViewById(getResources().getIdentifier("l_file_scan_" + i + "_ic", "id", getPackageName()));
            ImageView iconView = view.findViewById(R.id.od);
            iconView.setImageResource(viewModel.typeBeans.get(i).iconResId);
            TextView titleView = view.findViewById(R.id.of);
            titleView.setText(viewModel.typeBeans.get(i).typeName);
            View iconBackgroundView = view.findViewById(R.id.oe);
        }
        Random random = new Random();
        delayAnimator = ValueAnimator.ofInt(0, 1);
        delayAnimator.setDuration(2600);
        animatorSet = new AnimatorSet();
        // Rows 0 to 3 spin for a random 1400 to 2099 ms each. Row 4 gets 3,000,000 ms (50
        // minutes), so the set as a whole ends only if nothing cancels it first. delayAnimator
        // runs alongside as the 2600 ms timer.
        animatorSet.playTogether(createRotateAnimator((ImageView) findViewById(R.id.l_file_scan_0_ic).findViewById(R.id.oe), random.nextInt(700) + 1400),
                createRotateAnimator((ImageView) findViewById(R.id.l_file_scan_1_ic).findViewById(R.id.oe), random.nextInt(700) + 1400),
                createRotateAnimator((ImageView) findViewById(R.id.l_file_scan_2_ic).findViewById(R.id.oe), random.nextInt(700) + 1400),
                createRotateAnimator((ImageView) findViewById(R.id.l_file_scan_3_ic).findViewById(R.id.oe), random.nextInt(700) + 1400),
                createRotateAnimator((ImageView) findViewById(R.id.l_file_scan_4_ic).findViewById(R.id.oe), 3000000),
                delayAnimator);
        delayAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Switches to the results now if loading already ended; otherwise the isLoading
                // observer below switches when loading ends. Example: loading ends at 1 s, switch
                // at 2.6 s; loading ends at 4 s, switch at 4 s. getValue is unboxed, so isLoading
                // must hold a value by now.
                if (!viewModel.isLoading.getValue()) {
                    // Listeners are removed before cancel so that cancelling does not run the
                    // set's end listener, which would toast and exit. Cancel still ends each
                    // rotation child, and each child's own listener resets it.
                    animatorSet.removeAllListeners();
                    animatorSet.cancel();
                    binding.n.clearAnimation();
                    Group v1 = findViewById(R.id.o9);
                    v1.setVisibility(View.INVISIBLE);
                    v1.requestLayout();
                    Group v2 = findViewById(R.id.o_);
                    v2.setVisibility(View.VISIBLE);
                    v2.requestLayout();
                }
                scanFinished = true;
            }
        });
        // Runs only if the set ends with its listeners still attached: loading was still going
        // when delayAnimator ended and did not finish before row 4's animator. It exits through
        // super.onExit, so no exit interstitial is tried.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Toast.makeText(LargeFileActivity.this, R.string.ly, Toast.LENGTH_SHORT).show();
                LargeFileActivity.super.onExit();
            }
        });

        // A delivery of the current value at registration does nothing, because scanFinished stays
        // false until delayAnimator ends.
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (!value && scanFinished) {
                    animatorSet.removeAllListeners();
                    animatorSet.cancel();
                    binding.n.clearAnimation();
                    Group v1 = findViewById(R.id.o9);
                    v1.setVisibility(View.INVISIBLE);
                    v1.requestLayout();
                    Group v2 = findViewById(R.id.o_);
                    v2.setVisibility(View.VISIBLE);
                    v2.requestLayout();
                }
            }
        });

        // Posted to a view so the animators start after layout, and the sweep starts together with
        // the rotations.
        binding.l.post(new Runnable() {
            @Override
            public void run() {
                if (animatorSet != null) {
                    animatorSet.start();
                    startSweepAnimation();
                }
            }
        });
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new TipRequestPermissionDialog(this, 5);
            // Cancelling the dialog leaves through super.onExit, skipping the exit interstitial,
            // unless the activity is already finishing.
            loadingDialog.setOnCancelListener(this::onLoadingCancelled);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void showFileDialog(LargeFileBean bean) {
        // One dialog is reused. The bean given at construction only seeds it, and setFileBean
        // below points it at the tapped file each time.
        if (fileDialog == null) {
            fileDialog = new LargeViewFileDialog(LargeFileActivity.this, bean, new LargeViewFileDialog.OnFileActionListener() {
                @Override
                public void onConfirm(LargeFileBean bean) {
                    // Uses the bean handed back by the dialog, not the one captured when the
                    // dialog was created.
                    openFile(bean.getFilePath());
                }
            });
        }
        fileDialog.setFileBean(bean);
        fileDialog.show();
    }

    private LargeViewFileDialog fileDialog;

    private void onLoadingCancelled(DialogInterface dialog) {
        if (isFinishing()) return;
        super.onExit();
    }

    /**
     * If showInterstitialAd accepts the ad, finishing waits for onAdDismissed. If it returns false,
     * the activity finishes straight away.
     */
    @Override
    protected void onExit() {
        String tag = AdConfig.LARGE_FILE_EXIT;
        if (!AdUtils.showInterstitialAd(this, tag, new AdUtils.AdLoadCallback(tag) {
            @Override
            public void onAdDismissed(AdWaterfall waterfall, String adTag, String position) {
                super.onAdDismissed(waterfall, adTag, position);
                LargeFileActivity.super.onExit();
            }
        })) {
            super.onExit();
        }
    }

    public void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new PrivacyDeleteDialog(this, new PrivacyDeleteDialog.DeleteCallback() {
                @Override
                public void delete() {
                    // selectedBytes is read after clear() returns, so the result screen receives
                    // whatever value clear leaves there.
                    viewModel.clear();
                    openResultAndFinish(viewModel.selectedBytes);
                }
            });
        }
        deleteDialog.show();
    }

    private ObjectAnimator createRotateAnimator(ImageView view, long duration) {
        // Turns at a constant 0.5° per ms, since the end angle is half the duration. Example: 1800
        // ms ends at 900°, two and a half turns.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, duration / 2f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Runs both when a row finishes on its own and when the set is cancelled. It resets the
        // angle and swaps in R.drawable.kb.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setRotation(0);
                view.setImageResource(R.drawable.kb);
                view.requestLayout();
            }
        });
        return animator;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!initialized) return;

        // Removes the listeners before cancelling, so the cancel does not fire the set's
        // toast-and-exit listener during destruction.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (binding.n.getAnimation() != null) {
            binding.n.clearAnimation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_large_file;
    }

    @Override
    protected int getViewModelVariableId() {
        return 39;
    }

    @Override
    protected Class<LargeFileVM> getViewModelClass() {
        return LargeFileVM.class;
    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    private void startSweepAnimation() {
        // In right-to-left locales the sweep starts 148 dp to the right and is turned 180°;
        // otherwise it starts 148 dp to the left.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            binding.n.setTranslationX(ScreenUtils.dpToPx(148f));
            binding.n.setRotation(180);
        } else {
            binding.n.setTranslationX(ScreenUtils.dpToPx(-148f));
        }
        float startValue = 0f;
        float endValue = 0f;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            startValue = binding.n.getTranslationX();
            endValue = -(ScreenUtils.getRealWidth() + binding.n.getTranslationX());
        } else {
            startValue = 0f;
            // TranslateAnimation offsets apply on top of the view's translation. Example,
            // left-to-right, on a screen whose ScreenUtils.getRealWidth() is 1080 px and where 148
            // dp is 444 px: the travel is 0 to 1080 + 444 = 1524 px.
            endValue = ScreenUtils.getRealWidth() + Math.abs(binding.n.getTranslationX());
        }
        TranslateAnimation animation = new TranslateAnimation(startValue,
                endValue, 0, 0f);
        animation.setDuration(1500L);
        animation.setFillAfter(true);
        // Each leg takes 1500 ms, and the sweep bounces back and forth until clearAnimation is
        // called on the results switch or in onDestroy.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Flip the sweep image each time it changes direction
                rotationCount++;
                float v;
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    // Example: the first repeat gives 180° in left-to-right and 360° in
                    // right-to-left, whose base is the initial 180°. Each later repeat adds
                    // another 180°.
                    v = 180 + rotationCount * 180;
                } else {
                    v = rotationCount * 180;
                }
                binding.n.setRotation(v);
            }
        });
        binding.n.startAnimation(animation);
    }

    private void showInterstitialAd() {
        if (adShown) return;
        adShown = true;
        AdUtils.showPlacementAds(this, AdConfig.LARGE_FILE_SELECT);
    }

    private void openResultAndFinish(long selectedBytes) {
        // Calls finish directly rather than onExit, so no exit interstitial is tried after
        // deleting.
        ActivityRouter.openResult(this, 1006, selectedBytes, true);
        finish();
    }

    private void openFile(String s) {
        File file = new File(s);
        if (!file.exists()) {
            return;
        }
        // Takes the text after the last dot, lowercased. Example: "Clip.MP4" gives "mp4". For a
        // name with no dot lastIndexOf gives -1, so the whole name becomes the suffix and normally
        // reaches the MIME_ANY branch.
        String suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase(Locale.getDefault());
        Intent intent = null;
        // Audio and video go through createOpenIntent, HTML through createContentIntent, and every
        // other suffix through createViewIntent with its MIME constant.
        if (suffix.equals("m4a") || suffix.equals("mp3") || suffix.equals("mid") || suffix.equals("xmf") || suffix.equals("ogg") || suffix.equals("wav")) {
            intent = createOpenIntent(s, PrimaryKeys.MIME_AUDIO);
        } else if (suffix.equals("3gp") || suffix.equals("mp4")) {
            intent = createOpenIntent(s, PrimaryKeys.MIME_VIDEO);
        } else if (suffix.equals("jpg") || suffix.equals("gif") || suffix.equals("png") || suffix.equals("jpeg") || suffix.equals("bmp")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_IMAGE);
        } else if (suffix.equals("apk")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_APK);
        } else if (suffix.equals("html") || suffix.equals("htm")) {
            intent = createContentIntent(s);
        } else if (suffix.equals("ppt")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_PPT);
        } else if (suffix.equals("xls")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_EXCEL);
        } else if (suffix.equals("doc")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_WORD);
        } else if (suffix.equals("pdf")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_PDF);
        } else if (suffix.equals("chm")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_CHM);
        } else if (suffix.equals("txt")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_TEXT);
        } else if (suffix.equals("zip")) {
            intent = createViewIntent(s, PrimaryKeys.MIME_ZIP);
        } else {
            intent = createViewIntent(s, PrimaryKeys.MIME_ANY);
        }
        safeStartActivity(this, intent);
    }

    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle this file type.
        }
    }

    private Intent createViewIntent(String s, String p) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(intent, new File(s)), p);
        return intent;
    }

    private Intent createContentIntent(String s) {
        // Rebuilds the URI around the raw path: scheme and authority come from PrimaryKeys, and s
        // is set as the encoded path, so its characters are not escaped. No FileProvider URI or
        // read grant is used.
        Uri.Builder builder = Uri.parse(s).buildUpon();
        builder.encodedAuthority(PrimaryKeys.HTML_AUTHORITY);
        builder.scheme(PrimaryKeys.HTML_SCHEME);
        builder.encodedPath(s);
        Uri build = builder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(build, PrimaryKeys.MIME_HTML);
        return intent;
    }

    private Intent createOpenIntent(String s, String p) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(getFileUri(intent, new File(s)), p);
        return intent;
    }

    private Uri getFileUri(Intent intent, File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + PrimaryKeys.FILE_PROVIDER_SUFFIX, file);
            // The read grant is added to the caller's intent, which is why the intent is a
            // parameter.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    private void initList() {
        adapter = new ListAdapter(new ListAdapter.ListCallback() {
            @Override
            public void onSelectionChanged() {
                // selectedBytes is read right after updateSelection, so the ad test sees the value
                // as that call leaves it.
                viewModel.updateSelection(adapter.checkedGroups);
                if (viewModel.selectedBytes > 0L) {
                    showInterstitialAd();
                }
            }

            @Override
            public ExpandableListView getListView() {
                return binding.g;
            }
        });
        binding.g.setAdapter(adapter);
        binding.g.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // adapter.types is the list last passed to setData; returning true marks the tap
                // as handled.
                LargeTypeBean b = adapter.types.get(groupPosition);
                showFileDialog(b.fileBeanList.get(childPosition));

                return true;
            }
        });
        binding.g.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Toggles by hand and returns true, so the list does not also apply its own
                // toggle.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        // The header inflates the same layout as group rows, so configureHeader finds the same
        // view ids in it.
        binding.g.setHeaderView(getLayoutInflater().inflate(R.layout.di, binding.g, false));
        CheckBox checkBox = binding.s.findViewById(R.id.og);
        // This also fires when setChecked is called in code. Keys are typeBeans indexes, the same
        // group-position keys the group checkboxes store.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < viewModel.typeBeans.size(); i++) {
                    if (isChecked) {
                        adapter.checkedGroups.put(i, true);
                    } else {
                        adapter.checkedGroups.remove(i);
                    }
                    for (int y = 0; y < viewModel.typeBeans.get(i).fileBeanList.size(); y++) {
                        viewModel.typeBeans.get(i).fileBeanList.get(y).isChecked = isChecked;
                    }
                }
                // Unlike the group listeners, this redraws first and then recomputes the
                // selection.
                adapter.notifyDataSetChanged();
                viewModel.updateSelection(adapter.checkedGroups);
                if (viewModel.selectedBytes > 0L) {
                    showInterstitialAd();
                }
            }
        });

        binding.b.setOnClickListener(new DeleteClickListener(this));
    }

    /**
     * Two-level adapter with types as groups and their files as children; through
     * HeaderStateProvider it also fills the floating header. checkedGroups holds one key per
     * checked group position, and a missing key means unchecked.
     */
    static class ListAdapter extends BaseExpandableListAdapter implements com.rennoren.cleaner.security.booster.boost.views.LevitateHeaderExpandListView.HeaderStateProvider {
        ListCallback callback;
        Map<Integer, Boolean> checkedGroups = new HashMap<>();
        private List<LargeTypeBean> types;
        private TextPaint textPaint = new TextPaint();

        public ListAdapter(ListCallback callback) {
            this.callback = callback;
        }

        @Override
        public int getHeaderState(int groupPosition, int childPosition) {
            // Example: in a group with 3 children, child position 2 returns 2. A group with no
            // children also returns 2 for position -1, since -1 equals 0 - 1, before the collapsed
            // test is reached.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                return 2;
            }
            // Position -1 stands for the group row; 0 is returned only when that group is
            // collapsed, and 1 for any other case.
            if (childPosition == -1 && !callback.getListView().isGroupExpanded(groupPosition)) {
                return 0;
            }
            return 1;
        }

        @Override
        public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
            TextView textv = header.findViewById(R.id.ok);
            // The text before rebinding shows which group the header last displayed. If it differs
            // from this group's name, the whole list is redrawn at the end.
            String t1 = textv.getText().toString();
            LargeTypeBean bean = types.get(groupPosition);
            header.setClickable(true);
            header.setFocusable(true);
            // New listeners on each call, so clicks act on the group the header now shows.
            header.setOnClickListener(new GroupToggleClickListener(this, groupPosition));
            ImageView icon = header.findViewById(R.id.oi);
            icon.setImageResource(bean.iconResId);
            TextView textView = header.findViewById(R.id.ok);
            textView.setText(bean.typeName);
            View indicatorView = header.findViewById(R.id.oh);
            indicatorView.setSelected(callback.getListView().isGroupExpanded(groupPosition));
            CheckBox typeCheck = header.findViewById(R.id.og);
            typeCheck.setOnClickListener(new GroupCheckBoxClickListener(this, typeCheck, groupPosition, bean));
            // setChecked does not trigger the click listener, so restoring the box here does not
            // write the model.
            if (checkedGroups != null && checkedGroups.containsKey(groupPosition)) {
                typeCheck.setChecked(true);
            } else {
                typeCheck.setChecked(false);
            }
            // Size the title view to the measured width of its text
            textPaint = new TextPaint();
            textPaint.setTextSize(((TextView) header.findViewById(R.id.ok)).getTextSize());
            float width = textPaint.measureText(((TextView) header.findViewById(R.id.ok)).getText().toString());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((TextView) header.findViewById(R.id.ok)).getLayoutParams();
            lp.width = (int) width;
            ((TextView) header.findViewById(R.id.ok)).setLayoutParams(lp);
            ((TextView) header.findViewById(R.id.ok)).measure(header.getMeasuredWidth(), header.getMeasuredHeight());
            if (!t1.equals(bean.typeName)) {
                notifyDataSetChanged();
            }
        }

        public void setData(List<LargeTypeBean> data) {
            this.types = data;
            notifyDataSetChanged();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return types.get(groupPosition).fileBeanList.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Positions serve as ids, which is why hasStableIds returns false.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            // Reuses recycled rows through the view tag, so a holder is created once per inflated
            // row.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dh, parent, false);
                holder = new ChildViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            holder.bind(types.get(groupPosition).fileBeanList.get(childPosition));
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 before setData and for a type whose file list is null; getChild and
            // getGroup have no such checks.
            if (types == null) return 0;
            return types.get(groupPosition).fileBeanList != null ? types.get(groupPosition).fileBeanList.size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return types.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return types == null ? 0 : types.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.di, parent, false);
                holder = new GroupViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            holder.bind(types.get(groupPosition), isExpanded, checkedGroups, groupPosition);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        public interface ListCallback {
            void onSelectionChanged();

            ExpandableListView getListView();
        }
    }

    public static class GroupViewHolder {
        View itemView;
        ImageView arrow;
        ImageView icon;
        TextView nameText;
        CheckBox checkBox;
        ListAdapter adapter;

        LargeTypeBean typeBean;

        public GroupViewHolder(ListAdapter adapter, View itemview) {
            this.adapter = adapter;
            this.itemView = itemview;
            this.icon = itemview.findViewById(R.id.oi);
            this.nameText = itemview.findViewById(R.id.ok);
            this.arrow = itemview.findViewById(R.id.oh);
            this.checkBox = itemview.findViewById(R.id.og);
        }

        /**
         * Runs each time a recycled row is shown. It replaces the checkbox click listener and sets
         * typeBean to the bean now displayed.
         */
        public void bind(LargeTypeBean bean, boolean expend, Map<Integer, Boolean> checkedGroups, int groupPosition) {

            typeBean = bean;
            icon.setImageResource(bean.iconResId);
            nameText.setText(bean.typeName);
            arrow.setSelected(expend);

            checkBox.setOnClickListener(new GroupCheckClickListener(this, checkedGroups, groupPosition, bean));

            // setChecked does not call the click listener, so restoring the box leaves
            // checkedGroups and the beans untouched.
            if (checkedGroups != null && checkedGroups.containsKey(groupPosition)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    public static class ChildViewHolder {
        View itemView;
        TextView nameText;
        TextView sizeText;
        CheckBox checkBox;
        ListAdapter adapter;

        public ChildViewHolder(ListAdapter adapter, View itemview) {
            this.adapter = adapter;
            this.itemView = itemview;
            this.nameText = itemView.findViewById(R.id.oc);
            this.sizeText = itemView.findViewById(R.id.oa);
            this.checkBox = itemView.findViewById(R.id.o8);
        }

        /**
         * Checking a file changes only its bean, never checkedGroups.
         */
        public void bind(LargeFileBean bean) {
            nameText.setText(bean.name);
            sizeText.setText(bean.size);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    bean.isChecked = isChecked;
                    adapter.callback.onSelectionChanged();
                    adapter.notifyDataSetChanged();
                }
            });
            // The change listener is set first. So when a recycled row's box differs from
            // bean.isChecked, this call fires the new listener, which writes the same value back
            // and also calls onSelectionChanged and notifyDataSetChanged.
            checkBox.setChecked(bean.isChecked);
        }
    }
}
