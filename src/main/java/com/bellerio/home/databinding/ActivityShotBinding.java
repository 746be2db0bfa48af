/*
 * Gives typed access to the views of the activity_shot layout under a RelativeLayout root: a
 * Button, a CameraView, two ImageViews, two LinearLayouts, two RelativeLayouts and three
 * TextViews. inflate builds the layout and passes its root to bind, which looks up all eleven
 * views by id in a fixed order. A binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first id not found. The fields are final and set once in the
 * private constructor.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.bellerio.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityShotBinding implements ViewBinding {
    /**
     * The root RelativeLayout that getRoot returns; rlTake and rlTitle are other RelativeLayouts
     * found under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnTake;

    @NonNull
    public final CameraView camera;

    @NonNull
    public final ImageView ivShowImg;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llMainLeft;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final RelativeLayout rlTake;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTime;

    /**
     * The constructor is private, so bind is the only place a binding is made, and only once every
     * view has been found.
     */
    private ActivityShotBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTake,
            @NonNull CameraView camera, @NonNull ImageView ivShowImg, @NonNull ImageView ivSwitch,
            @NonNull LinearLayout llMainLeft, @NonNull LinearLayout llSave,
            @NonNull RelativeLayout rlTake, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnTake = btnTake;
        this.camera = camera;
        this.ivShowImg = ivShowImg;
        this.ivSwitch = ivSwitch;
        this.llMainLeft = llMainLeft;
        this.llSave = llSave;
        this.rlTake = rlTake;
        this.rlTitle = rlTitle;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShotBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as giving no parent and not attaching, so the returned root is not yet in any view
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout parameters to the root without attaching it. addView
        // attaches only on request, and a true attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_shot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShotBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The check order fixes which id is reported when several are missing: btn_take first
            // and tv_time last.
            id = R.id.btn_take;
            Button btnTake = rootView.findViewById(id);
            if (btnTake == null) {
                break missingId;
            }

            id = R.id.camera;
            // The declared type is applied on assignment, so a view with the camera id but of
            // another class throws ClassCastException here rather than being reported missing.
            CameraView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.iv_show_img;
            ImageView ivShowImg = rootView.findViewById(id);
            if (ivShowImg == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll_main_left;
            LinearLayout llMainLeft = rootView.findViewById(id);
            if (llMainLeft == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = rootView.findViewById(id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.rl_take;
            RelativeLayout rlTake = rootView.findViewById(id);
            if (rlTake == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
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

            // An unchecked cast: a layout root that is not a RelativeLayout throws
            // ClassCastException.
            return new ActivityShotBinding((RelativeLayout) rootView, btnTake, camera, ivShowImg,
                    ivSwitch, llMainLeft, llSave, rlTake, rlTitle, tvCancel, tvSave, tvTime);
        }
        // Reached only by a break, so id holds the first missing one; getResourceName turns it
        // into package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
