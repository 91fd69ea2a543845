package app.data.holder

import coupon.CouponServiceHolder

/**
 * Holds one CouponServiceHolder, exposed as the datasource property.
 */
class DataSourceHolder(val datasource: CouponServiceHolder)
