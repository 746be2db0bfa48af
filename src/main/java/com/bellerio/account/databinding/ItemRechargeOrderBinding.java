/*
 * Wraps a view tree built from the item_recharge_order layout in an object whose final fields hold
 * its root and eight child views, so callers reach them without repeated lookups. Instances come
 * only from bind, which finds each child by ID. Both inflate overloads inflate the layout and then
 * call bind, so either path yields the same fully populated object. Once built, the binding never
 * changes which views it points to.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ItemRechargeOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPayState;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that bind is the only way to get an instance, and bind has already checked every
     * argument for null.
     */
    private ItemRechargeOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPayState, @NonNull TextView tvCancel,
            @NonNull TextView tvDate, @NonNull TextView tvMoney, @NonNull TextView tvNo, @NonNull TextView tvRecharge,
            @NonNull TextView tvState, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llPayState = llPayState;
        this.tvCancel = tvCancel;
        this.tvDate = tvDate;
        this.tvMoney = tvMoney;
        this.tvNo = tvNo;
        this.tvRecharge = tvRecharge;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent ViewGroup and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here and done by addView instead, so the value handed to bind
        // is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_recharge_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the ID that
        // failed. For example, if ll_pay_state and tv_cancel are found but tv_date is not, the
        // exception names tv_date and the later IDs are never searched.
        missingId: {
            id = R.id.ll_pay_state;
            LinearLayout llPayState = rootView.findViewById(id);
            if (llPayState == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }
            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }
            id = R.id.tv_recharge;
            TextView tvRecharge = rootView.findViewById(id);
            if (tvRecharge == null) {
                break missingId;
            }
            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, since this cast throws ClassCastException
            // otherwise.
            return new ItemRechargeOrderBinding((LinearLayout) rootView, llPayState, tvCancel, tvDate, tvMoney, tvNo, tvRecharge, tvState, tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
