/*
 * Single-flag result of a permission request, usable as a Kotlin lambda.
 */
package app.permission.request

fun interface PermissionCallback {
    fun onResult(granted: Boolean)
}
