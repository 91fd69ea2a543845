/*
 * Runs the NewHomeActivity shell for a fresh signed-in user. It checks the forms home, the folder
 * pages, the shared-with-me page, and the sheets and dialogs that create, edit, move, share, copy
 * and delete folders and forms. Each test first builds its data on the backend through FormsTests,
 * then opens the home and reads the lists back from the paging adapters' snapshots, so a check
 * sees only the pages loaded so far. Results are confirmed both on the backend, through
 * remoteForms and remoteFolders, and in the lists on screen. user and restore wrap every test,
 * changing process-wide state and putting it back.
 */
package co.cyrobex.form

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.prefs2.providePreferences
import app.util.AppConstants
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.home.NewHomeActivity
import co.cyrobex.form.FormsTests.app
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.form.FormsTests.newFolder
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.remoteFolders
import co.cyrobex.form.FormsTests.remoteForms
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.view.form.templates.TemplatePreviewActivity
import co.cyrobex.form.view.form.templates.TemplatesFragment
import app.access.service.AccessService2
import app.di5.AccessRepositoryKey
import co.cyrobex.formModel.form.access.FormAccessReq
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import co.cyrobex.form.view.folders.FoldersActionsSheet
import co.cyrobex.form.view.form.access.AccessCategoryActivity
import co.cyrobex.form.view.form.newForm.FormTypeFragment
import co.cyrobex.form.view.form.newForm.NewFolderFragment
import co.cyrobex.form.view.form.newForm.NewFormSheet
import co.cyrobex.form.view.home.FormFoldersFragment
import co.cyrobex.form.view.home.SubFoldersFragment
import co.cyrobex.formCommon.base.MoveToCategoryDialog
import co.cyrobex.formCommon.dialog.FormActionsSheet
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Form
import co.cyrobex.formuisetting.edit.EditViewFormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The forms home of the shell: NewHomeActivity as the launcher
 * opens it for a signed-in user, its paged lists filled from the backend through the Room cache.
 */
@RunWith(RobolectricTestRunner::class)
class HomeListsTest {
    /**
     * Read when the test instance is made, before user changes it, so restore can put the static
     * value back for the tests that run later.
     */
    private val workspace = AppConstants.deviceId

    @Before
    fun user() {
        // AppConstants.deviceId is process-wide, so it is set here before signIn and the first
        // screen, and restored after the test.
        AppConstants.deviceId = ""
        signIn()
        // Written after signIn and before any activity starts, so the shell reads the flag when it
        // first launches.
        providePreferences(app).edit().putBoolean("PREFERENCES_First_Run", false).commit()
    }

    @After
    fun restore() {
        // settle runs first, so a snackbar left by the test can time out; only then is the device
        // id put back.
        FormsTests.settle()
        AppConstants.deviceId = workspace
    }

    private lateinit var shell: NewHomeActivity

    /**
     * Keeps the started shell in the shell field, for later checks of started intents and tagged
     * fragments. The wait is needed because the fragment tagged fragmentHome may not be in place
     * when start returns, and the cast below needs it to be there.
     */
    private fun home(): FormFoldersFragment {
        shell = start(NewHomeActivity::class.java)
        waitUntil("the forms home") { shell.supportFragmentManager.findFragmentByTag("fragmentHome") is FormFoldersFragment }
        return shell.supportFragmentManager.findFragmentByTag("fragmentHome") as FormFoldersFragment
    }

    /**
     * Measures the list and lays it out at 1080 by 4000 pixels on every call, so view holders
     * exist for the rows a test asks for; without a layout, findViewHolderForAdapterPosition finds
     * none.
     */
    private fun Fragment.list(id: Int): RecyclerView = requireView().findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Suppress("UNCHECKED_CAST")
    private fun Fragment.items(id: Int): List<Any> = (list(id).adapter as PagingDataAdapter<Any, *>).snapshot().items

