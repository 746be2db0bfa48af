/*
 * Binds the activity_person_submit layout, with a NestedScrollView root, to sixteen required child
 * views held in final fields. The inflate overloads create the view tree and pass it to bind. bind
 * resolves each child by id in turn and throws a NullPointerException naming the first id it
 * cannot find. Only when all sixteen resolve does it call the private constructor, so callers get
 * either a binding with every field non-null or an exception, never a partly filled instance.
 */
package com.bellerio.account.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityPersonSubmitBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as TextView, so whatever view sits under btn_submit must be a TextView or subclass; any
   * other type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llIdCardFront;

  @NonNull
  public final LinearLayout llIdCardReverse;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlIdCard;

  @NonNull
  public final RelativeLayout rlIdCardFront;

  @NonNull
  public final RelativeLayout rlIdCardReverse;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, and every argument has passed bind's null check. Several neighbouring parameters
   * share a type, so the argument order in bind must match this list exactly, since a swap would
   * still compile and bind the wrong views.
   */
  private ActivityPersonSubmitBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull ImageView ivIdCard,
      @NonNull ImageView ivIdCardFront, @NonNull ImageView ivIdCardReverse, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llIdCard, @NonNull LinearLayout llIdCardFront,
      @NonNull LinearLayout llIdCardReverse, @NonNull LinearLayout llSelect, @NonNull RelativeLayout rlIdCard,
      @NonNull RelativeLayout rlIdCardFront, @NonNull RelativeLayout rlIdCardReverse, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivIdCard = ivIdCard;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.ivSelect = ivSelect;
    this.llIdCard = llIdCard;
    this.llIdCardFront = llIdCardFront;
    this.llIdCardReverse = llIdCardReverse;
    this.llSelect = llSelect;
    this.rlIdCard = rlIdCard;
    this.rlIdCardFront = rlIdCardFront;
    this.rlIdCardReverse = rlIdCardReverse;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. When attachToParent is true the root is added here,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityPersonSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups run in fixed order, with id updated before each so that a break leaves the
   * failing id behind. For example, if all views up to ll_select resolve but rl_id_card is absent,
   * the block exits at the thirteenth check and the message names rl_id_card.
   */
  @NonNull
  public static ActivityPersonSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }
      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }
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
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }
      id = R.id.ll_id_card;
      LinearLayout llIdCard = rootView.findViewById(id);
      if (llIdCard == null) {
        break missingId;
      }
      id = R.id.ll_id_card_front;
      LinearLayout llIdCardFront = rootView.findViewById(id);
      if (llIdCardFront == null) {
        break missingId;
      }
      id = R.id.ll_id_card_reverse;
      LinearLayout llIdCardReverse = rootView.findViewById(id);
      if (llIdCardReverse == null) {
        break missingId;
      }
      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }
      id = R.id.rl_id_card;
      RelativeLayout rlIdCard = rootView.findViewById(id);
      if (rlIdCard == null) {
        break missingId;
      }
      id = R.id.rl_id_card_front;
      RelativeLayout rlIdCardFront = rootView.findViewById(id);
      if (rlIdCardFront == null) {
        break missingId;
      }
      id = R.id.rl_id_card_reverse;
      RelativeLayout rlIdCardReverse = rootView.findViewById(id);
      if (rlIdCardReverse == null) {
        break missingId;
      }
      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }
      // The cast is checked only at runtime, so a root of any type other than NestedScrollView
      // raises ClassCastException after all lookups succeed.
      return new ActivityPersonSubmitBinding((NestedScrollView) rootView, btnSubmit, etAddress,
          etIdCard, etName, ivIdCard, ivIdCardFront, ivIdCardReverse, ivSelect, llIdCard,
          llIdCardFront, llIdCardReverse, llSelect, rlIdCard, rlIdCardFront, rlIdCardReverse, tvSex);
    }
    // getResourceName gives the package:type/entry form, so the message identifies exactly which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
