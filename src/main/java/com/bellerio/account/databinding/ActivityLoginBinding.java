/*
 * Gives typed access to the login layout's button, three text views and view flipper. Either
 * inflate overload loads the layout and passes its root to bind. bind checks each view in turn and
 * throws on the first missing one; otherwise it returns an instance holding final references to
 * them.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final ViewFlipper vfLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView tvMethod, @NonNull TextView tvRegister, @NonNull TextView tvResetPassword,
      @NonNull ViewFlipper vfLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tvMethod = tvMethod;
    this.tvRegister = tvRegister;
    this.tvResetPassword = tvResetPassword;
    this.vfLogin = vfLogin;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; attaching happens separately below, so
    // bind always gets the inflated layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves the block with id set to that view's ID; the
    // return inside the block is reached only when all five are found.
    missingId: {
      id = R.id.btn_login;
      // btn_login must be a Button or subclass; a plain TextView with this ID makes the cast throw
      // ClassCastException.
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = (TextView) rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = (TextView) rootView.findViewById(id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.vf_login;
      ViewFlipper vfLogin = (ViewFlipper) rootView.findViewById(id);
      if (vfLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the five children are found, so a
      // missing child is reported before a wrong root type.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, tvMethod, tvRegister,
          tvResetPassword, vfLogin);
    }
    // Example: with tv_register absent, lookup stops there, and the message names tv_register even
    // if tv_reset_password or vf_login is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
