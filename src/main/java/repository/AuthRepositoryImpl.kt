/*
 * Gives the app one place for account, password, plan and business requests, backed by the remote
 * UserApi and two local DAOs. Each network method follows the same path. It asks datasource for a
 * call object, then passes that object, a mapper singleton and the response type's empty() value
 * to handleResponse from BaseRepository. The Either that handleResponse produces is returned
 * unchanged. An exception thrown inside the try becomes Either.Left(Status2.Dismissed.instance).
 * The local methods read and write cached profiles and businesses without any network step.
 */
package repository

import api.form.BaseRepository
import app.dao.BusinessDao
import app.dao.ProfileDao
import app.remote.repository.UserApi
import android.util.Log
import app.result.Status2
import android.content.SharedPreferences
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
 * datasource serves every remote call, dao holds cached Profile rows and businessListDao holds
 * cached Business rows.
 */
class AuthRepositoryImpl(
    val datasource: UserApi,
    private val dao: ProfileDao,
    private val businessListDao: BusinessDao,
    val sharedPreferences : SharedPreferences
) : UserRepository, BaseRepository() {

    /**
     * Empties both local stores, profiles first and then businesses. No request is sent to
     * datasource.
     */
    override suspend fun clearLocalData() {
        dao.deleteAll()
        businessListDao.deleteAll()

    }

    override suspend fun resetPassSms(resetPassSmsReq: ResetPassSmsReq): Either<Status2, ResetPassSmsRes> {

        // The call object is created before the try block, so an exception raised while datasource
        // builds it reaches the caller instead of becoming Dismissed. Every network method below
        // uses the same order.
        val pc = datasource.resetPassSms(resetPassSmsReq)
        return try {

            // Whether the result is Left or Right is decided inside handleResponse. This method
            // changes the outcome only when something throws.
            handleResponse(pc,
                ResetPassSmsResMapper, ResetPassSmsRes.empty())

        }
        catch (e:Exception){
            // Every caught Exception collapses to the same Dismissed instance, so the caller
            // cannot tell one kind of failure from another.
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Takes a RequestBody built by the caller, so the request format is owned outside this class.
     */
    override suspend fun requestLoginSms(req: RequestBody): Either<Status2, RequestLoginRes> {

        val pc = datasource.requestMobileLogin(req)
        return try {

            handleResponse(pc, RequestLoginResMapper, RequestLoginRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * The reply shares the ResetPassEmailRes type with resetPassEmail but goes through
     * ConfirmPassEmailResMapper. Both mappers apply the same toResetPassEmailRes conversion.
     */
    override suspend fun confirmPassEmail(confirmPassEmailReq: ConfirmPassEmailReq): Either<Status2, ResetPassEmailRes> {

        val pc = datasource.confirmPassEmail(confirmPassEmailReq)
        return try {

            handleResponse(pc, ConfirmPassEmailResMapper, ResetPassEmailRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Like requestLoginSms, it forwards a caller-built RequestBody untouched.
     */
    override suspend fun verifyMobile(req: RequestBody): Either<Status2, VerifyMobileRes> {

        val pc = datasource.verifyMobileLogin(req)
        return try {

            handleResponse(pc, VerifyMobileResMapper, VerifyMobileRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Reads only the local profile store. The nullable result covers a username with no cached
     * profile.
     */
    override suspend fun getProfileByUsername(username: String): Profile? {
        return dao.findByUsername(username)
    }



    /**
     * This method deletes nothing first, so whether older rows survive depends on
     * BusinessDao.saveBusinesses.
     */
    override suspend fun saveBusinesses(businessList : List<Business>) {
        businessListDao.saveBusinesses(businessList)
    }

    /**
     * Returns the server's reply only. The local profile store is not updated here, so callers
     * that want the cache current must call saveProfile.
     */
    override suspend fun updateProfile(profileReq: ProfileReq): Either<Status2, ProfileRes> {

        val pc = datasource.editProfile(profileReq)
        return try {
            handleResponse(pc, ProfileResMapper, ProfileRes.empty())

        }
        catch (e:Exception){
                Either.Left(Status2.Dismissed.instance)

        }


    }

    override suspend fun signUp(signUpReq: RequestBody): Either<Status2, SignUpRes> {

        val pc = datasource.signUp(signUpReq)
        return try {
            handleResponse(pc, SignUpResMapper, SignUpRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Fetched fresh on each call and never cached locally.
     */
    override suspend fun getPlans(): Either<Status2, PlansRes> {

        val pc = datasource.getPlans()
        return try {
            handleResponse(pc, PlansResMapper, PlansRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Uses ProfileFetchResMapper, which applies the same toProfileRes conversion as the
     * ProfileResMapper used by updateProfile.
     */
    override suspend fun fetchProfile(): Either<Status2, ProfileRes> {

        val pc = datasource.getProfile()
        return try {
            handleResponse(pc, ProfileFetchResMapper, ProfileRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Nothing here writes the fetched list to the cache. saveBusinesses and getCachedBusinesses
     * are the local counterpart.
     */
    override suspend fun getBusinessList(): Either<Status2, BusinessListRes> {

        val pc = datasource.getBusinesses()
        return try {
            handleResponse(pc, BusinessListResMapper, BusinessListRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Returns the TokenRes to the caller without storing it anywhere in this class.
     */
    override suspend fun signIn(signInReq: RequestBody): Either<Status2, TokenRes> {

        val pc = datasource.loginSessionToken(signInReq)
        Log.e("TAG", "signIn: "+pc.request()  )

        return try {
            handleResponse(pc, TokenResMapper, TokenRes.empty())

        }
        catch (e:Exception){
            Log.e("TAG", "signIn: Exception "+ e )
            Either.Left(Status2.Dismissed.instance)

        }


    }


    /**
     * The slug goes to datasource without any check here.
     */
    override suspend fun getMembers(bussinessSlug: String): Either<Status2, MemberListRes> {

        val pc = datasource.getBusinessMembers(bussinessSlug)
        return try {
            handleResponse(pc, MemberListResMapper, MemberListRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }


    /**
     * Writes one profile locally. getProfileByUsername reads it back by username.
     */
    override suspend fun saveProfile(profile: Profile) {
        dao.saveProfile(profile)
    }


    /**
     * Returns GoogleLoginRes, a type separate from the TokenRes that signIn returns.
     */
    override suspend fun loginGoogle(signInReq: GoogleReq): Either<Status2, GoogleLoginRes> {

        Log.e("TAG", "loginGoogle: " + signInReq )

        val pc = datasource.loginWithGoogle(signInReq)
        return try {
            handleResponse(pc, GoogleLoginResMapper, GoogleLoginRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Makes no network call, so the list may be older than what getBusinessList would return.
     */
    override suspend fun getCachedBusinesses(): List<Business> {
        return businessListDao.getAll()
    }

    override suspend fun resetPassEmail(resetPassEmailReq: ResetPassEmailReq): Either<Status2, ResetPassEmailRes> {

        val pc = datasource.resetPassEmail(resetPassEmailReq)
        return try {

            handleResponse(pc,
                ResetPassEmailResMapper, ResetPassEmailRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * The slug and body are forwarded untouched. confirmPurchase also returns PurchasePlansRes,
     * but through a different mapper object.
     */
    override suspend fun purchasePlan(bussinessSlug : String, plan: RequestBody): Either<Status2,PurchasePlansRes> {
        val pc = datasource.purchasePlan(bussinessSlug, plan)
        return try {

            handleResponse(pc, PurchasePlansResMapper, PurchasePlansRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }
    }

    override suspend fun changePassword(changePassReq: ChangePassReq): Either<Status2, ChangePassRes> {

        val pc = datasource.changePassword(changePassReq)
        return try {

            handleResponse(pc,
                ChangePassResMapper, ChangePassRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * Same shape and slug argument as purchasePlan, but the reply goes through PurchaseResMapper.
     */
    override suspend fun confirmPurchase(bussinessSlug : String, purchaseBody: RequestBody): Either<Status2, PurchasePlansRes> {

        val pc = datasource.confirmPurchase(bussinessSlug, purchaseBody)
        Log.e("TAG", "confirmPurchase: "+bussinessSlug )
        return try {

            handleResponse(pc, PurchaseResMapper, PurchasePlansRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }


    }

    /**
     * The reply is typed ResetPassSmsRes, as in resetPassSms, and mapped by
     * ConfirmPassSmsResMapper.
     */
    override suspend fun confirmPassSms(confirmPassMobileReq: ConfirmPassMobileReq): Either<Status2, ResetPassSmsRes> {
        val pc = datasource.confirmPassSms(confirmPassMobileReq)
        return try {

            handleResponse(pc,
                ConfirmPassSmsResMapper, ResetPassSmsRes.empty())

        }
        catch (e:Exception){
            Either.Left(Status2.Dismissed.instance)

        }
    }

}
