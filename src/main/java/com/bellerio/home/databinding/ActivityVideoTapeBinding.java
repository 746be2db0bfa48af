package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import d.b.i0;
import d.b.j0;
import d.d0.c_2;

import e.k.e.b;

/**
 * Twelve required views, including a CameraView and a StandardGSYVideoPlayer. Removing any of
 * these ids from the layout makes bind throw.
 */
public final class ActivityVideoTapeBinding implements c_2 {
  @i0
  private final RelativeLayout rootView;

  @i0
  public final Button btnTake;

  @i0
  public final CameraView camera;

  @i0
  public final ImageView ivSwitch;

  @i0
  public final LinearLayout llMainLeft;

  @i0
  public final LinearLayout llSave;

  @i0
  public final StandardGSYVideoPlayer pvVideo;

  @i0
  public final RelativeLayout rlTake;

  @i0
  public final RelativeLayout rlTitle;

  @i0
  public final TextView tvCancel;

  @i0
  public final TextView tvCount;

  @i0
  public final TextView tvSave;

  @i0
  public final TextView tvTime;

  private ActivityVideoTapeBinding(@i0 RelativeLayout rootView, @i0 Button btnTake,
      @i0 CameraView camera, @i0 ImageView ivSwitch, @i0 LinearLayout llMainLeft,
      @i0 LinearLayout llSave, @i0 StandardGSYVideoPlayer pvVideo, @i0 RelativeLayout rlTake,
      @i0 RelativeLayout rlTitle, @i0 TextView tvCancel, @i0 TextView tvCount,
      @i0 TextView tvSave, @i0 TextView tvTime) {
    this.rootView = rootView;
    this.btnTake = btnTake;
    this.camera = camera;
    this.ivSwitch = ivSwitch;
    this.llMainLeft = llMainLeft;
    this.llSave = llSave;
    this.pvVideo = pvVideo;
    this.rlTake = rlTake;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @i0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @i0
  public static ActivityVideoTapeBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ActivityVideoTapeBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is added below only when asked.
    View root = inflater.inflate(b.m_2.activity_video_tape, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ActivityVideoTapeBinding bind(@i0 View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null, so the exception names only that id.
    missingId: {
      id = b.j_2.btn_take;
      Button btnTake = (Button) rootView.findViewById(id);
      if (btnTake == null) {
        break missingId;
      }

      id = b.j_2.camera;
      // If the view with this id is not a CameraView, this cast throws ClassCastException rather
      // than the missing-view exception.
      CameraView camera = (CameraView) rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = b.j_2.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = b.j_2.ll_main_left;
      LinearLayout llMainLeft = (LinearLayout) rootView.findViewById(id);
      if (llMainLeft == null) {
        break missingId;
      }

      id = b.j_2.ll_save;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = b.j_2.pv_video;
      // The same rule applies here: the id must belong to a StandardGSYVideoPlayer, or the cast
      // throws.
      StandardGSYVideoPlayer pvVideo = (StandardGSYVideoPlayer) rootView.findViewById(id);
      if (pvVideo == null) {
        break missingId;
      }

      id = b.j_2.rl_take;
      RelativeLayout rlTake = (RelativeLayout) rootView.findViewById(id);
      if (rlTake == null) {
        break missingId;
      }

      id = b.j_2.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = b.j_2.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = b.j_2.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = b.j_2.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = b.j_2.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityVideoTapeBinding((RelativeLayout) rootView, btnTake, camera, ivSwitch,
          llMainLeft, llSave, pvVideo, rlTake, rlTitle, tvCancel, tvCount, tvSave, tvTime);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
