/*
 * Holds typed references to the views of the activity_launch layout, so callers never look them up
 * by id themselves. inflate builds the layout detached, adds it to a parent only when asked, and
 * hands the root to bind. bind finds each required child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find. getRoot returns the same
 * root view that bind was given.
 */
package com.bellerio.nsevidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.nsevidence.R;

/**
 * Binds activity_launch: the consent text, its tick box and the two buttons.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout there; it is what getRoot hands back.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvPlatformProtocol;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so every binding comes out of bind, which has already checked that all seven views
     * are non-null.
     */
    private ActivityLaunchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSure, @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect,
            @NonNull TextView tvPlatformProtocol, @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.tvPlatformProtocol = tvPlatformProtocol;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTips = tvTips;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which bind needs as its root view. When attachToParent is true the add happens on the
        // next line, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the one throw below. id still
        // holds the id that failed, so reaching the return means all seven views were found.
        missingId: {
            // Each id is stored before its lookup so that, on failure, the message names this
            // view. For example, if iv_select is absent, the block breaks with id = R.id.iv_select
            // and the exception ends with that resource's name.
            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_platform_protocol;
            TextView tvPlatformProtocol = rootView.findViewById(id);
            if (tvPlatformProtocol == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = rootView.findViewById(id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires that the view given to bind is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityLaunchBinding((LinearLayout) rootView, btnCancel, btnSure, ivSelect,
                    llSelect, tvPlatformProtocol, tvPrivacyPolicy, tvTips);
        }
        // getResourceName turns the int id into its readable "package:type/name" form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
