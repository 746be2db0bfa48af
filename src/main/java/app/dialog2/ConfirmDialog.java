package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import d.b.i0;
import d.c.b.c_2;

import com.bellerio.common.R;
import app.dialog2.listener.DialogActionListener;

public class ConfirmDialog extends c_2.a {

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

    public ConfirmDialog(@i0 Context context) {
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
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        l(TextUtils.isEmpty(message) ? "" : message);
        y(positive, this::onPositiveClick);
        if (!TextUtils.isEmpty(negative)) {
            p(negative, this::onNegativeClick);
        }
        return this;
    }


}
