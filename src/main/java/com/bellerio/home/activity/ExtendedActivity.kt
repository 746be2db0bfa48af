/*
 * Shows a swipeable pager of images whose paths arrive as a list in the "filePath" intent extra.
 * initData turns each path into an ExtendedImageView, and tapping any of them closes the screen.
 * The pager gets AnimationUtil's enter animation once its adapter is set.
 */
package com.bellerio.home.activity

import android.widget.ImageView
import app.modules.base.anim.AnimationUtil
import app.modules.home.ui.adapter.ImagePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityExtendedBinding
import com.bellerio.home.widget.extended.ExtendedImageView

@Route(path = "/home/ExtendedActivity")
class ExtendedActivity : BaseActivity<ActivityExtendedBinding>() {

    /**
     * Read lazily on the first access in initData, so the intent must carry a Serializable list
     * under "filePath". Each element is later cast to String.
     */
    private val fileList by lazy { intent.getSerializableExtra("filePath") as ArrayList<*> }

    override fun finish() {
        super.finish()
        // Zero enter and exit resources turn off the closing transition for this screen.
        overridePendingTransition(0, 0)
    }

    override fun initData() {
        super.initData()
        val mViews = ArrayList<ImageView>()
        for (listItem in fileList) {
            val extendedImageView = ExtendedImageView(this)
            extendedImageView.setOnClickListener { finish() }
            ImageLoader.instance.displayImageWithPlaceholder(
                extendedImageView,
                listItem as String,
                R.drawable.shape_scale_loading,
                R.drawable.shape_loading_normal,
                null
            )
            mViews.add(extendedImageView)
        }
        // Views are built in list order, so pager page n shows the nth path.
        binding.mExtendedViewpager.adapter = ImagePagerAdapter(mViews)
        binding.mExtendedViewpager.startAnimation(AnimationUtil.createEnterAnimation(baseContext))
    }
}
