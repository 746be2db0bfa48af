/*
 * A two-button message dialog built on a view binding. setTexts or its longer variants fill the
 * tip, body and button labels, hide parts left empty and wire both buttons. The listener set with
 * setListener hears which button closed the dialog. One of the setText methods must be called
 * before the buttons do anything, since only they attach the click handlers.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bellerio.common.databinding.ViewDialogBinding;

import androidx.annotation.NonNull;

import app.dialog.listener.DialogActionListener;

public class ActionDialog extends BaseBindingDialog<ViewDialogBinding> {

    private DialogActionListener listener;


    /**
     * Dismisses before notifying, so the listener runs with the dialog already closed; a null
     * listener just closes it.
     */
    private void onCancelClick(View v) {
        dismiss();
        if (null != listener) {
            listener.onCancel();
        }
    }


    private void onSureClick(View v) {
        dismiss();
        if (null != listener) {
            listener.onConfirm();
        }
    }

    public ActionDialog(@NonNull Context context) {
        super(context);
        initialize(true, true);
    }

    public static ActionDialog create(Context context) {
        return new ActionDialog(context);
    }

    public ActionDialog setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Passes an empty cancel label, so the cancel button and its divider are hidden and only the
     * confirm button remains.
     */
    public ActionDialog setTexts(String tip, String container, String sure) {
        return setTextsWithCancel(tip, container, sure, "");
    }

    public ActionDialog setTextsWithCancel(String tip, String container, String sure, String cancel) {
        return setTextsAligned(tip, container, sure, cancel, true);
    }

    public ActionDialog setTextsAligned(String tip, String container, String sure, String cancel, boolean defaultAligned) {

        // Views hidden here are never made visible again, so a later call with non-empty text
        // leaves them hidden.
        if (TextUtils.isEmpty(tip)) {
            binding.tvDialogTip.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cancel)) {
            binding.viewLine.setVisibility(View.GONE);
            binding.tvDialogCancel.setVisibility(View.GONE);
        }

        //设置文本对齐方式
        binding.tvDialogContainer.setGravity(defaultAligned ? Gravity.CENTER : Gravity.LEFT);

        binding.tvDialogTip.setText(TextUtils.isEmpty(tip) ? "" : tip);
        binding.tvDialogContainer.setText(TextUtils.isEmpty(container) ? "" : container);
        binding.tvDialogSure.setText(TextUtils.isEmpty(sure) ? "" : sure);
        binding.tvDialogCancel.setText(TextUtils.isEmpty(cancel) ? "" : cancel);

        binding.tvDialogCancel.setOnClickListener(this::onCancelClick);
        binding.tvDialogSure.setOnClickListener(this::onSureClick);
        return this;
    }
}
