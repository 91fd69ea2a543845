/*
 * Koin module whose declarations, from CouponModuleDefinition, are not created eagerly at start.
 */
package coupon.di

import org.koin.core.module.Module
import org.koin.dsl.module

val couponModule: Module = module(
    createdAtStart = false,
    moduleDeclaration = CouponModuleDefinition::defineCouponModule,
)
