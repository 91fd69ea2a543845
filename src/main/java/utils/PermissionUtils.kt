package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import app.util.AppConstants
import app.util.JsonUtils

/**
 * Whether the app holds the permissions a field needs, and asking for them.
 */
object PermissionUtils {

    fun hasCameraPermission(context: Context) = JsonUtils.hasPermissions(context, Manifest.permission.CAMERA)

    fun hasLocationPermission(context: Context) =
        JsonUtils.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun hasStoragePermission(context: Context) = JsonUtils.hasPermissions(context, *AppConstants.PERMISSIONS)

    fun hasCameraAndStoragePermission(context: Context) = hasCameraPermission(context) && hasStoragePermission(context)

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
