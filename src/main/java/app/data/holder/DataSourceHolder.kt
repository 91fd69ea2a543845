/*
 * Wraps a coupon service in four store-scoped calls: list, create, edit and delete. Each one
 * forwards its arguments to the service and passes the result to the inherited handleResponse,
 * together with an identity mapper and an empty response of the matching type.
 */
package app.data.holder

import api.form.BaseRepository
import co.cyrobex.cdpModel.coupon.CouponReq
import co.cyrobex.cdpModel.coupon.detail.CouponDetailRes
import co.cyrobex.cdpModel.coupon.list.CouponListRes
import coupon.CouponServiceHolder

/**
 * Holds one CouponServiceHolder, exposed as the datasource property. The CRM repository of
 * coupons ("CouponRepo"): each call comes back as an Either.
 */
class DataSourceHolder(val datasource: CouponServiceHolder) : BaseRepository() {

    /**
     * This is a getter, not a stored value, so every call reads couponService from the holder
     * again.
     */
    private val service get() = datasource.couponService

    /**
     * The page size is always PAGE_SIZE, so callers choose only the page number and the search
     * text.
     */
    fun getCoupons(store: String, page: Int, search: String) =
        handleResponse(service.getCoupons(store, page, PAGE_SIZE, search), { it }, CouponListRes.empty())

    fun createCoupon(store: String, req: CouponReq) =
        handleResponse(service.createCoupon(req, store), { it }, CouponDetailRes.empty())

    /**
     * The store comes first here but last in the service call, after the slug and the request.
     */
    fun editCoupon(store: String, slug: String, req: CouponReq) =
        handleResponse(service.editCoupon(slug, req, store), { it }, CouponDetailRes.empty())

    fun deleteCoupon(store: String, slug: String) =
        handleResponse(service.deleteCoupon(slug, store), { it }, CouponDetailRes.empty())

    companion object {
        const val PAGE_SIZE = 20
    }
}
