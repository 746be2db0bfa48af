/*
 * The pages are the given ImageViews themselves. instantiateItem adds the view at that position to
 * the container and returns that same view as the page key, which is why isViewFromObject compares
 * by identity. A view that already has a parent makes addView throw.
 */
package app.modules.home.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/** One page per image view. */
class ImagePagerAdapter(private val views: ArrayList<ImageView>) : PagerAdapter() {
    override fun getCount() = views.size

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any = views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
