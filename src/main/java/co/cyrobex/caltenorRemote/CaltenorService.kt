/*
 * Declares Retrofit HTTP endpoints for importing and creating customers under a business, managing
 * profile invitations, and registering or unregistering a device for push notifications. Each
 * method returns an unexecuted Call, so the caller chooses to run it synchronously or enqueue it.
 * Relative paths resolve against the base URL of the Retrofit instance that builds this interface.
 */
package co.cyrobex.caltenorRemote

import co.cyrobex.cdpModel.customer.detail.CustomerDetailRes
import co.cyrobex.mainModel.conatcts.ImportContactsRes
import co.cyrobex.mainModel.inviteFriends.invitationList.InvitationListRes
import co.cyrobex.mainModel.inviteFriends.sendInvitation.SendInvitationRes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface CaltenorService {

    /**
     * Each PartMap entry becomes its own named form part next to the file part. active_business
     * travels in the query string, not in the multipart body.
     */
    @Multipart
    @POST("v1.0/customers/batch/")
    fun uploadCustomerExcelFile(
        @Query("active_business") activeBusiness: String,
        @PartMap req:  HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Call<ImportContactsRes>

    /**
     * Posts to the same batch path as the file upload, but sends one RequestBody as-is, so its
     * content type comes from whatever the caller built.
     */
    @POST("v1.0/customers/batch/")
    fun importContacts(
        @Query("active_business") activeBusiness: String,
        @Body req: RequestBody
    ): Call<ImportContactsRes>

    @Multipart
    @POST("v1.0/customers/")
    fun createCustomers(
        @Query("active_business") activeBusiness: String,
        @PartMap body:  HashMap<String, RequestBody>
    ): Call<CustomerDetailRes>


    @POST("v2/profiles/invitation/send/")
    fun sendInvitation(@Body req: JSONObject): Call<SendInvitationRes>

    @GET("v2/profiles/invitation/list/")
    fun getInvitations(): Call<InvitationListRes>

    /**
     * Retrofit URL-encodes the slug into this single path segment.
     */
    @DELETE("v2/profiles/invitation/{slug}/remove/")
    fun removeInvitation(@Path("slug") slug: String): Call<SendInvitationRes>

    /**
     * The response is typed as Any, so callers get no typed fields from it.
     */
    @POST("v1.0/push-notification-register/")
    fun registerUser(@Body id : RequestBody) : Call<Any>

    @POST("v1.0/push-notification-unregister/")
    fun unRegisterUser(@Body id : RequestBody) : Call<Any>

}
