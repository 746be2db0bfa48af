/*
 * Binds the fragment_home layout, a LinearLayout root holding a nested LinearLayout, six TextViews
 * and a plain View, as public final fields. Either inflate overload builds the tree and hands its
 * root to bind, and bind can also take a tree inflated elsewhere. bind checks the eight children
 * in a fixed order, casting each to its field type, and either returns an instance with all fields
 * set or throws NullPointerException naming the first id it could not find.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvShot;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvVideoTape;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAuthentication,
      @NonNull TextView tvFeedback, @NonNull TextView tvRecord, @NonNull TextView tvScreen, @NonNull TextView tvShot,
      @NonNull TextView tvStatusContent, @NonNull TextView tvVideoTape, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.llAuthentication = llAuthentication;
    this.tvFeedback = tvFeedback;
    this.tvRecord = tvRecord;
    this.tvScreen = tvScreen;
    this.tvShot = tvShot;
    this.tvStatusContent = tvStatusContent;
    this.tvVideoTape = tvVideoTape;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root, which bind expects;
    // a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The block ends at the first null lookup, carrying its id to the error code; with
    // ll_authentication and view_status both missing, only ll_authentication is named.
    missingId: {
      id = R.id.ll_authentication;
      LinearLayout llAuthentication = (LinearLayout) rootView.findViewById(id);
      if (llAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = (TextView) rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_shot;
      TextView tvShot = (TextView) rootView.findViewById(id);
      if (tvShot == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = (TextView) rootView.findViewById(id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_video_tape;
      TextView tvVideoTape = (TextView) rootView.findViewById(id);
      if (tvVideoTape == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Not cast, so any View subclass under view_status is accepted, unlike the other children,
      // whose casts can throw ClassCastException.
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, llAuthentication, tvFeedback,
          tvRecord, tvScreen, tvShot, tvStatusContent, tvVideoTape, viewStatus);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
