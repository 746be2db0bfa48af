/*
 * Binds the view_empty layout: a LinearLayout root containing an image and a text view. inflate
 * builds the tree unattached and passes the root to bind. bind requires both children by id,
 * reuses the root as the container field, and throws naming the first missing id.
 */
package com.bellerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.R;

public final class ViewEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmpty;

    /**
     * Alias of the root: bind passes the same LinearLayout as both rootView and llContainer.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvEmpty;

    private ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
            @NonNull LinearLayout llContainer, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.llContainer = llContainer;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.view_empty, parent, false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so a root of another type throws
            // ClassCastException, but only after iv_empty has been found.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The same object fills both the root and llContainer slots.
            return new ViewEmptyBinding(llContainer, ivEmpty, llContainer, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
