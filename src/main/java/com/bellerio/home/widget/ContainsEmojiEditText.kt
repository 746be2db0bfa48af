/*
 * Adds an input filter that removes emoji-like characters from any typed or pasted text, keeping
 * the rest.
 */
package com.bellerio.home.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText

/** An EditText that drops emoji from what is typed or pasted. */
class ContainsEmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {
    init {
        // The filter is appended, so filters already set, such as a length limit, keep working.
        filters = filters + InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end)
                .filterNot { Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }
            // null accepts the input as typed. Otherwise the kept text replaces it: "a😀b" (4
            // chars) becomes "ab".
            if (kept.length == end - start) null else kept
        }
    }
}
