package co.cyrobex.caltenor

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import jp.wasabeef.richeditor.RichEditor
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.net.URLClassLoader
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The start command's main: starts the stub backend (stubs.server.StubBackendKt, its own process,
 * port 8089) and then the app under Robolectric, driven by typed commands (see AppSession).
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // The class path of this run (Maven's exec:java loads it into a class loader of its own).
        val cp = (RunApp::class.java.classLoader as? URLClassLoader)?.urLs?.joinToString(File.pathSeparator) { File(it.toURI()).path }
            ?: System.getProperty("java.class.path")
        val server = ProcessBuilder(java, "-cp", cp, "stubs.server.StubBackendKt", "8089")
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        val output = server.inputStream.bufferedReader()
        val first = output.readLine() ?: ""
        if (!first.startsWith("stub backend listening on ")) error("stub backend did not start: $first")
        println("[host] $first")
        // The backend's later lines (the codes its outbox sends) show here as they come.
        thread(isDaemon = true) { output.forEachLine { println("[backend] $it") } }
        // TestBackend (the tests' support) takes this as the running backend instead of starting one.
        System.getProperties()["stubs.server.StubBackend"] = Backend(first.substringAfter(" on ").trim())
        if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) System.setProperty("robolectric.graphicsMode", "NATIVE")
        // A spinner's selection tells its listener once, when laid out, as Android's does (Robolectric's own also tells it at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val result = JUnitCore().run(AppSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    class Backend(val url: String)
}

