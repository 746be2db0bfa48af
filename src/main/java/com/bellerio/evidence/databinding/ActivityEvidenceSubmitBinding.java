/*
 * Holds typed references to the eleven child views of the activity_evidence_submit layout under a
 * LinearLayout root. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind finds each view by id in a fixed order and builds the binding
 * only when every lookup succeeds. The first id that is not found stops the search and is reported
 * by resource name in a NullPointerException.
 */
package com.bellerio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bellerio.evidence.R;
import com.bellerio.evidence.widget.PlayerView;

public final class ActivityEvidenceSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The save control is bound as a TextView, so the view with id btn_save must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final PlayerView pvAudio;

  @NonNull
  public final StandardGSYVideoPlayer pvVideo;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityEvidenceSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText etTag, @NonNull ImageView ivShowImg, @NonNull PlayerView pvAudio,
      @NonNull StandardGSYVideoPlayer pvVideo, @NonNull RelativeLayout rlShow,
      @NonNull TextView tvAddress, @NonNull TextView tvCreateTime, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etTag = etTag;
    this.ivShowImg = ivShowImg;
    this.pvAudio = pvAudio;
    this.pvVideo = pvVideo;
    this.rlShow = rlShow;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvidenceSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout parameters are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidenceSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evidence_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEvidenceSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id first, so when the block is left early id still names the view that was
    // not found.
    missingId: {
      id = R.id.btn_save;
      // The generic findViewById result is assigned to the declared type; a view of another type
      // here throws ClassCastException, not the missing-view error.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_tag;
      EditText etTag = rootView.findViewById(id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = rootView.findViewById(id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.pv_audio;
      PlayerView pvAudio = rootView.findViewById(id);
      if (pvAudio == null) {
        break missingId;
      }

      id = R.id.pv_video;
      // The video player class comes from an external library but is found the same way as the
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

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // This is the last of the eleven lookups; reaching the return means none was null.
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind accepts only a root of that
      // type.
      return new ActivityEvidenceSubmitBinding((LinearLayout) rootView, btnSave, etTag, ivShowImg,
          pvAudio, pvVideo, rlShow, tvAddress, tvCreateTime, tvName, tvSize, tvType);
    }
    // Only a break reaches this point; a missing et_tag, for example, is reported by a full
    // resource name ending in id/et_tag.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix plus that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
