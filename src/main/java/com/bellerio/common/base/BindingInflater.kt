/*
 * Finds the ViewBinding class that a screen names as a type argument by walking up from the screen
 * class through its generic superclasses. It then calls that binding's static
 * inflate(LayoutInflater, ViewGroup, Boolean) by reflection, with attachToParent false.
 */
package com.bellerio.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a screen class names as its type argument.
 */
internal object BindingInflater {
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
        var type: Class<*>? = owner
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                // The first argument that is a ViewBinding class wins; a type variable is not a
                // Class, so it is skipped and the search climbs on.
                val bindingClass = superType.actualTypeArguments
                    .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
                if (bindingClass != null) {
                    return bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, parent, false) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("No ViewBinding type argument on ${owner.name}")
    }
}
