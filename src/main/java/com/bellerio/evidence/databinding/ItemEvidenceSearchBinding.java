/*
 * Binds the item_evidence_search layout, with a state image and text views for code, company name
 * and date under a LinearLayout root. It has the same fields and lookup sequence as the plain item
 * binding but inflates a separate layout resource. inflate builds the layout and calls bind, which
 * returns a binding only once all four children are found.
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

public final class ItemEvidenceSearchBinding implements ViewBinding {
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
     * Private, so instances come only from bind after each view has been checked for null.
     */
    private ItemEvidenceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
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
    public static ItemEvidenceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvidenceSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without attaching; with attachToParent true the
        // root is then added, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_evidence_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvidenceSearchBinding bind(@NonNull View rootView) {
        int id;
        // The views are looked up in the order iv_state, tv_code, tv_company_name, tv_date; a null
        // result skips the remaining lookups and leaves id on the missing view.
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

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ItemEvidenceSearchBinding((LinearLayout) rootView, ivState, tvCode,
                    tvCompanyName, tvDate);
        }
        // For example, if tv_company_name is absent, the two views found before it are discarded
        // and the message names id/tv_company_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
