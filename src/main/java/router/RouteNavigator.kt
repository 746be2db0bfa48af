/*
 * Resolves a route path to an Activity declared in this app's manifest and starts it, optionally
 * with extras from PageParams. intentOf does the lookup. The two navigate overloads start the
 * resulting Intent: one from an Activity, with an optional result request, and one from any
 * Context in a new task.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.bellerio.common.base.page.PageParams

/**
 * Opens a route such as "/account/LoginActivity": its last segment is the simple name of an
 * Activity in the manifest.
 */
object RouteNavigator {

    fun intentOf(context: Context, path: String, params: PageParams? = null): Intent {
        val name = path.substringAfterLast('/')
        val activities = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
        // Only the simple class name is compared, so "/account/LoginActivity" and
        // "/x/LoginActivity" resolve alike. If two declared activities share a simple name, the
        // first one listed wins.
        val target = activities.firstOrNull { it.name.substringAfterLast('.') == name }
            ?: throw IllegalArgumentException("No Activity for route $path")
        val intent = Intent().setClassName(context, target.name)
        params?.let { intent.putExtras(it.bundle) }
        return intent
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(activity: Activity, path: String, params: PageParams? = null): Activity {
        val intent = intentOf(activity, path, params)
        // An int "requestCode" in the params switches to startActivityForResult with that code.
        // Returning the Activity lets a caller chain finish(), as StartActivity does.
        if (params != null && params.bundle.containsKey("requestCode")) {
            activity.startActivityForResult(intent, params.bundle.getInt("requestCode"))
        } else {
            activity.startActivity(intent)
        }
        return activity
    }

    /** Starts a route from outside an Activity (a new task). */
    @JvmStatic
    fun navigate(context: Context, path: String, flags: Int) {
        // FLAG_ACTIVITY_NEW_TASK is always added, because a non-Activity context needs it to start
        // an Activity; the caller's flags are ORed in.
        context.startActivity(intentOf(context, path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or flags))
    }
}
