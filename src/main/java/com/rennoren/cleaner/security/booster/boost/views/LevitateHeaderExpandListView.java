package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

import java.util.Locale;

/**
 * 悬浮头部的扩展列表
 */
public class LevitateHeaderExpandListView extends ExpandableListView implements OnScrollListener {
    /**
     * Provides the header's state and configures the header's content.
     */
    public interface HeaderStateProvider {
        /**
         * 返回悬浮头部的状态.
         *
         * @param firstVisibleGroupIndex The index of the first visible group.
         * @param firstVisibleChildIndex The index of the first visible child.
         * @return 0 if the header should be hidden, 1 if the header should be visible at the top,
         * or 2 if the header may be pushed up by the next item.
         */
        int getHeaderState(int firstVisibleGroupIndex, int firstVisibleChildIndex);

        /**
         * 配置悬浮头部的视图内容.
         *
         * @param header                 The header {@link View}
         * @param firstVisibleGroupIndex The index of the first visible group.
         * @param firstVisibleChildIndex The index of the first visible child.
         * @param alpha                  The alpha value to apply (between 0 and 255).
         */
        void configureHeader(View header, int firstVisibleGroupIndex, int firstVisibleChildIndex, int alpha);

    }

    /**
     * This is the list adapter itself; setAdapter casts it, so the adapter must implement
     * HeaderStateProvider.
     */
    private HeaderStateProvider headerAdapter;
    private View headerView;

    private boolean headerVisible;

    private int headerWidth;
    private int headerHeight;

    private boolean touchPending = false;

    private PointF downPoint = new PointF();

    /**
     * Starts at -1 so the first layout always places the header at the top.
     */
    private int lastHeaderState = -1;

    /**
     * Chains up to the parent constructor and registers the scroll listener.
     *
     * @param context the {@link Context}
     * @param attrs   the attributes of the XML tag that is inflating the view.
     */
    public LevitateHeaderExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        registerScrollListener();
    }

    /**
     * 当前是否从右向左的APP
     *
     * @return boolean
     */
    public static boolean isRtlApp() {
        // True only when the manifest enables RTL support and the default locale is RTL.
        boolean rtlApp = (RennoRenApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        boolean rtlLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        return rtlApp && rtlLocale;
    }

    /**
     * 注册监听扩展列表的滑动事件
     */
    private void registerScrollListener() {
        setOnScrollListener(this);
    }

    /**
     * 更新悬浮头部的尺寸位置和视图显示
     *
     * @param firstVisibleGroupIndex 第一个可视的项
     * @param firstVisibleChildIndex 第一个可视的子项
     */
    public void updateHeader(int firstVisibleGroupIndex, int firstVisibleChildIndex) {
        // A missing header, a missing adapter or zero groups leaves the header state unchanged.
        if (headerView == null || headerAdapter == null || ((ExpandableListAdapter) headerAdapter).getGroupCount() == 0) {
            return;
        }
        int state = headerAdapter.getHeaderState(firstVisibleGroupIndex, firstVisibleChildIndex);
        switch (state) {
            case 0:
                headerVisible = false;
                break;
            case 1:
                // Update the content, but don't bother messing with the header's view configuration.
                headerAdapter.configureHeader(headerView, firstVisibleGroupIndex, firstVisibleChildIndex, 255);
                // If the view is currently pushed away, update the position so that it sits flush at the top
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2:
                // 头部被列表的第一项推上去
                int topViewBottom = getChildAt(0).getBottom();
                int headerHeight = headerView.getHeight();
                int y;
                int alpha;
                // Example: header 60 px, first row bottom at 20 px. Then y = -40 and alpha =
                // 255*20/60 = 85.
                if (topViewBottom < headerHeight) {
                    // 计算 [0, headerHeight] 的取值区间, 0为全透明, headerHeight为完全不透明.
                    y = topViewBottom - headerHeight;
                    alpha = 255 * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = 255;
                }
                headerAdapter.configureHeader(headerView, firstVisibleGroupIndex, firstVisibleChildIndex, alpha);
                if (headerView.getTop() != y) {
                    // The local headerHeight above shadows the field; the layout uses the measured
                    // height from onMeasure.
                    headerView.layout(0, y, headerWidth, this.headerHeight + y);
                }
                headerVisible = true;
                break;
        }
    }

    /**
     * 绘制列表视图和头部视图
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so it sits on top. The header is never added as a real child.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /**
     * 在悬浮头部区域内把轻触转为头部或其子视图的点击
     */
    @Override
    public boolean dispatchTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent ev) {
        if (null == headerView) {
            return super.dispatchTouchEvent(ev);
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Only ACTION_DOWN (0) and ACTION_UP (1) inside the header's bounds are handled here.
        // Moves, cancels and touches elsewhere go to the list.
        if (!headerVisible || (ev.getAction() != 0 && ev.getAction() != 1)
                || y < headerView.getTop() || y > headerView.getBottom()
                || x < headerView.getLeft() || x > headerView.getRight()) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set((float) x, (float) y);
            touchPending = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The list saw the DOWN, so it is sent a cancel to clear its press state.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            if (touchPending) {
                // Less than 10 px of movement counts as a tap. A hit child with a click listener
                // gets the click; otherwise the header gets it.
                if (Math.abs(ev.getX() - downPoint.x) < 10 && Math.abs(ev.getY() - downPoint.y) < 10) {
                    touchPending = false;
                    // The header must be a ViewGroup or this cast throws.
                    ViewGroup vg = (ViewGroup) headerView;
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        View child = vg.getChildAt(i);
                        if (y >= child.getTop() && y <= child.getBottom()
                                && x >= child.getLeft() && x <= child.getRight()) {
                            if (child.hasOnClickListeners()) {
                                child.performClick();
                            } else {
                                vg.performClick();
                            }
                            return true;
                        }
                    }
                    vg.performClick();
                }
            }
            // An UP inside the header is consumed even when it did not count as a tap.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 系统对视图重新布局加载时被调用
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        long pos = getExpandableListPosition(getFirstVisiblePosition());
        int firstVisibleGroupIndex = getPackedPositionGroup(pos);
        int firstVisibleChildIndex = getPackedPositionChild(pos);
        if (headerAdapter != null) {
            int headerState = headerAdapter.getHeaderState(firstVisibleGroupIndex, firstVisibleChildIndex);
            // The header goes back to the top only when the state changes, which avoids a layout
            // on every pass.
            if (headerView != null && headerState != lastHeaderState) {
                lastHeaderState = headerState;
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
        }
        updateHeader(firstVisibleGroupIndex, firstVisibleChildIndex);
    }

    /**
     * 在系统对视图进行尺寸测量时回调
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs. Its size stays 0 until a measure
            // pass runs after setHeaderView.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long pos = getExpandableListPosition(firstVisibleItem);
        int firstVisibleGroupIndex = getPackedPositionGroup(pos);
        int firstVisibleChildIndex = getPackedPositionChild(pos);

        updateHeader(firstVisibleGroupIndex, firstVisibleChildIndex);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        headerAdapter = (HeaderStateProvider) adapter;
    }

    public void setHeaderView(View header) {
        this.headerView = header;
        if (header != null) {
            setFadingEdgeLength(0);
        }

        // Mirrors the header only when isRtlApp agrees.
        if (header != null && isRtlApp()) {
            headerView.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }

        requestLayout();
        postInvalidate();
    }
}
