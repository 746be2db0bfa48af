/*
 * Binds the view_player layout: a play image, a seek bar for progress and two time text views
 * inside a RelativeLayout root. inflate creates the layout and hands its root to bind, which finds
 * the four children in a fixed order and throws with the first missing ID. Because the root is a
 * RelativeLayout, getRoot returns that type rather than a LinearLayout.
 */
package com.bellerio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellerio.evidence.R;

public final class ViewPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ibPlay;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView tvCountTime;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only way to get a binding, and only once all four children are
     * found.
     */
    private ViewPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibPlay,
            @NonNull SeekBar sbProgress, @NonNull TextView tvCountTime, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ibPlay = ibPlay;
        this.sbProgress = sbProgress;
        this.tvCountTime = tvCountTime;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent gives the root fitting layout parameters; it is added to the
        // parent only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.view_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups is ib_play, sb_progress, tv_count_time, tv_time; the first one missing
        // breaks out with id pointing at it.
        missingId: {
            id = R.id.ib_play;
            // The view with this ID only needs to be an ImageView, or a subclass of it, for the
            // cast to succeed.
            ImageView ibPlay = (ImageView) rootView.findViewById(id);
            if (ibPlay == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            SeekBar sbProgress = (SeekBar) rootView.findViewById(id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tv_count_time;
            TextView tvCountTime = (TextView) rootView.findViewById(id);
            if (tvCountTime == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Here the root must be a RelativeLayout; a different root type throws
            // ClassCastException.
            return new ViewPlayerBinding((RelativeLayout) rootView, ibPlay, sbProgress, tvCountTime,
                    tvTime);
        }
        // For example, a layout lacking the seek bar ends here with id equal to R.id.sb_progress,
        // and the message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
