/*
 * Forwards each call to the remote form service and adds the device id from AppConstants to every
 * request except getExcel. Only getForms suspends; the other methods return whatever the service
 * returns, for callers to run.
 */
package app.api.form

import app.util.AppConstants
import co.cyrobex.formModel.form.DeactiveFormReq
import co.cyrobex.formRemote.form.FormFormService
import okhttp3.RequestBody

class FormApiClient(private val service: FormFormService) {

    /**
     * Page size is fixed at 20, and the page index is passed through unchanged.
     */
    suspend fun getForms(categorySlug: String?, isShared: String?, page: Int) =
        service.getForms(
            categorySlug,
            isShared,
            page,
            20,
            AppConstants.deviceId
        )

	fun updateFormActivity(slug: String, deactiveFormReq: DeactiveFormReq) = service.updateFormActivity(slug, deactiveFormReq, AppConstants.deviceId)

    fun getFormDetail(formSlug: String?) =
        service.getFormDetail(formSlug, AppConstants.deviceId)

    /**
     * The body may be null and is handed to the service as is.
     */
    fun createForm(formType: RequestBody?) =
        service.createForm(formType, AppConstants.deviceId)

    fun copyForm(copyFormReq: String) =
        service.copyForm(copyFormReq, AppConstants.deviceId)

    fun checkUserHasForm(copiedFrom: String) =
        service.checkUserHasForm(copiedFrom, AppConstants.deviceId)

    fun deleteForm(slug: String) =
        service.deleteForm(slug, AppConstants.deviceId)

    fun editForm(formSlug: String, editFormReq: RequestBody) =
        service.editForm(formSlug, editFormReq, AppConstants.deviceId)

    /**
     * This is the one request sent without the device id.
     */
    fun getExcel(formSlug: String) =
        service.getExcel(formSlug)

    fun getPaymentMethods() =
        service.getPaymentMethods(AppConstants.deviceId)
}
