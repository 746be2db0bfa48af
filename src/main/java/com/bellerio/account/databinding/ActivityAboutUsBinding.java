/*
 * Binds the about-us layout's root RelativeLayout and four child views into final fields, so
 * callers can use them without further lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind checks each required id in turn and builds the instance only if all four
 * are present. Otherwise it throws, naming the first id it did not find. Callers can also call
 * bind directly on a tree they inflated themselves.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns the view the caller installs as its
     * content.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlUpdate;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvTitle;

    private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlUpdate, @NonNull TextView tvContent,
                                   @NonNull TextView tvCopyright, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlUpdate = rlUpdate;
        this.tvContent = tvContent;
        this.tvCopyright = tvCopyright;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the XML root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed only so layout params can be resolved. Attaching is held back
        // (false) and done below on request, so bind always gets the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rl_update;
            RelativeLayout rlUpdate = rootView.findViewById(id);
            if (rlUpdate == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = rootView.findViewById(id);
            if (tvCopyright == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityAboutUsBinding((RelativeLayout) rootView, rlUpdate, tvContent, tvCopyright, tvTitle);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null. For
        // example, if rl_update is found but tv_content is not, the message names tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
