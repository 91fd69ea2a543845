/*
 * Turns the invoice screens' requests into InvoiceApiService calls. Field maps become JSON bodies
 * through body, and a logo becomes a multipart upload. Each raw result is mapped by its own
 * toXxxRes lambda, and the result type's empty() is passed to handleResponse beside it. The
 * repository keeps no state of its own beyond the service.
 */
package co.cyrobex.invoiceremote

import api.form.BaseRepository
import app.result.Status2
import co.cyrobex.invoicemodel.DeleteInvoiceListReq
import co.cyrobex.invoicemodel.address.city.CitiesRes
import co.cyrobex.invoicemodel.address.states.StatesRes
import co.cyrobex.invoicemodel.buyable.buyables.BuyableListRes
import co.cyrobex.invoicemodel.buyable.createBuyable.CreateBuyableRes
import co.cyrobex.invoicemodel.buyer.addBuyer.AddBuyerRes
import co.cyrobex.invoicemodel.buyer.buyers.BuyersListRes
import co.cyrobex.invoicemodel.invoice.delete.InvoiceDeleteRes
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailRes
import co.cyrobex.invoicemodel.invoice.invoiceList.InvoiceListRes
import co.cyrobex.invoicemodel.profile.company.CompanyRes
import co.cyrobex.invoicemodel.profile.merchant.MerchantRes
import co.cyrobex.invoicemodel.stat.StatsRes
import either.Either
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

/**
 * The data layer of the invoice screens: each call runs one InvoiceApiService request through
 * handleResponse, so a failure comes back as the Left of the Either. Request bodies are built
 * from the field maps the view models hand in; null values are sent as JSON null.
 */
class InvoiceRepository(private val service: InvoiceApiService) : BaseRepository() {

    /**
     * Keys become the JSON object's names, e.g. mapOf("title" to "A", "qty" to 2) gives
     * {"title":"A","qty":2}, sent as application/json with a UTF-8 charset. Only the keys in the
     * map are sent.
     */
    private fun body(fields: Map<String, Any?>): RequestBody =
        JSONObject(fields).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    fun getStats(): Either<Status2, StatsRes> =
        handleResponse(service.getStats(), { it.toStatsRes() }, StatsRes.empty())

    fun getMerchant(): Either<Status2, MerchantRes> =
        handleResponse(service.getMerchantProfile(), { it.toMerchantRes() }, MerchantRes.empty())

    fun getCompany(): Either<Status2, CompanyRes> =
        handleResponse(service.getCompany(), { it.toCompanyRes() }, CompanyRes.empty())

    /**
     * The slug is passed apart from the JSON body made from fields.
     */
    fun editCompany(slug: String, fields: Map<String, Any?>): Either<Status2, CompanyRes> =
        handleResponse(service.editCompany(slug, body(fields)), { it.toCompanyRes() }, CompanyRes.empty())

    /** Sends the logo file as the multipart "logo" part, with the title beside it. */
    fun editCompanyLogo(slug: String, title: String, logo: File): Either<Status2, CompanyRes> {
        val part = MultipartBody.Part.createFormData("logo", logo.name, logo.asRequestBody("image/*".toMediaTypeOrNull()))
        // The title travels as its own text/plain part beside the logo part.
        return handleResponse(
            service.editCompanyLogo(slug, title.toRequestBody("text/plain".toMediaTypeOrNull()), part),
            { it.toCompanyRes() }, CompanyRes.empty()
        )
    }

    fun getStates(): Either<Status2, StatesRes> =
        handleResponse(service.getStates(), { it.toStatesRes() }, StatesRes.empty())

    /**
     * The cities requested are those of the given stateSlug.
     */
    fun getCities(stateSlug: String): Either<Status2, CitiesRes> =
        handleResponse(service.getCities(stateSlug), { it.toCitiesRes() }, CitiesRes.empty())

