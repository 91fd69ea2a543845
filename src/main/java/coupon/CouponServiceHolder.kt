/*
 * Carries one CouponApiService, passed in through the constructor.
 */
package coupon

import co.cyrobex.cdpRemote.coupon.CouponApiService

class CouponServiceHolder(val couponService: CouponApiService)