    private fun Fragment.forms() = items(R.id.main_recycler_view).map { (it as Form).title }
    private fun Fragment.folders() = items(R.id.folder_rv).map { (it as Folder).title }

    /**
     * Throws if the row at this position has no laid-out holder; the tall layout in list gives
     * holders for the first rows.
     */
    private fun Fragment.row(id: Int, position: Int): View = list(id).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Takes the last child fragment of type T, so the one added most recently wins if an earlier
     * one is still in the manager.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T = childFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * The newest dialog must be an AlertDialog; this is called right after an action that asks for
     * confirmation.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()

    /** The folder grid, the paged forms (past the backend's first page of 20) and the template cards (a tap opens the preview); pull to refresh. */
    @Test
    fun theHomeShowsFoldersPagedFormsAndTemplates() {
        newFolder("Projects")
        // 23 forms are more than the backend's first page of 20, so the last 3 show only after a
        // second page loads.
        repeat(23) { newForm("Form ${it + 10}") }
        val home = home()
        waitUntil("the folders") { home.folders() == listOf("Projects") }
        // scrolling to the end of the first page loads the next
        waitUntil("all the forms") { home.list(R.id.main_recycler_view).run { scrollToPosition(adapter!!.itemCount - 1) }; home.forms().size == 23 }
        assertEquals((0 until 23).map { "Form ${it + 10}" }.toSet(), home.forms().toSet())
        // The test expects exactly four template cards from the backend.
        waitUntil("the template cards") { home.list(R.id.templates_rv).adapter!!.itemCount == 4 }
        home.row(R.id.templates_rv, 0).tap() // a card opens the template's preview
        assertEquals(TemplatePreviewActivity::class.java.name, shadowOf(shell).nextStartedActivity.component!!.className)

        // pull to refresh fetches what changed on the backend
        newForm("Late form")
        // The refresh is triggered by calling onRefreshRequested directly, without a swipe
        // gesture; the form made after the list loaded must then appear.
        home.onRefreshRequested()
        waitUntil("the new form") { "Late form" in home.forms() }
    }

