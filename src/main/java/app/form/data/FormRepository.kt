/*
 * Contract for form data, implemented by FormRepositoryImpl: remote operations return Either, with
 * a Status2 on failure and the mapped response on success, while the rest act on cached Form rows.
 * fetchForms is the only non-suspending member; it returns a paging Flow and takes a
 * MutableLiveData of form lists that it hands on to the paging mediator.
 */
package app.form.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import co.cyrobex.formModel.form.DeactiveFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.excel.ExcelRes
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.paymentmethods.PaymentMethodsRes
import either.Either
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import app.result.Status2

interface FormRepository {
    suspend fun editForm(
        formSlug: String,
        req: RequestBody
    ): Either<Status2, CreateFormRes>

    /**
     * The implementation always returns null, because the request is only enqueued.
     */
    suspend fun refreshForm(
        formSlug: String
    ): CreateFormRes?

    suspend fun createFormOfType(
        formType: String?
    ): Either<Status2, CreateFormRes>

    suspend fun clearCachedForms()
    suspend fun getForm(slug: String): Form?
    suspend fun saveForm(form: Form)

    suspend fun fetchForm(formSlug: String): Either<Status2, CreateFormRes>

    suspend fun getPaymentMethods(): Either<Status2, PaymentMethodsRes>

    suspend fun getFormExcel(
        formSlug: String
    ): Either<Status2, ExcelRes>

    suspend fun deleteForm(slug: String)


    fun fetchForms(
        force: Boolean,
        categorySlug: String?,
        type: String?,
        _fetchFormsDetail: MutableLiveData<List<Form>?>
    ): Flow<PagingData<Form>>


    /**
     * Backed by the API's deleteForm call for this slug.
     */
    suspend fun getFormList(slug: String): Either<Status2, FormListRes>
    /**
     * Changes the cached flag only, and does nothing for an unknown slug.
     */
    suspend fun setFormActive(slug: String, active: Boolean)
    suspend fun getAllForms(): List<Form>
    suspend fun deactivateForm(slug: String, deactiveFormReq: DeactiveFormReq): Either<Status2, FormListRes>
    suspend fun copyForm(copyFormReq: String): Either<Status2, CreateFormRes>
    // The user's forms copied from the template copiedFrom.
    suspend fun checkUserHasForm(copiedFrom: String): Either<Status2, FormListRes>
}
