package co.cyrobex.cdp.presentation.coupon

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.holder.DataSourceHolder
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.coupon.Coupon
import co.cyrobex.cdpModel.coupon.CouponReq
import co.cyrobex.cdpModel.coupon.detail.CouponDetailData
import co.cyrobex.cdpModel.coupon.list.CouponListData
import co.cyrobex.common.state.ResultState

/**
 * The coupons: the list (searched and paged), a coupon created, edited, switched on or off and
 * deleted. The list screen also keeps its inflated view here, so it is built once per view.
 */
class CouponViewModel(private val repository: DataSourceHolder) : CrmViewModel() {

    private val couponList = MutableLiveData<CouponListData?>()
    private val checkedCoupons = MutableLiveData<HashMap<Boolean, HashMap<Int, Coupon>>?>()
    private val couponClick = MutableLiveData<HashMap<Int, Coupon>?>()
    private val created = MutableLiveData<CouponDetailData>()
    private val updated = MutableLiveData<CouponDetailData>()
    private val deleted = MutableLiveData<CouponDetailData>()

    private var rootView: View? = null
    private var viewInitialized = false
    private var query = ""
    private var page = 1
    private var couponReq = CouponReq()
    private var slug = ""

    //region list
    fun bindView(view: View) {
        rootView = view
    }

    fun cachedRootView(): View = rootView!!

    fun isViewInitialized() = viewInitialized

    /** Clearing the flag, as the list screen does when its view is destroyed, releases that view. */
    fun setViewInitialized(initialized: Boolean) {
        viewInitialized = initialized
        if (!initialized) rootView = null
    }

    fun searchCoupons(query: String) {
        this.query = query
    }

    // The page of the next fetchSummary.
    fun fetchCoupons(page: Int) {
        this.page = page
    }

    /**
     * Loads the page and search set before; the answer carries the count shown over the list.
     */
    fun fetchSummary() {
        val requested = page
        val search = query
        request({ repository.getCoupons(business, requested, search) }) { res -> couponList.value = res.data }
    }

    fun couponListLiveData(): LiveData<CouponListData?> = couponList

    // The adapter posts {checked: {position: coupon}} here.
    fun checkedCouponsLiveData(): MutableLiveData<HashMap<Boolean, HashMap<Int, Coupon>>?> = checkedCoupons

    // The adapter posts {position: coupon} of a tapped row here.
    fun couponClickLiveData(): MutableLiveData<HashMap<Int, Coupon>?> = couponClick
    //endregion

    //region one coupon
    fun setCouponRequest(req: CouponReq) {
        couponReq = req
    }

    fun setRequest(req: CouponReq) = setCouponRequest(req)

    fun setCouponReq(req: CouponReq) = setCouponRequest(req)

    fun setCouponSlug(slug: String) {
        this.slug = slug
    }

    fun selectSlug(slug: String) = setCouponSlug(slug)

    fun setSlug(slug: String) = setCouponSlug(slug)

    fun createCoupon() {
        val req = couponReq
        request({ repository.createCoupon(business, req) }) { res -> res.data?.let { created.value = it } }
    }

    fun updateCoupon() {
        val req = couponReq
        val coupon = slug
        request({ repository.editCoupon(business, coupon, req) }) { res -> res.data?.let { updated.value = it } }
    }

    fun submit() = updateCoupon()

    fun deleteCoupon() {
        val coupon = slug
        request({ repository.deleteCoupon(business, coupon) }) { res -> res.data?.let { deleted.value = it } }
    }

    fun delete() = deleteCoupon()

    fun createdCoupon(): LiveData<CouponDetailData> = created

    fun updatedCoupon(): LiveData<CouponDetailData> = updated

    fun getUpdateCouponData(): LiveData<CouponDetailData> = updated

    fun getDeleteCouponData(): LiveData<CouponDetailData> = deleted

    fun requestState(): LiveData<ResultState> = state
    //endregion
}
