/*
 * Binds the item_safe_header layout, a RelativeLayout root holding an ImageView and a TextView, as
 * public final fields. Either inflate overload builds the tree from the layout resource and passes
 * its root to bind. bind resolves both children by id and either returns a full instance or throws
 * NullPointerException naming the first missing id.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

public final class ItemSafeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvTitle;

  private ItemSafeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_safe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // iv_state is looked up first, so it is the one reported when both children are missing.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is also looked up in ItemSafeBodyBinding, but findViewById searches only this
      // root and its descendants, so each binding gets the view in its own tree.
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemSafeHeaderBinding((RelativeLayout) rootView, ivState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
