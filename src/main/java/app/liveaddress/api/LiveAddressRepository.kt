/*
 * Implements LiveAddressApi on top of FormLiveService. Each method gets a call from the service
 * and passes it to the inherited handleResponse, along with a mapper to LiveAddressByCodeRes and
 * an empty default.
 */
package app.liveaddress.api

import api.form.BaseRepository
import app.result.Status2
import co.cyrobex.formModel.form.live.LiveAddressByCodeRes
import either.Either
import co.cyrobex.formRemote.live.FormLiveService

class LiveAddressRepository(
    val source:FormLiveService
)  : BaseRepository(), LiveAddressApi {

    override suspend fun fetchAddressByCode(formSlug: String): Either<Status2, LiveAddressByCodeRes> {
      // This call is made before the try, so an exception from getLiveCodes reaches the caller
      // instead of becoming Dismissed.
      val call = source.getLiveCodes(formSlug)
      // An exception thrown inside handleResponse becomes Left(Status2.Dismissed), and the exception
      // itself is dropped.
      return  try {
            val res= handleResponse(
                call = call,
                transform= {
                    it.toLiveAddressByCodeRes()
                },
                default = co.cyrobex.formModel.form.live.LiveAddressByCodeRes.empty()
            )
           res
        }catch (ex:Exception){
            Either.Left(Status2.Dismissed)
        }
    }

    override suspend fun postAddressByBody(body: HashMap<String, String>): Either<Status2, LiveAddressByCodeRes> {
        // The body is copied into a new HashMap<String, String?> before it is handed to the
        // service.
        val call = source.getLiveAddressByCode(HashMap<String, String?>(body))
        return  try {
            val res= handleResponse(
                call = call,
                transform= {
                    it.toLiveAddressByCodeRes()
                },
                default = co.cyrobex.formModel.form.live.LiveAddressByCodeRes.empty()
            )
            res
        }catch (ex:Exception){
            Either.Left(Status2.Dismissed)
        }
    }



    override suspend fun fetchAddressBySlug(formSlug: String): Either<Status2, LiveAddressByCodeRes> {
        // Follows the same pattern with generateLiveCode, and this call also sits outside the try.
        val call = source.generateLiveCode(formSlug)
        return  try {
            val res= handleResponse(
                call = call,
                transform= {
                    it.toLiveAddressByCodeRes()
                },
                default = co.cyrobex.formModel.form.live.LiveAddressByCodeRes.empty()
            )
            res
        }catch (ex:Exception){
            Either.Left(Status2.Dismissed)
        }
    }
}
