/*
 * Declares the Retrofit endpoints for the customer area, all keyed by an active_business query
 * parameter: customers, tags, custom fields, notes, cities and languages. A single customer is
 * addressed by a code in the path, while tags and fields use a slug. Most routes are under v2, but
 * bulk delete and bulk tagging of customers POST to v1 paths with their targets in the body. Tag
 * and field detail, edit and delete return the same types as creation, so callers read the same
 * response shape for each operation.
 */
package co.cyrobex.cdpRemote.customer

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
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApiService {
    /**
     * Retrofit expands a list query value into one parameter per element. Two tags give
     * tag=a&tag=b, and an empty list adds no tag parameter at all. Search is always sent, even
     * when it is empty.
     */
    @GET(value="v2/customers/")
    fun getCustomers(
        @Query("active_business") activeBusiness: String,
        @Query("page") page:Int,
        @Query("page_size") pageSize: Int,
        @Query("tag") tag: ArrayList<String>,
        @Query("search") search:String,
    ): Call<CustomerListRes>

    @GET(value="v2/customers/{code}/")
    fun getCustomerDetail(
        @Path("code") code:String,
        @Query("active_business") activeBusiness: String,
    ): Call<CustomerDetailRes>

    /**
     * This and editCustomerDetail PATCH the same path. Here the body maps each key to a list of
     * Tag. editCustomerDetail takes a map of any values, which leaves the choice of keys entirely
     * to the caller.
     */
    @PATCH(value="v2/customers/{code}/")
    fun editCustomer(
        @Path("code") code: String,
        @Query("active_business") activeBusiness: String,
        @Body body: HashMap<String, ArrayList<Tag>>,
    ): Call<CustomerDetailRes>
    @PATCH(value="v2/customers/{code}/")
    fun editCustomerDetail(
        @Path("code") code: String,
        @Query("active_business") activeBusiness: String,
        @Body body: HashMap<String, Any>,
    ): Call<CustomerDetailRes>

    @DELETE(value="v2/customers/{code}/")
    fun deleteCustomer(
        @Path("code") code:String,
        @Query("active_business") activeBusiness: String,
    ): Call<CustomerDetailRes>

    /**
     * Bulk operations carry the customer slugs in the body and are answered with a customer list
     * response rather than a detail.
     */
    @POST(value="v1/customers/bulk/delete/")
    fun deleteCustomers(
        @Body customers: CustomerSlugListReq,
        @Query("active_business") activeBusiness: String,
    ): Call<CustomerListRes>

    @POST(value="v1/customers/bulk/tag/")
    fun addTagToCustomers(
        @Body addTagToCustomerReq: AddTagToCustomerReq,
        @Query("active_business") activeBusiness: String,
    ): Call<CustomerListRes>


    @GET(value="v2/tags/{slug}/")
    fun getTagDetail(
        @Path("slug") slug:String,
        @Query("active_business") activeBusiness: String,
    ): Call<CreateTagRes>

    /**
     * This takes a pagination flag in addition to page and page_size. Cities and languages take
     * the same flag but no page number.
     */
    @GET(value="v2/tags/")
    fun getTags(
        @Query("active_business") activeBusiness: String,
        @Query("search") search:String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("pagination") pagination: Int,
    ): Call<TagsRes>

    @POST(value="v2/tags/")
    fun createTag(
        @Query("active_business") activeBusiness: String,
        @Body tagReq: TagReq,
    ): Call<CreateTagRes>

    @DELETE(value="v2/tags/{slug}/")
    fun deleteTag(
        @Path("slug") slug:String,
        @Query("active_business") activeBusiness: String,
    ): Call<CreateTagRes>

    @PATCH(value="v2/tags/{slug}/")
    fun editTag(
        @Path("slug") slug:String,
        @Body tagReq: TagReq,
        @Query("active_business") activeBusiness: String,
    ): Call<CreateTagRes>

    @GET(value="v2/fields/")
    fun getFields(
        @Query("active_business") activeBusiness: String,
        @Query("page") page: Int,
        @Query("search") search:String,
    ): Call<FieldsRes>

    @POST(value="v2/fields/")
    fun createField(
        @Query("active_business") activeBusiness: String,
        @Body fieldReq: FieldReq,
    ): Call<CreateFieldRes>

    @DELETE(value="v2/fields/{slug}/")
    fun deleteField(
        @Path("slug") slug:String,
        @Query("active_business") activeBusiness: String,
    ): Call<CreateFieldRes>

    @PATCH(value="v2/fields/{slug}/")
    fun editField(
        @Path("slug") slug:String,
        @Query("active_business") activeBusiness: String,
        @Body fieldReq: FieldReq,
    ): Call<CreateFieldRes>

    /**
     * A note is created under a customer's code, so it belongs to the customer named in the path.
     */
    @POST(value="v2/customers/{code}/notes/")
    fun createNote(
        @Path("code") code:String,
        @Query("active_business") activeBusiness: String,
        @Body noteReq: NoteReq,
    ): Call<CreateNoteRes>

    @GET(value="v2/cities/")
    fun getCities(
        @Query("pagination") pagination:Int,
        @Query("active_business") activeBusiness: String,
    ): Call<CitiesRes>

    @GET(value="v2/languages/")
    fun getLanguages(
        @Query("pagination") pagination:Int,
        @Query("active_business") activeBusiness: String,
    ): Call<LanguagesRes>
}
