package com.bralenor.domproduct.infrastructure

import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import com.bralenor.domproduct.domain.fieldStrippingRule.GetProductBuilderFieldStrippingRule
import com.bralenor.domproduct.domain.fieldStrippingRule.ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule
import com.bralenor.domproduct.domain.fieldStrippingRule.ProductBuilderDominoSwitchTypeFieldStrippingRule
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import org.koin.core.qualifier.named

internal object DOMProductDI {

    // Registers the product builder field stripping rules as named singletons.
    val fieldStrippingRule =
        koinModule {
            // All three rules bind the same FieldStrippingRule type, so only the qualifier tells
            // them apart. Reusing a name would make a later definition replace an earlier one, and
            // consumers must look each rule up by its name.
            single<FieldStrippingRule>(named(earlyAccessProductBuilderReleaseFlagUseCase)) {
                GetProductBuilderFieldStrippingRule(
                    earlyAccessProductBuilderReleaseFlagUseCase = get<EarlyAccessProductBuilderReleaseFlagUseCase>(),
                )
            }
            // This rule and the next both take SingleBannerMenuOptionsUseCase. Each definition is
            // built on first lookup, so a missing use case binding fails then, not when the module
            // loads.
            single<FieldStrippingRule>(named(productBuilderDominoSwitchTypeFieldStrippingRule)) {
                ProductBuilderDominoSwitchTypeFieldStrippingRule(singleBannerMenuOptionsUseCase = get<SingleBannerMenuOptionsUseCase>())
            }
            single<FieldStrippingRule>(named(productBuilderDominoSwitchOptionComponentImageFieldStrippingRule)) {
                ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule(
                    singleBannerMenuOptionsUseCase = get<SingleBannerMenuOptionsUseCase>()
                )
            }
        }
}
