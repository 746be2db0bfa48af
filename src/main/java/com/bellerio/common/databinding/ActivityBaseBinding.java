/*
 * Wraps the views of the activity_base layout. inflate builds the view tree and hands its root to
 * bind, which finds a FrameLayout container and a title child by id and stores them in final
 * fields. The title child is turned into a nested ViewTitleBarBinding through that class's own
 * bind, so a missing view inside the title bar also fails here.
 */
package com.bellerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.R;

public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flBaseContainer;
    @NonNull
    public final ViewTitleBarBinding titleContainer;

    private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBaseContainer,
            @NonNull ViewTitleBarBinding titleContainer) {
        this.rootView = rootView;
        this.flBaseContainer = flBaseContainer;
        this.titleContainer = titleContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching, so parent only supplies layout
        // parameters and bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so a break reports the first missing view in
        // lookup order.
        missingId: {
            id = R.id.fl_base_container;
            FrameLayout flBaseContainer = rootView.findViewById(id);
            if (flBaseContainer == null) {
                break missingId;
            }
            id = R.id.title_container;
            View titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }
            ViewTitleBarBinding binding_titleContainer = ViewTitleBarBinding.bind(titleContainer);

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityBaseBinding((LinearLayout) rootView, flBaseContainer,
                    binding_titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
