/*
 * Sets up a dialog whose content view is inflated from the ViewBinding type given as the
 * subclass's type argument. Subclasses call initialize or initializeDefault before binding is
 * read. It finds the binding class by reflection, sets its root as content sized to wrap, and can
 * attach show and dismiss animations and a key listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.bellerio.common.R
import base.image.ImageAnimations
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialog<VB : ViewBinding> : Dialog {

    constructor(context: Context) : super(context, R.style.appDialogStyle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    protected lateinit var binding: VB

    protected open fun initializeDefault() {
        initialize(false, false)
    }

    /**
     * Works only when the direct superclass of the runtime class is parameterized, as in class X :
     * BaseBindingDialog<FooBinding>; otherwise nothing is inflated or attached.
     */
    protected open fun initialize(anim: Boolean = false, close: Boolean = false) {
        val superclass = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            try {
                // Inflate the binding through the static inflate(LayoutInflater) of the VB type argument
                @Suppress("UNCHECKED_CAST")
                val bindingClass = superclass.actualTypeArguments[0] as? Class<VB>
                val inflateMethod = bindingClass?.getMethod("inflate", LayoutInflater::class.java)
                @Suppress("UNCHECKED_CAST")
                binding = inflateMethod?.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setContentView(binding.root, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            if (anim) {
                val showAnimation = ImageAnimations.showAnimation(context)
                val dismissAnimation = ImageAnimations.dismissAnimation(context)
                // The same two animation objects are reused on every show and dismiss of this
                // dialog.
                setOnShowListener { binding.root.startAnimation(showAnimation) }
                setOnDismissListener { binding.root.startAnimation(dismissAnimation) }
            }
            if (close) {
                setOnKeyListener(KeyConsumer)
                setCancelable(true)
            }
        }
    }

    // Consumes every key event
    private object KeyConsumer : DialogInterface.OnKeyListener {
        /**
         * Returning true marks each key, back included, as handled, so the dialog's own key
         * handling does not run.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return true
        }
    }
}
