/*
 * Checks and requests Android runtime permissions for location, camera, microphone and storage,
 * and reports one true/false result through a PermissionCallback. Callers create an instance,
 * attach the callback with withCallback, then call request or requestAll. The callback is read
 * when the result arrives, so it must be attached first. On API 23 and above, the request goes
 * through AndPermission unless all four groups are already held; on older versions the result is
 * always true. After a denial it can show a ConfirmDialog that opens the app's system settings
 * page.
 */
package app.permission.request

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.bellerio.common.R
import app.dialog.ConfirmDialog
import app.dialog.listener.DialogActionListener
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import java.lang.ref.WeakReference
import java.text.MessageFormat

class PermissionRequest(context: Context) {

    /**
     * Holding the context weakly avoids keeping an Activity alive. Every get()!! below throws a
     * NullPointerException once the context has been collected.
     */
    private val weakContext = WeakReference(context)
    private var callback: PermissionCallback? = null
    // location, camera, microphone and storage groups, in the order the denial dialog labels them
    private val permissionGroups = arrayOf(
        Permission.Group.LOCATION,
        Permission.Group.CAMERA,
        Permission.Group.MICROPHONE,
        Permission.Group.STORAGE
    )

    /**
     * Set by withCallback. When false, a denial only reports false and no settings dialog appears.
     */
    private var showSettingDialog: Boolean = true

    /**
     * Returns true only when every permission in all four groups is granted. The location group at
     * index 0 is judged by the fine and coarse pair alone, so any other member of that group is
     * not checked.
     */
    private fun hasAllPermissions(): Boolean {
        var ret = true
        val length = permissionGroups.size
        for (i in 0 until length) {
            if(i==0){
                ret = hasLocationPermission()
            }else {
                // Any single ungranted permission sets ret to false. It never returns to true,
                // because the index-0 assignment always runs first.
                for (j in permissionGroups[i].indices) {
                    if (ContextCompat.checkSelfPermission(
                            weakContext.get()!!,
                            permissionGroups[i][j]
                        ) != PackageManager.PERMISSION_GRANTED
                    )
                        ret = false
                }
            }
        }
        return ret
    }

    /**
     * Both fine and coarse must be granted; if either is missing the result is false.
     */
    fun hasLocationPermission(): Boolean {
        var isFineLocationGranted =
            ContextCompat.checkSelfPermission(
                weakContext.get()!!,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        val isCoarseLocationGranted =
                        ContextCompat.checkSelfPermission(
                            weakContext.get()!!,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
        isFineLocationGranted = isFineLocationGranted && isCoarseLocationGranted
        return isFineLocationGranted
    }

    /**
     * Applies the same rule to the read and write storage pair: both must be granted.
     */
    fun hasStoragePermission(): Boolean {
        var isReadGranted =
            ContextCompat.checkSelfPermission(
                weakContext.get()!!,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        val isWriteGranted =
            ContextCompat.checkSelfPermission(
                weakContext.get()!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        isReadGranted = isReadGranted && isWriteGranted
        return isReadGranted
    }
    fun requestAll(): PermissionRequest {
        return request(*permissionGroups)
    }

    /**
     * The early success check tests all four groups, not only the groups passed in. A request for
     * one group therefore still goes through AndPermission unless everything is held. Returns this
     * for chaining, while the result arrives later through the callback.
     */
    fun request(vararg groups: Array<String>): PermissionRequest {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions()) {
                callback?.onResult(true)
            } else
                AndPermission.with(weakContext.get()!!)
                    .permission(*groups)
                    .onGranted {
                        callback?.onResult(true)
                    }
                    .onDenied { permissions ->
                        // a single denied location (Q+) or storage (R+) permission counts as granted
                        // when the basic permission pair of that group is already held
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasLocationPermission() && permissions.size == 1 && Permission.Group.LOCATION.toList().contains(permissions[0]))
                        {
                            callback?.onResult(true)
                        }
                        else
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasStoragePermission() && permissions.size == 1 && Permission.Group.STORAGE.toList().contains(permissions[0]))
                        {
                            callback?.onResult(true)
                        }else {
                            // False is reported before any dialog is shown, so what the user does
                            // in the dialog never reaches the callback.
                            callback?.onResult(false)
                            if (showSettingDialog) {
                                // a permission outside all groups is labelled as location
                                var index = 0
                                // Only the first denied permission picks the label. For example,
                                // if permissions[0] is a camera permission, index becomes 1 and
                                // the camera label is used.
                                for (i in permissionGroups.indices) {
                                    if (permissionGroups[i].toList().contains(permissions[0])) {
                                        index = i
                                        break
                                    }
                                }
                                val title = when (index) {
                                    0 -> weakContext.get()?.getString(R.string.label_permissions_location)
                                    1 -> weakContext.get()?.getString(R.string.label_permissions_camera)
                                    2 -> weakContext.get()?.getString(R.string.label_permissions_microphone)
                                    3 -> weakContext.get()?.getString(R.string.label_permissions_storage)
                                    else -> null
                                }
                                // The dialog appears only when AndPermission reports a permission
                                // as always denied, meaning the system will no longer prompt for
                                // it. Otherwise the denial stays silent apart from the false
                                // result.
                                if (AndPermission.hasAlwaysDeniedPermission(weakContext.get()!!, permissions))
                                    // MessageFormat places the chosen group title into the dialog
                                    // message pattern.
                                    ConfirmDialog.create(weakContext.get())
                                        .configure(
                                            weakContext.get()?.getString(R.string.label_dialog_title)
                                            ,
                                            MessageFormat.format(
                                                weakContext.get()?.getString(R.string.label_dialog_permission),title
                                            ),weakContext.get()?.getString(R.string.label_dialog_sure),
                                            weakContext.get()?.getString(R.string.label_dialog_cancel)
                                        )
                                        .setListener(object : DialogActionListener {
                                            override fun onConfirm() {
                                                // The package: URI opens this app's details page in
                                                // system settings, where the user can grant
                                                // permissions by hand.
                                                val intent = Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.parse("package:" + weakContext.get()?.packageName)
                                                )
                                                weakContext.get()?.startActivity(intent)
                                            }

                                            override fun onCancel() {}
                                        }).show()
                            }
                        }

                    }
                    .start()
        } else {
            // Below API 23, permissions are granted at install time, so success is reported at
            // once.
            callback?.onResult(true)
        }
        return this
    }

    /**
     * Must be called before request or requestAll, since those read the callback and flag. The
     * denied flag defaults to true, which enables the settings dialog.
     */
    fun withCallback(
        onPermissionCallBack: PermissionCallback,
        denied: Boolean = true
    ): PermissionRequest {
        this.callback = onPermissionCallBack
        this.showSettingDialog = denied
        return this
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(context: Context?): PermissionRequest {
            // A null context throws a NullPointerException here, at creation, rather than later
            // inside a permission check.
            return PermissionRequest(context!!)
        }
    }
}
