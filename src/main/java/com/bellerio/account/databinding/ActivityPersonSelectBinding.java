/*
 * Binds the activity_person_select layout, a LinearLayout root holding two ImageViews and two
 * RelativeLayouts reachable as final fields. inflate builds the tree, then bind checks every child
 * by id and either builds the instance or throws for the first one absent.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityPersonSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlPerson;

  private ActivityPersonSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivPerson, @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlPerson) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivPerson = ivPerson;
    this.rlAlipay = rlAlipay;
    this.rlPerson = rlPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching, so the returned root has no parent.
   */
  @NonNull
  public static ActivityPersonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; this method adds it only when attachToParent is true,
   * and a null parent then fails at addView.
   */
  @NonNull
  public static ActivityPersonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks four ids in order. With iv_alipay and iv_person present but rl_alipay absent, id still
   * holds rl_alipay's id when the block exits, and the error names it. A root that is not a
   * LinearLayout fails the cast after all lookups succeed.
   */
  @NonNull
  public static ActivityPersonSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }
      id = R.id.iv_person;
      ImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }
      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }
      id = R.id.rl_person;
      RelativeLayout rlPerson = rootView.findViewById(id);
      if (rlPerson == null) {
        break missingId;
      }
      return new ActivityPersonSelectBinding((LinearLayout) rootView, ivAlipay, ivPerson, rlAlipay,
          rlPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
