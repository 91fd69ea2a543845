/*
 * Declares the app's HTTP endpoints, from which Retrofit builds an implementation using the
 * annotations. Each method returns an unexecuted Call that the caller must execute or enqueue, and
 * a Call can run only once. Paths have no leading slash, so they resolve under the base URL's
 * path. Typed bodies go through the configured converter, while RequestBody parameters are sent
 * exactly as the caller encoded them.
 */
package co.cyrobex.remote

import co.cyrobex.model.authentication.GoogleReq
import co.cyrobex.model.authentication.TokenRes
import co.cyrobex.model.authentication.guest.GuestRes
import co.cyrobex.model.authentication.login.gooleLogin.GoogleLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendPhone.RequestLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendToken.VerifyMobileRes
import co.cyrobex.model.authentication.login.signIn.SignInReq
import co.cyrobex.model.authentication.login.signIn.SignInRes
import co.cyrobex.model.authentication.pass.change.ChangePassReq
import co.cyrobex.model.authentication.pass.change.ChangePassRes
import co.cyrobex.model.authentication.pass.email.ConfirmPassEmailReq
import co.cyrobex.model.authentication.pass.email.ResetPassEmailReq
import co.cyrobex.model.authentication.pass.email.ResetPassEmailRes
import co.cyrobex.model.authentication.pass.sms.ConfirmPassMobileReq
import co.cyrobex.model.authentication.pass.sms.ResetPassSmsReq
import co.cyrobex.model.authentication.pass.sms.ResetPassSmsRes
import co.cyrobex.model.authentication.profile.ProfileReq
import co.cyrobex.model.authentication.profile.ProfileRes
import co.cyrobex.model.authentication.signUp.SignUpRes
import co.cyrobex.model.business.BusinessListRes
import co.cyrobex.model.business.members.MemberListRes
import co.cyrobex.model.plans.plansList.PlansRes
import co.cyrobex.model.plans.purchase.PurchasePlansRes
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    /**
     * Posts with no body at all.
     */
    @POST("v1/profiles/guest/")
    fun loginAsGuest(): Call<GuestRes>


    @POST("v1/profiles/oauth/login/")
    fun loginGoogle(@Body loginReq: GoogleReq): Call<GoogleLoginRes>


    /**
     * Both this and obtainAuthToken yield TokenRes; this one takes a caller-built body, and
     * authorize sends none.
     */
    @POST("v1/profiles/session/")
    fun loginSessionToken(@Body loginReq: RequestBody): Call<TokenRes>


    @POST("v1/auth/login/")
    fun signIn(@Body signInReq: SignInReq): Call<SignInRes>


    @POST("v1/profiles/profile/")
    fun signUp(@Body signUpReq: RequestBody): Call<SignUpRes>


    /**
     * This and verifyMobileLogin take raw bodies, so the caller must encode every field itself.
     */
    @POST("v1/profiles/mobile/request-login/")
    fun requestMobileLogin(@Body req : RequestBody): Call<RequestLoginRes>


    @POST("v1/profiles/mobile/login/")
    fun verifyMobileLogin(@Body req : RequestBody): Call<VerifyMobileRes>

    @POST("v1/profiles/password/reset/email/")
    fun resetPassEmail(@Body resetPassEmailReq : ResetPassEmailReq): Call<ResetPassEmailRes>

    /**
     * The reply reuses ResetPassEmailRes, just as confirmPassSms reuses ResetPassSmsRes.
     */
    @POST("v1/profiles/password/reset/email/confirm/")
    fun confirmPassEmail(@Body confirmPassEmailReq : ConfirmPassEmailReq): Call<ResetPassEmailRes>

    @POST("v1/profiles/password/reset/mobile/")
    fun resetPassSms(@Body resetPassSmsReq : ResetPassSmsReq): Call<ResetPassSmsRes>

    @POST("v1/profiles/password/reset/mobile/confirm/")
    fun confirmPassSms(@Body confirmPassMobileReq : ConfirmPassMobileReq): Call<ResetPassSmsRes>


    @POST("v1/profiles/authorize/")
    fun obtainAuthToken() : Call<TokenRes>


    @GET("v1/plans/list/")
    fun getPlans() : Call<PlansRes>

    /**
     * Retrofit URL-encodes the slug into the path, and a null slug makes it throw
     * IllegalArgumentException when the method is invoked.
     */
    @POST("v1/plans/purchase/formz/{slug}/")
    fun purchasePlan(@Path("slug") bussinessSlug : String?, @Body plan : RequestBody ) : Call<PurchasePlansRes>

    /**
     * A null active_business is left out of the query string rather than sent empty.
     */
    @POST("v2/in-app-purchases/")
    fun confirmPurchase(@Body purchaseBody: RequestBody , @Query("active_business") bussinessSlug: String?) : Call<PurchasePlansRes>

    /**
     * Reads the same URL that editProfile patches, and both replies are parsed as ProfileRes.
     */
    @GET("v1/profiles/profile/me/")
    fun getProfile() : Call<ProfileRes>

    @PATCH("v1/profiles/profile/me/")
    fun editProfile(@Body profileReq: ProfileReq) : Call<ProfileRes>

    /**
     * Because pagination is a non-null Int, it is always appended as a query parameter.
     */
    @GET("v2/businesses/")
    fun getBusinesses(@Query("pagination")  pagination : Int) : Call<BusinessListRes>

    @POST("v1/profiles/change-password/")
    fun changePassWord(@Body changePassReq : ChangePassReq) : Call<ChangePassRes>

    /**
     * The slug is non-null here, unlike purchasePlan, so Kotlin rejects a null value at compile
     * time.
     */
    @GET("v2/businesses/{slug}/members/")
    fun getBusinessMembers(@Path("slug")  bussinessSlug : String ) : Call<MemberListRes>
}
