package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bellerio.common.widget.XWebView;
import com.bellerio.common.widget.xrecyclerview.refresh.XRefreshLayout;

import d.b.i0;
import d.b.j0;
import d.d0.c_2;

import e.k.e.b;

/**
 * Binds a ProgressBar, an XWebView and an XRefreshLayout under a RelativeLayout root. All three
 * must be present.
 */
public final class ActivityWebBinding implements c_2 {
  @i0
  private final RelativeLayout rootView;

  @i0
  public final ProgressBar pbWeb;

  @i0
  public final XWebView wev;

  @i0
  public final XRefreshLayout xRefresh;

  private ActivityWebBinding(@i0 RelativeLayout rootView, @i0 ProgressBar pbWeb, @i0 XWebView wev,
      @i0 XRefreshLayout xRefresh) {
    this.rootView = rootView;
    this.pbWeb = pbWeb;
    this.wev = wev;
    this.xRefresh = xRefresh;
  }

  @Override
  @i0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @i0
  public static ActivityWebBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ActivityWebBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only. Attaching is done separately below.
    View root = inflater.inflate(b.m_2.activity_web, parent, false);
    // When the flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ActivityWebBinding bind(@i0 View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = b.j_2.pb_web;
      ProgressBar pbWeb = (ProgressBar) rootView.findViewById(id);
      if (pbWeb == null) {
        break missingId;
      }

      id = b.j_2.wev;
      // The id must resolve to an XWebView, or this cast throws ClassCastException.
      XWebView wev = (XWebView) rootView.findViewById(id);
      if (wev == null) {
        break missingId;
      }

      id = b.j_2.x_refresh;
      XRefreshLayout xRefresh = (XRefreshLayout) rootView.findViewById(id);
      if (xRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivityWebBinding((RelativeLayout) rootView, pbWeb, wev, xRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
