/*
 * A spinner dialog whose progress wheel starts when shown and stops when dismissed; hide is
 * redirected to dismiss so the dismiss listener stops the wheel.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.bellerio.common.databinding.ViewDialogLoadingBinding;

import com.bellerio.common.R;

public class LoadingDialog extends BaseBindingDialog<ViewDialogLoadingBinding> {
    public LoadingDialog(Context context) {
        super(context, R.style.loadingStyle);
        initializeDefault();
    }

    private void onDismissed(DialogInterface d){
        binding.progress.stopSpinning();
    }

    @Override
    public void initializeDefault() {
        super.initializeDefault();
        setOnDismissListener(this::onDismissed);
    }

    /**
     * Calling this while already showing only changes cancelability, with no second show.
     */
    public void showCancelable(boolean cancelable) {
        setCancelable(cancelable);
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Keeps repeated shows from restarting an already running wheel.
        if (!binding.progress.isSpinning()) {
            binding.progress.spin();
        }
    }


}
