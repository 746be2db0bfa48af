package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import d.b.i0;
import d.b.j0;
import d.d0.c_2;

import e.k.e.b;

/**
 * Binds only the root view, because this layout exposes no child views.
 */
public final class ViewDialogShotBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  private ViewDialogShotBinding(@i0 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @i0
  public static ViewDialogShotBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ViewDialogShotBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(b.m_2.view_dialog_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ViewDialogShotBinding bind(@i0 View rootView) {
    // With no lookups, nothing else would touch rootView. A null would pass the cast and give a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws.
    return new ViewDialogShotBinding((LinearLayout) rootView);
  }
}