    /** A folder opens its page with its forms and sub-folders; the shared-with-me page lists what others share. */
    @Test
    fun aFolderOpensItsPageAndTheSharedListShowsSharedForms() {
        // me is only created here. The next signIn makes a second, new account that acts as the
        // colleague, and signIn(me) switches back to me.
        val me = FormsTests.newUser()
        signIn() // a colleague shares a form with this user
        val shared = newForm("From a colleague")
        kotlinx.coroutines.runBlocking {
            val access = GlobalContext.get().get<AccessService2>(named(AccessRepositoryKey.value))
            // The colleague gives me read access, by e-mail, to one form and to one of their own
            // folders.
            access.addFormAccess(FormAccessReq(listOf(me), "read", shared.slug))
            access.addCatAccess(FormsTests.json("profile" to me, "access" to "read", "category" to newFolder("Team folder").slug))
        }
        signIn(me)
        val folder = newFolder("Clients")
        newFolder("Archive", folder.slug)
        newForm("In clients", folder.slug)
        newForm("At the top")
        val home = home()
        waitUntil("the folder") { home.folders() == listOf("Clients") }
        // The form made inside Clients is not in the home list, which shows only forms outside
        // folders.
        waitUntil("the user's forms") { home.forms() == listOf("At the top") }
        home.row(R.id.folder_rv, 0).tap()
        // Tapping the folder row puts a SubFoldersFragment into the shell's manager under the
        // subFoldersFragment tag.
        val page = shell.supportFragmentManager.findFragmentByTag("subFoldersFragment") as SubFoldersFragment
        waitUntil("the folder's forms") { page.forms() == listOf("In clients") }
        waitUntil("the sub-folder") { page.list(R.id.sub_folder_rv).adapter?.itemCount == 1 }
        // Back returns to the home before the shared tab is opened.
        shell.onBackPressedDispatcher.onBackPressed()
        idle()

        shell.findViewById<View>(R.id.nav_shared).tap()
        // The shared tab uses the same SubFoldersFragment class, found under its own tag.
        val sharedPage = shell.supportFragmentManager.findFragmentByTag("sharedFragment") as SubFoldersFragment
        waitUntil("the shared form") { sharedPage.forms() == listOf("From a colleague") }
        waitUntil("the shared folder") { sharedPage.folders() == listOf("Team folder") }
        // After the shared page has loaded Team folder, the home must still list only Clients, so
        // the two pages' lists stay apart.
        assertEquals(listOf("Clients"), home.folders()) // the home keeps the user's own

        // a form shared for reading offers no changing action in its sheet
        sharedPage.row(R.id.main_recycler_view, 0).findViewById<View>(R.id.main_form_option_btn).tap()
        val sheet = sharedPage.child<FormActionsSheet>().requireDialog()
        // With read access, copy, remove and editview are hidden, while display stays visible.
        listOf(R.id.copy_form, R.id.remove_form, R.id.editview_form).forEach { assertEquals(View.GONE, sheet.findViewById<View>(it).visibility) }
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.display_form).visibility)
    }

    /** A sub-folder shared without its parent shows in the shared-with-me list. */
    @Test
    fun aSharedSubFolderShowsInTheSharedList() {
        val me = FormsTests.newUser()
        signIn() // a colleague shares one folder inside another of theirs
        kotlinx.coroutines.runBlocking {
            val access = GlobalContext.get().get<AccessService2>(named(AccessRepositoryKey.value))
            // Only Child, which sits inside the colleague's Parent, is shared; the list must hold
            // Child alone.
            access.addCatAccess(FormsTests.json("profile" to me, "access" to "read", "category" to newFolder("Child", newFolder("Parent").slug).slug))
        }
        signIn(me)
        home()
        shell.findViewById<View>(R.id.nav_shared).tap()
        val sharedPage = shell.supportFragmentManager.findFragmentByTag("sharedFragment") as SubFoldersFragment
        waitUntil("the shared folder", { sharedPage.folders() }) { sharedPage.folders() == listOf("Child") }
    }

    /** The new-item sheet offers a form of a type (the editor then makes it), a template, a folder. */
    @Test
    fun theNewItemSheetCreatesAFormOfTheChosenType() {
        val home = home()
        home.requireView().findViewById<View>(R.id.fab).tap()
        // The fab is tapped again before each option, and each option is taken from the newest
        // NewFormSheet.
        home.child<NewFormSheet>().requireDialog().findViewById<View>(R.id.openTemplateBtn).tap()
        // Templates open in the shell's manager under subTemplatesFragment; they are popped back
        // off before the next option.
        assertTrue(shell.supportFragmentManager.findFragmentByTag("subTemplatesFragment") is TemplatesFragment)
        shell.supportFragmentManager.popBackStackImmediate()

        home.requireView().findViewById<View>(R.id.fab).tap()
        home.child<NewFormSheet>().requireDialog().findViewById<View>(R.id.openFolderBtn).tap()
        assertTrue(home.childFragmentManager.findFragmentByTag("newFolderFragment") is NewFolderFragment)
        // The new-folder dialog is dismissed without saving, so no folder is made.
        home.child<NewFolderFragment>().dismiss()

        home.requireView().findViewById<View>(R.id.fab).tap()
        home.child<NewFormSheet>().requireDialog().findViewById<View>(R.id.openNewFormBtn).tap()
        // multiBtn picks the multi_step type. The tap only produces an editor intent with the type
        // as an extra; starting EditViewFormActivity from that intent is what makes the form on
        // the backend.
        home.child<FormTypeFragment>().requireView().findViewById<View>(R.id.multiBtn).tap()
        val editor = shadowOf(shell).nextStartedActivity
        assertEquals(EditViewFormActivity::class.java.name, editor.component!!.className)
        assertEquals("multi_step", editor.getStringExtra("formType"))
        start(EditViewFormActivity::class.java, editor)
        // singleOrNull works here because this fresh user had no forms before.
        waitUntil("the new form") { remoteForms().singleOrNull()?.form_type == "multi_step" }
    }

    /** A folder made in the sheet is created on the backend and shows in the grid. */
    @Test
    fun aNewFolderShowsInTheGrid() {
        val home = home()
        home.requireView().findViewById<View>(R.id.fab).tap()
        home.child<NewFormSheet>().requireDialog().findViewById<View>(R.id.openFolderBtn).tap()
        val editor = home.child<NewFolderFragment>().requireView()
        // The dialog's add_tag_edt field takes the folder title; ok_btn saves it. The folder must
        // reach the backend first and then the grid.
        editor.findViewById<EditText>(R.id.add_tag_edt).setText("Reports")
        editor.findViewById<View>(R.id.ok_btn).tap()
        waitUntil("the folder on the backend") { remoteFolders().map { it.title } == listOf("Reports") }
        waitUntil("the folder in the grid") { home.folders() == listOf("Reports") }
    }

    /**
     * Opens the actions sheet of the folder at this position and returns the sheet window's decor
     * view, so its buttons can be found by id.
     */
    private fun FormFoldersFragment.folderActions(position: Int): View {
        row(R.id.folder_rv, position).findViewById<View>(R.id.main_form_option_btn).tap()
        return child<FoldersActionsSheet>().requireDialog().window!!.decorView
    }

    /** Rename (the cache follows the edit), colour, access, move into another folder and delete leave the grid as the backend has it. */
    @Test
    fun theFolderActionsRenameRecolourMoveShareAndDelete() {
        newFolder("Alpha")
        val target = newFolder("Beta")
        newFolder("Gamma")
        val home = home()
        // The grid order is not fixed, so each step below looks up a folder's position by its
        // title.
        waitUntil("the folders") { home.folders().toSet() == setOf("Alpha", "Beta", "Gamma") }

        // rename
        home.folderActions(home.folders().indexOf("Alpha")).findViewById<View>(R.id.rename_folder).tap()
        val editor = home.child<NewFolderFragment>().requireView()
        editor.findViewById<EditText>(R.id.add_tag_edt).setText("Aleph")
        editor.findViewById<View>(R.id.ok_btn).tap()
        // The backend and the grid must both show the new title; comparing sets keeps the order
        // out of the check.
        waitUntil("renamed") { "Aleph" in remoteFolders().map { it.title } && home.folders().toSet() == setOf("Aleph", "Beta", "Gamma") }

        // colour
        home.folderActions(home.folders().indexOf("Beta")).findViewById<View>(R.id.change_color).tap()
        val colours = home.child<NewFolderFragment>().requireView()
        // The colour list is laid out by hand so a holder exists at position 2. The test expects
        // that colour to be stored on the backend as 9C27B0.
        colours.findViewById<RecyclerView>(R.id.color_recycler).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            .findViewHolderForAdapterPosition(2)!!.itemView.tap()
        colours.findViewById<View>(R.id.ok_btn).tap()
        waitUntil("recoloured") { remoteFolders().single { it.title == "Beta" }.color == "9C27B0" }

        // access opens the folder's access page
        home.folderActions(home.folders().indexOf("Gamma")).findViewById<View>(R.id.share_access_folder).tap()
        // Only the started intent is checked; the access page itself is not run.
        val access = shadowOf(shell).nextStartedActivity
        assertEquals(AccessCategoryActivity::class.java.name, access.component!!.className)

        // move Gamma into Beta
        home.folderActions(home.folders().indexOf("Gamma")).findViewById<View>(R.id.move_form).tap()
        val dialog = home.child<MoveToCategoryDialog>().requireView()
        val choices = dialog.findViewById<RecyclerView>(R.id.city_rv)
        // Four choices are expected. Beta's row is picked by its text through findText, since its
        // position is not known.
        waitUntil("the folders to move to") { choices.adapter?.itemCount == 4 }
        choices.measure(0, 0); choices.layout(0, 0, 1080, 2000)
        (0 until 4).map { choices.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { v -> (v as? android.view.ViewGroup)?.let { findText(it, "Beta") } == true }.tap()
        dialog.findViewById<View>(R.id.move_btn).tap()
        // On the backend, Gamma's parent_category must be Beta's slug, and the grid of top-level
        // folders must no longer show Gamma.
        waitUntil("moved") { remoteFolders().single { it.title == "Gamma" }.parent_category?.slug == target.slug }
        waitUntil("out of the grid") { home.folders().toSet() == setOf("Aleph", "Beta") }

        // delete after confirming
        home.folderActions(home.folders().indexOf("Aleph")).findViewById<View>(R.id.remove_folder).tap()
        // Deletion waits for the confirmation dialog's positive button.
        confirm()
        waitUntil("deleted") { remoteFolders().none { it.title == "Aleph" } && home.folders() == listOf("Beta") }
    }

    /**
     * Searches the group depth first for a TextView whose text equals text exactly. An empty group
     * gives false.
     */
    private fun findText(group: android.view.ViewGroup, text: String): Boolean = (0 until group.childCount).any {
        when (val v = group.getChildAt(it)) {
            is android.widget.TextView -> v.text.toString() == text
            is android.view.ViewGroup -> findText(v, text)
            else -> false
        }
    }

    /** A form's menu opens its actions sheet; a copy and a removal show in the list (the cache refreshed), a move reaches the backend. */
    @Test
    fun theFormActionsSheetCopiesAndRemovesFromTheList() {
        newForm("Survey")
        val home = home()
        waitUntil("the form") { home.forms() == listOf("Survey") }

        home.row(R.id.main_recycler_view, 0).findViewById<View>(R.id.main_form_option_btn).tap()
        home.child<FormActionsSheet>().requireDialog().findViewById<View>(R.id.copy_form).tap()
        confirm()
        // The copy needs confirming; afterwards both the backend and the list must hold two forms.
        waitUntil("the copy") { remoteForms().size == 2 && home.forms().size == 2 }

        // The copy is taken as the first title other than Survey, so the test does not depend on
        // the copy's title or its position.
        val copy = home.forms().indexOfFirst { it != "Survey" }
        home.row(R.id.main_recycler_view, copy).findViewById<View>(R.id.main_form_option_btn).tap()
        home.child<FormActionsSheet>().requireDialog().findViewById<View>(R.id.remove_form).tap()
        confirm()
        waitUntil("removed") { remoteForms().size == 1 && home.forms() == listOf("Survey") }

        // moved into a folder (the list follows only when the dialog's own view model, cleared as it
        // closes, has written the moved form to the cache first: not waited for here)
        val folder = newFolder("Done")
        home.row(R.id.main_recycler_view, 0).findViewById<View>(R.id.main_form_option_btn).tap()
        home.child<FormActionsSheet>().requireDialog().findViewById<View>(R.id.move_form).tap()
        val dialog = home.child<MoveToCategoryDialog>().requireView()
        val choices = dialog.findViewById<RecyclerView>(R.id.city_rv)
        waitUntil("the folders to move to") { choices.adapter?.itemCount == 2 } // the dashboard and the folder
        choices.measure(0, 0); choices.layout(0, 0, 1080, 2000)
        // Position 1 is the folder, since the dashboard comes first at position 0.
        choices.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        dialog.findViewById<View>(R.id.move_btn).tap()
        // Only the backend is checked, through the folder's own form list.
        waitUntil("moved") { remoteForms(folder.slug).size == 1 }
    }
}
