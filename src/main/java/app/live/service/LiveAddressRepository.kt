/*
 * Pass-through over FormLiveService that returns its Retrofit Call objects without running them.
 * The caller must execute or enqueue each Call and handle a null result.
 */
package app.live.service

import co.cyrobex.formModel.form.live.LiveAddressByCodeRes
import co.cyrobex.formRemote.live.FormLiveService
import java.util.HashMap
import retrofit2.Call

class LiveAddressRepository(private val service: FormLiveService) {

    fun generateLiveCode(formSlug: String): Call<LiveAddressByCodeRes>? {
        return service.generateLiveCode(formSlug)
    }

    /**
     * The body map is forwarded unchanged, including any null values.
     */
    fun getLiveAddressByCode(body: HashMap<String, String?>?): Call<LiveAddressByCodeRes>? {
        return service.getLiveAddressByCode(body)
    }

    fun getLiveCodes(formSlug: String): Call<LiveAddressByCodeRes>? {
        return service.getLiveCodes(formSlug)
    }
}
