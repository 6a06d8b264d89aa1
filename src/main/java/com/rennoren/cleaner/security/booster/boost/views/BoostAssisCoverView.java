/*
 * A layout that lists the apps to be stopped in a grid, with a spinning indicator and a single app
 * icon, and removes those apps one at a time with an animation. Callers fill the list with
 * setKillApp and then call removeFirstApp. Each removal slides the first grid cell out to the left
 * and collapses its height. Only when that animation ends is the item dropped from stoppableApps,
 * the adapter refreshed and the OnRemovedListener notified. The adapter reads stoppableApps
 * directly, so the grid and the public getters share that one list.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.config.FileItem;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

public class BoostAssisCoverView extends ConstraintLayout {
  private AppListAdapter adapter;
  private GridView gridView;
  private View spinnerView;
  private ImageView iconView;
  private OnRemovedListener callback;
  /**
   * Backing list for the adapter; element 0 is what getTopStoppableApp returns and what
   * removeFirstApp removes.
   */
  private final ArrayList<SelectableItem> stoppableApps = new ArrayList<>();
  private ScaleAnimation showAnimation, hideAnimation;

  public interface OnRemovedListener {
    void onRemoved();
  }

  /**
   * Each item's title is used as the package name for both the icon lookup and the label lookup.
   */
  class AppListAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return stoppableApps.size();
    }

    @Override
    public Object getItem(int position) {
      return stoppableApps.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // New cells are inflated with view m1 hidden and, for right-to-left apps, the name
      // right-aligned; recycled cells keep those settings.
      if (convertView == null) {
        convertView = LayoutInflater.from(RennoRenApplication.getInstance()).inflate(R.layout.dt, null);
        convertView.findViewById(R.id.m1).setVisibility(GONE);
        if (LevitateHeaderExpandListView.isRtlApp()) {
          TextView appName = convertView.findViewById(R.id.a1g);
          appName.setGravity(Gravity.RIGHT);
        }
      }
      // A recycled cell may have been hidden and shifted by collapseView, so its visibility and
      // horizontal offset are restored before reuse.
      convertView.setVisibility(VISIBLE);
      convertView.setX(0);
      convertView.requestLayout();
      SelectableItem item = (SelectableItem) getItem(position);
      AppInfoUtils.setAppIcon(item.getTitle(), (ImageView) convertView.findViewById(R.id.m0));
      ((TextView) convertView.findViewById(R.id.a1g)).setText(AppInfoUtils.getAppLabel(item.getTitle()));
      // getFirstGridItem matches on this position tag to find the cell for item 0.
      convertView.setTag(position);
      return convertView;
    }
  }

  public BoostAssisCoverView(Context context) {
    super(context);
    this.initViews();
  }

  private View getFirstGridItem() {
    // The search starts at the grid and moves down through first children, returning the view
    // tagged 0, or null once a group has no children.
    final ViewGroup gvg = gridView;
    ViewGroup root = gvg;
    while (root.getChildCount() > 0) {
      View item = root.getChildAt(0);
      if (item.getTag() != null && ((Integer) item.getTag()) == 0) {
        return item;
      }
      if (item instanceof ViewGroup) {
        root = (ViewGroup) item;
      }
    }
    return null;
  }

  // Slides the view out to the left, then shrinks its height to zero
  private void collapseView(final View v, Animation.AnimationListener animationListener) {
    // The height is captured before the animation starts so it can be restored at the end, leaving
    // the view reusable.
    final int initialHeight = v.getMeasuredHeight();
    Animation a = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At the end the view is hidden and its offset and original height are put back.
        if (interpolatedTime == 1) {
          v.setVisibility(View.GONE);
          v.clearAnimation();
          v.setX(0.f);
          v.getLayoutParams().height = initialHeight;
        } else if (interpolatedTime < 0.5f) {
          v.setX(-interpolatedTime * 2 * v.getMeasuredWidth());
          v.requestLayout();
        } else {
          // In the second half the height shrinks linearly from full at 0.5 to zero at 1; for
          // example, a height of 200 at 0.75 gives 200 - 100 = 100.
          v.getLayoutParams().height = initialHeight - (int) (initialHeight * (interpolatedTime * 2 - 1));
          v.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {
        // The view's layout height changes during the animation, so the bounds are reported as
        // changing.
        return true;
      }
    };
    if (animationListener != null) {
      a.setAnimationListener(animationListener);
    }
    a.setDuration(300);
    v.startAnimation(a);
  }


  private void removeAppAt(View view, final int index) {
    // With no cell, for example an empty grid, nothing is removed and the callback never fires.
    if (view == null) return;
    collapseView(view, new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Removal waits until the animation ends so the cell and the list stay in step while it
        // runs; index is the position captured when the removal began.
        stoppableApps.remove(index);
        adapter.notifyDataSetChanged();
        if (callback != null) {
          callback.onRemoved();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void initViews() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View contentView = DataBindingUtil.inflate(inflater, R.layout.layout_boost_assis_cover, this, true).getRoot();
    gridView = contentView.findViewById(R.id.kr);
    adapter = new AppListAdapter();
    gridView.setAdapter(adapter);

    spinnerView = contentView.findViewById(R.id.lz);
    iconView = contentView.findViewById(R.id.ly);
    TextView title = contentView.findViewById(R.id.tv_layout_title_page_title);
    title.setText(FileItem.getGroupTen());
    // Both scales pivot on the view's centre, and fill-after keeps the final scale once each
    // animation finishes.
    showAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    hideAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    showAnimation.setFillAfter(true);
    hideAnimation.setFillAfter(true);

    showAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    hideAnimation.setInterpolator(new DecelerateInterpolator());
    showAnimation.setDuration(300);
    hideAnimation.setDuration(300);
  }

  public int getStoppableAppCount() {
    return stoppableApps.size();
  }

  public SelectableItem getTopStoppableApp() {
    if (stoppableApps.size() > 0) {
      return stoppableApps.get(0);
    }
    return null;
  }

  public void resetViews() {
    iconView.clearAnimation();
    spinnerView.clearAnimation();
    findViewById(R.id.gq).setVisibility(GONE);
    findViewById(R.id.pn).setVisibility(GONE);
  }

  public void startSpinning() {
    // One full turn per second at constant speed, repeating until resetViews clears it.
    RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(1000);
    animation.setRepeatMode(Animation.RESTART);
    animation.setRepeatCount(Animation.INFINITE);
    animation.setInterpolator(new LinearInterpolator());
    spinnerView.startAnimation(animation);
  }

  public void removeFirstApp() {
    // The grid's first child cell is animated, and list index 0 is the item removed.
    removeAppAt(gridView.getChildAt(0), 0);
  }

  public void setIcon(String packageName) {
    AppInfoUtils.setAppIcon(packageName, iconView);
  }

  public void setCallback(OnRemovedListener callback) {
    this.callback = callback;
  }

  public void setKillApp(List<SelectableItem> run) {
    // The previous contents are replaced by copying the given elements into the shared list.
    stoppableApps.clear();
    stoppableApps.addAll(run);
  }

  public void setOnBackClickListener(OnClickListener listener) {
    findViewById(R.id.iv_layout_title_back).setOnClickListener(listener);
  }

}
