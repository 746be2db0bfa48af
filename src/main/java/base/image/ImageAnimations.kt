/*
 * Both functions load an animation resource from the common module through AnimationUtils, and
 * @JvmStatic lets Java callers use them as static methods.
 */
package base.image

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bellerio.common.R

/**
 * The dialogs' enter and exit animations.
 */
object ImageAnimations {
    @JvmStatic
    fun showAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.dialog_enter)

    @JvmStatic
    fun dismissAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.dialog_exit)
}
