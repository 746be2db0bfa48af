/*
 * Binds the pager_navigator_layout tree, whose root is a HorizontalScrollView holding two
 * LinearLayout containers found by id. inflate creates the tree and delegates to bind. bind checks
 * each required child in turn and either returns a binding holding them or throws, naming the
 * first missing id.
 */
package com.bellerio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.R;

public final class PagerNavigatorLayoutBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final LinearLayout indicatorContainer;

    /**
     * Same object as the one getRoot returns; it has no id lookup of its own.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout titleContainer;

    private PagerNavigatorLayoutBinding(@NonNull HorizontalScrollView rootView,
            @NonNull LinearLayout indicatorContainer, @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.scrollView = scrollView;
        this.titleContainer = titleContainer;
    }

    @NonNull
    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; attaching happens below only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.pager_navigator_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerNavigatorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the view just looked up, which the code after
        // the block turns into a resource name for the exception message.
        missingId: {
            id = R.id.indicator_container;
            LinearLayout indicatorContainer = rootView.findViewById(id);
            if (indicatorContainer == null) {
                break missingId;
            }
            // The root itself serves as scrollView. This cast throws ClassCastException if the
            // root is another type, but only after indicator_container has been found.
            HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

            id = R.id.title_container;
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            return new PagerNavigatorLayoutBinding((HorizontalScrollView) rootView, indicatorContainer, scrollView, titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
