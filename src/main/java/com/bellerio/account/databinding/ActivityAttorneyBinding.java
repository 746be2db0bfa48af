/*
 * Wraps the attorney layout: a LinearLayout root holding one ImageView and three LinearLayouts,
 * looked up once and kept in final public fields. Both inflate methods build the tree from
 * R.layout.activity_attorney and end in bind. So a fresh inflation and an existing tree go through
 * the same check. bind tries the ids in a fixed order and either returns a complete instance or
 * throws for the first one missing, so no caller gets a binding with a null field.
 */
package com.bellerio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.account.R;

public final class ActivityAttorneyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAttorneyLicense;

    @NonNull
    public final LinearLayout llDownContainer;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llSubmit;

    /**
     * Private so that instances come only from bind, after every view has been checked as
     * non-null.
     */
    private ActivityAttorneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttorneyLicense,
                                    @NonNull LinearLayout llDownContainer, @NonNull LinearLayout llDownload,
                                    @NonNull LinearLayout llSubmit) {
        this.rootView = rootView;
        this.ivAttorneyLicense = ivAttorneyLicense;
        this.llDownContainer = llDownContainer;
        this.llDownload = llDownload;
        this.llSubmit = llSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttorneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttorneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. With true, inflate would return
        // the parent, and bind would then search and cast the parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_attorney, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttorneyBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup skip all the remaining ones with a single
        // break, leaving id set to the lookup that failed.
        missingId: {
            id = R.id.iv_attorney_license;
            ImageView ivAttorneyLicense = rootView.findViewById(id);
            if (ivAttorneyLicense == null) {
                break missingId;
            }

            id = R.id.ll_down_container;
            LinearLayout llDownContainer = rootView.findViewById(id);
            if (llDownContainer == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = rootView.findViewById(id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = rootView.findViewById(id);
            if (llSubmit == null) {
                break missingId;
            }

            // The cast requires the given view to be a LinearLayout. Any other root type fails
            // here with a ClassCastException, but only after all four lookups succeed.
            return new ActivityAttorneyBinding((LinearLayout) rootView, ivAttorneyLicense, llDownContainer,
                    llDownload, llSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
