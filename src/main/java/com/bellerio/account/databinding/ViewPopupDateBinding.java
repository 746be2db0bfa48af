/*
 * Holds the RelativeLayout root of view_popup_date together with two TextView children and a
 * WheelDatePicker from the wheelpicker library, all found by ID in bind. inflate only creates the
 * tree and delegates to bind, so the same checks apply whether a caller inflates here or binds an
 * existing view.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import com.bellerio.account.R;

public final class ViewPopupDateBinding implements ViewBinding {
    /**
     * getRoot returns this typed as RelativeLayout, so callers need no cast to use layout-specific
     * methods.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final WheelDatePicker wdpDateChannel;

    private ViewPopupDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvSure,
            @NonNull WheelDatePicker wdpDateChannel) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.wdpDateChannel = wdpDateChannel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: the root is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params, but attachment is done separately so the root rather
        // than the parent reaches bind.
        View root = inflater.inflate(R.layout.view_popup_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }
            // The picker is looked up last. If it is absent, both TextViews have already been
            // found, and the message names wdp_date_channel.
            id = R.id.wdp_date_channel;
            WheelDatePicker wdpDateChannel = rootView.findViewById(id);
            if (wdpDateChannel == null) {
                break missingId;
            }
            // The root must be a RelativeLayout for this cast to succeed.
            return new ViewPopupDateBinding((RelativeLayout) rootView, tvCancel, tvSure, wdpDateChannel);
        }
        // Reached only via break; resolves the ID held in id to its resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
