package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import androidx.appcompat.app.ActionBar
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.context.GlobalContext

// The JsonUtils helpers in extension form.

fun JSONObject?.getJsonObject(key: String): JSONObject? = JsonUtils.getJsonObject(this, key)

fun JSONObject?.getJsonArray(key: String): JSONArray? = JsonUtils.getJsonArray(this, key)

fun JSONObject.getStringValue(key: String): String? = JsonUtils.getString(this, key)

fun JSONArray?.joinErrors(): String = JsonUtils.joinErrors(this)

fun View.showSnackbar(message: String?, type: String = "") = JsonUtils.showSnackbar(this, message, type)

fun ActionBar?.setActionBarTitle(title: String?) = JsonUtils.setActionBarTitle(this, title)

fun Context.openActivity(intent: Intent) = JsonUtils.openActivity(this, intent)

fun Context.openUrl(url: String?) = JsonUtils.openUrl(this, url)

fun EditText.onTextChanged(onChange: (String) -> Unit) = JsonUtils.onTextChanged(this, onChange)

fun ImageView.loadImage(url: String?) = JsonUtils.loadImage(url, this)

// Parts of a countdown in milliseconds.
val Long.hoursOf: Long get() = this / 3_600_000

val Long.minutesOf: Long get() = this / 60_000 % 60

val Long.secondsOf: Long get() = this / 1000 % 60

fun CircularProgressButton.startLoading() = JsonUtils.startLoading(this)

fun CircularProgressButton.stopLoading() = JsonUtils.stopLoading(this)

private val picasso: Picasso by lazy { Picasso.Builder(GlobalContext.get().get<Context>()).build() }

/**
 * A Picasso request for the image at this address; null when there is none.
 */
fun String?.toImageRequest(): RequestCreator? = if (isNullOrBlank()) null else picasso.load(this)

/**
 * The Jalali date ("year/month/day") of a date given as "yyyy-MM-dd..."; null when it is not one.
 */
fun String.toJalaliDate(): String? {
    val parts = take(10).split("-").mapNotNull { it.toIntOrNull() }
    if (parts.size != 3) return null
    val jalali = ir.hamsaa.persiandatepicker.util.PersianCalendar.gregorianToJalali(parts[0], parts[1], parts[2])
    return "${jalali[0]}/${jalali[1]}/${jalali[2]}"
}

/** The small and extra-small paddings of the form views, in pixels. */
fun getSmallPaddingPx(context: Context): Int = JsonUtils.dpToPx(8)

fun getXSmallPaddingPx(context: Context): Int = JsonUtils.dpToPx(4)
/** A loading button back to its label. */
fun CircularProgressButton.resetButton() = JsonUtils.stopLoading(this)

/** The soft keyboard for the focused field of the activity. */
fun showKeyboard(activity: Activity) = JsonUtils.showKeyboard(activity)

/** A whole number's digits grouped in thousands; null when this is not a number. */
fun String.sanitize(): String? = JsonUtils.formatDigits(this)
