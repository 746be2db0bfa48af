/*
 * Gives typed access to the item_consumer_order row: one image view and five text views under a
 * LinearLayout root. An instance can be created once per row, through inflate or by calling bind
 * on a row view that is already inflated. Either way bind looks up all six views by ID and builds
 * the object only when none is missing. The fields are final and non-null, so each binding stays
 * tied to its own row.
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

public final class ItemConsumerOrderBinding implements ViewBinding {
    /**
     * Holds the view passed to bind after a cast, so the row's top view must be a LinearLayout.
     */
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

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvNo;

    private ItemConsumerOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
            @NonNull TextView tvCode, @NonNull TextView tvCompanyName, @NonNull TextView tvDate,
            @NonNull TextView tvIntegral, @NonNull TextView tvNo) {
        // Every argument has already passed bind's null checks, and each one is stored once and
        // never reassigned.
        this.rootView = rootView;
        this.ivState = ivState;
        this.tvCode = tvCode;
        this.tvCompanyName = tvCompanyName;
        this.tvDate = tvDate;
        this.tvIntegral = tvIntegral;
        this.tvNo = tvNo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsumerOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row's root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsumerOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent such as a list container can be given here so the row's layout parameters come
        // from it while attach stays false; attaching by hand with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_consumer_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsumerOrderBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block with its ID for the error message.
        int id;
        // The six lookups run in a fixed order and the first null stops the block, so with both
        // tv_date and tv_no absent the message names tv_date.
        missingId: {
            id = R.id.iv_state;
            ImageView ivState = rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws a ClassCastException if
            // the row's root is not a LinearLayout.
            return new ItemConsumerOrderBinding((LinearLayout) rootView, ivState, tvCode,
                    tvCompanyName, tvDate, tvIntegral, tvNo);
        }
        // id holds the ID whose lookup returned null, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
