/*
 * Binds the view_title_bar layout: a RelativeLayout root holding left and right groups, each with
 * an image, a text and a container, plus a title text and a divider View. inflate builds the tree
 * and delegates to bind. bind looks up eight children by id in a fixed order, treats the root
 * itself as rlMain, and throws naming the first id it cannot find. ActivityBaseBinding calls bind
 * directly on its included title_container view, so this class is used both on its own and nested.
 */
package com.bellerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.R;

public final class ViewTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMainLeft;

    @NonNull
    public final ImageView ivMainRight;

    @NonNull
    public final LinearLayout llMainLeft;

    @NonNull
    public final LinearLayout llMainRight;

    /**
     * Not looked up by id; it is the root, cast in bind.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvMainLeft;

    @NonNull
    public final TextView tvMainRight;

    @NonNull
    public final TextView tvMainTitle;

    /**
     * Kept as a plain View, so any view type under v_main_line is accepted.
     */
    @NonNull
    public final View vMainLine;

    private ViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMainLeft,
            @NonNull ImageView ivMainRight, @NonNull LinearLayout llMainLeft, @NonNull LinearLayout llMainRight,
            @NonNull RelativeLayout rlMain, @NonNull TextView tvMainLeft, @NonNull TextView tvMainRight,
            @NonNull TextView tvMainTitle, @NonNull View vMainLine) {
        this.rootView = rootView;
        this.ivMainLeft = ivMainLeft;
        this.ivMainRight = ivMainRight;
        this.llMainLeft = llMainLeft;
        this.llMainRight = llMainRight;
        this.rlMain = rlMain;
        this.tvMainLeft = tvMainLeft;
        this.tvMainRight = tvMainRight;
        this.tvMainTitle = tvMainTitle;
        this.vMainLine = vMainLine;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation so bind always receives this layout's own root.
        View root = inflater.inflate(R.layout.view_title_bar, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every lookup one shared failure path: break skips the return
        // and reaches the throw with id still set to the failed lookup.
        missingId: {
            id = R.id.iv_main_left;
            ImageView ivMainLeft = rootView.findViewById(id);
            if (ivMainLeft == null) {
                break missingId;
            }

            id = R.id.iv_main_right;
            ImageView ivMainRight = rootView.findViewById(id);
            if (ivMainRight == null) {
                break missingId;
            }

            id = R.id.ll_main_left;
            LinearLayout llMainLeft = rootView.findViewById(id);
            if (llMainLeft == null) {
                break missingId;
            }

            id = R.id.ll_main_right;
            LinearLayout llMainRight = rootView.findViewById(id);
            if (llMainRight == null) {
                break missingId;
            }

            // This cast sits between the ll_main_right and tv_main_left lookups. A wrong root type
            // is therefore reported only if the four views before it exist, and the later lookups
            // are never reached in that case.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.tv_main_left;
            TextView tvMainLeft = rootView.findViewById(id);
            if (tvMainLeft == null) {
                break missingId;
            }

            id = R.id.tv_main_right;
            TextView tvMainRight = rootView.findViewById(id);
            if (tvMainRight == null) {
                break missingId;
            }

            id = R.id.tv_main_title;
            TextView tvMainTitle = rootView.findViewById(id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.v_main_line;
            View vMainLine = rootView.findViewById(id);
            if (vMainLine == null) {
                break missingId;
            }

            return new ViewTitleBarBinding((RelativeLayout) rootView, ivMainLeft, ivMainRight, llMainLeft, llMainRight, rlMain, tvMainLeft, tvMainRight, tvMainTitle, vMainLine);
        }
        // The message carries the full package:type/entry name, for example one ending in
        // id/tv_main_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
