/*
 * Tests the Room databases against a real SQLite file under Robolectric. It lists table names from
 * sqlite_master and reads the first page of each PagingSource with a refresh load. The tests cover
 * the form database (forms, folders, paging keys and pending submissions) and the super-app and
 * billing singletons. Saving a row again with the same key replaces the stored row. Each test gets
 * a fresh form database, closed after it, and closes any singleton it opened.
 */
package co.cyrobex.formLocal

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.paging.keys.FoldersKeys
import co.cyrobex.formModel.cat.Category
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.SubmitEntity
import co.cyrobex.formModel.form.folders.ParentFolder
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formaloolocal.BillingDatabase
import co.cyrobex.local.SuperAppDatabase
import co.cyrobex.model.authentication.login.signIn.Profile
import co.cyrobex.model.business.Business
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalDatabasesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val forms = FormBuilderDB.create(context)

    @After
    fun close() = forms.close()

    /**
     * Reads every table name from sqlite_master; the sequence ends when moveToNext returns false,
     * and use closes the cursor.
     */
    private fun tables(db: RoomDatabase) =
        db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toSet()
        }

    /**
     * Loads one refresh page with no key, 20 items and no placeholders; the cast fails the test if
     * the source returns an error or an invalid result.
     */
    private fun <T : Any> PagingSource<Int, T>.firstPage() = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data
    }

    @Test
    fun eachDatabaseOpensWithTheSchemaOfItsImpl() {
        // Only presence is checked, so extra tables such as Room's own bookkeeping table do not
        // matter.
        assertTrue(tables(forms).containsAll(setOf("Form", "formsKeys", "Folder", "foldersKeys", "FormFields", "submit", "FormProfile")))
        val superApp = SuperAppDatabase.getInstance(context)
        assertTrue(tables(superApp).containsAll(setOf("Profile", "Business")))
        val billing = BillingDatabase.getInstance(context)
        assertTrue("subscriptions" in tables(billing))
        // The singletons are closed here so a later test's getInstance does not reuse an open
        // handle this test left behind.
        superApp.close()
        billing.close()
    }

    @Test
    fun aFormIsStoredReadBackAndDeletedBySlug() = runBlocking {
        val dao = forms.formDao()
        // The form carries a nested category, tags and fields, so the read-back checks that these
        // nested values are stored and restored.
        val form = Form(slug = "f1", title = "Survey", created_at = "2024-01-02T10:00:00", active = true,
            category = Category("c1", "Work"), tags = arrayListOf(Tag("t1", "red")),
            fields_list = arrayListOf(Fields(slug = "q1", type = "short_text", title = "Name")))
        dao.insertForm(form)

        val read = dao.getFormBySlug("f1")!!
        assertEquals("Survey", read.title)
        assertEquals("Work", read.category?.title)
        assertEquals("Name", read.fields_list?.single()?.title)
        assertEquals("t1", read.tags?.single()?.slug)
        // The stored form comes back with updated_at_date set, although the form built above did
        // not pass one.
        assertTrue(read.updated_at_date != null)
        // The paged category query finds the form by its category slug c1.
        assertEquals(listOf("f1"), dao.getFormsByCategoryPaged("c1").firstPage().map { it.slug })

        // Saving a stored form again (as setFormActive does) writes over the cached row.
        dao.insertForm(read.copy(active = false))
        assertEquals(false, dao.getFormBySlug("f1")?.active)

        // After deleting by slug, the lookup returns null instead of throwing.
        dao.deleteFormBySlug("f1")
        assertNull(dao.getFormBySlug("f1"))
    }

    @Test
    fun aFolderIsPagedUnderItsParentAndARenameReplacesIt() = runBlocking {
        val dao = forms.folderDao()
        dao.insertFolders(listOf(Folder("d1", "Projects", parent_category = ParentFolder("p1"))))
        // The second insert uses the same slug d1, so the page holds only "Archive": the rename
        // replaced the row instead of adding one.
        dao.insertFolder(Folder("d1", "Archive", parent_category = ParentFolder("p1")))
        assertEquals(listOf("Archive"), dao.getFoldersByParent("p1").firstPage().map { it.title })

        // A key row is stored for d1, and its third argument comes back as nextKey 2.
        forms.redditKeyDao().insertRedditKeys(listOf(FoldersKeys("d1", null, 2)))
        assertEquals(2, forms.redditKeyDao().getRedditKeyById("d1").nextKey)
        dao.deleteFolderBySlug("d1")
        // Deleting the folder leaves an empty first page, not a missing one.
        assertTrue(dao.getFoldersByParent("p1").firstPage().isEmpty())
    }

    @Test
    fun aPendingSubmissionIsKeptUntilItIsSent() = runBlocking {
        val dao = forms.submitDao()
        // 42 is the unique id that deleteSubmitByUniqueId uses below; the form answers and the
        // file field are maps that must survive storage.
        dao.insertSubmit(SubmitEntity(0, 42, false, true, null, "f1", hashMapOf("q1" to "Ann"),
            hashMapOf("file1" to Fields(slug = "file1", type = "file"))))

        // The non-suspending read runs on Dispatchers.IO, off the test's own thread.
        val pending = withContext(Dispatchers.IO) { dao.getAllSubmits() }.single()
        assertEquals("Ann", pending.formReq["q1"])
        assertEquals("file", pending.files["file1"]?.type)

        dao.deleteSubmitByUniqueId(42)
        // Deleting by unique id 42 removes the only pending row.
        assertTrue(withContext(Dispatchers.IO) { dao.getAllSubmits() }.isEmpty())
    }

    @Test
    fun aProfileOrBusinessSavedAgainReplacesTheCachedRow() = runBlocking {
        val db = SuperAppDatabase.getInstance(context)
        db.profileDao().saveProfile(Profile("u1", null, null, null, "Ann", null, null, "s1", true))
        // Same username u1 again, so the second save replaces the first and first_name reads
        // "Anna".
        db.profileDao().saveProfile(Profile("u1", null, null, null, "Anna", null, null, "s2", true))
        assertEquals("Anna", db.profileDao().findByUsername("u1").first_name)
        db.businessDao().saveBusinesses(listOf(Business("b1", "Shop")))
        // b1 is overwritten with "Store" and b2 is added without a title, so getAll yields "Store"
        // then null in that order.
        db.businessDao().saveBusinesses(listOf(Business("b1", "Store"), Business("b2")))
        assertEquals(listOf("Store", null), withContext(Dispatchers.IO) { db.businessDao().getAll() }.map { it.title })
        db.close()
    }
}
