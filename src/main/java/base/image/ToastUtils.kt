/*
 * Shows the message as a short toast in the given context.
 */
package base.image

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun show(msg: String?, context: Context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
