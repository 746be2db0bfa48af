/*
 * Resolves five child views of the view_login_password layout once, at bind time: two EditText,
 * two ImageView and one plain View. They are kept in final public fields next to the root. Both
 * inflate overloads end in bind, so every instance has passed the checks for all five IDs.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ViewLoginPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivMethod;

    /**
     * A view found under an ID but of another type would fail at its typed assignment in bind with
     * ClassCastException. Declared as plain View, this field accepts whatever view_line is.
     */
    @NonNull
    public final View viewLine;

    /**
     * Called only from bind, after each argument has passed its null check.
     */
    private ViewLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile, @NonNull EditText etPassword,
            @NonNull ImageView ivClear, @NonNull ImageView ivMethod, @NonNull View viewLine) {
        this.rootView = rootView;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.ivClear = ivClear;
        this.ivMethod = ivMethod;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root. When attachToParent is
        // set, the root is added to the parent afterward with addView.
        View root = inflater.inflate(R.layout.view_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If et_mobile and et_password are found but iv_clear is not, the break leaves id
            // equal to R.id.iv_clear, and iv_method and view_line are never searched.
            id = R.id.et_mobile;
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }
            id = R.id.iv_method;
            ImageView ivMethod = rootView.findViewById(id);
            if (ivMethod == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ViewLoginPasswordBinding((LinearLayout) rootView, etMobile, etPassword, ivClear, ivMethod, viewLine);
        }
        // Builds the exception text from the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