/** Not a test (surefire skips the name): one session of the app, driven by commands on stdin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // the screen of a common phone (Robolectric's own is 320x470)
class AppSession {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println(HELP)
        runCatching { launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }
            .onFailure { println("[host] the launcher did not start: $it") }
        val input = System.`in`.bufferedReader()
        while (true) {
            settle(700)
            print(screen())
            print("> ")
            val line = input.readLine()?.trim() ?: break
            if (line == "quit") break
            try {
                command(line)
            } catch (e: Exception) {
                println("[host] $line: ${e.javaClass.simpleName}: ${e.message}")
            }
        }
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun command(line: String) {
        val words = line.split(Regex("\\s+"))
        val arg = line.substringAfter(' ', "").trim()
        when (words[0]) {
            "tap" -> runCatching { find(arg) }.fold({ if (!linkTap(it, arg) && !touched(it)) clickable(it).performClick() }, { if (!composeTap(arg)) throw it })
            "type" -> type(find(words[1]), arg.substringAfter(' ', ""))
            "back" -> dialog()?.cancel() ?: top.onBackPressed()
            "menu" -> menu(arg)
            "drawer" -> drawer(arg)
            "pick" -> pick(if (words.size > 2) find(words[1]) else lists().first(), words.last().toInt())
            "page" -> page(if (words.size > 2) find(words[1]) else views().first { it is ViewPager || it is ViewPager2 }, words.last().toInt())
            "start" -> launch(intent(words))
            "wait" -> settle(words.getOrNull(1)?.toLong() ?: 1000)
            "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
            "answer" -> answer(arg)
            "permission" -> permission(arg == "allow")
            "network" -> network(arg == "on")
            "screen" -> {}
            else -> println(HELP)
        }
    }

    // --- the host: activities started by intent, finished ones removed ---

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.let { runCatching { it.pause().stop() } }
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    private fun intent(words: List<String>): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, Class.forName(words[1]))
        words.drop(2).map { it.split('=', limit = 2) }.forEach { (k, v) ->
            when {
                v.startsWith("int:") -> intent.putExtra(k, v.substring(4).toInt())
                v.startsWith("long:") -> intent.putExtra(k, v.substring(5).toLong())
                v.startsWith("bool:") -> intent.putExtra(k, v.substring(5).toBoolean())
                else -> intent.putExtra(k, v)
            }
        }
        return intent
    }

    private fun settle(ms: Long) {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 50)))
            host()
            if (left > 0) Thread.sleep(minOf(left, 50))
            left -= 50
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
        host()
    }

    private val toldNetwork = HashSet<ConnectivityManager.NetworkCallback>()

    /** The device is online (connected and validated) unless taken off and, as Android does, tells each new network listener its network (and each one again when it comes back). */
    private fun network() {
        if (!online) return
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork ?: return
        if (connectivity.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        }
        val capabilities = connectivity.getNetworkCapabilities(network)!!
        shadowOf(connectivity).networkCallbacks.filter { toldNetwork.add(it) }.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    private fun host() {
        network()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: break
            val asker = asker()
            val target = next.component
            if (target == null) outside(next, asker)
            else {
                val running = stack.firstOrNull { it.get().javaClass.name == target.className && !it.get().isFinishing }
                if (running != null && running === stack.last()) running.newIntent(next)
                else launch(next).also { asker?.let { askers[top] = it } }
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        downloads()
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        finished.forEach { result(it.get()) }
        finished.forEach { runCatching { it.pause().stop().destroy() } }
        stack.removeAll(finished.toSet())
        stack.lastOrNull()?.let { runCatching { it.restart().resume() } }
    }

    // --- the host's answers: activity results, requests that leave the app, permissions, the network ---

    /** Each activity started for a result, with the activity that asked and its request code. */
    private val askers = HashMap<Activity, Pair<Activity, Int>>()

    /** The last request that left the app for a result (a pick of content, the Google sign-in), until it is answered. */
    private var away: Triple<Activity, Int, Intent>? = null

    /** The request code of the start just taken (Robolectric keeps it, last, beside the intent), with the asking (top) activity; null without one. */
    private fun asker(): Pair<Activity, Int>? {
        val asking = stack.lastOrNull()?.get() ?: return null
        val request = shadowOf(asking).nextStartedActivityForResult ?: return null
        return if (request.requestCode >= 0) asking to request.requestCode else null
    }

    /** A start that no activity of the app takes: a permission request, a request for a result that waits for `answer`, or a link. */
    private fun outside(intent: Intent, asker: Pair<Activity, Int>?) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && asker != null)
            return permissions(asker, intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!)
        val chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent
        val what = "${chosen.action} ${chosen.type ?: chosen.data ?: ""}".trim()
        if (asker == null) return println("[host] $what: opened outside the app")
        away = Triple(asker.first, asker.second, chosen)
        val how = if (chosen.action == GoogleSignInClient.SIGN_IN_ACTION) "an e-mail" else "a file"
        println("[host] $what: asked outside the app (answer with $how, or answer alone to cancel)")
    }

    /** As Android does when an activity started for a result finishes: its result goes to the activity that asked. */
    private fun result(finished: Activity) {
        val (asking, code) = askers.remove(finished) ?: return
        if (asking.isDestroyed) return
        shadowOf(asking).internalCallDispatchActivityResult(null, code, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** The answer to the request that left the app: the Google account of this e-mail, the file of this path, or (nothing) cancelled. */
    private fun answer(with: String) {
        val (asking, code, request) = away ?: error("no request waits for an answer")
        away = null
        val data = when {
            with.isEmpty() -> null
            request.action == GoogleSignInClient.SIGN_IN_ACTION -> Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, with)
            else -> Intent().setData(Uri.fromFile(File(with).absoluteFile.also { if (!it.isFile) error("no file $it") }))
        }
        shadowOf(asking).internalCallDispatchActivityResult(null, code, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    }

    private var downloadsShown = 0

    /** What the app hands to the system's download manager is printed, as its notification shows it. */
    private fun downloads() {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        while (downloadsShown < manager.requestCount) shadowOf(manager.getRequest(downloadsShown++.toLong())).let { println("[host] download \"${it.title}\": ${it.uri}") }
    }

    /** The permission request that waits for the user's answer: the activity that asked, its request code and the permissions. */
    private var asked: Triple<Activity, Int, Array<String>>? = null

    /** Android's permission request: asked of the user, or answered at once when all is granted already. */
    private fun permissions(asker: Pair<Activity, Int>, names: Array<String>) {
        if (names.all { asker.first.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) return permit(asker.first, asker.second, names, true)
        asked = Triple(asker.first, asker.second, names)
        println("[host] ${asker.first.javaClass.simpleName} asks for ${names.joinToString()} (permission allow|deny)")
    }

    private fun permission(allow: Boolean) {
        val (activity, code, names) = asked ?: error("no permission request waits")
        asked = null
        permit(activity, code, names, allow)
    }

    /** The answer to a permission request, granted or denied, comes back as Android's does; then the app's callback runs. */
    private fun permit(activity: Activity, code: Int, names: Array<String>, allow: Boolean) {
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val results = names.map { activity.checkSelfPermission(it) }.toIntArray()
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, data)
    }

    private var online = true
    private var networkInfo: android.net.NetworkInfo? = null

    /** The device's network taken off (its listeners lose it) or brought back (they get it again, connected and validated). */
    private fun network(on: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (on == online) return
        online = on
        if (!on) {
            networkInfo = connectivity.activeNetworkInfo
            shadowOf(connectivity).setDefaultNetworkActive(false)
            shadowOf(connectivity).setActiveNetworkInfo(null)
        } else {
            // Active before the network is back, so that each listener hears of it once, from network() (as a new one does).
            shadowOf(connectivity).setDefaultNetworkActive(true)
            shadowOf(connectivity).setActiveNetworkInfo(networkInfo)
            toldNetwork.clear()
        }
        println("[host] network ${if (on) "on" else "off"}")
    }

    // --- the screen as text ---

    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun root(): View = (dialog()?.window?.decorView ?: top.window.decorView).let { it.findViewById<View>(android.R.id.content) ?: it }

    private fun screen(): String {
        if (stack.isEmpty()) return "[host] no activity open (start <class> or quit)\n"
        val out = StringBuilder("== ${top.javaClass.simpleName}")
        (top as? AppCompatActivity)?.supportActionBar?.title?.let { out.append(" \"$it\"") }
        dialog()?.let { out.append("  (dialog ${it.javaClass.simpleName})") }
        out.append('\n')
        dump(root(), 1, out)
        return out.toString()
    }

    private fun dump(v: View, depth: Int, out: StringBuilder) {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
        val id = idName(v)
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val shown = id != null || text != null || v is AdapterView<*> || v is RecyclerView
        if (shown) {
            out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            id?.let { out.append(" #").append(it) }
            text?.let { out.append(" \"").append(it.replace('\n', ' ')).append('"') }
            if (!v.isEnabled) out.append(" [disabled]")
            if (v is CompoundButton) out.append(if (v.isChecked) " [checked]" else " [unchecked]")
            if (v is RecyclerView) out.append(" [${v.adapter?.itemCount ?: 0} items]")
            out.append('\n')
        }
        if (v is NavigationBarView) menuItems(v.menu, depth + 1, out, v.selectedItemId)
        composeNodes(v).forEach { n ->
            val tap = if (n.config.contains(SemanticsActions.OnClick)) " [tap]" else ""
            label(n)?.let { out.append("  ".repeat(depth + 1)).append("compose \"").append(it).append('"').append(tap).append('\n') }
        }
        if (v !is ViewGroup) return
        for (i in 0 until v.childCount) {
            if (v is RecyclerView) out.append("  ".repeat(depth + 1)).append("[$i]\n")
            dump(v.getChildAt(i), depth + if (shown) 1 else 0, out)
        }
    }

    private fun menuItems(menu: android.view.Menu, depth: Int, out: StringBuilder, selected: Int) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            out.append("  ".repeat(depth)).append("item #").append(idName(item.itemId) ?: "-").append(" \"${item.title}\"")
            if (!item.isEnabled) out.append(" [disabled]")
            if (item.itemId == selected) out.append(" [selected]")
            out.append('\n')
        }
    }

    private fun idName(v: View) = idName(v.id)

    private fun idName(id: Int) = if (id == View.NO_ID || id == 0) null
        else runCatching { RuntimeEnvironment.getApplication().resources.getResourceEntryName(id) }.getOrNull()

    // --- finding things ---

    private fun views(v: View = root()): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun find(what: String): View =
        inside(what)
            ?: views().firstOrNull { idName(it) == what && it.getGlobalVisibleRect(Rect()) }
            ?: views().firstOrNull { idName(it) == what }
            ?: views().firstOrNull { (it as? TextView)?.text?.toString().equals(what, true) }
            ?: views().firstOrNull { (it as? TextView)?.text?.contains(what, true) == true }
            ?: views(top.window.decorView).firstOrNull { idName(it) == what }
            ?: error("nothing shown with id or text \"$what\"")

    // A link in a text (a ClickableSpan over the words tapped) is followed, as a finger on those words would.
    private fun linkTap(v: View, what: String): Boolean {
        val text = (v as? TextView)?.text as? android.text.Spanned ?: return false
        val at = text.indexOf(what, ignoreCase = true).takeIf { it >= 0 } ?: return false
        val span = text.getSpans(at, at + what.length, android.text.style.ClickableSpan::class.java).firstOrNull() ?: return false
        span.onClick(v)
        return true
    }

    private fun clickable(v: View): View {
        var view = v
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    // --- Compose content: its semantics nodes as a user sees them (merged), tapped by their text ---

    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeNodes(v: View): Sequence<SemanticsNode> =
        // Compose lays itself out when drawn, which no host draw does here: laid out first.
        (v as? ViewRootForTest)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.rootSemanticsNode?.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        } ?: emptySequence()

    private fun label(n: SemanticsNode) =
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }

    private fun composeTap(what: String): Boolean = views().flatMap { composeNodes(it) }
        .firstOrNull { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(what, true) } == true }
        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke() != null

    private fun lists() = views().filter { it is RecyclerView || it is AdapterView<*> }.ifEmpty { error("no list shown") }

    private fun pick(list: View, index: Int) {
        when (list) {
            is RecyclerView -> {
                list.scrollToPosition(index)
                shadowOf(Looper.getMainLooper()).idle()
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                clickable(list.findViewHolderForAdapterPosition(index)?.itemView ?: error("no item $index")).performClick()
            }
            is Spinner -> choose(list, index)
            is AdapterView<*> -> if (index !in 0 until list.count) error("no item $index") else list.performItemClick(list.getChildAt(index - list.firstVisiblePosition), index, list.getItemIdAtPosition(index))
            else -> error("${idName(list)} is no list")
        }
    }

    // --- a finger's part: a touch at a view's centre, a pager swiped, a spinner's choice, the rich-text page, a view inside a container ---

    /** A tap on a view that takes touches rather than clicks (the maps stand-in) is a touch, down and up, at its centre; false if nothing there takes it. */
    private fun touched(v: View): Boolean = !v.isClickable && touch(v)

    private fun touch(v: View): Boolean {
        val at = SystemClock.uptimeMillis()
        val taken = v.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        if (taken) v.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        return taken
    }

    /** A pager moved to page n as a swipe ends: the page is set and its listeners told. */
    private fun page(pager: View, index: Int) = when (pager) {
        is ViewPager -> pager.setCurrentItem(index, false)
        is ViewPager2 -> pager.setCurrentItem(index, false)
        else -> error("${idName(pager)} is no pager")
    }

    /** A spinner touched (its touch listeners hear it and it drops its list down) and item n chosen from that list. */
    private fun choose(spinner: Spinner, index: Int) {
        if (index !in 0 until spinner.count) error("no item $index")
        touch(spinner)
        shadowOf(Looper.getMainLooper()).idle()
        val dropdown = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
        val list = dropdown?.contentView?.let { content -> views(content).firstOrNull { it is AdapterView<*> } }
        if (list != null) pick(list, index) else spinner.setSelection(index)
    }

    /** Text typed into a view; the rich-text editor's page (a WebView's, which doesn't run here) hands its HTML to the editor by its callback link, as it does on each change. */
    private fun type(v: View, text: String) {
        if (v !is RichEditor) return (v as EditText).setText(text)
        shadowOf(v).webViewClient.shouldOverrideUrlLoading(v, "re-callback://" + android.net.Uri.encode(text))
    }

    /** `<container id>/<id>`: the view of that id inside the shown container of that id, where one id stands several times on the screen. */
    private fun inside(what: String): View? {
        val (outer, inner) = what.split('/').takeIf { it.size == 2 && it.none { part -> part.isBlank() || ' ' in part } } ?: return null
        return views().filter { idName(it) == outer }.firstNotNullOfOrNull { container -> views(container).firstOrNull { idName(it) == inner } }
    }

    private fun menu(what: String) {
        views().filterIsInstance<NavigationBarView>().forEach { bar ->
            item(bar.menu, what)?.let { bar.selectedItemId = it.itemId; return }
        }
        views().filterIsInstance<NavigationView>().forEach { nav ->
            item(nav.menu, what)?.let { nav.menu.performIdentifierAction(it.itemId, 0); return }
        }
        val options = shadowOf(top).optionsMenu ?: error("no menu shown")
        val item = item(options, what) ?: error("no menu item \"$what\"")
        // An item with an action view (a search box) opens it in the action bar, as a tap on it does.
        if (item.actionView != null) item.expandActionView() else top.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
    }

    private fun item(menu: android.view.Menu, what: String) = (0 until menu.size()).map { menu.getItem(it) }
        .firstOrNull { idName(it.itemId) == what || it.title.toString().equals(what, true) }

    private fun drawer(what: String) {
        val drawer = views().filterIsInstance<DrawerLayout>().firstOrNull() ?: error("no drawer")
        if (what == "close") return drawer.closeDrawer(GravityCompat.START, false)
        drawer.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        if (what.isNotEmpty()) clickable(find(what)).performClick()
    }

    private fun shot(file: File) {
        val view = root()
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[host] screenshot ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        const val HELP = """commands: tap <id|text|container id/id> | type <id> <text|html> | page [<pager id>] <n> | back | menu <item id|title> | drawer [<item>|close]
  | pick [<list id>] <n> | start <activity class> [key=value|key=int:1|key=bool:true ...] | wait [ms] | shot [file.png] | screen | quit
  | answer [<file>|<e-mail>] (the request that left the app) | permission allow|deny | network off|on"""
    }
}
