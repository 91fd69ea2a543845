/*
 * Registers a lazily built Koin singleton, qualified "CouponRepo", that wraps the
 * CouponServiceHolder bound under "CouponDatasource" in a DataSourceHolder.
 */
package coupon.di

import coupon.CouponServiceHolder
import app.data.holder.DataSourceHolder
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

object CouponModuleDefinition {

    fun defineCouponModule(module: Module) {
        val qualifier = getQualifier("CouponRepo")
        // Resolution fails if no CouponServiceHolder is registered under that name.
        module.single(qualifier) {
            DataSourceHolder(
                datasource = get<CouponServiceHolder>(named("CouponDatasource"))
            )
        }
    }

    private fun getQualifier(qualifierName: String): Qualifier {
        return named(qualifierName)
    }
}
