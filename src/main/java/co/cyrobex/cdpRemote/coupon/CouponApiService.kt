/*
 * Declares the Retrofit endpoints for coupons under the orders panel, keyed by an active_store
 * query parameter: paged search, detail, create, edit and delete. Coupons are addressed by slug in
 * the path. Editing can send either a CouponReq body or separate multipart parts.
 */
package co.cyrobex.cdpRemote.coupon

import co.cyrobex.cdpModel.coupon.CouponReq
import co.cyrobex.cdpModel.coupon.detail.CouponDetailRes
import co.cyrobex.cdpModel.coupon.list.CouponListRes
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponApiService {
    @GET(value="orders/panel/coupons/list/")
    fun getCoupons(
        @Query("active_store") activeStore: String,
        @Query("page") page:Int,
        @Query("page_size") pageSize:Int,
        @Query("search") search:String,
    ): Call<CouponListRes>

    @GET(value="orders/panel/coupons/coupon/{slug}/")
    fun getCoupon(
        @Path("slug") slug:String,
        @Query("active_store") activeStore: String,
    ): Call<CouponDetailRes>

    @POST(value="orders/panel/coupons/add/")
    fun createCoupon(
        @Body req:CouponReq,
        @Query("active_store") activeStore: String
    ): Call<CouponDetailRes>

    @PATCH(value="orders/panel/coupons/coupon/{slug}/edit/")
    fun editCoupon(
        @Path("slug") slug:String,
        @Body req:CouponReq,
        @Query("active_store") activeStore: String
    ): Call<CouponDetailRes>

    /**
     * This is the multipart form of editCoupon. The plain String, Boolean and Int parts are turned
     * into bodies by whatever converter the Retrofit instance has. Nullable parts passed as null
     * are left out of the request.
     */
    @Multipart
    @PATCH(value="orders/panel/coupons/coupon/{slug}/edit/")
    fun editCouponMultiPart(
        @Path("slug") slug:String,
        @Part("title") title:String,
        @Part("is_active") is_active:Boolean?,
        @Part("coupon_code") coupon_code:String,
        @Part("promo_type") promo_type:String,
        @Part("promo_max") promo_max:Int?,
        @Part("promo_percent") promo_percent:Int?,
        @Part("promo_amount") promo_amount:Int?,
        @Query("active_store") activeStore: String
    ): Call<CouponDetailRes>

    /**
     * This uses the DELETE method on the same edit path as editCoupon, so the HTTP method alone
     * selects deletion.
     */
    @DELETE(value="orders/panel/coupons/coupon/{slug}/edit/")
    fun deleteCoupon(
        @Path("slug") slug:String,
        @Query("active_store") activeStore: String
    ): Call<CouponDetailRes>
}
