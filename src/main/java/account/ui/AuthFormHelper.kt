/*
 * Toggles an EditText between plain and masked text with a matching icon, and runs a send-code
 * countdown on a TextView. startCountDown keeps the running timer in one shared field, and
 * cancelCountDown stops that timer and clears the field.
 */
package account.ui

import com.bellerio.account.R
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

@SuppressLint("SetTextI18n")
object AuthFormHelper {

    /**
     * Holds only the most recently started timer, because each startCountDown call overwrites it.
     */
    private var countDownTimer: CountDownTimer? = null

    class SendCodeTimer(
        private val text: TextView,
        private val seconds: Long,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Re-enables the view so the code can be requested again.
         */
        override fun onFinish() {
            text.isEnabled = true
            text.text = "重发验证码"
        }

        /**
         * The view stays disabled while ticking, and the remaining time is shown in whole seconds
         * by integer division, so 59_400 ms displays 59.
         */
        override fun onTick(millisUntilFinished: Long) {
            text.isEnabled = false
            text.text = "已发送 ${millisUntilFinished / 1000} S"
        }

    }

    /**
     * 切换登录的可见和隐藏
     * @return 返回true表示可见
     */
    fun togglePasswordVisibility(isDisplay: Boolean, editText: EditText, imageView: ImageView): Boolean {
        // isDisplay false means the text is masked now, so this branch reveals it. The return
        // value is the new state, which the caller passes back on the next call.
        if (!isDisplay) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            try {
                // Puts the cursor after the last character once the display mode changes. A
                // failure here is only printed, so the toggle still completes.
                editText.setSelection(editText.text.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            imageView.setBackgroundResource(R.mipmap.ic_text_show)
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            try {
                editText.setSelection(editText.text.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            imageView.setBackgroundResource(R.mipmap.ic_text_hide)
        }
        editText.postInvalidate()

        return !isDisplay
    }

    fun startCountDown(text: TextView, seconds: Long) {
        // Passing 60 runs 60_000 ms, ticking every 1000 ms.
        countDownTimer = SendCodeTimer(text, seconds, seconds * 1000, 1000L).start()
    }

    fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }
}
