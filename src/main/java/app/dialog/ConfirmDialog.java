/*
 * Builder for a standard alert dialog in the app's dialog style. configure sets title, message and
 * buttons, and presses are forwarded to the listener from setListener, which is read at click
 * time. Building and showing go through the inherited builder methods.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bellerio.common.R;
import app.dialog.listener.DialogActionListener;

public class ConfirmDialog extends AlertDialog.Builder {

    private DialogActionListener listener;

    private void onPositiveClick(DialogInterface d, int which){
        if (null != listener) {
            listener.onConfirm();
        }
    }

    private void onNegativeClick(DialogInterface d, int which) {
        if (null != listener) {
            listener.onCancel();
        }
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog configure(String title, String message, String positive, String negative) {
        // An empty title adds no title row; the positive button is always added, while the
        // negative one is added only when its label is non-empty.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(TextUtils.isEmpty(message) ? "" : message);
        setPositiveButton(positive, this::onPositiveClick);
        if (!TextUtils.isEmpty(negative)) {
            setNegativeButton(negative, this::onNegativeClick);
        }
        return this;
    }


}
