package co.cyrobex.formRemote

import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestEmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.EmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.PhoneVerifivcationRes
import co.cyrobex.formRemote.profile.ProfileService
import co.cyrobex.formRemote.row.FormRowsService
import co.cyrobex.formRemote.stat.FormStatService
import co.cyrobex.formRemote.submit.FormSubmitService
import co.cyrobex.formRemote.theme.FormThemeService
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The whole form backend in one service: forms, categories, rows, fields, profile, stats,
 * themes and submits, plus the one-time codes that verify a phone or e-mail field while a form is
 * filled in.
 */
interface FormService : FFService, FCatService, FormRowsService, FFieldService, ProfileService,
    FormStatService, FormThemeService, FormSubmitService {

    @POST("v3/verifications/sms/")
    fun requestPhoneVerification(@Body req: RequestBody?): Call<RequestVerifivcationRes>

    @POST("v3/verifications/sms/{uuid}/verify/")
    fun verifyPhoneVerification(@Path("uuid") uuid: String, @Body req: RequestBody?): Call<PhoneVerifivcationRes>

    @POST("v3/verifications/email/")
    fun requestEmailVerification(@Body req: RequestBody?): Call<RequestEmailVerifivcationRes>

    @POST("v3/verifications/email/{uuid}/verify/")
    fun verifyEmailVerification(@Path("uuid") uuid: String, @Body req: RequestBody?): Call<EmailVerifivcationRes>
}
