/*
 * Gives typed access to the root and the recycler view of the fragment_evidence_list layout. The
 * class has the same fields and steps as the extras list binding but inflates a different layout
 * resource. bind throws with the resource name when xrv_evidence is not present in the given tree.
 */
package com.bellerio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.common.widget.xrecyclerview.XRecyclerView;

import com.bellerio.evidence.R;

public final class FragmentEvidenceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView xrvEvidence;

    private FragmentEvidenceListBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView xrvEvidence) {
        this.rootView = rootView;
        this.xrvEvidence = xrvEvidence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvidenceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvidenceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout parameters from parent but is attached only below when
        // attachToParent is true; in that case a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_evidence_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvidenceListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the return, so reaching the throw means xrv_evidence was not found in
        // rootView.
        missingId: {
            id = R.id.xrv_evidence;
            XRecyclerView xrvEvidence = (XRecyclerView) rootView.findViewById(id);
            if (xrvEvidence == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails here with ClassCastException.
            return new FragmentEvidenceListBinding((LinearLayout) rootView, xrvEvidence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
