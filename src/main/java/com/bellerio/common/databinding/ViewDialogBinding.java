/*
 * Binds the view_dialog layout: a LinearLayout root with four TextViews and a divider View, each
 * required. inflate builds the tree and passes its root to bind. bind casts the root, then looks
 * up the children one by one and throws on the first that is absent. The result exposes them as
 * final public fields.
 */
package com.bellerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.R;

public final class ViewDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDialogContainer;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogContainer;

    @NonNull
    public final TextView tvDialogSure;

    @NonNull
    public final TextView tvDialogTip;

    /**
     * Held as a plain View, so no cast narrower than View is applied to it.
     */
    @NonNull
    public final View viewLine;

    private ViewDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialogContainer,
            @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogContainer,
            @NonNull TextView tvDialogSure, @NonNull TextView tvDialogTip, @NonNull View viewLine) {
        this.rootView = rootView;
        this.llDialogContainer = llDialogContainer;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogContainer = tvDialogContainer;
        this.tvDialogSure = tvDialogSure;
        this.tvDialogTip = tvDialogTip;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root and not the
        // parent.
        View root = inflater.inflate(R.layout.view_dialog, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException before any missing-id check.
            LinearLayout llDialogContainer = (LinearLayout) rootView;

            // Lookups run in this fixed order. For example, if both tv_dialog_cancel and
            // tv_dialog_sure were absent, the message names tv_dialog_cancel, because the block
            // breaks at the first miss.
            id = R.id.tv_dialog_cancel;
            TextView tvDialogCancel = rootView.findViewById(id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_container;
            TextView tvDialogContainer = rootView.findViewById(id);
            if (tvDialogContainer == null) {
                break missingId;
            }

            id = R.id.tv_dialog_sure;
            TextView tvDialogSure = rootView.findViewById(id);
            if (tvDialogSure == null) {
                break missingId;
            }

            id = R.id.tv_dialog_tip;
            TextView tvDialogTip = rootView.findViewById(id);
            if (tvDialogTip == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new ViewDialogBinding((LinearLayout) rootView, llDialogContainer, tvDialogCancel, tvDialogContainer, tvDialogSure, tvDialogTip, viewLine);
        }
        // getResourceName returns the package:type/entry form, so the message ends with something
        // like id/tv_dialog_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
