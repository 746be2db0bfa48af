/*
 * Stacks a RecyclerView inside an XRefreshLayout, with an inflated empty-state view on top, in one
 * FrameLayout. The list is exposed so callers can set its adapter and layout manager. Pull
 * listeners, padding and the refreshing flag are passed through to the refresh layout, and callers
 * alone decide when the empty view is shown or hidden.
 */
package com.bellerio.common.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerio.common.databinding.ViewEmptyBinding;
import com.bellerio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout;
import com.bellerio.common.widget.xrecyclerview.refresh.XRefreshLayout;
import com.bellerio.common.widget.xrecyclerview.refresh.callback.SwipeRefreshLayoutDirection;

/**
 * A RecyclerView in a pull-to-refresh / load-more layout, with an empty view above it.
 */
public class XRecyclerView extends FrameLayout {
    private final XRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final ViewEmptyBinding empty;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new XRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inflated with attachToParent true after the refresh layout was added, so it is the later
        // child and draws above the list when visible.
        empty = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true);
        // Stays hidden until showEmptyView or setVisibilityEmptyView shows it.
        empty.getRoot().setVisibility(GONE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Pads the list (top, bottom), sets whether it draws into the padding and the spinner state. */
    public void setSwipeRefreshPosition(int top, int bottom, boolean clipToPadding, boolean refreshing) {
        recyclerView.setPadding(0, top, 0, bottom);
        // Passing false lets rows scroll through the top and bottom padding instead of being cut
        // off at it.
        recyclerView.setClipToPadding(clipToPadding);
        refreshLayout.setRefreshing(refreshing);
    }

    public void setOnXRefreshListener(SwipeRefreshLayout.OnPullListener listener) {
        // BOTH allows pulls at the top and at the bottom; setOnXRefreshTopListener below allows
        // the top only.
        refreshLayout.setDirection(SwipeRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setOnXRefreshTopListener(SwipeRefreshLayout.OnPullListener listener) {
        refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Returns a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public int getVisibilityEmptyView() {
        return empty.getRoot().getVisibility();
    }

    public void setVisibilityEmptyView(int visibility) {
        empty.getRoot().setVisibility(visibility);
    }

    public void showEmptyView(int imageRes, String text) {
        empty.ivEmpty.setImageResource(imageRes);
        empty.tvEmpty.setText(text);
        // The list underneath is not hidden; the empty view simply covers it.
        empty.getRoot().setVisibility(VISIBLE);
    }

    public void setOnEmptyViewClickListener(EmptyClickListener listener) {
        // A click anywhere on the empty view's root reaches the listener.
        empty.getRoot().setOnClickListener(v -> listener.onEmptyClick());
    }
}
