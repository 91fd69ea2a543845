package app.util

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import androidx.core.content.res.ResourcesCompat
import co.cyrobex.caltenor.R
import co.cyrobex.common.utils.CustomTypefaceSpan
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.color.parseColorJson
import co.cyrobex.common.Logger
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import app.listener.VisibilityListener
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.OnSpotlightListener
import app.core.common.SpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Shape
import java.io.ByteArrayOutputStream
import java.io.File
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * The helpers the screens share: reading the server's error JSON, messages, opening screens and
 * links, the action bar, colours, text, images and the stored language.
 */
object JsonUtils {

    //region JSON
    fun getJsonObject(json: JSONObject?, parentKey: String): JSONObject? = json?.optJSONObject(parentKey)

    fun getJsonArray(json: JSONObject?, parentKey: String): JSONArray? = json?.optJSONArray(parentKey)

    /**
     * The text under key: a list of messages (as form_errors holds them) is joined; null when the
     * key is absent.
     */
    fun getString(json: JSONObject?, key: String): String? {
        val value = json?.opt(key) ?: return null
        if (value == JSONObject.NULL) return null
        return if (value is JSONArray) joinErrors(value) else value.toString()
    }

    /**
     * The messages of a list such as general_errors, one a line.
     */
    fun joinErrors(errors: JSONArray?): String {
        if (errors == null) return ""
        return (0 until errors.length()).joinToString("\n") { errors.opt(it).toString() }
    }
    //endregion

