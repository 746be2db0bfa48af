/*
 * Binds the activity_recharge layout, with a LinearLayout root and ten required children exposed
 * as final fields. The inflate overloads build the tree and pass it to bind. bind finds every
 * child by id and throws naming the first missing one. Otherwise it hands all references to the
 * private constructor, and the binding keeps these references and nothing else.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view under btn_recharge must be a Button or subclass, and a plain
   * TextView there fails with ClassCastException in bind.
   */
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText etIntegral;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Several ImageView and RelativeLayout parameters sit in a row, so the argument order in bind
   * must match this list exactly. A swap would compile and bind the wrong views.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull EditText etIntegral, @NonNull ImageView ivAlipay, @NonNull ImageView ivAlipayCheck,
      @NonNull ImageView ivClear, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatCheck,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlWechat, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.etIntegral = etIntegral;
    this.ivAlipay = ivAlipay;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivClear = ivClear;
    this.ivWechat = ivWechat;
    this.ivWechatCheck = ivWechatCheck;
    this.rlAlipay = rlAlipay;
    this.rlWechat = rlWechat;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with no attaching, so the root comes back detached.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added only when attachToParent is true, and then parent must not be null or
   * addView throws.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, each setting id first. If everything up to iv_alipay_check
   * resolves but iv_clear is missing, the fifth check breaks out with id still on iv_clear, and
   * the exception names it.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }
      id = R.id.et_integral;
      EditText etIntegral = rootView.findViewById(id);
      if (etIntegral == null) {
        break missingId;
      }
      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }
      id = R.id.iv_alipay_check;
      ImageView ivAlipayCheck = rootView.findViewById(id);
      if (ivAlipayCheck == null) {
        break missingId;
      }
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }
      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }
      id = R.id.iv_wechat_check;
      ImageView ivWechatCheck = rootView.findViewById(id);
      if (ivWechatCheck == null) {
        break missingId;
      }
      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }
      id = R.id.rl_wechat;
      RelativeLayout rlWechat = rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }
      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }
      // Reached only once all ten lookups succeed. The root cast fails if the layout's root is not
      // a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnRecharge, etIntegral,
          ivAlipay, ivAlipayCheck, ivClear, ivWechat, ivWechatCheck, rlAlipay, rlWechat,
          tvIntegral);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
