/*
 * Binds the view_time_tick layout, a LinearLayout root holding one TextView, tv_timer, as a public
 * final field. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * the single child and returns an instance, or throws NullPointerException naming the id if the
 * child is absent.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

public final class ViewTimeTickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimer;

  private ViewTimeTickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeTickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent, which must be non-null
    // when attachToParent is true, is added to explicitly below.
    View root = inflater.inflate(R.layout.view_time_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeTickBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is needed; the failure is handled inline.
    int id = R.id.tv_timer;
    TextView tvTimer = (TextView) rootView.findViewById(id);
    if (tvTimer == null) {
      // getResourceName turns the numeric id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException unless view_time_tick's outer element is a
    // LinearLayout.
    return new ViewTimeTickBinding((LinearLayout) rootView, tvTimer);
  }
}
