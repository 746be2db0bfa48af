/*
 * Gives typed access to the views of the activity_record layout under a RelativeLayout root: an
 * ImageView, two LinearLayouts and six TextViews. inflate builds the layout and hands its root to
 * bind. bind makes nine lookups by id in a fixed order and returns a binding only when all views
 * are found; otherwise it throws a NullPointerException naming the first missing id. The fields
 * are final and set once, so a binding always refers to the views of one inflation.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellerio.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecordBinding implements ViewBinding {
    /**
     * The RelativeLayout root that getRoot returns; the nine view fields all lie under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvRecordStatus;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTime;

    private ActivityRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRecord,
            @NonNull LinearLayout llRecord, @NonNull LinearLayout llSave, @NonNull TextView tvCancel,
            @NonNull TextView tvCount, @NonNull TextView tvHint, @NonNull TextView tvRecordStatus,
            @NonNull TextView tvSave, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivRecord = ivRecord;
        this.llRecord = llRecord;
        this.llSave = llSave;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvHint = tvHint;
        this.tvRecordStatus = tvRecordStatus;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build the root's layout parameters while attaching
        // stays off. addView attaches only on request, so a true attachToParent with a null parent
        // throws.
        View root = inflater.inflate(R.layout.activity_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of these lookups decides which id the error reports when several are
            // missing: iv_record is checked first and tv_time last.
            id = R.id.iv_record;
            ImageView ivRecord = rootView.findViewById(id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.ll_record;
            // findViewById searches the whole subtree, so a view counts as present at any depth
            // under the root, not only as a direct child.
            LinearLayout llRecord = rootView.findViewById(id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = rootView.findViewById(id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_record_status;
            TextView tvRecordStatus = rootView.findViewById(id);
            if (tvRecordStatus == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the layout root is not a
            // RelativeLayout.
            return new ActivityRecordBinding((RelativeLayout) rootView, ivRecord, llRecord, llSave,
                    tvCancel, tvCount, tvHint, tvRecordStatus, tvSave, tvTime);
        }
        // Reached only through a break, so id still holds the last id tried, which is the missing
        // one; getResourceName gives its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
