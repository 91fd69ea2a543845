/*
 * Declares every call as a suspend function, so each runs inside a coroutine. Seventeen of them
 * return Either<Status2, response> for the caller to fold into a failure or a result.
 * clearLocalData, getProfileByUsername, saveBusinesses, saveProfile and getCachedBusinesses return
 * a plain value or nothing and carry no Status2.
 */
package repository

import app.result.Status2
import co.cyrobex.model.authentication.GoogleReq
import co.cyrobex.model.authentication.TokenRes
import co.cyrobex.model.authentication.login.gooleLogin.GoogleLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendPhone.RequestLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendToken.VerifyMobileRes
import co.cyrobex.model.authentication.login.signIn.Profile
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
import co.cyrobex.model.business.Business
import co.cyrobex.model.business.BusinessListRes
import co.cyrobex.model.business.members.MemberListRes
import co.cyrobex.model.plans.plansList.PlansRes
import co.cyrobex.model.plans.purchase.PurchasePlansRes
import either.Either
import okhttp3.RequestBody

/**
 * The account, profile, business and plan calls of the auth backend and their local caches
 * (AuthRepositoryImpl). Network calls give Left(Status2) on failure, Right(body) on success.
 */
interface UserRepository {
    suspend fun clearLocalData()

    suspend fun resetPassSms(resetPassSmsReq: ResetPassSmsReq): Either<Status2, ResetPassSmsRes>

    /**
     * Like verifyMobile, signUp and signIn, this takes an already encoded RequestBody rather than
     * a typed request, so the caller builds the body's fields.
     */
    suspend fun requestLoginSms(req: RequestBody): Either<Status2, RequestLoginRes>

    /**
     * Answers with ResetPassEmailRes, the same body type that resetPassEmail returns.
     */
    suspend fun confirmPassEmail(confirmPassEmailReq: ConfirmPassEmailReq): Either<Status2, ResetPassEmailRes>

    suspend fun verifyMobile(req: RequestBody): Either<Status2, VerifyMobileRes>

    /**
     * The result is nullable, so a caller must handle null instead of a Profile.
     */
    suspend fun getProfileByUsername(username: String): Profile?

    suspend fun saveBusinesses(businessList: List<Business>)

    suspend fun updateProfile(profileReq: ProfileReq): Either<Status2, ProfileRes>

    suspend fun signUp(signUpReq: RequestBody): Either<Status2, SignUpRes>

    suspend fun getPlans(): Either<Status2, PlansRes>

    suspend fun fetchProfile(): Either<Status2, ProfileRes>

    suspend fun getBusinessList(): Either<Status2, BusinessListRes>

    /**
     * Answers with TokenRes; loginGoogle takes a typed GoogleReq instead and answers with
     * GoogleLoginRes.
     */
    suspend fun signIn(signInReq: RequestBody): Either<Status2, TokenRes>

    /**
     * bussinessSlug picks the business whose members are listed; purchasePlan and confirmPurchase
     * take it the same way.
     */
    suspend fun getMembers(bussinessSlug: String): Either<Status2, MemberListRes>

    suspend fun saveProfile(profile: Profile)

    suspend fun loginGoogle(signInReq: GoogleReq): Either<Status2, GoogleLoginRes>

    suspend fun getCachedBusinesses(): List<Business>

    suspend fun resetPassEmail(resetPassEmailReq: ResetPassEmailReq): Either<Status2, ResetPassEmailRes>

    /**
     * The plan to buy arrives as a RequestBody; both this and confirmPurchase answer with
     * PurchasePlansRes.
     */
    suspend fun purchasePlan(bussinessSlug: String, plan: RequestBody): Either<Status2, PurchasePlansRes>

    suspend fun changePassword(changePassReq: ChangePassReq): Either<Status2, ChangePassRes>

    suspend fun confirmPurchase(bussinessSlug: String, purchaseBody: RequestBody): Either<Status2, PurchasePlansRes>

    /**
     * Answers with ResetPassSmsRes, the type that resetPassSms also returns.
     */
    suspend fun confirmPassSms(confirmPassMobileReq: ConfirmPassMobileReq): Either<Status2, ResetPassSmsRes>
}