    //region messages
    /**
     * type "SUCCESS_MSG" shows the message on green, "ERROR_MSG" on red; any other type keeps the
     * default look.
     */
    fun showSnackbar(view: View, message: String?, type: String = "") {
        val snackbar = Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG)
        when (type) {
            "SUCCESS_MSG" -> snackbar.setBackgroundTint(Color.rgb(46, 125, 50))
            "ERROR_MSG" -> snackbar.setBackgroundTint(Color.rgb(198, 40, 40))
        }
        snackbar.show()
        shownSnackbar = view to snackbar
    }

    // The last snackbar shown, with the view it was shown on.
    private var shownSnackbar: Pair<View, Snackbar>? = null

    /** Hides the last snackbar shown on this view, if it is still up. */
    fun dismissSnackbar(view: View) {
        shownSnackbar?.takeIf { it.first === view }?.second?.dismiss()
    }
    //endregion

    //region screens and links
    fun openActivity(activity: Context, intent: Intent) {
        activity.startActivity(intent)
    }

    /**
     * Opens the url in whatever app handles it; nothing happens when none does.
     */
    fun openUrl(activity: Context, url: String?) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return)))
        } catch (e: ActivityNotFoundException) {
            Logger.log(e.localizedMessage)
        }
    }
    //endregion

    //region action bar
    fun setupActionBar(actionBar: ActionBar?, title: String? = null) {
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        if (title != null) actionBar?.title = title
    }

    fun setActionBarTitle(actionBar: ActionBar?, title: String?) {
        actionBar?.title = title
    }
    //endregion

    //region device
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity.currentFocus?.let { manager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun copyToClipboard(context: Context, text: String?, view: View) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
        showSnackbar(view, context.getString(android.R.string.copy), "SUCCESS_MSG")
    }
    //endregion

    //region sizes
    fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    fun toDp(px: Int): Int = (px / android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    fun screenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    /**
     * The view's bounds on the screen.
     */
    fun getRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    fun distance(from: Int, to: Int): Int = abs(to - from)
    //endregion

    //region colours
    fun parseColor(color: String): Int = Color.parseColor(color)

    /**
     * A colour given as the form's rgba JSON or as "#hex"; null when it is neither.
     */
    fun stringToColorOrNull(color: String?): Int? = try {
        Color.parseColor(parseColorJson(color) ?: color)
    } catch (e: Exception) {
        null
    }

    fun colorToString(color: Int): String = String.format("#%08X", color)

    fun toColorStateList(color: String?): ColorStateList? =
        stringToColorOrNull(color)?.let { ColorStateList.valueOf(it) }

    // The colours a folder can take.
    fun getColors(): List<String> = listOf(
        "F44336", "E91E63", "9C27B0", "3F51B5", "2196F3", "009688",
        "4CAF50", "FFC107", "FF9800", "795548", "607D8B"
    )
    //endregion

    //region text
    fun setHtmlText(textView: TextView, html: String?) {
        textView.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    fun addTextWatcher(editText: EditText, watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * Hands each new text of the field to onChange.
     */
    fun onTextChanged(editText: EditText, onChange: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString() ?: "")
            }
        })
    }
    //endregion

    //region images
    fun loadImage(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
    //endregion

    //region language and windows
    /**
     * Writes the menu's item titles in the app's font for the current language.
     */
    fun styleMenu(menu: Menu, context: Context) {
        val font = if (AppConstants.authTokenValue == "fa") R.font.iran_yekan_regular else R.font.ff_mark_pro_regular
        val typeface = ResourcesCompat.getFont(context, font) ?: return
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.title = SpannableString(item.title ?: "").apply {
                setSpan(CustomTypefaceSpan("", typeface), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * Makes lang the app's locale for this context's resources.
     */
    fun setLanguage(context: Context?, lang: String) {
        val resources = context?.resources ?: return
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun setLayoutDirection(window: Window, direction: Int) {
        window.decorView.layoutDirection = direction
    }

    @Suppress("DEPRECATION")
    fun setStatusBar(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    fun showSafely(dialog: Dialog) {
        if (dialog.ownerActivity?.isFinishing != true) dialog.show()
    }
    //endregion
    //region form editor
    /**
     * A server date or date-time ("2024-03-05T10:20:00+03:30") shown as its date part.
     */
    fun formatDate(date: String?): String = date?.substringBefore("T") ?: ""

    /**
     * A server date-time shown as "yyyy-MM-dd HH:mm".
     */
    fun formatDateTime(dateTime: String?): String {
        if (dateTime.isNullOrEmpty()) return ""
        val time = dateTime.substringAfter("T", "").take(5)
        return if (time.isEmpty()) formatDate(dateTime) else formatDate(dateTime) + " " + time
    }

    fun bindText(textView: TextView, html: String?) = setHtmlText(textView, html)

    fun hideActionBar(actionBar: ActionBar?) {
        actionBar?.hide()
    }


    /**
     * A whole number's digits with the locale's grouping, e.g. 1234567 as 1,234,567; null when the
     * text is not a whole number.
     */
    fun formatDigits(digits: String): String? =
        digits.toBigIntegerOrNull()?.let { java.text.NumberFormat.getInstance().format(it) }

    /**
     * A count with the locale's digit grouping ("1,234"); null when there is no count.
     */
    fun formatCount(count: Int?): String? = count?.let { java.text.NumberFormat.getInstance().format(it) }

    fun styleDialog(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(Color.GRAY)
    }

    fun fadeIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).duration = 300
    }

    fun fadeOut(view: View) {
        view.animate().alpha(0f).duration = 300
    }

    fun startLoading(button: CircularProgressButton) = button.startAnimation()

    fun stopLoading(button: CircularProgressButton) = button.revertAnimation()

    /**
     * Opens the gallery; the picked image comes back to the activity under request code 200.
     */
    fun openGallery(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200)
    }

    fun getBitmapFromUri(uri: Uri?, context: Context): Bitmap? {
        if (uri == null) return null
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Logger.log(e.localizedMessage)
            null
        }
    }

    fun bitmapsFromClipData(clipData: ClipData, context: Context): List<Bitmap> =
        (0 until clipData.itemCount).mapNotNull { getBitmapFromUri(clipData.getItemAt(it).uri, context) }

    fun encodeBitmap(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    fun encodeBitmaps(bitmaps: List<Bitmap>): List<String> = bitmaps.map { encodeBitmap(it) }

    /**
     * Writes the bitmap as a JPEG in the app's cache and returns its path, or null when it can't.
     */
    fun saveBitmapToFile(bitmap: Bitmap, context: Context): String? = try {
        val file = File.createTempFile("image", ".jpg", context.cacheDir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    } catch (e: Exception) {
        Logger.log(e.localizedMessage)
        null
    }

    fun saveBitmapFiles(bitmaps: List<Bitmap>, context: Context): List<String> = bitmaps.mapNotNull { saveBitmapToFile(it, context) }

    /**
     * An empty file for the camera to write a photo into, in the app's pictures folder.
     */
    fun createImageFile(index: Int, activity: Activity): File? = try {
        File.createTempFile("photo_$index", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    } catch (e: Exception) {
        Logger.log(e.localizedMessage)
        null
    }

    /**
     * One tutorial step: the overlay view shown over the anchor; listener is told when the step
     * starts and ends.
     */
    fun createTutorialTarget(overlay: View, shape: Shape, anchor: View, listener: VisibilityListener): Target =
        Target.Builder()
            .setAnchor(anchor)
            .setShape(shape)
            .setOverlay(overlay)
            .setOnTargetListener(object : OnTargetListener {
                override fun onStarted() = listener.onShow()
                override fun onEnded() = listener.onHide()
            })
            .build()

    /** A Picasso request for the image at the url, for callers that transform it first. */
    fun loadImage(url: String?): RequestCreator? = if (url.isNullOrEmpty()) null else Picasso.get().load(url)

    /** A Picasso request for a local image file. */
    fun asImageFile(path: String?): RequestCreator? = if (path.isNullOrEmpty()) null else Picasso.get().load(File(path))

    /**
     * A tutorial step that circles the view and shows the title and description beside it.
     */
    fun createViewTarget(activity: Activity, view: View, title: String, description: String, radius: Int = 48): Target =
        Target.Builder()
            .setAnchor(view)
            .setShape(Circle(dpToPx(radius).toFloat()))
            .setOverlay(TextView(activity).apply {
                text = if (description.isEmpty()) title else "$title\n$description"
                setTextColor(Color.WHITE)
            })
            .build()

    /**
     * Runs the tutorial steps one after another; listener hears when it starts and ends.
     */
    fun startSpotlight(activity: Activity, targets: List<Target>, listener: OnSpotlightListener) {
        Spotlight.Builder(activity).setTargets(targets).setOnSpotlightListener(listener).build().start()
    }

    /**
     * The same, for a listener that also hears a tap on a target's text; the tap ends the
     * tutorial.
     */
    fun startSpotlight(activity: Activity, targets: List<Target>, listener: SpotlightListener) {
        val spotlight = Spotlight.Builder(activity).setTargets(targets).setOnSpotlightListener(listener).build()
        targets.forEach { target ->
            target.overlay?.setOnClickListener {
                listener.onTargetClicked()
                spotlight.finish()
            }
        }
        spotlight.start()
    }

    fun createSpotlight(activity: Activity, targets: List<Target>): Spotlight =
        Spotlight.Builder(activity).setTargets(targets).build()
    //endregion

    //region invoice screens
    /** A whole number with its thousands grouped, as amounts are shown. */
    fun formatNumber(number: Int): String = String.format(Locale.US, "%,d", number)

    /** Persian and Arabic digits as ASCII digits, the form the server reads; null for null. */
    fun normalizeInput(text: String?): String? = text?.map { c ->
        when (c) {
            in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
            in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
            else -> c
        }
    }?.joinToString("")

    /** An amount field: digits only, shown with their thousands grouped while typing. */
    fun formatNumericInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val grouped = s.toString().filter { it.isDigit() }.toLongOrNull()?.let { String.format(Locale.US, "%,d", it) } ?: ""
                if (grouped != s.toString()) {
                    editText.removeTextChangedListener(this)
                    editText.setText(grouped)
                    editText.setSelection(grouped.length)
                    editText.addTextChangedListener(this)
                }
            }
        })
    }

    /** The number keyboard for an amount, the field's text left as typed. */
    fun setPriceKeyboard(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
    }

    /** Clears the field's error before it takes a new answer. */
    fun prepareEditText(editText: EditText) {
        editText.error = null
    }

    fun showKeyboard(editText: View) {
        editText.requestFocus()
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Offers the link to the apps that can send text; the subject names what it links to. */
    fun shareLink(url: String, subject: String, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, subject))
    }

    fun loadFileImage(path: String?, imageView: ImageView) {
        Glide.with(imageView).load(path?.let { File(it) }).into(imageView)
    }

    /** Whether every asked permission was granted. */
    fun onPermissionResult(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    //endregion
}
