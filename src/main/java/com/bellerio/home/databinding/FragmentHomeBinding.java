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
 * The root here is a LinearLayout, unlike the RelativeLayout roots of the activity bindings. The
 * fragment_home layout must keep that root type.
 */
public final class FragmentHomeBinding implements c_2 {
  @i0
  private final LinearLayout rootView;

  @i0
  public final LinearLayout llAuthentication;

  @i0
  public final TextView tvFeedback;

  @i0
  public final TextView tvRecord;

  @i0
  public final TextView tvScreen;

  @i0
  public final TextView tvShot;

  @i0
  public final TextView tvStatusContent;

  @i0
  public final TextView tvVideoTape;

  @i0
  public final View viewStatus;

  private FragmentHomeBinding(@i0 LinearLayout rootView, @i0 LinearLayout llAuthentication,
      @i0 TextView tvFeedback, @i0 TextView tvRecord, @i0 TextView tvScreen, @i0 TextView tvShot,
      @i0 TextView tvStatusContent, @i0 TextView tvVideoTape, @i0 View viewStatus) {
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
  @i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @i0
  public static FragmentHomeBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static FragmentHomeBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false, so the parent supplies only layout params.
    View root = inflater.inflate(b.m_2.fragment_home, parent, false);
    // attachToParent true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static FragmentHomeBinding bind(@i0 View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The first null lookup ends the block. Ids are checked in this order, so only the earliest
    // missing one is reported.
    missingId: {
      id = b.j_2.ll_authentication;
      LinearLayout llAuthentication = (LinearLayout) rootView.findViewById(id);
      if (llAuthentication == null) {
        break missingId;
      }

      id = b.j_2.tv_feedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = b.j_2.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = b.j_2.tv_screen;
      TextView tvScreen = (TextView) rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = b.j_2.tv_shot;
      TextView tvShot = (TextView) rootView.findViewById(id);
      if (tvShot == null) {
        break missingId;
      }

      id = b.j_2.tv_status_content;
      TextView tvStatusContent = (TextView) rootView.findViewById(id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = b.j_2.tv_video_tape;
      TextView tvVideoTape = (TextView) rootView.findViewById(id);
      if (tvVideoTape == null) {
        break missingId;
      }

      id = b.j_2.view_status;
      // There is no cast here, so any view class with this id is accepted. Only its absence fails.
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, llAuthentication, tvFeedback,
          tvRecord, tvScreen, tvShot, tvStatusContent, tvVideoTape, viewStatus);
    }
    // The id still holds the value of the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
