package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.b.i0;
import d.b.j0;
import d.d0.c_2;

import e.k.e.b;

/**
 * Binds the state and title text views of item_safe_body. Both are required.
 */
public final class ItemSafeBodyBinding implements c_2 {
  @i0
  private final RelativeLayout rootView;

  @i0
  public final TextView tvState;

  @i0
  public final TextView tvTitle;

  private ItemSafeBodyBinding(@i0 RelativeLayout rootView, @i0 TextView tvState,
      @i0 TextView tvTitle) {
    this.rootView = rootView;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @i0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @i0
  public static ItemSafeBodyBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ItemSafeBodyBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. Adding happens below only on request.
    View root = inflater.inflate(b.m_2.item_safe_body, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ItemSafeBodyBinding bind(@i0 View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // tv_state is checked before tv_title. If both are missing, tv_state is the one reported.
    missingId: {
      id = b.j_2.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = b.j_2.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemSafeBodyBinding((RelativeLayout) rootView, tvState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
