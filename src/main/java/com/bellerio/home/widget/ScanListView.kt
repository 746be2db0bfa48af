package com.bellerio.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/** The security scan's list of check groups. */
class ScanListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ExpandableListView(context, attrs)
