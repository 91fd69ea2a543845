/*
 * Declares three suspending address lookups, each returning a Status2 failure on the left or a
 * LiveAddressByCodeRes on the right.
 */
package app.liveaddress.api

import app.result.Status2
import co.cyrobex.formModel.form.live.LiveAddressByCodeRes
import either.Either

interface LiveAddressApi {
    suspend fun fetchAddressByCode(formSlug:String):Either<Status2, LiveAddressByCodeRes>
    suspend fun postAddressByBody(body: HashMap<String, String>):Either<Status2, LiveAddressByCodeRes>

    suspend fun fetchAddressBySlug(formSlug: String): Either<Status2, LiveAddressByCodeRes>
}
