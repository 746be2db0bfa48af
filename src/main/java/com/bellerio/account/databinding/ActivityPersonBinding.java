/*
 * Wraps the activity_person layout so callers reach its eleven named child views through final
 * fields instead of repeated lookups. The inflate overloads build the view tree from that layout
 * and hand it to bind. bind finds every required child by id, stops at the first one absent and
 * throws an exception naming it. Otherwise it passes the root and all children to the private
 * constructor. The root must be a NestedScrollView, since bind casts it, and an instance holds
 * nothing beyond these references.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so bind is the only path to an instance and every reference passed in has already
   * passed its null check.
   */
  private ActivityPersonBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivIdCard,
      @NonNull ImageView ivIdCardFront, @NonNull ImageView ivIdCardReverse,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llImgContainer,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llType, @NonNull TextView tvAddress,
      @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivIdCard = ivIdCard;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.llContentContainer = llContentContainer;
    this.llImgContainer = llImgContainer;
    this.llSex = llSex;
    this.llType = llType;
    this.tvAddress = tvAddress;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the layout's root params be resolved against that
   * container, while false keeps the inflater from attaching. Attaching is done here with addView,
   * and only when asked. If attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in a fixed order inside the labelled block, and id always holds the
   * id being tried, so a break leaves the first missing one in it. For example, if iv_id_card is
   * found but iv_id_card_front is not, the block exits at the second check and the exception names
   * iv_id_card_front. The root is cast without a check, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_id_card;
      ImageView ivIdCard = rootView.findViewById(id);
      if (ivIdCard == null) {
        break missingId;
      }
      id = R.id.iv_id_card_front;
      ImageView ivIdCardFront = rootView.findViewById(id);
      if (ivIdCardFront == null) {
        break missingId;
      }
      id = R.id.iv_id_card_reverse;
      ImageView ivIdCardReverse = rootView.findViewById(id);
      if (ivIdCardReverse == null) {
        break missingId;
      }
      id = R.id.ll_content_container;
      LinearLayout llContentContainer = rootView.findViewById(id);
      if (llContentContainer == null) {
        break missingId;
      }
      id = R.id.ll_img_container;
      LinearLayout llImgContainer = rootView.findViewById(id);
      if (llImgContainer == null) {
        break missingId;
      }
      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }
      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }
      return new ActivityPersonBinding((NestedScrollView) rootView, ivIdCard, ivIdCardFront,
          ivIdCardReverse, llContentContainer, llImgContainer, llSex, llType, tvAddress, tvIdCard,
          tvName, tvSex);
    }
    // Reached only through a break, where the numeric id is turned back into its resource name so
    // the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
