/*
 * Gives typed access to the activity_cancellation layout's root and its two required child views.
 * Both inflate overloads inflate the layout, add it to a parent if asked, and pass the root to
 * bind. bind looks up each child by id and builds the binding only when both are found.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

/**
 * Binds activity_cancellation: the title row rl_main with its back button ll_main_left.
 */
public final class ActivityCancellationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llMainLeft;

    @NonNull
    public final RelativeLayout rlMain;

    private ActivityCancellationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMainLeft, @NonNull RelativeLayout rlMain) {
        this.rootView = rootView;
        this.llMainLeft = llMainLeft;
        this.rlMain = rlMain;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, so
        // addView and bind below both receive that root.
        View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
        // A true attachToParent needs a non-null parent; the one-argument overload passes null
        // with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancellationBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception names the first view that was not
        // found.
        int id = R.id.ll_main_left;
        LinearLayout llMainLeft = rootView.findViewById(id);
        if (llMainLeft != null) {
            id = R.id.rl_main;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain != null) {
                // The cast requires the layout's root to be a RelativeLayout.
                return new ActivityCancellationBinding((RelativeLayout) rootView, llMainLeft, rlMain);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
