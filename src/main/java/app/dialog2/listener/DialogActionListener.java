package app.dialog2.listener;

public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
