/*
 * Gives typed access to the views of the activity_feed_back layout: a submit button, a
 * ContainsEmojiEditText, a RadioGroup, three RadioButtons and a TextView. inflate builds the
 * layout and passes its root to bind. bind looks up each view by id in a fixed order and either
 * returns a binding holding all of them or throws, naming the first one not found. Every field is
 * final and is set once in the private constructor.
 */
package com.bellerio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bellerio.home.R;
import com.bellerio.home.widget.ContainsEmojiEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityFeedBackBinding implements ViewBinding {
    /**
     * The LinearLayout root that getRoot returns; it is not one of the looked-up views.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ContainsEmojiEditText etDescribe;

    @NonNull
    public final RadioButton tbAuthentication;

    @NonNull
    public final RadioButton tbSubmit;

    @NonNull
    public final RadioButton tbUse;

    @NonNull
    public final RadioGroup tgGroup;

    @NonNull
    public final TextView tvFontSize;

    private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull ContainsEmojiEditText etDescribe, @NonNull RadioButton tbAuthentication,
            @NonNull RadioButton tbSubmit, @NonNull RadioButton tbUse, @NonNull RadioGroup tgGroup,
            @NonNull TextView tvFontSize) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etDescribe = etDescribe;
        this.tbAuthentication = tbAuthentication;
        this.tbSubmit = tbSubmit;
        this.tbUse = tbUse;
        this.tgGroup = tgGroup;
        this.tvFontSize = tvFontSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and not attaching, so the returned root has no parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The root joins it through addView when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so if both btn_submit and tv_font_size are missing, the
            // error names btn_submit.
            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_describe;
            ContainsEmojiEditText etDescribe = rootView.findViewById(id);
            if (etDescribe == null) {
                break missingId;
            }

            id = R.id.tb_authentication;
            RadioButton tbAuthentication = rootView.findViewById(id);
            if (tbAuthentication == null) {
                break missingId;
            }

            id = R.id.tb_submit;
            RadioButton tbSubmit = rootView.findViewById(id);
            if (tbSubmit == null) {
                break missingId;
            }

            id = R.id.tb_use;
            RadioButton tbUse = rootView.findViewById(id);
            if (tbUse == null) {
                break missingId;
            }

            id = R.id.tg_group;
            // The group is looked up from the root like the radio buttons, not the other way
            // round; each lookup is independent.
            RadioGroup tgGroup = rootView.findViewById(id);
            if (tgGroup == null) {
                break missingId;
            }

            id = R.id.tv_font_size;
            TextView tvFontSize = rootView.findViewById(id);
            if (tvFontSize == null) {
                break missingId;
            }

            // Casts the root without a check, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivityFeedBackBinding((LinearLayout) rootView, btnSubmit, etDescribe,
                    tbAuthentication, tbSubmit, tbUse, tgGroup, tvFontSize);
        }
        // getResourceName turns the int id back into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
