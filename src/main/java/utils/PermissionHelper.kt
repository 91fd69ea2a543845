package utils

import android.Manifest

/**
 * The permissions the field sheet needs to take or pick a picture.
 */
object PermissionHelper {
    val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
}
