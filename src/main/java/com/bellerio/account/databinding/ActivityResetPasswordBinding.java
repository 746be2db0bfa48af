/*
 * Gives typed access to the reset-password layout's button, four edit fields and code text view,
 * all under a LinearLayout root. Both inflate overloads end in bind, which looks up each view by
 * ID and calls the private constructor only when none is missing. The fields are final, so an
 * instance stays tied to the one tree it was bound from.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPassword2;

    @NonNull
    public final TextView tvCode;

    private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
            @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull EditText etPassword,
            @NonNull EditText etPassword2, @NonNull TextView tvCode) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.etPassword2 = etPassword2;
        // Every argument has already passed bind's null checks, so no field here is ever null.
        this.tvCode = tvCode;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout parameters are not built
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attach is false so the inflater returns the
        // layout root itself, which bind needs as its LinearLayout.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so a null parent in that case throws a
            // NullPointerException here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Any missing required view leaves the block with its ID for the error message.
        int id;
        // The six lookups run in a fixed order and the first null stops the block, so with both
        // et_mobile and et_password absent the message names et_mobile.
        missingId: {
            id = R.id.btn_reset;
            Button btnReset = rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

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

            id = R.id.et_password2;
            EditText etPassword2 = rootView.findViewById(id);
            if (etPassword2 == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the supplied root is not a LinearLayout,
            // even when all six views were found.
            return new ActivityResetPasswordBinding((LinearLayout) rootView, btnReset, etCode,
                    etMobile, etPassword, etPassword2, tvCode);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
