/*
 * Binds the item_evidence_extras layout: an ArcProgress, a state image and text views for
 * certificate, code, company name, date and state, under a LinearLayout root. inflate builds the
 * layout and hands it to bind, which finds all seven children in turn before constructing the
 * binding. It differs from the plain item binding by adding the arc progress, the certificate text
 * and the state text.
 */
package com.bellerio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.evidence.widget.ArcProgress;

import com.bellerio.evidence.R;

public final class ItemEvidenceExtrasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ArcProgress arcProgress;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvCertificate;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvState;

    /**
     * Private, so every instance comes from bind with all seven children already found non-null.
     */
    private ItemEvidenceExtrasBinding(@NonNull LinearLayout rootView,
            @NonNull ArcProgress arcProgress, @NonNull ImageView ivState,
            @NonNull TextView tvCertificate, @NonNull TextView tvCode,
            @NonNull TextView tvCompanyName, @NonNull TextView tvDate, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.ivState = ivState;
        this.tvCertificate = tvCertificate;
        this.tvCode = tvCode;
        this.tvCompanyName = tvCompanyName;
        this.tvDate = tvDate;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvidenceExtrasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvidenceExtrasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the root is attached below when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_evidence_extras, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvidenceExtrasBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the order arc_progress, iv_state, tv_certificate, tv_code,
        // tv_company_name, tv_date, tv_state. The first one that returns null breaks out with id
        // naming it, so a layout missing both tv_code and tv_state reports only tv_code.
        missingId: {
            id = R.id.arc_progress;
            // If the view with this ID is not an ArcProgress, the cast throws ClassCastException
            // instead of the missing-ID exception below.
            ArcProgress arcProgress = (ArcProgress) rootView.findViewById(id);
            if (arcProgress == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = (ImageView) rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tv_certificate;
            TextView tvCertificate = (TextView) rootView.findViewById(id);
            if (tvCertificate == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = (TextView) rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = (TextView) rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = (TextView) rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemEvidenceExtrasBinding((LinearLayout) rootView, arcProgress, ivState,
                    tvCertificate, tvCode, tvCompanyName, tvDate, tvState);
        }
        // Reached only through a break; id holds the first absent view, and getResourceName turns
        // it into a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
