/*
 * Runs the junk scan-and-clean screen. It gets storage access, lets the view model scan and clean,
 * shows the found junk as collapsible groups with per-entry and per-group selection, then animates
 * the cleaning and opens a result screen. Control starts in initView, which wires the LiveData
 * observers and posts requestStoragePermission. The permission callbacks, the pendingPermission
 * flag and onResume together decide when viewModel.startClean runs. The observers drive the later
 * phases: the sweeping indicator, the header collapse, the one-by-one group removal and the final
 * exitActivity call.
 */
package com.rennoren.cleaner.security.booster.boost.module.cleaner;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rennoren.cleaner.security.booster.boost.ActivityRouter;
import com.rennoren.cleaner.security.booster.boost.BaseActivity;
import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.AdConfig;
import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.databinding.ActivityJunkCleanerBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemJunkCleanerSectionListChildLayoutBinding;
import com.rennoren.cleaner.security.booster.boost.databinding.ItemJunkCleanerSectionListTitleLayoutBinding;
import com.rennoren.cleaner.security.booster.boost.debounce.ClickDebouncer;
import com.rennoren.cleaner.security.booster.boost.event.RefreshNotificationBarEvent;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SortedNode;
import com.rennoren.cleaner.security.booster.boost.manager.BoostStatusManager;
import com.rennoren.cleaner.security.booster.boost.module.app_lock.TipRequestPermissionDialog;
import com.rennoren.cleaner.security.booster.boost.settings.TreeNode;
import com.rennoren.cleaner.security.booster.boost.spr.ads.AdWaterfall;
import com.rennoren.cleaner.security.booster.boost.tools.AdUtils;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.PermissionUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.rennoren.cleaner.security.booster.boost.tools.ToastUtils;
import com.permissionx.guolindev.PermissionX;

import dap.phone.junk.clean.booster.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds the state shared by the permission flow, the animations and the list adapter; viewModel
 * comes from BaseActivity through getViewModelClass.
 */
public class JunkCleanerActivity extends BaseActivity<JunkCleanerVM> implements View.OnClickListener {

    /**
     * Assigned in initView only after checkCanClean passes; when the screen leaves early it stays
     * unassigned.
     */
    private ActivityJunkCleanerBinding binding;

    /**
     * 使用RecyclerView显示清理结果
     */
    private JunkCleanerAdapter adapter;


    /**
     * Counts repeats of the sweep animation; each repeat turns the indicator another 180 degrees
     * from its starting rotation.
     */
    private int animationStep = 0;
    /**
     * Read from the saved-state bundle in initView; chooses the widget ad placement and is passed
     * to the analytics calls.
     */
    private boolean fromWidget = false;
    /**
     * Read and cleared from PreferenceStore in initView, then reported both on entry and in
     * exitActivity.
     */
    private boolean flag;

    /**
     * Six drawable ids for the icon pager; the first two repeat at the end so the pager can wrap
     * around (see the page-change listener in initView).
     */
    private int[] iconRes;
    /**
     * Holds one of two dialog kinds: the type-3 dialog from ensureManageStorageDialog or the
     * type-7 tip from showPermissionTipIfNeeded. dismissPermissionDialog closes whichever one is
     * current.
     */
    private TipRequestPermissionDialog permissionDialog;
    /**
     * Taken from the intent extra when present, otherwise from the stored preference; passed to
     * shouldShowAllFilesTip.
     */
    private boolean autoStart = false;
    /**
     * Set while the user is sent to another screen to grant access, so onResume knows to continue
     * the flow. It is cleared once cleaning is scheduled or the tip dialog is cancelled.
     */
    private boolean pendingPermission;

