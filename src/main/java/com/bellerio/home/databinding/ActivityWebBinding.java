/*
 * Binds the activity_web layout, a RelativeLayout root with a ProgressBar, an XWebView and an
 * XRefreshLayout, as public final fields. Both inflate overloads end in bind, which finds the
 * three children by id and returns an instance only if all of them exist. Otherwise it throws
 * before an instance is made.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bellerio.common.widget.XWebView;
import com.bellerio.common.widget.xrecyclerview.refresh.XRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final XWebView wev;

  @NonNull
  public final XRefreshLayout xRefresh;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbWeb, @NonNull XWebView wev,
      @NonNull XRefreshLayout xRefresh) {
    this.rootView = rootView;
    this.pbWeb = pbWeb;
    this.wev = wev;
    this.xRefresh = xRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The first missing child ends the block with id still set, so for example a missing pb_web is
    // reported even if wev is missing too.
    missingId: {
      id = R.id.pb_web;
      ProgressBar pbWeb = (ProgressBar) rootView.findViewById(id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.wev;
      XWebView wev = (XWebView) rootView.findViewById(id);
      if (wev == null) {
        break missingId;
      }

      id = R.id.x_refresh;
      XRefreshLayout xRefresh = (XRefreshLayout) rootView.findViewById(id);
      if (xRefresh == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's outer element is a
      // RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, pbWeb, wev, xRefresh);
    }
    // Names the missing view through its full resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
