package com.bellerio.common.bus

/**
 * An app-wide event: its action and an optional String or Boolean extra.
 */
class RxEvent @JvmOverloads constructor(val action: String, private val extra: Any? = null) {
    val stringExtra: String?
        get() = extra as? String

    fun getBooleanExtra(default: Boolean): Boolean = extra as? Boolean ?: default
}
