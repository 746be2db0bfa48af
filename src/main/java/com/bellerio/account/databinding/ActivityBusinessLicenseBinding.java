/*
 * Holds the business-license layout's LinearLayout root with its ImageView, submit LinearLayout
 * and tips TextView. inflate creates the tree from R.layout.activity_business_license and
 * delegates to bind. bind resolves the three ids in order and returns the binding only when each
 * one is found. A missing id ends in a NullPointerException whose message carries the resource
 * name, so the layout and this class must stay in step when ids are renamed or removed.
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
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityBusinessLicenseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBusinessLicense;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final TextView tvTips;

    private ActivityBusinessLicenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBusinessLicense,
                                           @NonNull LinearLayout llSubmit, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivBusinessLicense = ivBusinessLicense;
        this.llSubmit = llSubmit;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing the parent lets the root's layout params come from it; adding the view is left
        // to the next step.
        View root = inflater.inflate(R.layout.activity_business_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusinessLicenseBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // findViewById searches rootView and all its descendants, so these ids may sit at any
        // depth in the layout.
        missingId: {
            id = R.id.iv_business_license;
            ImageView ivBusinessLicense = rootView.findViewById(id);
            if (ivBusinessLicense == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = rootView.findViewById(id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            return new ActivityBusinessLicenseBinding((LinearLayout) rootView, ivBusinessLicense, llSubmit, tvTips);
        }
        // getResourceName gives a package:type/entry string. For example, the name ends in
        // id/tv_tips when only that last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
