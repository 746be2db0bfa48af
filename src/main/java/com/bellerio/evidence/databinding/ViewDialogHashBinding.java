/*
 * Wraps the view_dialog_hash layout, whose binding exposes only its LinearLayout root because no
 * child views are looked up. inflate builds the layout and passes it to bind, which checks the
 * root for null and casts it.
 */
package com.bellerio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.evidence.R;

public final class ViewDialogHashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewDialogHashBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogHashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null for addView below.
     */
    @NonNull
    public static ViewDialogHashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dialog_hash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogHashBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID path, so this check is the only validation
        // and reports a null root with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new ViewDialogHashBinding((LinearLayout) rootView);
    }
}
