package app.common.base.utils

import android.Manifest

object ResourceIds {
    /** What picking a picture from the gallery asks for. */
    fun permissions() = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
