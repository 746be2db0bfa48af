/*
 * Gives typed access to the root and the one recycler view of the fragment_evidence_extras_list
 * layout. inflate builds that layout and passes its root to bind, which looks up xrv_evidence and
 * throws if it is absent, so a returned binding always has both fields set.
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

public final class FragmentEvidenceExtrasListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView xrvEvidence;

    private FragmentEvidenceExtrasListBinding(@NonNull LinearLayout rootView,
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
    public static FragmentEvidenceExtrasListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvidenceExtrasListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout parameters for it without attaching; when
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_evidence_extras_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvidenceExtrasListBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup; if xrv_evidence is not found, control leaves the block with id set to
        // it and the exception below names that ID.
        missingId: {
            id = R.id.xrv_evidence;
            XRecyclerView xrvEvidence = (XRecyclerView) rootView.findViewById(id);
            if (xrvEvidence == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentEvidenceExtrasListBinding((LinearLayout) rootView, xrvEvidence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