    /**
     * Callback for the PermissionX request in requestStoragePermission. On API 30 and above it
     * shows the all-files dialog and sets pendingPermission so that onResume continues once the
     * user returns. Below API 30 cleaning starts at once, unless the tip dialog is shown first. A
     * denial shows a toast and calls BaseActivity's onExit directly, so this class's interstitial
     * override is skipped.
     */
    private void onPermissionResult(boolean granted, List grantedPermissions, List deniedPermissions) {
        if (granted) {
            //获取存储权限成功
            AnalyticsReporter.logDeferredConditionalEvent03(fromWidget);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ensureManageStorageDialog();
                permissionDialog.show();
                pendingPermission = true;
                AnalyticsReporter.logDeferredConditionalEvent05(fromWidget);
            } else {
                if (showPermissionTipIfNeeded()) {
                    pendingPermission = true;
                    return;
                }
                viewModel.startClean();
            }
        } else {
            ToastUtils.showLongToast(R.string.ul);
            AnalyticsReporter.logDeferredConditionalEvent02(fromWidget);
            super.onExit();
        }

    }


    /**
     * Removes group 0 and schedules the next removal, so groups vanish one at a time every
     * getStepSize() ms until the list is empty. onAnimatingDone collapses every group first, which
     * makes row 0 exactly group 0, so notifyItemRemoved(0) matches the data change.
     */
    private void removeFirstGroup() {
        if (viewModel.getGroups().isEmpty()) {
            return;
        }
        viewModel.getGroups().remove(0);
        adapter.notifyItemRemoved(0);
        scheduleRemoveFirst();
    }

    /**
     * Applies each frame's animated int as the body layout height during the collapse animation.
     */
    private void updateBodyHeight(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = binding.bodyLayout.getLayoutParams();
        params.height = value;
        binding.bodyLayout.setLayoutParams(params);
    }

    /**
     * Shrinks the icon pager's height frame by frame during the same animation.
     */
    private void updateFooterHeight(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = binding.iconPager.getLayoutParams();
        params.height = value;
        binding.iconPager.setLayoutParams(params);
    }

    /**
     * The alpha is the animated value minus 0.3; starting from an alpha of 1.0, the frames set
     * values from 0.7 down to -0.3.
     */
    private void updateFooterAlpha(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue() - 0.3f;
        binding.iconPager.setAlpha(alpha);
    }

    /**
     * 点击清理按钮 防止快速点击
     */
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Runs once at class load, so ajc$tjp_1 is set before any onClick call uses it.
        ajc$preClinit();
    }

    /**
     * Builds the static descriptor of onClick(View). onClick turns it into a join point on each
     * call and reads the clicked view from that join point's arguments.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("JunkCleanerActivity.java", JunkCleanerActivity.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity", "android.view.View", "v", "", "void"), 533);
    }

    /**
     * Runs when the view model reports that cleaning has finished; exits as the scan page, with
     * getSelectedSize() as trashSize.
     */
    private void onCleanFinished(Boolean aBoolean) {
        exitActivity(viewModel.getSelectedSize(), true);
    }

    /**
     * Runs only when scan-finished emits true. The body height animates from its current value to
     * 418dp while the icon pager shrinks to zero height and fades. All three animators run
     * together for 700 ms after a 500 ms delay. If nothing is selected when the animation ends,
     * the placement ad is shown and the screen leaves with a size of 0; otherwise it stays open.
     */
    private void playCollapseAnimation(Boolean aBoolean) {
        if (aBoolean) {
            ValueAnimator animator1 = ValueAnimator.ofInt(binding.bodyLayout.getHeight(), ScreenUtils.dpToPx(418));
            animator1.addUpdateListener(this::updateBodyHeight);
            ValueAnimator animator2 = ValueAnimator.ofInt(binding.iconPager.getHeight(), 0);
            animator2.addUpdateListener(this::updateFooterHeight);
            ValueAnimator animator3 = ValueAnimator.ofFloat(binding.iconPager.getAlpha(), 0f);
            animator3.addUpdateListener(this::updateFooterAlpha);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setStartDelay(500);
            animatorSet.setDuration(700);
            animatorSet.playTogether(animator1, animator2, animator3);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (fromWidget) {
                        AnalyticsReporter.logDurationEvent15(viewModel.getSelectedSize());
                    }

                    if (viewModel.getSelectedSize() == 0) {
                        AdUtils.showPlacementAds(JunkCleanerActivity.this, fromWidget ? AdConfig.WIDGET_PLACEMENT : AdConfig.DEFAULT_PLACEMENT);
                        exitActivity(0, false);
                    }

                }
            });
            animatorSet.start();
            // Rebinds every row so that title rows pick up their click listeners, which
            // onBindViewHolder attaches only once isScanned() is true.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A position of -1 or below means there is no row to refresh.
     */
    private void onSelectedPositionChanged(Integer position) {
        if (position > -1) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Runs when the clean animation should begin. It shows the placement ad, collapses every group
     * so that each group is one row, swaps in the removal item animator and starts the one-by-one
     * removal loop.
     */
    private void onAnimatingDone(Boolean value) {
        if (value) {
            AdUtils.showPlacementAds(JunkCleanerActivity.this, fromWidget ? AdConfig.WIDGET_PLACEMENT : AdConfig.DEFAULT_PLACEMENT);
            ArrayList<TreeNode> groups = viewModel.getGroups();
            for (int i = 0; i < groups.size(); i++) {
                TreeNode group = groups.get(i);
                if (group.isExpanded()) {
                    group.setExpanded(false);
                }
            }

            // Needed after the collapse loop because the child rows disappeared without individual
            // notifications.
            adapter.notifyDataSetChanged();

            binding.recyclerView.setItemAnimator(new JunkCleanItemRemoveAnimator());
            scheduleRemoveFirst();
        }
    }

    /**
     * Starts when the cleaning LiveData emits true. The indicator sweeps across the screen for
     * 1500 ms and then reverses, repeating without end (repeat count -1 with REVERSE). On each
     * repeat it flips its rotation and moves the icon pager forward one page. The loop cancels
     * itself at the first repeat after viewModel.isScanned() becomes true.
     */
    private void startSwipeAnimation(Boolean aBoolean) {
        if (aBoolean) {
            //扫描中动画
            float startX;
            float endX;
            // Offsets are added to the current translationX set in initView. In LTR, with
            // translationX at -148dp, the sweep moves from -148dp to the screen width.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                startX = binding.scanIndicator.getTranslationX();
                endX = -(ScreenUtils.getRealWidth() + binding.scanIndicator.getTranslationX());
            } else {
                // Example for LTR with a 1080 px wide screen where -148dp is -444 px: the offsets
                // run from 0 to 1524, which moves the indicator from -444 px to 1080 px.
                startX = 0f;
                endX = ScreenUtils.getRealWidth() + Math.abs(binding.scanIndicator.getTranslationX());
            }


            TranslateAnimation label2Tran = new TranslateAnimation(startX, endX, 0f, 0f);
            label2Tran.setDuration(1500);
            label2Tran.setFillAfter(true);
            label2Tran.setRepeatMode(Animation.REVERSE);
            label2Tran.setRepeatCount(-1);
            label2Tran.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Checked only at repeats, so the sweep stops at the end of a pass once
                    // scanning is done.
                    if (viewModel.isScanned()) {
                        animation.cancel();
                        return;
                    }

                    animationStep += 1;

                    // Each pass adds 180 degrees so the indicator faces its new direction. RTL
                    // starts from 180 to match the rotation set in initView. Example: the third LTR
                    // repeat gives 540.
                    float rotationStart = 0f;
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        rotationStart = 180f;
                        rotationStart += (float) (animationStep * 180);
                    } else {
                        rotationStart += (float) (animationStep * 180);
                    }

                    binding.scanIndicator.setRotation(rotationStart);
                    // Each pass shows the next icon; the page-change listener in initView wraps
                    // the pager at its ends.
                    binding.iconPager.setCurrentItem(binding.iconPager.getCurrentItem() + 1);
                }
            });
            binding.scanIndicator.startAnimation(label2Tran);
            // Rebinds rows so that title rows carry no click listeners while scanning or cleaning.
            adapter.notifyDataSetChanged();
            AnalyticsReporter.logFlaggedEvent(fromWidget);
        }
    }

    /**
     * Used after the data-tree picker returns. It dismisses without a null check, so
     * permissionDialog must already exist. Cleaning starts only if cleaningRunning is not already
     * true.
     */
    private void dismissDialogAndStartIfIdle() {
        permissionDialog.dismiss();
        if (viewModel.cleaningRunning.getValue()) {
            return;
        }
        viewModel.startClean();
    }

    /**
     * Row holder for a group. position is the adapter position from the last bind and is read by
     * the title click handlers.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        ItemJunkCleanerSectionListTitleLayoutBinding binding;
        int position;

        public TitleViewHolder(@NonNull ItemJunkCleanerSectionListTitleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row holder for one child entry; handleChildClick reads its position and bound node.
     */
    static class ChildViewHolder extends RecyclerView.ViewHolder {
        ItemJunkCleanerSectionListChildLayoutBinding binding;
        int position;

        public ChildViewHolder(@NonNull ItemJunkCleanerSectionListChildLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Presents viewModel.getGroups() as a flat list: each group is one row, followed by one row
     * per child when the group is expanded. The adapter keeps no state of its own, so every count
     * and lookup is recomputed from the groups.
     */
    class JunkCleanerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // Example: group A (expanded, 2 children) and group B (collapsed) give 1 + 2 + 1 = 4
            // rows.
            int count = 0;
            for (TreeNode group : viewModel.getGroups()) {
                count++;
                if (group.isExpanded()) {
                    count += group.getChildren().size();
                }
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the node's getSelectedCount() as the view type; onCreateViewHolder maps 0 to a
            // title row and 1 to a child row.
            TreeNode at = getItemAt(position);
            return at.getSelectedCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TreeNode node = getItemAt(position);
            if (holder instanceof TitleViewHolder) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.position = position;
                titleViewHolder.binding.setItem(node);
                titleViewHolder.binding.executePendingBindings();
                // handleItemViewClick and handleStateClick get this holder back from the tag.
                titleViewHolder.itemView.setTag(titleViewHolder);

                // Title rows cannot be clicked until the scan is done, and not while cleaning
                // runs.
                if (!viewModel.isScanned() || viewModel.isCleaning()) {
                    titleViewHolder.binding.getRoot().setOnClickListener(null);
                    titleViewHolder.binding.statusIcon.setOnClickListener(null);
                } else {
                    titleViewHolder.binding.getRoot().setOnClickListener(new ItemViewClick());
                    titleViewHolder.binding.statusIcon.setOnClickListener(new ItemViewStateClick());
                }

                // Checked groups run the node's own arrow animation on the status icon; all others
                // clear it, so a recycled holder does not keep an old animation running.
                if (node.isChecked()) {
                    titleViewHolder.binding.statusIcon.startAnimation(node.getArrowAnimation());
                } else {
                    titleViewHolder.binding.statusIcon.clearAnimation();
                }

            } else if (holder instanceof ChildViewHolder) {
                ChildViewHolder childViewHolder = (ChildViewHolder) holder;
                childViewHolder.position = position;
                childViewHolder.binding.setItem(node);
                childViewHolder.binding.executePendingBindings();
                // The tag lets handleChildClick get back to this holder and its node.
                childViewHolder.itemView.setTag(childViewHolder);
                childViewHolder.itemView.setOnClickListener(new ItemViewChildClick());
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than 0 or 1 creates no holder.
            if (viewType == 0) {
                ItemJunkCleanerSectionListTitleLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_junk_cleaner_section_list_title_layout, parent, false);
                return new TitleViewHolder(binding);
            } else if (viewType == 1) {
                ItemJunkCleanerSectionListChildLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_junk_cleaner_section_list_child_layout, parent, false);
                return new ChildViewHolder(binding);
            }
            return null;
        }

        /**
         * Walks the groups with a running row index. Example with A (expanded, 2 children) then B,
         * looking up position 3: A is at 0, its children are at 1 and 2, and B is reached at 3.
         * Positions past the last row return null.
         */
        private TreeNode getItemAt(int position) {
            int currentCount = 0;
            ArrayList<TreeNode> groups = viewModel.getGroups();
            for (int i = 0; i < groups.size(); i++) {
                if (currentCount == position) {
                    return groups.get(i);
                } else {
                    TreeNode group = groups.get(i);
                    if (group.isExpanded()) {
                        List<TreeNode> children = group.getChildren();
                        for (int j = 0; j < children.size(); j++) {
                            currentCount++;
                            if (currentCount == position) {
                                return children.get(j);
                            }
                        }
                    }
                }
                currentCount++;
            }
            return null;
        }

    }

    /**
     * Debounces the click, then routes it to handleCleanClick. A click is dropped when it hits the
     * same view (compared by hashCode) more than 80 and less than 500 ms after the last accepted
     * click; the shared ClickDebouncer holds that time and hash. Example: after a click accepted
     * at t=1000, the same view at t=1300 is dropped, while t=1050 and t=1600 both go through.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
        ClickDebouncer debouncer = ClickDebouncer.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Object[] args = proceedingJoinPoint.getArgs();
        View view = null;
        // If several arguments were views, the last one would win; onClick(View) passes exactly
        // one.
        for (Object obj : args) {
            if (obj instanceof View) {
                view = (View) obj;
            }
        }
        if (view != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            int currentViewHashCode = view.hashCode();
            if (currentTime - ClickDebouncer.getLastClickTime(debouncer) > 80 && currentTime - ClickDebouncer.getLastClickTime(debouncer) < 500 && currentViewHashCode == ClickDebouncer.getViewHash(debouncer)) {
                return;
            }
            ClickDebouncer.setLastClickTime(debouncer, currentTime);
            ClickDebouncer.setViewHash(debouncer, currentViewHashCode);
            handleCleanClick(this, v, proceedingJoinPoint);
        }
    }

    /**
     * Only the view with id a2m reacts. Cleaning starts, and the logged size leaves out
     * rootCacheSize when allSelected is set.
     */
    private static final void handleCleanClick(JunkCleanerActivity wrapper, View joinPoint, JoinPoint proceedingJoinPoint) {
        if (joinPoint.getId() == R.id.a2m) {
            wrapper.viewModel.startCleaning();
            AnalyticsReporter.logDeferredConditionalEvent04(wrapper.fromWidget, wrapper.viewModel.allSelected ? wrapper.viewModel.getSelectedSize() - wrapper.viewModel.rootCacheSize : wrapper.viewModel.getSelectedSize());
        }
    }

    /**
     * Listener for the body of a title row; it toggles the group's expansion. onBindViewHolder
     * creates a new instance on every bind.
     */
    class ItemViewClick implements View.OnClickListener {
        private JoinPoint.StaticPart ajc$tjp_1 = null;

        {
            ajc$preClinit();
        }

        /**
         * Builds this listener's own descriptor for onClick, once per listener instance.
         */
        private void ajc$preClinit() {
            Factory factory = new Factory("JunkCleanerActivity.java", ItemViewClick.class);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity$ItemViewClick", "android.view.View", "v", "", "void"), 713);
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            ClickDebouncer debouncer = ClickDebouncer.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Object[] args = proceedingJoinPoint.getArgs();
            View view = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view = (View) obj;
                }
            }
            if (view != null) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                int currentViewHashCode = view.hashCode();
                if (currentTime - ClickDebouncer.getLastClickTime(debouncer) > 80 && currentTime - ClickDebouncer.getLastClickTime(debouncer) < 500 && currentViewHashCode == ClickDebouncer.getViewHash(debouncer)) {
                    return;
                }
                ClickDebouncer.setLastClickTime(debouncer, currentTime);
                ClickDebouncer.setViewHash(debouncer, currentViewHashCode);
                handleItemViewClick(this, v, proceedingJoinPoint);
            }
        }

        /**
         * Toggles expansion and tells the adapter exactly which rows changed. Expanding inserts
         * getChildren().size() rows after the title and marks the rows behind them as changed;
         * collapsing removes those rows and marks the rows that move up. Example: a title at 3
         * with 2 children, when expanded, inserts rows 4 and 5 and marks rows from 6 onward. The
         * title row is refreshed last so that its binding shows the new state.
         */
        private final void handleItemViewClick(ItemViewClick wrapper, View v, JoinPoint proceedingJoinPoint) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) v.getTag();
            TreeNode node = titleViewHolder.binding.getItem();
            node.setExpanded(!node.isExpanded());
            if (node.isExpanded()) {
                node.setFileCount(R.drawable.ii);
                wrapper.getOuterActivity().adapter.notifyItemRangeInserted(titleViewHolder.position + 1, node.getChildren().size());
                int after = wrapper.getOuterActivity().countItemsAfter(node);
                if (after > 0) {
                    wrapper.getOuterActivity().adapter.notifyItemRangeChanged(titleViewHolder.position + node.getChildren().size() + 1, after);
                }
            } else {
                node.setFileCount(2131231058);
                wrapper.getOuterActivity().adapter.notifyItemRangeRemoved(titleViewHolder.position + 1, node.getChildren().size());
                int after = wrapper.getOuterActivity().countItemsAfter(node);
                if (after > 0) {
                    wrapper.getOuterActivity().adapter.notifyItemRangeChanged(titleViewHolder.position + 1, after);
                }
            }
            wrapper.getOuterActivity().adapter.notifyItemChanged(titleViewHolder.position);
        }

        private JunkCleanerActivity getOuterActivity() {
            return JunkCleanerActivity.this;
        }

    }

    /**
     * Listener for a child row: flips that entry's selection and recomputes the mark of its parent
     * group.
     */
    class ItemViewChildClick implements View.OnClickListener {
        private JoinPoint.StaticPart ajc$tjp_1 = null;

        {
            ajc$preClinit();
        }

        private void ajc$preClinit() {
            Factory bVar = new Factory("JunkCleanerActivity.java", ItemViewChildClick.class);
            ajc$tjp_1 = bVar.makeSJP("method-execution", bVar.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity$ItemViewChildClick", "android.view.View", "v", "", "void"), 804);
        }

        /**
         * node.getSize() is used as the index of the parent group in getGroups(), both for the
         * lookup and for positionOfGroup. After the child flips, the group gets kw when none of
         * its children are selected, jv when some are, and ib when all are; for example, 2 of 3
         * selected gives jv. updateSelectedSize runs last so that the total includes the new
         * selection.
         */
        private final void handleChildClick(ItemViewChildClick wrapper, View joinPoint, JoinPoint proceedingJoinPoint) {
            ChildViewHolder viewHolder = (ChildViewHolder) joinPoint.getTag();
            TreeNode node = viewHolder.binding.getItem();
            SortedNode<JunkInfo> info = node.getItems();
            TreeNode group = wrapper.getOuterActivity().viewModel.getGroups().get(node.getSize());
            info.setSelected(!info.getSelected());
            if (info.getSelected()) {
                node.setLevel(R.drawable.ib);
            } else {
                node.setLevel(R.drawable.kw);
            }

            wrapper.getOuterActivity().adapter.notifyItemChanged(viewHolder.position);

            int before = wrapper.getOuterActivity().countSelectedChildren(group);
            if (before == 0) {
                group.setLevel(R.drawable.kw);
            } else if (before < group.getChildren().size()) {
                group.setLevel(R.drawable.jv);
            } else {
                group.setLevel(R.drawable.ib);
            }

            wrapper.getOuterActivity().adapter.notifyItemChanged(wrapper.getOuterActivity().positionOfGroup(node.getSize()));
            wrapper.getOuterActivity().viewModel.updateSelectedSize();
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            ClickDebouncer debouncer = ClickDebouncer.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Object[] args = proceedingJoinPoint.getArgs();
            View view = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view = (View) obj;
                }
            }
            if (view != null) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                int currentViewHashCode = view.hashCode();
                if (currentTime - ClickDebouncer.getLastClickTime(debouncer) > 80 && currentTime - ClickDebouncer.getLastClickTime(debouncer) < 500 && currentViewHashCode == ClickDebouncer.getViewHash(debouncer)) {
                    return;
                }
                ClickDebouncer.setLastClickTime(debouncer, currentTime);
                ClickDebouncer.setViewHash(debouncer, currentViewHashCode);
                handleChildClick(this, v, proceedingJoinPoint);
            }
        }

        private JunkCleanerActivity getOuterActivity() {
            return JunkCleanerActivity.this;
        }

    }

    /**
     * Listener on a title row's status icon: selects or clears every child of the group in one
     * tap.
     */
    class ItemViewStateClick implements View.OnClickListener {
        private JoinPoint.StaticPart ajc$tjp_1 = null;

        {
            ajc$preClinit();
        }

        private void ajc$preClinit() {
            Factory bVar = new Factory("JunkCleanerActivity.java", ItemViewStateClick.class);
            ajc$tjp_1 = bVar.makeSJP("method-execution", bVar.makeMethodSig("1", "onClick", "com.rennoren.cleaner.security.booster.boost.module.cleaner.JunkCleanerActivity$ItemViewStateClick", "android.view.View", "v", "", "void"), 758);
        }

        /**
         * The icon's parent is the title row's root, whose tag holds the holder. If fewer than all
         * children are selected, all of them become selected; only when all already are does the
         * tap clear them. For example, with 2 of 3 selected the third is selected too. Child rows
         * are refreshed only when the group is expanded, because otherwise none of them are on
         * screen.
         */
        private final void handleStateClick(ItemViewStateClick wrapper, View joinPoint, JoinPoint proceedingJoinPoint) {
            ConstraintLayout constraintLayout = (ConstraintLayout) joinPoint.getParent();
            TitleViewHolder viewHolder = (TitleViewHolder) constraintLayout.getTag();
            TreeNode group = viewHolder.binding.getItem();

            int before = wrapper.getOuterActivity().countSelectedChildren(group);
            if (before < group.getChildren().size()) {
                group.setLevel(R.drawable.ib);
                for (TreeNode child : group.getChildren()) {
                    child.getItems().setSelected(true);
                    child.setLevel(R.drawable.ib);
                }
            } else {
                group.setLevel(R.drawable.kw);
                for (TreeNode child : group.getChildren()) {
                    child.getItems().setSelected(false);
                    child.setLevel(R.drawable.kw);
                }
            }

            wrapper.getOuterActivity().adapter.notifyItemChanged(viewHolder.position);
            if (group.isExpanded()) {
                wrapper.getOuterActivity().adapter.notifyItemRangeChanged(viewHolder.position + 1, group.getChildren().size());
            }
            wrapper.getOuterActivity().viewModel.updateSelectedSize();

        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            ClickDebouncer debouncer = ClickDebouncer.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Object[] args = proceedingJoinPoint.getArgs();
            View view = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view = (View) obj;
                }
            }
            if (view != null) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                int currentViewHashCode = view.hashCode();
                if (currentTime - ClickDebouncer.getLastClickTime(debouncer) > 80 && currentTime - ClickDebouncer.getLastClickTime(debouncer) < 500 && currentViewHashCode == ClickDebouncer.getViewHash(debouncer)) {
                    return;
                }
                ClickDebouncer.setLastClickTime(debouncer, currentTime);
                ClickDebouncer.setViewHash(debouncer, currentViewHashCode);
                handleStateClick(this, v, proceedingJoinPoint);
            }
        }

        private JunkCleanerActivity getOuterActivity() {
            return JunkCleanerActivity.this;
        }

    }

    /**
     * Each observe method binds one view-model stream to its handler for this activity's
     * lifecycle; initView calls all five.
     */
    public void observeSwipe() {
        viewModel.getCleaningLiveData().observe(this, this::startSwipeAnimation);
    }

    private void observeCleanFinished() {
        viewModel.getFinishLiveData().observe(this, aBoolean -> onCleanFinished(aBoolean));
    }

    private void observeScanFinished() {
        viewModel.getScanFinishedLiveData().observe(this, this::playCollapseAnimation);
    }

    private void observeSelectedPosition() {
        viewModel.getSelectedPositionLiveData().observe(this, this::onSelectedPositionChanged);
    }

    private void observeAnimating() {
        viewModel.getAnimatingLiveData().observe(this, this::onAnimatingDone);
    }

    /**
     * Dialog监听初始化
     */
    private void ensureManageStorageDialog() {
        // Created once and then kept; cancelling it leaves the screen through
        // onPermissionDialogCancel.
        if (permissionDialog == null) {
            permissionDialog = new TipRequestPermissionDialog(this, 3);
            permissionDialog.setOnCancelListener(dialog -> onPermissionDialogCancel(dialog));
        }
    }


    /**
     * Does nothing when there is no dialog or it is not showing.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Dialog取消监听，退出当前界面
     *
     * @param dialog
     */
    private void onPermissionDialogCancel(DialogInterface dialog) {
        // Skipped once the activity is already finishing; otherwise it logs, runs cleanUp and
        // closes the screen.
        if (isFinishing()) {
            return;
        }
        AnalyticsReporter.logDeferredConditionalEvent06(fromWidget);
        cleanUp();
        finish();
    }

    /**
     * Pager adapter over iconRes; each page is a 46dp square view added straight to the pager.
     */
    class IconPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup object, int position, @NonNull Object view) {
            try {
                object.removeView((View) view);
            } catch (Exception e) {
            }
        }

        @Override
        public int getCount() {
            return iconRes.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_, parent, false);
            ImageView imageView = view.findViewById(R.id.mw);
            imageView.setImageResource(iconRes[position]);
            int width = ScreenUtils.dpToPx(46);
            parent.addView(view, width, width);
            return view;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Scales pages by their distance from the centre: scale = (1 - |position|) * 0.4 + 0.6. The
     * centred page gets 1.0, a page half a step away 0.8, and a page one step away 0.6; pages
     * beyond +1 are fixed at 0.6. Neighbours are shifted toward the centre by twice the scale in
     * pixels.
     */
    public static class IconListPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View back, float position) {
            if (position <= 1.0f) {
                float scaleFactor = (1.0f - Math.abs(position)) * 0.39999998f + 0.6f;
                back.setScaleX(scaleFactor);
                if (position > 0.0f) {
                    back.setTranslationX(-scaleFactor * 2.0f);
                } else if (position < 0.0f) {
                    back.setTranslationX(scaleFactor * 2.0f);
                }
                back.setScaleY(scaleFactor);
            } else {
                back.setScaleX(0.6f);
                back.setScaleY(0.6f);
            }
        }
    }


    /**
     * Counts children whose item is selected; used for the group mark and for the select-all
     * toggle.
     */
    private int countSelectedChildren(TreeNode parent) {
        int result = 0;
        for (TreeNode child : parent.getChildren()) {
            if (child.getItems().getSelected()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Counts the rows of the groups after node's group (one per group plus its children when
     * expanded), then subtracts the last group's children when that group is expanded. Example:
     * groups A, B (collapsed) and C (expanded, 3 children), with node A: 1 + 4 = 5, minus 3 gives
     * 2.
     */
    private int countItemsAfter(TreeNode node) {
        int result = 0;
        final int pos = viewModel.getGroups().indexOf(node) + 1;
        for (int i = pos; i < viewModel.getGroups().size(); i++) {
            result++;
            TreeNode group = viewModel.getGroups().get(i);
            if (group.isExpanded()) {
                result += group.getChildren().size();
            }
        }

        // Expects at least one group; get(size - 1) fails on an empty list.
        TreeNode lastGroup = viewModel.getGroups().get(viewModel.getGroups().size() - 1);
        if (lastGroup.isExpanded()) {
            result -= lastGroup.getChildren().size();
        }

        return result;
    }


    /**
     * Returns the row index of the title of group groupIndex by adding one row per earlier group,
     * plus its children when expanded. Example: A expanded with 2 children, then B:
     * positionOfGroup(1) = 3.
     */
    private int positionOfGroup(int groupIndex) {
        int result = 0;
        for (int i = 0; i < groupIndex; i++) {
            result++;
            TreeNode group = viewModel.getGroups().get(i);
            if (group.isExpanded()) {
                result += group.getChildren().size();
            }
        }
        return result;
    }

    /**
     * Shared exit path. With isScanPage true it stores either the clean time or the scan time,
     * depending on whether any junk remains, and saves trashSize and the remaining size; the early
     * exits pass false and skip that bookkeeping. Both cases then open the result screen, post a
     * RefreshNotificationBarEvent and finish.
     */
    private void exitActivity(long trashSize, boolean isScanPage) {
        if (isScanPage) {
            AnalyticsReporter.logDeferredFlagsEvent03(flag, fromWidget);
            if (viewModel.getRemainingSize() == 0L) {
                PreferenceStore.getInstance().setLastJunkCleanTime(java.lang.System.currentTimeMillis());
            } else {
                PreferenceStore.getInstance().setLastJunkScanTime(java.lang.System.currentTimeMillis());
            }
            if (viewModel.showSpecialGroup && viewModel.allSelected) {
                PreferenceStore.getInstance().setLong5(java.lang.System.currentTimeMillis());
            }
            PreferenceStore.getInstance().setLong1(trashSize);
            BoostStatusManager.getInstance().setJunkSize(viewModel.getRemainingSize());
        }
        ActivityRouter.openResult(this, 1000, trashSize, true, fromWidget);
        EventBus.getDefault().post(new RefreshNotificationBarEvent());
        finish();
    }

    /**
     * Shows the all-files tip when needed and returns true; callers then set pendingPermission.
     * Any dialog already showing is dismissed and a new tip dialog is built.
     */
    private boolean showPermissionTipIfNeeded() {
        if (TipRequestPermissionDialog.shouldShowAllFilesTip(this, autoStart)) {
            dismissPermissionDialog();
            permissionDialog = new TipRequestPermissionDialog(this, 7);
            permissionDialog.returnAfterGrant = fromWidget;
            permissionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                // Starts cleaning unless it is already running.
                private void checkAndStartClean() {
                    if (viewModel.cleaningRunning.getValue()) {
                        return;
                    }

                    viewModel.startClean();
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    // The tip was dismissed, so onResume must not continue the permission flow;
                    // instead, cleaning starts after 400 ms.
                    pendingPermission = false;

                    handler.postDelayed(() -> {
                        checkAndStartClean();
                    }, 400L);
                }
            });
            permissionDialog.show();
            // pendingPermission should be true and needn't change
            return true;
        }

        return false;
    }

    /**
     * Each removal is delayed by the view model's step size in milliseconds, which paces the
     * group-removal animation.
     */
    private void scheduleRemoveFirst() {
        handler.postDelayed(() -> removeFirstGroup(), viewModel.getStepSize());
    }

    /**
     * Back is ignored while cleaning runs. Otherwise an interstitial is tried first. If
     * showInterstitialAd returns true, leaving waits for the ad's onAdDismissed. If it returns
     * false, a widget launch logs the stage the user left from, and the screen leaves at once.
     */
    @Override
    protected void onExit() {
        if (viewModel.isCleaning()) {
            return;
        }

        String placement = AdConfig.INTERSTITIAL_PLACEMENT;
        if (!AdUtils.showInterstitialAd(this, placement, new AdUtils.AdLoadCallback(placement) {
            @Override
            public void onAdDismissed(AdWaterfall waterfall, String provider, String showType) {
                super.onAdDismissed(waterfall, provider, showType);
                JunkCleanerActivity.super.onExit();
            }
        })) {
            if (fromWidget) {
                String substage;
                // The stage is scanning until isScanned(), then scanned until isCleaning(), then
                // processing.
                if (!viewModel.isScanned()) {
                    substage = "scanning";
                } else if (!viewModel.isCleaning()) {
                    substage = "scanned";
                } else {
                    substage = "processing";
                }
                AnalyticsReporter.logStringKeyEvent02(substage);
            }

            super.onExit();
        }
    }

    /**
     * Blocks leaving while cleaning runs, matching the early return in onExit.
     */
    @Override
    protected boolean canExit() {
        return !viewModel.isCleaning();
    }

    /**
     * 8980 is the request code passed to openAndroidDataTree in onResume. Whatever the result, the
     * permission flow ends here and cleaning starts after 400 ms; the outcome only changes which
     * events are logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8980) {
            pendingPermission = false;
            handler.postDelayed(() -> dismissDialogAndStartIfIdle(), 400L);
            if (PermissionUtils.getDocumentFiles(this, data, resultCode) != null) {
                AnalyticsReporter.logPlainEvent25();
                if (fromWidget) {
                    AnalyticsReporter.logPlainEvent68();
                }
            } else {
                AnalyticsReporter.logPlainEvent76();
                if (fromWidget) {
                    AnalyticsReporter.logPlainEvent66();
                }
            }
        }
    }

    /**
     * Skipped when the base class has not marked the screen as initialized.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!initialized) {
            return;
        }
        viewModel.clearPendingState();
        dismissPermissionDialog();
        PreferenceStore.getInstance().resetFlag3();
    }


    /**
     * Continues the permission flow when the user comes back from another screen. Without
     * all-files access the dialog is shown again. With it, the tip dialog comes next if needed,
     * then the data-tree picker if needed; when neither applies, cleaning starts after 400 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!initialized) {
            return;
        }
        // Below API 30 a pending flag has no effect here.
        if (pendingPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                ensureManageStorageDialog();
                permissionDialog.show();
            } else if (!showPermissionTipIfNeeded()) {
                if (TipRequestPermissionDialog.shouldShowPermissionTip(this)) {
                    PermissionUtils.openAndroidDataTree(this, 8980, "");
                    PreferenceStore.getInstance().incrementCounter2();
                } else {
                    pendingPermission = false;
                    AnalyticsReporter.logDeferredFlagEvent(fromWidget);
                    handler.postDelayed(() -> dismissDialogAndStartClean(), 400L);
                }
            }
        }
        PermissionUtils.dismissPendingChecker();
    }

    /**
     * Variant of dismissDialogAndStartIfIdle used from onResume: the dismiss checks for null, and
     * the running check reads getCleaningLiveData().
     */
    private void dismissDialogAndStartClean() {
        dismissPermissionDialog();
        if (viewModel.getCleaningLiveData().getValue()) {
            return;
        }
        viewModel.startClean();
    }


    /**
     * Logs the seconds since startTime using integer division; for example, 65400 ms logs 65.
     */
    @Override
    protected void onStop() {
        super.onStop();
        long duration = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsReporter.logDurationEvent16(duration);
    }

    @Override
    protected Class<JunkCleanerVM> getViewModelClass() {
        return JunkCleanerVM.class;
    }


    /**
     * Order matters here. The launch flags are read first, and checkCanClean may then exit before
     * the binding, observers and adapter exist. Otherwise the method sets up the indicator's
     * starting offset for the text direction, the five observers, the list, the icon pager, and a
     * storage-permission request posted 500 ms later.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        /**
         * 设置标题，顶部工具条，状态栏颜色
         */
        setToolbarTitle(R.string.h7);
        setupToolbar();
        setStatusBarColor(R.color.cx, true);

        // BaseActivity passes the saved state, or else the extras of the starting intent.
        if (savedInstanceState != null) {
            fromWidget = savedInstanceState.getBoolean(ExtraKeys.KEY_FROM_WIDGET, false);
            viewModel.setIncludeSystemCache(savedInstanceState.getBoolean(ExtraKeys.KEY_INCLUDE_SYSTEM_CACHE, false));
        }
        // autoStart prefers the explicit intent extra over the stored preference.
        if (getIntent() != null) {
            if (getIntent().hasExtra(ExtraKeys.KEY_AUTO_START)) {
                autoStart = getIntent().getBooleanExtra(ExtraKeys.KEY_AUTO_START, false);
            } else {
                autoStart = PreferenceStore.getInstance().getBoolean10();
            }
        }
        // Leaving here means binding stays unassigned and no observer is registered, so none of
        // the setup below may run.
        if (!viewModel.checkCanClean()) {
            AdUtils.showPlacementAds(this, fromWidget ? AdConfig.WIDGET_PLACEMENT : AdConfig.DEFAULT_PLACEMENT);
            exitActivity(PreferenceStore.getInstance().getLong43(), false);
            return;
        }
        AdUtils.showAdIfEligible(this, AdConfig.INTERSTITIAL_PLACEMENT);
        binding = getBinding(ActivityJunkCleanerBinding.class);
        /**
         * 判断文字方向并相应初始化对应的扫描动画
         */
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // RTL places the indicator 148dp to the right and turns it 180 degrees; LTR places it
            // 148dp to the left. startSwipeAnimation and its rotation steps build on these
            // starting values.
            binding.scanIndicator.setTranslationX(ScreenUtils.dpToPx(148));
            binding.scanIndicator.setRotation(180);
        } else {
            binding.scanIndicator.setTranslationX(ScreenUtils.dpToPx(-148));
        }

        /**
         * 挂载通知
         */
        observeSwipe();
        observeScanFinished();
        observeSelectedPosition();
        observeAnimating();
        observeCleanFinished();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                JunkCleanerActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new JunkCleanerAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row except the first gets an 8dp gap above it.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, ScreenUtils.dpToPx(8), 0, 0);
                }
            }
        });

        // The drawables at indices 0 and 1 repeat at 4 and 5, so the pages at either end look the
        // same as the pages the listener jumps to.
        iconRes = new int[]{R.drawable.j5,
                R.drawable.j8,
                R.drawable.j7,
                R.drawable.j6,
                R.drawable.j5,
                R.drawable.j8,
        };

        // Set adapter to ViewPager
        binding.iconPager.setAdapter(new IconPagerAdapter());
        // Set limit to page off screen
        binding.iconPager.setOffscreenPageLimit(iconRes.length);
        // Set page margin
        binding.iconPager.setPageMargin(ScreenUtils.dpToPx(40F));
        // Set transformer to ViewPager
        binding.iconPager.setPageTransformer(true, new IconListPageTransformer());
        // Add listener to ViewPager
        binding.iconPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Last selected page, read when scrolling stops.
            int start;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Landing on page 0 jumps without animation to page 4 (length - 2), which
                        // shows the same drawable; landing on page 5 jumps to page 1. Example:
                        // moving forward from page 4 reaches page 5, which snaps to page 1, so
                        // forward scrolling never runs out of pages.
                        if (start == 0) {
                            binding.iconPager.setCurrentItem(iconRes.length - 2, false);
                        } else if (start == iconRes.length - 1) {
                            binding.iconPager.setCurrentItem(1, false);
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                    case ViewPager.SCROLL_STATE_SETTLING:
                }
            }

            @Override
            public void onPageSelected(int position) {
                start = position;
            }
        });
        // Set initial page (first real page, not duplicated one)
        binding.iconPager.setCurrentItem(1);


        // The permission flow, and through it the first startClean, begins 500 ms after setup.
        handler.postDelayed(() -> requestStoragePermission(), 500L);
        flag = PreferenceStore.getInstance().getAndClearFlag17();
        setPageKey(ExtraKeys.KEY_SCREEN);
        AnalyticsReporter.logDeferredFlagsEvent04(flag, fromWidget);
    }

    /**
     * Entry point of the storage flow. With read access already held: on API 30 and above without
     * all-files access, the dialog is shown and pendingPermission is set. Otherwise the tip is
     * offered, and cleaning starts only when no tip is needed. Without read access, PermissionX
     * requests read and write access and onPermissionResult continues the flow.
     */
    private void requestStoragePermission() {
        if (PermissionX.isGranted(RennoRenApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    ensureManageStorageDialog();
                    permissionDialog.show();
                    pendingPermission = true;
                    AnalyticsReporter.logDeferredConditionalEvent05(fromWidget);
                } else {
                    if (showPermissionTipIfNeeded()) {
                        pendingPermission = true;
                        return;
                    }
                    viewModel.startClean();
                }
            } else {
                if (showPermissionTipIfNeeded()) {
                    pendingPermission = true;
                    return;
                }
                viewModel.startClean();
            }
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
            AnalyticsReporter.logDeferredConditionalEvent01(fromWidget);
        }

    }

    @Override
    protected boolean interceptBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_cleaner;
    }

    @Override
    protected int getViewModelVariableId() {
        return 11;
    }


}
