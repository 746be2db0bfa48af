/*
 * Gives typed access to the one XRecyclerView in fragment_consumer_order under its LinearLayout
 * root. Both inflate overloads pass the inflated root to bind, which calls the private constructor
 * only after the lookup succeeds. An instance therefore always holds a non-null list view.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;
import com.bellerio.common.widget.xrecyclerview.XRecyclerView;

public final class FragmentConsumerOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView xrvOrder;

    private FragmentConsumerOrderBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrvOrder) {
        this.rootView = rootView;
        this.xrvOrder = xrvOrder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsumerOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root's layout parameters are not built
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsumerOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the layout root, not the parent, goes to bind; a true
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_consumer_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsumerOrderBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its ID for the error message.
        int id;
        // With a single lookup, reaching the error path always means xrv_order was missing, or the
        // view under that ID had the wrong class and threw at assignment instead.
        missingId: {
            id = R.id.xrv_order;
            XRecyclerView xrvOrder = rootView.findViewById(id);
            if (xrvOrder == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayout.
            return new FragmentConsumerOrderBinding((LinearLayout) rootView, xrvOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
