/*
 * Wraps the service of one CustomerDatasource for customers, tags, fields, notes, cities and
 * languages. Each method forwards its arguments to the matching service call and hands the result
 * to BaseRepository.handleResponse. The second argument is an identity mapper, so the response
 * type is passed on unchanged, and the third is an empty response of the same type used as the
 * fallback. Argument order differs between service calls: slug or code often comes before
 * business, so check each call when editing.
 */
package app.datasource2

import api.form.BaseRepository
import app.datasource.CustomerDatasource
import co.cyrobex.cdpModel.customer.AddTagToCustomerReq
import co.cyrobex.cdpModel.customer.CustomerSlugListReq
import co.cyrobex.cdpModel.customer.city.CitiesRes
import co.cyrobex.cdpModel.customer.detail.CustomerDetailRes
import co.cyrobex.cdpModel.customer.language.LanguagesRes
import co.cyrobex.cdpModel.customer.list.CustomerListRes
import co.cyrobex.cdpModel.field.FieldReq
import co.cyrobex.cdpModel.field.add.CreateFieldRes
import co.cyrobex.cdpModel.field.list.FieldsRes
import co.cyrobex.cdpModel.note.CreateNoteRes
import co.cyrobex.cdpModel.note.NoteReq
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.TagReq
import co.cyrobex.formModel.tag.create.CreateTagRes
import co.cyrobex.formModel.tag.list.TagsRes

/**
 * Holds one CustomerDatasource; the reference is fixed once constructed. The CRM repository of
 * customers, their tags, fields and notes ("CustomerRepo"): each call comes back as an Either.
 */
class DataSourceHolder(val datasource: CustomerDatasource) : BaseRepository() {

    /**
     * A getter rather than a stored value, so datasource.service is read again on every call
     * instead of being captured at construction.
     */
    private val service get() = datasource.service

    /**
     * The page size is not a parameter here: every customer page asks for PAGE_SIZE (20) rows,
     * while getTags lets the caller choose.
     */
    fun getCustomers(business: String, page: Int, tags: ArrayList<String>, search: String) =
        handleResponse(service.getCustomers(business, page, PAGE_SIZE, tags, search), { it }, CustomerListRes.empty())

    /**
     * The service takes the request before business, the opposite of this method's order.
     */
    fun deleteCustomers(business: String, req: CustomerSlugListReq) =
        handleResponse(service.deleteCustomers(req, business), { it }, CustomerListRes.empty())

    fun addTagToCustomers(business: String, req: AddTagToCustomerReq) =
        handleResponse(service.addTagToCustomers(req, business), { it }, CustomerListRes.empty())

    fun getCustomerDetail(business: String, code: String) =
        handleResponse(service.getCustomerDetail(code, business), { it }, CustomerDetailRes.empty())

    /**
     * The tags map is sent as the whole body; editCustomerDetail below sends an untyped map to a
     * different service call.
     */
    fun editCustomer(business: String, code: String, tags: HashMap<String, ArrayList<Tag>>) =
        handleResponse(service.editCustomer(code, business, tags), { it }, CustomerDetailRes.empty())

    fun editCustomerDetail(business: String, code: String, body: HashMap<String, Any>) =
        handleResponse(service.editCustomerDetail(code, business, body), { it }, CustomerDetailRes.empty())

    /**
     * A note is attached to the customer identified by code, and its fallback is CreateNoteRes
     * rather than a customer response.
     */
    fun createNote(business: String, code: String, req: NoteReq) =
        handleResponse(service.createNote(code, business, req), { it }, CreateNoteRes.empty())

    fun getCities(business: String) = handleResponse(service.getCities(0, business), { it }, CitiesRes.empty())

    fun getLanguages(business: String) = handleResponse(service.getLanguages(0, business), { it }, LanguagesRes.empty())

    /**
     * The caller's page and pageSize are forwarded, followed by a fixed trailing 1.
     */
    fun getTags(business: String, search: String, page: Int, pageSize: Int) =
        handleResponse(service.getTags(business, search, page, pageSize, 1), { it }, TagsRes.empty())

    /**
     * Detail, create, edit and delete of a tag all fall back to CreateTagRes.empty(), so callers
     * read the same response type for all four.
     */
    fun getTagDetail(business: String, slug: String) =
        handleResponse(service.getTagDetail(slug, business), { it }, CreateTagRes.empty())

    fun createTag(business: String, req: TagReq) =
        handleResponse(service.createTag(business, req), { it }, CreateTagRes.empty())

    fun editTag(business: String, slug: String, req: TagReq) =
        handleResponse(service.editTag(slug, req, business), { it }, CreateTagRes.empty())

    fun deleteTag(business: String, slug: String) =
        handleResponse(service.deleteTag(slug, business), { it }, CreateTagRes.empty())

    fun getFields(business: String, page: Int, search: String) =
        handleResponse(service.getFields(business, page, search), { it }, FieldsRes.empty())

    fun createField(business: String, req: FieldReq) =
        handleResponse(service.createField(business, req), { it }, CreateFieldRes.empty())

    /**
     * The argument order is slug, business, req, unlike editTag, which passes slug, req, business.
     */
    fun editField(business: String, slug: String, req: FieldReq) =
        handleResponse(service.editField(slug, business, req), { it }, CreateFieldRes.empty())

    fun deleteField(business: String, slug: String) =
        handleResponse(service.deleteField(slug, business), { it }, CreateFieldRes.empty())

    companion object {
        // The page size of the customer lists.
        const val PAGE_SIZE = 20
    }
}
