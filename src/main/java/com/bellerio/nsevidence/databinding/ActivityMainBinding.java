/*
 * Wraps the activity_main layout's root and its two required children, so code such as
 * MainActivity reaches them as fields. inflate creates the layout detached, attaches it only when
 * asked, and passes it to bind. bind returns a binding, or throws when either child is absent.
 */
package com.bellerio.nsevidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.nsevidence.R;

/**
 * Binds activity_main: the page container and the row of tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final LinearLayout llTabs;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain, @NonNull LinearLayout llTabs) {
        this.rootView = rootView;
        this.flMain = flMain;
        this.llTabs = llTabs;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's own root rather than the parent. With
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the throw below names whichever of fl_main
        // or ll_tabs was not found. The nested ifs return only when both views are present.
        int id = R.id.fl_main;
        FrameLayout flMain = rootView.findViewById(id);
        if (flMain != null) {
            id = R.id.ll_tabs;
            LinearLayout llTabs = rootView.findViewById(id);
            if (llTabs != null) {
                // The root must be a LinearLayout; any other view type fails this cast.
                return new ActivityMainBinding((LinearLayout) rootView, flMain, llTabs);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