    /**
     * search defaults to an empty string, and getBuyables does the same.
     */
    fun getBuyers(search: String = ""): Either<Status2, BuyersListRes> =
        handleResponse(service.getBuyersList(search), { it.toBuyersListRes() }, BuyersListRes.empty())

    fun createBuyer(fields: Map<String, Any?>): Either<Status2, AddBuyerRes> =
        handleResponse(service.createBuyer(body(fields)), { it.toAddBuyerRes() }, AddBuyerRes.empty())

    fun getBuyables(search: String = ""): Either<Status2, BuyableListRes> =
        handleResponse(service.getBuyableList(search), { it.toBuyableListRes() }, BuyableListRes.empty())

    fun createBuyable(fields: Map<String, Any?>): Either<Status2, CreateBuyableRes> =
        handleResponse(service.createBuyable(body(fields)), { it.toCreateBuyableRes() }, CreateBuyableRes.empty())

    /**
     * page is nullable and is passed on unchanged together with the search text.
     */
    fun getInvoices(page: Int?, search: String): Either<Status2, InvoiceListRes> =
        handleResponse(service.getInvoiceList(page, search), { it.toInvoiceListRes() }, InvoiceListRes.empty())

    fun getInvoice(slug: String): Either<Status2, InvoiceDetailRes> =
        handleResponse(service.getInvoice(slug), { it.toInvoiceDetailRes() }, InvoiceDetailRes.empty())

    /**
     * Create, edit and duplicate all map their result as one invoice's detail.
     */
    fun createInvoice(fields: Map<String, Any?>): Either<Status2, InvoiceDetailRes> =
        handleResponse(service.createInvoice(body(fields)), { it.toInvoiceDetailRes() }, InvoiceDetailRes.empty())

    fun editInvoice(slug: String, fields: Map<String, Any?>): Either<Status2, InvoiceDetailRes> =
        handleResponse(service.editInvoice(slug, body(fields)), { it.toInvoiceDetailRes() }, InvoiceDetailRes.empty())

    /**
     * The body is a one-key map, e.g. slug "ab12" gives {"invoice":"ab12"}.
     */
    fun duplicateInvoice(slug: String): Either<Status2, InvoiceDetailRes> =
        handleResponse(service.duplicateInvoice(body(mapOf("invoice" to slug))), { it.toInvoiceDetailRes() }, InvoiceDetailRes.empty())

    /**
     * Unlike the other writes, this sends a DeleteInvoiceListReq wrapping the whole slug list
     * rather than a body built from a map, so several invoices go in one request.
     */
    fun deleteInvoices(slugs: ArrayList<String>): Either<Status2, InvoiceDeleteRes> =
        handleResponse(service.deleteInvoice(DeleteInvoiceListReq(slugs)), { it.toInvoiceDeleteRes() }, InvoiceDeleteRes.empty())

    /**
     * Adding, changing or removing an item each return the invoice's detail, mapped by
     * toInvoiceDetailRes.
     */
    fun addBuyable(fields: Map<String, Any?>): Either<Status2, InvoiceDetailRes> =
        handleResponse(service.addBuyableToInvoice(body(fields)), { it.toInvoiceDetailRes() }, InvoiceDetailRes.empty())

    /**
     * itemSlug is passed apart from the JSON body made from fields.
     */
    fun updateBuyable(itemSlug: String, fields: Map<String, Any?>): Either<Status2, InvoiceDetailRes> =
        handleResponse(service.updateBuyableOnInvoice(itemSlug, body(fields)), { it.toInvoiceDetailRes() }, InvoiceDetailRes.empty())

    /**
     * Needs only the item's slug; no body is built.
     */
    fun removeBuyable(itemSlug: String): Either<Status2, InvoiceDetailRes> =
        handleResponse(service.removeBuyableFromInvoice(itemSlug), { it.toInvoiceDetailRes() }, InvoiceDetailRes.empty())
}
