/*
 * Intercepts vertical drags that start at an edge the scrolling child cannot scroll past. On a
 * long enough release it shows a spinner at that edge and fires the listeners. The spinner is
 * added first and is later moved to the front, so the target child is found by skipping it. While
 * refreshing is true no new drag is claimed, and only setRefreshing(false) clears the flag.
 */
package com.bellerio.common.widget.xrecyclerview.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bellerio.common.widget.refresh.layout.listener.OnRefreshListener;
import com.bellerio.common.widget.xrecyclerview.refresh.callback.SwipeRefreshLayoutDirection;

/**
 * Wraps one scrolling child: pulling down at its top refreshes (onPullDown / onRefresh), pulling up at its bottom loads more
 * (onPullUp).
 */
public class SwipeRefreshLayout extends FrameLayout {
    /**
     * onPullDown always receives 0 and onPullUp always receives 1.
     */
    public interface OnPullListener {
        void onPullUp(int index);

        void onPullDown(int index);
    }

    private final ProgressBar spinner;
    private final int touchSlop;
    private OnPullListener listener;
    private OnRefreshListener refreshListener;
    private SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.TOP;
    private boolean refreshing;
    private float startY;
    /**
     * Holds 1 for a pull down from the top, -1 for a pull up from the bottom, and 0 while no drag
     * is claimed.
     */
    private int drag;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // A 40 dp square, for example 120 px at density 3, pinned top-center until a bottom pull
        // moves it.
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first color is used, so at least one color must be passed.
        spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setOnRefreshListener(OnPullListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // This public form always places the spinner at the top.
        setRefreshing(refreshing, true);
    }

    private void setRefreshing(boolean refreshing, boolean top) {
        this.refreshing = refreshing;
        ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | (top ? Gravity.TOP : Gravity.BOTTOM);
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        // Changes the child order; onInterceptTouchEvent allows for this when it picks its target.
        spinner.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The spinner is child 0 until bringToFront moves it after the content, so whichever child
        // is not the spinner is the drag target.
        View target = getChildAt(0) == spinner ? getChildAt(1) : getChildAt(0);
        if (!isEnabled() || refreshing || target == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts unclaimed and measures from its own down point.
            startY = e.getY();
            drag = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - startY;
            // canScrollVertically(-1) being false means the child is at its top. With a touchSlop
            // of 24 px, the drag is claimed once the finger is more than 24 px below startY.
            // Direction BOTTOM blocks this case, and TOP blocks the upward case on the next line.
            if (dy > touchSlop && direction != SwipeRefreshLayoutDirection.BOTTOM && !target.canScrollVertically(-1)) drag = 1;
            else if (dy < -touchSlop && direction != SwipeRefreshLayoutDirection.TOP && !target.canScrollVertically(1)) drag = -1;
        }
        // Once a drag is claimed, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP && drag != 0) {
            boolean top = drag == 1;
            drag = 0;
            // The release must be more than four slops from the start; with a touchSlop of 24 px
            // that means more than 96 px. A shorter pull just ends the drag.
            if (Math.abs(e.getY() - startY) > touchSlop * 4) {
                setRefreshing(true, top);
                // The OnRefreshListener hears only top pulls, while the OnPullListener hears both.
                if (top && refreshListener != null) refreshListener.onRefresh();
                if (listener != null) {
                    if (top) listener.onPullDown(0);
                    else listener.onPullUp(1);
                }
            }
            return true;
        }
        // A cancelled gesture drops the claim without triggering anything.
        if (action == MotionEvent.ACTION_CANCEL) drag = 0;
        return drag != 0;
    }
}
