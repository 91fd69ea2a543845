/*
 * Declares a single Retrofit GET that reads a form's statistics by slug and returns a Call to
 * execute or enqueue.
 */
package co.cyrobex.formRemote.stat

import co.cyrobex.formModel.submit.stat.StatRes

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface FormStatService {
    @GET("v1/forms/form/{slug}/stats/")
    fun getStat(@Path("slug") query: String): Call<StatRes>
}
