/*
 * Gives typed access to the views of the activity_screen layout under a RelativeLayout root: a
 * ScanListView, three LinearLayouts, a StandardGSYVideoPlayer, a nested RelativeLayout and five
 * TextViews. inflate builds the layout and hands the root to bind, which finds all eleven views by
 * id in a fixed order. bind returns a binding only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first id not found. The fields are final and set once in the
 * private constructor.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bellerio.home.R;
import com.bellerio.home.widget.ScanListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityScreenBinding implements ViewBinding {
    /**
     * The root RelativeLayout; rlTop is a separate RelativeLayout found under it by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScanListView elvList;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llScan;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final StandardGSYVideoPlayer pvVideo;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTime;

    private ActivityScreenBinding(@NonNull RelativeLayout rootView, @NonNull ScanListView elvList,
            @NonNull LinearLayout llLeft, @NonNull LinearLayout llScan, @NonNull LinearLayout llSubmit,
            @NonNull StandardGSYVideoPlayer pvVideo, @NonNull RelativeLayout rlTop,
            @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvRecord,
            @NonNull TextView tvSave, @NonNull TextView tvTime) {
        // Stores exactly what bind found. The constructor is private, so bind, which inflate also
        // calls, is the only way to make a binding.
        this.rootView = rootView;
        this.elvList = elvList;
        this.llLeft = llLeft;
        this.llScan = llScan;
        this.llSubmit = llSubmit;
        this.pvVideo = pvVideo;
        this.rlTop = rlTop;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvRecord = tvRecord;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout parameters. Attaching is left to
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups follow field order, so if both elv_list and tv_time are missing, the
            // exception names elv_list.
            id = R.id.elv_list;
            ScanListView elvList = rootView.findViewById(id);
            if (elvList == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_scan;
            LinearLayout llScan = rootView.findViewById(id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayout llSubmit = rootView.findViewById(id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.pv_video;
            // The lookup result takes the declared type on assignment, so a view with this id of
            // another class throws ClassCastException here rather than counting as missing.
            StandardGSYVideoPlayer pvVideo = rootView.findViewById(id);
            if (pvVideo == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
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

            id = R.id.tv_record;
            TextView tvRecord = rootView.findViewById(id);
            if (tvRecord == null) {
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

            // The root is cast without a check, so a different root class fails with
            // ClassCastException.
            return new ActivityScreenBinding((RelativeLayout) rootView, elvList, llLeft, llScan,
                    llSubmit, pvVideo, rlTop, tvCancel, tvCount, tvRecord, tvSave, tvTime);
        }
        // Reached only by a break, so id holds the missing one; getResourceName gives its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
