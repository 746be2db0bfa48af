/*
 * Wraps the views of the fragment_evidence layout so callers reach them through typed fields
 * instead of repeated lookups. Callers either inflate, which builds the layout and hands the new
 * root to bind, or call bind on a view tree they already have. bind looks up the title indicator,
 * the search row and the content pager in that order, and the binding keeps all three together
 * with the root.
 */
package com.bellerio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bellerio.common.widget.indicator.IndicatorLayout;

import com.bellerio.evidence.R;

public final class FragmentEvidenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IndicatorLayout ilTitle;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Private, so every instance comes from bind and only after each child view has been found
     * non-null.
     */
    private FragmentEvidenceBinding(@NonNull LinearLayout rootView, @NonNull IndicatorLayout ilTitle,
            @NonNull LinearLayout llSearch, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.ilTitle = ilTitle;
        this.llSearch = llSearch;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvidenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout parameters suited to
        // it; attaching is left to the next step. With attachToParent true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_evidence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvidenceBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still holding that view's ID, so the
        // throw below names the first one missing in the order il_title, ll_search, vp_content;
        // views after it are not looked up.
        missingId: {
            id = R.id.il_title;
            IndicatorLayout ilTitle = (IndicatorLayout) rootView.findViewById(id);
            if (ilTitle == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager vpContent = (ViewPager) rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new FragmentEvidenceBinding((LinearLayout) rootView, ilTitle, llSearch, vpContent);
        }
        // getResourceName gives the full resource name, of the form package:id/entry; for example,
        // a layout without the search row yields a message ending in id/ll_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
