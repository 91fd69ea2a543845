package co.cyrobex.form

import co.cyrobex.caltenor.TestAccounts
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.cyrobex.caltenor.R
import androidx.test.core.app.ApplicationProvider
import app.access.service.AccessService2
import app.di5.AccessRepositoryKey
import app.di5.CategoryRepositoryKey
import app.di5.FormDataRepositoryKey
import app.di5.TemplateRepositoryKey
import app.api.form.FormApiClient
import app.folders.FolderRepository
import app.form.data.FormRepository
import app.prefs2.providePreferences
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Form
import co.cyrobex.remote.UserService
import either.Either
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * What the forms tests share: a user of their own on the stub backend (a new account, so a new
 * workspace), forms and folders made through the app's repositories, and screens started as their
 * callers start them.
 */
object FormsTests {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val koin get() = GlobalContext.get()
    val forms get() = koin.get<FormRepository>(named(FormDataRepositoryKey.value))
    val folders get() = koin.get<FolderRepository>(named(CategoryRepositoryKey.value))

    fun json(vararg v: Pair<String, Any?>): RequestBody =
        JSONObject(v.toMap()).toString().toRequestBody("application/json".toMediaType())

    private val users get() = koin.get<UserService>(named("authService"))

    /** A new account on the backend; returns its e-mail. */
    fun newUser(): String = "forms-${UUID.randomUUID()}@example.com".also { email ->
        users.signUp(json("first_name" to "Fatemeh", "email" to email, "password" to "secret1")).execute()
    }

    /** Signs this user in, on a device whose network reaches the internet; returns the e-mail. */
    fun signIn(email: String = newUser()): String {
        TestAccounts.online()
        val token = users.loginSessionToken(json("username" to email, "password" to "secret1")).execute().body()!!.token
        providePreferences(app).edit().putString("PREFERENCES_AUTH_TOKEN", token).commit()
        return email
    }

    fun <T> Either<*, T>.value(): T = (this as Either.Right<T>).b

    /** A new form with this title (and folder), made as the editor makes one: create, then edit. */
    fun newForm(title: String, folder: String? = null): Form = runBlocking {
        val slug = forms.createFormOfType("single_step").value().data!!.form!!.slug
        forms.editForm(slug, json("title" to title, "category" to folder)).value().data!!.form!!
    }

    fun newFolder(title: String, parent: String? = null): Folder = runBlocking {
        folders.fetchFolderDetailWithBody(json("title" to title, "color" to "3394CC", "parent_category" to parent))
            .value().data!!.category!!
    }

    /** The forms of the user's workspace as the backend lists them (first page). */
    fun remoteForms(folder: String? = null): List<Form> = runBlocking {
        koin.get<FormApiClient>(named("FormDataDatasource")).getForms(folder, null, 1).body()!!.data!!.forms!!
    }

    /** The people a form is shared with, as the backend lists them. */
    fun shares(formSlug: String) = runBlocking {
        (koin.get<AccessService2>(named(AccessRepositoryKey.value)).getFormAccessList(formSlug) as Either.Right).b.data!!.shared_profiles!!
    }

    /** The templates the backend offers. */
    fun templates(): List<Form> = runBlocking {
        koin.get<valrovik.FormRepository>(named(TemplateRepositoryKey.value)).getAllForms().value().data!!.forms!!
    }

    private val told = java.util.Collections.newSetFromMap(java.util.WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

    /** As a device does for each new network listener, tells the new ones that the network is there. */
    fun networkUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.filter { told.add(it) }.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idle()
    }

    /** A fragment in a plain activity of the app's theme, for pages whose shell hosts them. */
    fun <F : Fragment> host(fragment: F): F {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        screen.get().setTheme(R.style.AppTheme)
        screen.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** The form as the app's Room cache holds it. */
    fun cached(slug: String): Form? = runBlocking { koin.get<app.db.dao.FormDao>().getFormBySlug(slug) }

    /** The folders of the user's workspace as the backend lists them. */
    fun remoteFolders(): List<Folder> = runBlocking { folders.fetchFolderList().value().data!!.categories!! }

    fun remoteForm(slug: String): Form? = runBlocking { (forms.fetchForm(slug) as? Either.Right)?.b?.data?.form }

    /** Lets a snackbar still on screen time out, so the app-wide snackbar queue is free for the next test. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))

    fun View.tap() = performClick().also { idle() }
}
