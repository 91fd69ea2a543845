/*
 * Each check asks JsonUtils about one Manifest permission, and requestPermissions starts the
 * system prompt whose answer goes to the activity.
 */
package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import app.util.JsonUtils

/**
 * Runtime permissions of the form page: camera (barcode, photos), storage (files) and location.
 */
object PermissionUtils {
    fun hasCameraPermission(context: Context): Boolean =
        JsonUtils.hasPermissions(context, Manifest.permission.CAMERA)

    fun hasStoragePermission(context: Context): Boolean =
        JsonUtils.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * True only when CAMERA and WRITE_EXTERNAL_STORAGE are both granted; the camera check runs
     * first, and a denial there skips the second check.
     */
    fun hasCameraAndStoragePermission(context: Context): Boolean =
        hasCameraPermission(context) && JsonUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun hasLocationPermission(context: Context): Boolean =
        JsonUtils.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * requestCode comes back with the answer.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
