/*
 * Binds the view_dialog_loading layout, a LinearLayout root holding a ProgressWheel and a
 * TextView. inflate creates the tree and delegates to bind, which requires both children by id and
 * throws naming the first one absent.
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
import com.bellerio.common.widget.ProgressWheel;

public final class ViewDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findViewById's generic return is cast to ProgressWheel at assignment, so a different view
     * type under that id fails with ClassCastException.
     */
    @NonNull
    public final ProgressWheel progress;

    @NonNull
    public final TextView tvMsg;

    private ViewDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressWheel progress,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.progress = progress;
        this.tvMsg = tvMsg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; the check below attaches only on request, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.view_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If progress is missing, tv_msg is never looked up, so only the first absent id
            // appears in the exception.
            id = R.id.progress;
            ProgressWheel progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root cast comes last here, so a missing child is reported before a wrong root
            // type.
            return new ViewDialogLoadingBinding((LinearLayout) rootView, progress, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
