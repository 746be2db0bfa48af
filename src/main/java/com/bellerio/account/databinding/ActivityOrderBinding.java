/*
 * Gives typed access to the order layout's title indicator and content pager. Either inflate
 * overload loads the layout and passes its root to bind, which finds both views and builds the
 * instance. A NullPointerException naming the first missing view is thrown instead if a lookup
 * fails.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bellerio.common.widget.indicator.IndicatorLayout;

import com.bellerio.account.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as IndicatorLayout, so the view with ID il_title must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final IndicatorLayout ilTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull IndicatorLayout ilTitle,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ilTitle = ilTitle;
    this.vpContent = vpContent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done below so the layout root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // il_title is checked before vp_content, so if both are missing only il_title is reported.
      id = R.id.il_title;
      IndicatorLayout ilTitle = (IndicatorLayout) rootView.findViewById(id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must also be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityOrderBinding((LinearLayout) rootView, ilTitle, vpContent);
    }
    // id holds the ID of the view whose lookup returned null, turned into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
