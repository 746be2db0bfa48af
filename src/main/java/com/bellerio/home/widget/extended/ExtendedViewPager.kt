package com.bellerio.home.widget.extended

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The image viewer's pager; a zoomed ExtendedImageView keeps horizontal drags (ViewPager asks canScrollHorizontally). */
class ExtendedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
