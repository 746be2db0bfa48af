/*
 * Binds the view_dialog_update layout: a LinearLayout root with a button, a close image, a
 * progress bar and three text views, all required. inflate builds the tree without attaching it
 * and passes the root to bind. bind searches for each child by id in a fixed order and, on the
 * first miss, leaves the labelled block to throw an exception naming that id. Success returns a
 * binding whose final fields hold the found views.
 */
package com.bellerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.R;

public final class ViewDialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar pbProcess;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    private ViewDialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
            @NonNull ImageView ivClose, @NonNull ProgressBar pbProcess, @NonNull TextView tvContent,
            @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.ivClose = ivClose;
        this.pbProcess = pbProcess;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means bind gets the inflated root itself, even when a parent is given for
        // layout parameters.
        View root = inflater.inflate(R.layout.view_dialog_update, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id names the view not found. For example, if
        // pb_process is absent, btn_update and iv_close are found, the third check breaks, and the
        // message names pb_process.
        missingId: {
            id = R.id.btn_update;
            // findViewById searches rootView and its descendants. The result is cast to Button at
            // assignment, so a view of another type under btn_update throws ClassCastException
            // instead of reaching the null check.
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.pb_process;
            ProgressBar pbProcess = rootView.findViewById(id);
            if (pbProcess == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast last, so a non-LinearLayout root fails only after all six children
            // are found.
            return new ViewDialogUpdateBinding((LinearLayout) rootView, btnUpdate, ivClose, pbProcess, tvContent, tvProgress, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
