/*
 * Binds the activity_video_tape layout, a RelativeLayout root holding a CameraView, a
 * StandardGSYVideoPlayer, a button, an image view, text views and nested layouts, and exposes each
 * of them as a public final field. Either inflate overload builds the tree from the layout
 * resource and passes its root to bind, and bind can also take a tree inflated elsewhere. bind
 * looks up twelve children in a fixed order and casts each to its declared type. It either returns
 * an instance with every field set or throws before any instance is made.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.home.R;

public final class ActivityVideoTapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTake;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llMainLeft;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final StandardGSYVideoPlayer pvVideo;

  @NonNull
  public final RelativeLayout rlTake;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; its only caller is bind, after all twelve lookups have succeeded.
   */
  private ActivityVideoTapeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTake,
      @NonNull CameraView camera, @NonNull ImageView ivSwitch, @NonNull LinearLayout llMainLeft,
      @NonNull LinearLayout llSave, @NonNull StandardGSYVideoPlayer pvVideo, @NonNull RelativeLayout rlTake,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvSave, @NonNull TextView tvTime) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself; the parent, if given,
    // is used only for layout parameters until the explicit add below.
    View root = inflater.inflate(R.layout.activity_video_tape, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break jumps past the constructor to the error code with id set to the lookup that
    // failed. The lookup order decides which id is reported: if both iv_switch and tv_time are
    // missing, the message names iv_switch.
    missingId: {
      id = R.id.btn_take;
      Button btnTake = (Button) rootView.findViewById(id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.camera;
      // findViewById searches the root and all its descendants, so the camera may sit at any
      // depth. The cast throws ClassCastException if the view with this id has another class.
      CameraView camera = (CameraView) rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_main_left;
      LinearLayout llMainLeft = (LinearLayout) rootView.findViewById(id);
      if (llMainLeft == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.pv_video;
      // The player is fetched and cast like every other child, so the layout must declare a
      // StandardGSYVideoPlayer or a subclass under pv_video.
      StandardGSYVideoPlayer pvVideo = (StandardGSYVideoPlayer) rootView.findViewById(id);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.rl_take;
      RelativeLayout rlTake = (RelativeLayout) rootView.findViewById(id);
      if (rlTake == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires activity_video_tape to have a RelativeLayout as its outermost
      // element.
      return new ActivityVideoTapeBinding((RelativeLayout) rootView, btnTake, camera, ivSwitch,
          llMainLeft, llSave, pvVideo, rlTake, rlTitle, tvCancel, tvCount, tvSave, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
