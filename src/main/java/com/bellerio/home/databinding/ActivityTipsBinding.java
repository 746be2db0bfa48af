/*
 * Wraps the activity_tips layout, a RelativeLayout root holding seven TextViews, in an object
 * whose public final fields point straight at those views. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also be called on a tree built elsewhere. bind
 * resolves each child by id in a fixed order and either returns an instance with every field set
 * or throws, so no field is ever null.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvContainer2;

  @NonNull
  public final TextView tvContainer3;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView tvContainer, @NonNull TextView tvContainer2, @NonNull TextView tvContainer3,
      @NonNull TextView tvLabel, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies the root's layout parameters, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break leaves the block with id still holding the failed lookup and skips the constructor.
    // Checks stop at the first missing view, so if tv_container2 and tv_label are both absent,
    // only tv_container2 is reported.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_container;
      TextView tvContainer = (TextView) rootView.findViewById(id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_container2;
      TextView tvContainer2 = (TextView) rootView.findViewById(id);
      if (tvContainer2 == null) {
        break missingId;
      }

      id = R.id.tv_container3;
      TextView tvContainer3 = (TextView) rootView.findViewById(id);
      if (tvContainer3 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = (TextView) rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = (TextView) rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityTipsBinding((RelativeLayout) rootView, btnSubmit, tvContainer,
          tvContainer2, tvContainer3, tvLabel, tvLabel2, tvLabel3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
