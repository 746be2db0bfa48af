/*
 * Loads the platform's stock fade-in animation. Each call inflates a new Animation, so callers can
 * start and stop theirs independently.
 */
package app.modules.base.anim

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

object AnimationUtil {
    /** The image viewer's fade-in. */
    @JvmStatic
    fun createEnterAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
}
