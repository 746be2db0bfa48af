/*
 * Binds the activity_extended layout, whose root is itself the ExtendedViewPager, so bind makes no
 * id lookups and only casts the root. inflate builds the layout and hands it to bind, and the
 * binding keeps that one view as both its root and its public pager field.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellerio.home.R;
import com.bellerio.home.widget.extended.ExtendedViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityExtendedBinding implements ViewBinding {
    @NonNull
    private final ExtendedViewPager rootView;

    @NonNull
    public final ExtendedViewPager mExtendedViewpager;

    private ActivityExtendedBinding(@NonNull ExtendedViewPager rootView, @NonNull ExtendedViewPager mExtendedViewpager) {
        this.rootView = rootView;
        this.mExtendedViewpager = mExtendedViewpager;
    }

    @Override
    @NonNull
    public ExtendedViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExtendedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's layout parameters. The root is added by addView
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_extended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExtendedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an ExtendedViewPager.
        ExtendedViewPager mExtendedViewpager = (ExtendedViewPager) rootView;


        return new ActivityExtendedBinding((ExtendedViewPager) rootView, mExtendedViewpager);
    }

}
