/*
 * Binds the item_evidence layout: a state image plus text views for code, company name and date,
 * all under a LinearLayout root. inflate creates the layout and delegates to bind, which must find
 * all four children before it constructs the binding. A failed lookup ends in a
 * NullPointerException naming the missing ID instead of a binding with null fields.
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

import com.bellerio.evidence.R;

public final class ItemEvidenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDate;

    /**
     * Private, so only bind creates instances, after checking each argument for null.
     */
    private ItemEvidenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
            @NonNull TextView tvCode, @NonNull TextView tvCompanyName, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.tvCode = tvCode;
        this.tvCompanyName = tvCompanyName;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvidenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent supplies matching layout parameters, while attachment
        // happens only when attachToParent is true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_evidence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvidenceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_state, tv_code, tv_company_name, tv_date, and the first null
        // one stops the chain with id left pointing at it.
        missingId: {
            id = R.id.iv_state;
            ImageView ivState = (ImageView) rootView.findViewById(id);
            if (ivState == null) {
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

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ItemEvidenceBinding((LinearLayout) rootView, ivState, tvCode,
                    tvCompanyName, tvDate);
        }
        // For example, a row layout without tv_date reaches this point with id equal to
        // R.id.tv_date, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
