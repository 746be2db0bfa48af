/*
 * Gives typed access to one image view and three linear layouts of the legal license layout.
 * Either inflate overload loads the layout and hands its root to bind. bind finds each view by ID,
 * fails with a named error on the first one that is missing, and otherwise keeps final references
 * to all four.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityLegalLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLegalLicenseLicense;

  @NonNull
  public final LinearLayout llDownContainer;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llSubmit;

  private ActivityLegalLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLegalLicenseLicense, @NonNull LinearLayout llDownContainer,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llSubmit) {
    this.rootView = rootView;
    this.ivLegalLicenseLicense = ivLegalLicenseLicense;
    this.llDownContainer = llDownContainer;
    this.llDownload = llDownload;
    this.llSubmit = llSubmit;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the value passed to bind is the layout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_legal_license, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalLicenseBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Checks run in field order; iv_legalLicense_license is looked up first, so its absence is
    // reported even if later views are also missing.
    missingId: {
      id = R.id.iv_legalLicense_license;
      ImageView ivLegalLicenseLicense = (ImageView) rootView.findViewById(id);
      if (ivLegalLicenseLicense == null) {
        break missingId;
      }

      id = R.id.ll_down_container;
      LinearLayout llDownContainer = (LinearLayout) rootView.findViewById(id);
      if (llDownContainer == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout) rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = (LinearLayout) rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type,
      // even when all four children exist.
      return new ActivityLegalLicenseBinding((LinearLayout) rootView, ivLegalLicenseLicense,
          llDownContainer, llDownload, llSubmit);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
