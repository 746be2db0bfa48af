/*
 * Collects three TextView children of the view_popup_sex layout, found by ID under a
 * RelativeLayout root, into one object whose fields are fixed after construction. bind does the
 * lookups and either returns the complete binding or throws, naming the first missing ID. inflate
 * supplies the view tree to bind.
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

import com.bellerio.account.R;

public final class ViewPopupSexBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMan;

    @NonNull
    public final TextView tvWoman;

    private ViewPopupSexBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvMan,
            @NonNull TextView tvWoman) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvMan = tvMan;
        this.tvWoman = tvWoman;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupSexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false makes inflate return the layout root. It is
        // attached by addView only when attachToParent is set.
        View root = inflater.inflate(R.layout.view_popup_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupSexBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go tv_cancel, tv_man, tv_woman, and id is updated before each one, so a break
        // always reports the view that was not found.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_man;
            TextView tvMan = rootView.findViewById(id);
            if (tvMan == null) {
                break missingId;
            }
            id = R.id.tv_woman;
            TextView tvWoman = rootView.findViewById(id);
            if (tvWoman == null) {
                break missingId;
            }
            // The cast requires the layout root to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new ViewPopupSexBinding((RelativeLayout) rootView, tvCancel, tvMan, tvWoman);
        }
        // Turns the failing numeric ID into its resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
