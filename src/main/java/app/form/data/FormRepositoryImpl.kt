/*
 * Implements FormRepository on top of FormApiClient, the FormDao and KeyDao caches and
 * SharedPreferences. Each Either-returning method builds a call on source, then hands it to
 * handleResponse from BaseRepository with a mapper object and an empty default, yielding
 * Either<Status2, T>; none of them writes to the cache. Cache methods read and write Form rows
 * through formsDao alone. fetchForms joins both sides in a Pager whose FormPagingSource mediator
 * receives the client, both DAOs and the preferences, while the pages themselves are read from
 * formsDao.
 */
package app.form.data

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.form.FormApiClient
import api.form.BaseRepository
import co.cyrobex.formModel.form.DeactiveFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.cat.Category
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.excel.ExcelRes
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.paymentmethods.PaymentMethodsRes
import app.db.dao.FormDao
import app.db.dao.KeyDao
import either.Either
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.result.Status2

/**
 * Remote methods turn any exception thrown inside handleResponse into
 * Either.Left(Status2.Dismissed). Calls on formsDao and formsKeysDao let exceptions through.
 */
@OptIn(ExperimentalPagingApi::class)
class FormRepositoryImpl(
    private val source: FormApiClient,
    private val formsDao: FormDao,
    private val formsKeysDao: KeyDao,
    private val sharedPreferences: SharedPreferences
) : BaseRepository(), FormRepository {

    /**
     * The call is built before the try, so an exception from source.editForm itself is not turned
     * into Dismissed; the same holds for every Either-returning method below.
     */
    override suspend fun editForm(
        formSlug: String,
        req: RequestBody
    ): Either<Status2, CreateFormRes> {
        val call = source.editForm(formSlug, req)
        // any error while running the call is reported as a failed request
        return try {
            handleResponse(
                call = call,
                transform = EditFormMapper,
                default = CreateFormRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    /**
     * Enqueues the detail request and returns null at once without waiting; the reply goes only to
     * CreateFormCallback, so nothing here reaches the caller or formsDao.
     */
    override suspend fun refreshForm(
        formSlug: String
    ): CreateFormRes? {
        try {
            source.getFormDetail(formSlug).enqueue(CreateFormCallback())
        } catch (e: Exception) {
            // the refresh is best effort, errors are ignored
        }
        return null
    }

    override suspend fun createFormOfType(formType: String?): Either<Status2, CreateFormRes> {
        val type = "text/plain".toMediaTypeOrNull()
        // formType travels as a text/plain body; a null formType is sent as an empty string rather
        // than skipping the request.
        val call = source.createForm(RequestBody.create(type, formType ?: ""))
        return try {
            handleResponse(
                call = call,
                transform = CreateFormTextMapper,
                default = CreateFormRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    /**
     * Empties both tables handed to the paging mediator, keys before forms.
     */
    override suspend fun clearCachedForms() {
        formsKeysDao.deleteAllKeys()
        formsDao.deleteAllForms()
    }

    override suspend fun getForm(slug: String): Form? {
        return formsDao.getFormBySlug(slug)
    }

    /**
     * The passed Form is changed in place, so the caller's object also gets the placeholder
     * category.
     */
    override suspend fun saveForm(form: Form) {
        // Stored under the placeholder slug that the lists read, as FormPagingSource stores them
        if (form.category == null) form.category = Category("category_slug")
        formsDao.insertForm(form)
    }

    /**
     * Unlike refreshForm, this waits for the detail reply and returns it; the result is not
     * stored.
     */
    override suspend fun fetchForm(
        formSlug: String
    ): Either<Status2, CreateFormRes> {
        val call = source.getFormDetail(formSlug)
        return try {
            handleResponse(
                call = call,
                transform = FetchFormMapper,
                default = CreateFormRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    override suspend fun getPaymentMethods(): Either<Status2, PaymentMethodsRes> {
        val call = source.getPaymentMethods()
        return try {
            handleResponse(
                call = call,
                transform = PaymentMethodsMapper,
                default = PaymentMethodsRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    override suspend fun getFormExcel(formSlug: String): Either<Status2, ExcelRes> {
        val call = source.getExcel(formSlug)
        return try {
            handleResponse(
                call = call,
                transform = ExcelMapper,
                default = ExcelRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    /**
     * Removes only the cached row; no request is sent.
     */
    override suspend fun deleteForm(slug: String) {
        formsDao.deleteFormBySlug(slug)
    }

    /**
     * A new Pager is built on each call: pages of 40, a load starts when the list is within 3
     * items of an edge, and no placeholders are shown for rows not yet loaded.
     */
    override fun fetchForms(
        force: Boolean,
        categorySlug: String?,
        type: String?,
        _fetchFormsDetail: MutableLiveData<List<Form>?>,
    ): Flow<PagingData<Form>> {
        Log.e("ValroVikImpl", "fetchForms: ")


        // FormPagingSource runs as the RemoteMediator, which Paging calls to load more data or
        // refresh; what is shown comes from the formsDao query the factory picks. Type
        // "direct-share" reads all forms; otherwise a real slug such as "news" uses
        // getFormsByCategory, while null or the placeholder "category_slug" that saveForm assigns
        // use getFormsByCategoryPaged.
        return Pager(
            config = PagingConfig(pageSize = 40, prefetchDistance = 3, enablePlaceholders = false),
            initialKey = null,
            remoteMediator = FormPagingSource(
                source,
                formsDao,
                formsKeysDao,
                force,
                categorySlug,
                type,
                sharedPreferences,
                fetchFormsDetail = _fetchFormsDetail
            ),
            pagingSourceFactory = {
                if (type == "direct-share")
                    formsDao.getAllFormsPaged()
                else if (categorySlug != null && categorySlug != "category_slug")
                    formsDao.getFormsByCategory(categorySlug)
                else formsDao.getFormsByCategoryPaged(categorySlug)
            }
        ).flow
    }

    override suspend fun checkUserHasForm(copiedFrom: String): Either<Status2, FormListRes> {
        val call = source.checkUserHasForm(copiedFrom)
        return try {
            handleResponse(call = call, transform = FormListMapper, default = FormListRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    override suspend fun getFormList(
        slug: String
    ): Either<Status2, FormListRes> {
        // The request sent here is source.deleteForm(slug), and its reply is read as a
        // FormListRes.
        val call = source.deleteForm(slug)
        return try {
            handleResponse(
                call = call,
                transform = FormListMapper,
                default = FormListRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    /**
     * Read-modify-write on the cached Form: an unknown slug returns without change, otherwise the
     * row is re-inserted with the new flag. The server is not told; deactivateForm sends that
     * request and leaves the cache alone.
     */
    override suspend fun setFormActive(slug: String, active: Boolean) {
        val form = formsDao.getFormBySlug(slug) ?: return
        form.active = active
        formsDao.insertForm(form)
    }

    override suspend fun getAllForms(): List<Form> {
        return formsDao.getAllForms()
    }

    override suspend fun deactivateForm(
        slug: String,
        deactiveFormReq: DeactiveFormReq
    ): Either<Status2, FormListRes> {
        val call = source.updateFormActivity(slug, deactiveFormReq)
        return try {
            handleResponse(
                call = call,
                transform = DeactivateFormMapper,
                default = FormListRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    override suspend fun copyForm(
        copyFormReq: String
    ): Either<Status2, CreateFormRes> {
        val call = source.copyForm(copyFormReq)
        return try {
            handleResponse(
                call = call,
                transform = CopyFormMapper,
                default = CreateFormRes.empty()
            )
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }
}
