/*
 * Confirm and cancel callbacks for a dialog; an implementer must supply both.
 */
package app.dialog.listener;

public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
