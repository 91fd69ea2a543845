package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import app.color.parseColorJson
import app.util.JsonUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers of the form page (FormBaseUIActivity): dates as the fields hold them ("yyyy-MM-dd"),
 * times ("h:m" or "h:m:s") in milliseconds, form colours, files and screens.
 */
object FormUtils {
    /** "2024-03-05", or the date part of "2024-03-05T10:00:00"; null when it does not parse. */
    fun parseDate(date: String): Date? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.substringBefore("T"))
    } catch (e: Exception) {
        null
    }

    fun formatDate(date: String): String? = JsonUtils.formatDate(date).ifEmpty { null }

    fun timeToMillis(time: String): Long {
        val parts = time.split(":").map { it.trim().toLongOrNull() ?: 0L }
        val seconds = parts.getOrElse(0) { 0L } * 3600 + parts.getOrElse(1) { 0L } * 60 + parts.getOrElse(2) { 0L }
        return seconds * 1000
    }

    fun millisToHours(millis: Long): Long = millis / 3_600_000

    fun millisToMinutes(millis: Long): Long = millis / 60_000 % 60

    fun millisToSeconds(millis: Long): Long = millis / 1000 % 60

    /** A form colour ({"r":..,"g":..,"b":..,"a":..}) as "#RRGGBB"; null when there is none. */
    fun normalizeColor(color: String?): String? = parseColorJson(color)

    fun parseColor(color: String): Int = Color.parseColor(color)

    fun loadImage(url: String?, imageView: ImageView) = JsonUtils.loadImage(url, imageView)

    fun createImageFile(activity: Activity): File? = JsonUtils.createImageFile(0, activity)

    /** Picks a file of the given mime type; the result comes back to onActivityResult with 220. */
    fun openFilePicker(activity: Activity, type: String, action: String) {
        activity.startActivityForResult(Intent(action).setType(type), 220)
    }

    fun openUrl(context: Context, url: String) = JsonUtils.openUrl(context, url)

    fun setupActionBar(actionBar: ActionBar?) = JsonUtils.setupActionBar(actionBar)

    fun hideKeyboard(activity: Activity) = JsonUtils.hideKeyboard(activity)

    fun startActivity(context: Context, intent: Intent) = JsonUtils.openActivity(context, intent)
}
