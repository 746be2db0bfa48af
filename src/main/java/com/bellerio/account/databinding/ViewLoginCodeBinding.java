/*
 * Binds the view_login_code layout. inflate builds the tree and hands its root to bind, which
 * looks up two EditText children and one TextView by ID and stores them, with the root, in final
 * fields. If any child is missing, bind throws instead of returning a partial binding.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ViewLoginCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final TextView tvCode;

    private ViewLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull EditText etMobile,
            @NonNull TextView tvCode) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root without parent-derived layout params and detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent for layout params only; attaching is left to addView so that
        // bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.view_login_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoginCodeBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order et_code, et_mobile, tv_code, and id always holds the ID being
        // checked, so the first absent view is the one reported.
        missingId: {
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
            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }
            // Requires the layout root to be a LinearLayout for the cast to succeed.
            return new ViewLoginCodeBinding((LinearLayout) rootView, etCode, etMobile, tvCode);
        }
        // Converts the failing ID to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
