package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.b.i0;
import d.b.j0;
import d.d0.c_2;

import e.k.e.b;

/**
 * Binds the single tv_timer text view under a LinearLayout root.
 */
public final class ViewTimeTickBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final TextView tvTimer;

  private ViewTimeTickBinding(@i0 LinearLayout rootView, @i0 TextView tvTimer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
  }

  @Override
  @i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @i0
  public static ViewTimeTickBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ViewTimeTickBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. A true flag needs a non-null parent.
    View root = inflater.inflate(b.m_2.view_time_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ViewTimeTickBinding bind(@i0 View rootView) {
    // A single lookup needs no labelled block, so the missing-view error is raised inline.
    int id = b.j_2.tv_timer;
    TextView tvTimer = (TextView) rootView.findViewById(id);
    if (tvTimer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewTimeTickBinding((LinearLayout) rootView, tvTimer);
  }
}
