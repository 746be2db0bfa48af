package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.b.i0;
import d.b.j0;
import d.d0.c_2;

import e.k.e.b;

/**
 * Binds an ImageView and a TextView under a RelativeLayout root. The tv_title id is also used by
 * ItemSafeBodyBinding, but each lookup searches only its own root, so the two do not clash.
 */
public final class ItemSafeHeaderBinding implements c_2 {
  @i0
  private final RelativeLayout rootView;

  @i0
  public final ImageView ivState;

  @i0
  public final TextView tvTitle;

  private ItemSafeHeaderBinding(@i0 RelativeLayout rootView, @i0 ImageView ivState,
      @i0 TextView tvTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvTitle = tvTitle;
  }

  @Override
  @i0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @i0
  public static ItemSafeHeaderBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ItemSafeHeaderBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done separately.
    View root = inflater.inflate(b.m_2.item_safe_header, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ItemSafeHeaderBinding bind(@i0 View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The first null lookup breaks out, so the error names iv_state whenever it is missing.
    missingId: {
      id = b.j_2.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = b.j_2.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemSafeHeaderBinding((RelativeLayout) rootView, ivState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
