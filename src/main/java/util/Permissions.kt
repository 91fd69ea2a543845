package util

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Asks for these permissions; the answer comes to the activity's onRequestPermissionsResult. */
fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
    ActivityCompat.requestPermissions(activity, permissions, requestCode)
