/*
 * Holds typed references to the views of the activity_evidence_detail layout under a LinearLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind finds each
 * of the 24 child views by id in a fixed order and calls the private constructor only after all
 * are found, so a binding is never built with a null view. If a lookup returns null, bind stops at
 * that view and throws with its resource name.
 */
package com.bellerio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bellerio.common.widget.xrecyclerview.refresh.XRefreshLayout;
import com.bellerio.evidence.R;
import com.bellerio.evidence.widget.PlayerView;

public final class ActivityEvidenceDetailBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final LinearLayout llTranscoding;

  @NonNull
  public final PlayerView pvAudio;

  @NonNull
  public final StandardGSYVideoPlayer pvVideo;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvCore;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDurance;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave256;

  @NonNull
  public final TextView tvSaveSm3;

  @NonNull
  public final TextView tvSaveTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final XRefreshLayout xRefresh;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityEvidenceDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull ImageView ivShowImg, @NonNull LinearLayout llTranscoding,
      @NonNull PlayerView pvAudio, @NonNull StandardGSYVideoPlayer pvVideo,
      @NonNull RelativeLayout rlShow, @NonNull RelativeLayout rlVideo, @NonNull TextView tvAddress,
      @NonNull TextView tvAndroidVersion, @NonNull TextView tvCore, @NonNull TextView tvCpu,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType, @NonNull TextView tvDurance,
      @NonNull TextView tvMain, @NonNull TextView tvName, @NonNull TextView tvSave256,
      @NonNull TextView tvSaveSm3, @NonNull TextView tvSaveTime, @NonNull TextView tvSize,
      @NonNull TextView tvSystemVersion, @NonNull TextView tvTag, @NonNull TextView tvType,
      @NonNull XRefreshLayout xRefresh) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivShowImg = ivShowImg;
    this.llTranscoding = llTranscoding;
    this.pvAudio = pvAudio;
    this.pvVideo = pvVideo;
    this.rlShow = rlShow;
    this.rlVideo = rlVideo;
    this.tvAddress = tvAddress;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvCore = tvCore;
    this.tvCpu = tvCpu;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDurance = tvDurance;
    this.tvMain = tvMain;
    this.tvName = tvName;
    this.tvSave256 = tvSave256;
    this.tvSaveSm3 = tvSaveSm3;
    this.tvSaveTime = tvSaveTime;
    this.tvSize = tvSize;
    this.tvSystemVersion = tvSystemVersion;
    this.tvTag = tvTag;
    this.tvType = tvType;
    this.xRefresh = xRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvidenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the layout parameters of the XML root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done separately by addView, so a
    // parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evidence_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityEvidenceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so only the first missing view is reported even when several
    // are absent.
    missingId: {
      id = R.id.btn_check;
      // If the view with this id has another type, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = rootView.findViewById(id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.ll_transcoding;
      LinearLayout llTranscoding = rootView.findViewById(id);
      if (llTranscoding == null) {
        break missingId;
      }

      id = R.id.pv_audio;
      PlayerView pvAudio = rootView.findViewById(id);
      if (pvAudio == null) {
        break missingId;
      }

      id = R.id.pv_video;
      // The video player class comes from an external library but is looked up the same way as the
      // platform views.
      StandardGSYVideoPlayer pvVideo = rootView.findViewById(id);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RelativeLayout rlShow = rootView.findViewById(id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = rootView.findViewById(id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_core;
      TextView tvCore = rootView.findViewById(id);
      if (tvCore == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = rootView.findViewById(id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_durance;
      TextView tvDurance = rootView.findViewById(id);
      if (tvDurance == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save256;
      TextView tvSave256 = rootView.findViewById(id);
      if (tvSave256 == null) {
        break missingId;
      }

      id = R.id.tv_save_sm3;
      TextView tvSaveSm3 = rootView.findViewById(id);
      if (tvSaveSm3 == null) {
        break missingId;
      }

      id = R.id.tv_save_time;
      TextView tvSaveTime = rootView.findViewById(id);
      if (tvSaveTime == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = rootView.findViewById(id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.x_refresh;
      // This is the last lookup; reaching the return below means all 24 views were found.
      XRefreshLayout xRefresh = rootView.findViewById(id);
      if (xRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityEvidenceDetailBinding((LinearLayout) rootView, btnCheck, ivShowImg,
          llTranscoding, pvAudio, pvVideo, rlShow, rlVideo, tvAddress, tvAndroidVersion, tvCore,
          tvCpu, tvDeviceName, tvDeviceType, tvDurance, tvMain, tvName, tvSave256, tvSaveSm3,
          tvSaveTime, tvSize, tvSystemVersion, tvTag, tvType, xRefresh);
    }
    // Reached only through a break. getResourceName turns the kept id into its full name, so a
    // missing tv_cpu is reported with a name ending in id/tv_cpu.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, thrown as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
