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
 * Holds the seven required views of activity_tips. Every field is set once, by bind, and never
 * changes afterwards.
 */
public final class ActivityTipsBinding implements c_2 {
  @i0
  private final RelativeLayout rootView;

  @i0
  public final TextView btnSubmit;

  @i0
  public final TextView tvContainer;

  @i0
  public final TextView tvContainer2;

  @i0
  public final TextView tvContainer3;

  @i0
  public final TextView tvLabel;

  @i0
  public final TextView tvLabel2;

  @i0
  public final TextView tvLabel3;

  private ActivityTipsBinding(@i0 RelativeLayout rootView, @i0 TextView btnSubmit,
      @i0 TextView tvContainer, @i0 TextView tvContainer2, @i0 TextView tvContainer3,
      @i0 TextView tvLabel, @i0 TextView tvLabel2, @i0 TextView tvLabel3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvContainer = tvContainer;
    this.tvContainer2 = tvContainer2;
    this.tvContainer3 = tvContainer3;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
  }

  @Override
  @i0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @i0
  public static ActivityTipsBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ActivityTipsBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the root takes its layout params from the parent
    // but is not added to it yet.
    View root = inflater.inflate(b.m_2.activity_tips, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ActivityTipsBinding bind(@i0 View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break out of this block means a lookup returned null. When several ids are missing, only
    // the first one in this order is reported.
    missingId: {
      id = b.j_2.btn_submit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = b.j_2.tv_container;
      TextView tvContainer = (TextView) rootView.findViewById(id);
      if (tvContainer == null) {
        break missingId;
      }

      id = b.j_2.tv_container2;
      TextView tvContainer2 = (TextView) rootView.findViewById(id);
      if (tvContainer2 == null) {
        break missingId;
      }

      id = b.j_2.tv_container3;
      TextView tvContainer3 = (TextView) rootView.findViewById(id);
      if (tvContainer3 == null) {
        break missingId;
      }

      id = b.j_2.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = b.j_2.tv_label2;
      TextView tvLabel2 = (TextView) rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = b.j_2.tv_label3;
      TextView tvLabel3 = (TextView) rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTipsBinding((RelativeLayout) rootView, btnSubmit, tvContainer,
          tvContainer2, tvContainer3, tvLabel, tvLabel2, tvLabel3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
