package co.cyrobex.formuisetting

import co.cyrobex.displayform.FillTests.call
import co.cyrobex.caltenor.TestAccounts
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.viewholder.BaseFieldViewHolder
import co.cyrobex.caltenor.R
import field.ui.FieldsAdapter2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import co.cyrobex.formuisetting.edit.EditViewFormActivity
import co.cyrobex.formuisetting.setting.SettingActivity
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

/**
 * What the editor tests share: a signed-in owner on the stub backend, forms seeded through the
 * app's form client, and the editor and settings started by intent as their callers start them.
 */
object EditorTests {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val koin get() = GlobalContext.get()

    /** A new owner signed in, online, with WorkManager under its test driver; the tutorials already seen. */
    fun signIn() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        TestAccounts.signIn("Owner", "edit-${UUID.randomUUID()}@example.com")
    }

    /** A form with the given fields (in order); its slug. */
    fun newForm(vararg fields: Map<String, Any?>, title: String = "Survey"): String {
        val slug = call("POST", "v4/forms/", mapOf("title" to title)).getJSONObject("form").getString("slug")
        fields.forEach { call("POST", "v4/fields/", it + ("form" to slug)) }
        return slug
    }

    /** The slugs of the owner's forms. */
    fun myForms(): List<String> = call("GET", "v4/forms/?pagination=0").let { d -> (d.optJSONArray("forms") ?: d.getJSONArray("objects")).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("slug") } } }

    fun form(slug: String): JSONObject = call("GET", "v4/forms/$slug/").getJSONObject("form")

    fun fieldTitles(slug: String): List<String> = form(slug).getJSONArray("fields_list")
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("title") } }

    /** The editor as the forms list opens it (FormActionHandler.openEditForm). */
    fun openEditor(slug: String): EditViewFormActivity {
        val intent = Intent(app, Class.forName("co.cyrobex.formuisetting.edit.EditViewFormActivity")).putExtra("slug", slug).putExtra("edit", true)
        return Robolectric.buildActivity(EditViewFormActivity::class.java, intent).setup().get().also { settle() }
    }

    /** Until the form client has no call running and its answers are handled (the editor loads its form on create and again on resume). */
    fun settle() {
        val calls = koin.get<OkHttpClient>(named("FormzClient")).dispatcher
        waitUntil("the answers") { calls.runningCallsCount() == 0 }
        Thread.sleep(100)
        waitUntil("the answers") { calls.runningCallsCount() == 0 }
    }

    /** The settings as the forms list opens them (FormActionHandler.openSettings). */
    fun openSettings(slug: String): SettingActivity {
        val intent = Intent(app, Class.forName("co.cyrobex.formuisetting.setting.SettingActivity")).putExtra("slug", slug)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get().also { idle() }
    }

    fun EditViewFormActivity.fields(): RecyclerView = findViewById(R.id.views_rec)

    /** The editor's row at this position, tapped (selecting it, or clearing the selection when it was selected). */
    fun EditViewFormActivity.select(position: Int) {
        idle()
        (fields().findViewHolderForAdapterPosition(position) as BaseFieldViewHolder).highLightedView.performClick()
        idle()
    }

    fun EditViewFormActivity.press(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun EditViewFormActivity.titles(): List<String?> = (0 until fields().adapter!!.itemCount).map { (fields().adapter as FieldsAdapter2).items[it].title }

    /** The editor on a form with these fields, its rows shown. */
    fun editorWith(vararg fields: Map<String, Any?>): Pair<String, EditViewFormActivity> {
        val slug = newForm(*fields)
        return slug to openEditor(slug).also { e -> waitUntil("the fields") { e.fields().adapter?.itemCount == fields.size }; settle() }
    }

    /** The shown dialog's positive (or, with false, negative) button, pressed. */
    fun answerDialog(yes: Boolean = true) {
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val which = if (yes) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
        ((dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which)).performClick()
        idle()
    }

    /** Whether a shown view of this activity carries this text (messages, overlays). */
    fun Activity.shows(text: String): Boolean {
        // A little time passes first, so that a message bar already up can slide away for the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return window.decorView.tree().any { it is TextView && it.text.toString() == text && it.isShown }
    }

    /** The views inside this one, in layout order. */
    fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    /** The shown view whose text is this, clicked. */
    fun View.click(text: String) {
        tree().first { it is TextView && it.text.toString() == text && it.isShown }.let { v -> (v.takeIf { it.hasOnClickListeners() } ?: v.parent as View).performClick() }
        idle()
    }

    /** The shown sheet (or dialog fragment) of this type. */
    inline fun <reified F : Fragment> FragmentActivity.sheet(): F {
        idle()
        return supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /** A dialog fragment's views, whether it built them as its view or as its dialog's content. */
    fun DialogFragment.root(): View = dialog?.window?.decorView ?: requireView()
}
