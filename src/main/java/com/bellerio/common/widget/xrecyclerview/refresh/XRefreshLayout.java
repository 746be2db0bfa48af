/*
 * Refresh layout that sets its spinner to a single colour from a resource in both constructors and
 * adds finishRefresh as a shortcut for ending a refresh.
 */
package com.bellerio.common.widget.xrecyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bellerio.common.R;

public class XRefreshLayout extends SwipeRefreshLayout {
  public XRefreshLayout(Context context) {
    super(context);
    setupColors();
  }

  public XRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupColors();
  }

  private void setupColors() {
    setColorSchemeColors(
        ContextCompat.getColor(getContext(), R.color.blue_1e2b8e)
    );
  }

  /**
   * Ends the refresh by passing false to setRefreshing.
   */
  public void finishRefresh() {
    setRefreshing(false);
  }
}
