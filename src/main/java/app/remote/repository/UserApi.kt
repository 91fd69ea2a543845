/*
 * Wraps UserService: each method hands its arguments to one service method and returns the
 * Retrofit Call without running it, so the caller picks execute() or enqueue() and handles cancel
 * and retry. It holds no state besides the service. The calls cover sign-up, Google and
 * session-token login, mobile login request and verify, businesses and their members, password
 * reset by email or SMS and password change, plans and purchases, and profile read and edit.
 * Methods taking a raw RequestBody leave building the body and its media type to the caller.
 * confirmPurchase passes the body before the slug, matching the service's parameter order.
 */
package app.remote.repository

import co.cyrobex.model.authentication.GoogleReq
import co.cyrobex.model.authentication.TokenRes
import co.cyrobex.model.authentication.login.gooleLogin.GoogleLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendPhone.RequestLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendToken.VerifyMobileRes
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
import co.cyrobex.remote.UserService
import okhttp3.RequestBody
import retrofit2.Call

/**
 * A Retrofit Call runs only once, so a retry needs clone() or a fresh call from here.
 */
class UserApi(private val service: UserService) {
    /**
     * apis for user
     */
    fun signUp(signUpReq : RequestBody): Call<SignUpRes> = service.signUp(signUpReq)
    /**
     * Forwards to loginGoogle; the request is a typed GoogleReq, not a raw body.
     */
    fun loginWithGoogle(loginReq: GoogleReq): Call<GoogleLoginRes> = service.loginGoogle(loginReq)

    /**
     * Returns a TokenRes, unlike the other login calls, which each have their own response type.
     */
    fun loginSessionToken(loginReq: RequestBody): Call<TokenRes> = service.loginSessionToken(loginReq)
    //request mobile login
    fun requestMobileLogin(req: RequestBody): Call<RequestLoginRes> = service.requestMobileLogin(req)
    //verify mobile
    fun verifyMobileLogin(req: RequestBody): Call<VerifyMobileRes> = service.verifyMobileLogin(req)
    //business
    fun getBusinesses(): Call<BusinessListRes> = service.getBusinesses(0)


    /**
     * The slug goes through unchanged, with no empty check.
     */
    fun getBusinessMembers(bussinessSlug:String): Call<MemberListRes> = service.getBusinessMembers(bussinessSlug)

    //change password
    fun confirmPassEmail(confirmPassEmailReq: ConfirmPassEmailReq): Call<ResetPassEmailRes> = service.confirmPassEmail(confirmPassEmailReq)

    /**
     * confirmPassEmail above also returns ResetPassEmailRes, so both email steps share one
     * response type.
     */
    fun resetPassEmail(resetPassEmailReq: ResetPassEmailReq): Call<ResetPassEmailRes> = service.resetPassEmail(resetPassEmailReq)
    /**
     * Confirming by SMS returns the same ResetPassSmsRes type as requesting the SMS reset.
     */
    fun confirmPassSms(confirmPassMobileReq: ConfirmPassMobileReq): Call<ResetPassSmsRes> = service.confirmPassSms(confirmPassMobileReq)
    fun resetPassSms(resetPassMobileReq: ResetPassSmsReq): Call<ResetPassSmsRes> = service.resetPassSms(resetPassMobileReq)
    /**
     * Forwards to changePassWord.
     */
    fun changePassword(changePassReq: ChangePassReq): Call<ChangePassRes> = service.changePassWord(changePassReq)

    /**
     * Takes no arguments, unlike purchasePlan, which needs a business slug that may be null.
     */
    fun getPlans(): Call<PlansRes> = service.getPlans()
    //purchase
    fun purchasePlan(bussinessSlug:String?,plan: RequestBody): Call<PurchasePlansRes> = service.purchasePlan(bussinessSlug,plan)

    //purchase
    fun confirmPurchase(bussinessSlug:String?,purchaseBody: RequestBody): Call<PurchasePlansRes> = service.confirmPurchase(purchaseBody,bussinessSlug)

    /**
     * editProfile returns the same ProfileRes type, so both can go through one response handler.
     */
    fun getProfile(): Call<ProfileRes> = service.getProfile()
    //edit profile

    fun editProfile(profileReq: ProfileReq): Call<ProfileRes> = service.editProfile(profileReq)

}
