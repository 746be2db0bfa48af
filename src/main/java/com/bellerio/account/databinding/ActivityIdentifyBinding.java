/*
 * Gives typed access to the two image views and two relative layouts of the identify layout.
 * Either inflate overload loads the layout and passes its root to bind. bind checks that each view
 * exists and keeps final references to them.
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

public final class ActivityIdentifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlPerson;

  private ActivityIdentifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompany,
      @NonNull ImageView ivPerson, @NonNull RelativeLayout rlCompany, @NonNull RelativeLayout rlPerson) {
    this.rootView = rootView;
    this.ivCompany = ivCompany;
    this.ivPerson = ivPerson;
    this.rlCompany = rlCompany;
    this.rlPerson = rlPerson;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies LayoutParams, and attaching is done
    // below so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_identify, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order company image, person image, company layout, person layout; the
    // first null breaks out with id naming that view.
    missingId: {
      id = R.id.iv_company;
      ImageView ivCompany = (ImageView) rootView.findViewById(id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = (ImageView) rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.rl_company;
      RelativeLayout rlCompany = (RelativeLayout) rootView.findViewById(id);
      if (rlCompany == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = (RelativeLayout) rootView.findViewById(id);
      if (rlPerson == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is reached only after all four children are
      // found.
      return new ActivityIdentifyBinding((LinearLayout) rootView, ivCompany, ivPerson, rlCompany,
          rlPerson);
    }
    // Example: if only rl_person is absent, the message names rl_person in package:id/rl_person
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
