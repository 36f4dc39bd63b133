package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.dialoglistener.DialogListenerHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.domain.mappers.AcceptableCreditCardMapper
import com.bralenor.domcommons.domain.mappers.AcceptablePaymentTypeMapper
import com.bralenor.domcommons.domain.mappers.StoreCoordinateMapper
import com.bralenor.domcommons.domain.mappers.StoreProfileInfoMapper
import com.bralenor.domcommons.domain.mappers.cart.CartOptInMapper
import com.bralenor.domcommons.domain.mappers.cart.CartPaymentOptionsMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductFragmentMapper
import com.bralenor.domcommons.domain.mappers.cart.CartTimingMapper
import com.bralenor.domcommons.domain.mappers.cart.CreateCartResultMapper
import com.bralenor.domcommons.domain.mappers.cart.InlineUpsellMapper
import com.bralenor.domcommons.domain.mappers.cart.NutritionMapper
import com.bralenor.domcommons.domain.mappers.cart.RegularRenderedProductMapper
import com.bralenor.domcommons.domain.mappers.cart.StepMapper
import com.bralenor.domcommons.domain.mappers.cart.StepUpsellMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellForOrderMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductVariantMapper
import com.bralenor.domcommons.domain.mappers.cart.WaterfallUpsellProductMapper
import com.bralenor.domcommons.domain.mappers.profile.AutoAssignStoreLocationMapper
import com.bralenor.domcommons.domain.mappers.profile.CustomerInfoMapper
import com.bralenor.domcommons.domain.mappers.profile.CustomerSignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.EmailChangeWarningMapper
import com.bralenor.domcommons.domain.mappers.profile.LoyaltySignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.SignUpClaimMessageMapper
import com.bralenor.domcommons.domain.mappers.profile.SignUpMapper
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Koin definition bodies for the domain mappers and the module of shared UI handlers.
object DOMCommonsDI {
    /**
     * Mappers without dependencies ignore both scope and parameters; the signature is kept only so
     * every factory matches the Koin definition shape.
     */
    private fun createInlineUpsellMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        InlineUpsellMapper()

    /**
     * Depends on the cart product fragment mapper, which in turn needs the nutrition, side and
     * inline upsell mappers, so the whole chain must be registered for this lookup to succeed.
     */
    private fun createRegularRenderedProductMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        RegularRenderedProductMapper(scope.get(named(cartProductFragmentMapper)))

    private fun createNutritionMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        NutritionMapper()

    /**
     * Chain of three: the step upsell mapper needs the step mapper, which needs the upsell product
     * mapper, which needs the tag data mapper; a missing link anywhere fails this call.
     */
    private fun createStepUpsellMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): StepUpsellMapper =
        StepUpsellMapper(scope.get(named(stepMapperNamed)))

    private fun createStepMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): StepMapper = StepMapper(scope.get(named(upsellProductMapperNamed)))

    /**
     * The second argument is resolved by type alone, so exactly one unqualified definition of that
     * type must exist in scope.
     */
    private fun createUpsellProductMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpsellProductMapper = UpsellProductMapper(scope.get(named(tagDataMapperNamed)), scope.get())

    private fun createCreateCartResultMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CreateCartResultMapper()

    private fun createCartPaymentOptionsMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CartPaymentOptionsMapper()

    private fun createCartOptInMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CartOptInMapper()

    private fun createCartTimingMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CartTimingMapper()

    /**
     * Resolves three collaborators by qualifier, so the waterfall, tag-data and St. Jude tracker
     * definitions must all be registered in the same Koin graph before this runs, or resolution
     * fails at first use.
     */
    private fun createUpsellForOrderMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpsellForOrderMapper = UpsellForOrderMapper(
        waterfallUpsellProductMapper = scope.get(named(waterfallUpsellProductMapperNamed)),
        tagDataMapper = scope.get(named(tagDataMapperNamed)),
        stJudeDonationTrackerMapper = scope.get(named(stJudeDonationTrackerMapperNamed)),
    )

    /**
     * The new-tag use case is also resolved by type without a qualifier and must be bound once in
     * the graph.
     */
    private fun createWaterfallUpsellProductMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): WaterfallUpsellProductMapper = WaterfallUpsellProductMapper(
        upsellProductVariantMapper = scope.get(named(upsellProductVariantMapperNamed)),
        tagDataMapper = scope.get(named(tagDataMapperNamed)),
        stepAndWaterfallUpsellNewTagUseCase = scope.get(),
    )

    private fun createUpsellProductVariantMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpsellProductVariantMapper = UpsellProductVariantMapper()

    private fun createCartProductFragmentMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartProductFragmentMapper = CartProductFragmentMapper(
        nutritionMapper = scope.get(named(nutritionMapperNamed)),
        sideMapper = scope.get(named(sideMapperNamed)),
        inlineUpsellMapper = scope.get(named(inlineUpsellMapperNamed)),
    )

    private fun createAcceptableCreditCardMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        AcceptableCreditCardMapper()

    private fun createAcceptablePaymentTypeMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        AcceptablePaymentTypeMapper()

    /**
     * Both payment mappers are resolved here by their qualifiers, so they must be registered under
     * exactly those names.
     */
    private fun createStoreProfileInfoMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        StoreProfileInfoMapper(
            acceptableCreditCardMapper = scope.get(named(acceptableCreditCardMapper)),
            acceptablePaymentTypeMapper = scope.get(named(acceptablePaymentTypeMapper)),
        )

    /**
     * Pulls in the customer sign-up mapper, which itself needs the address list and loyalty
     * sign-up mappers.
     */
    private fun createSignUpMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        SignUpMapper(
            customerSignUpMapper = scope.get(named(customerSignUpMapper)),
            signUpClaimMessageMapper = scope.get(named(signUpClaimMessageMapperNamed)),
        )

    private fun createCustomerSignUpMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CustomerSignUpMapper(
            addressListMapper = scope.get(named(addressListMapperNamed)),
            loyaltySignUpMapper = scope.get(named(loyaltySignUpMapperNamed)),
        )

    private fun createLoyaltySignUpMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        LoyaltySignUpMapper()

    private fun createEmailChangeWarningMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        EmailChangeWarningMapper()

    /**
     * The address list mapper is shared with the customer sign-up mapper through the same
     * qualifier.
     */
    private fun createCustomerInfoMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CustomerInfoMapper(
            autoAssignStoreLocationMapper = scope.get(named(autoAssignStoreLocationMapper)),
            addressListMapper = scope.get(named(addressListMapperNamed)),
            emailChangeWarningMapper = scope.get(named(emailChangeWarningMapperNamed)),
        )

    private fun createSignUpClaimMessageMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        SignUpClaimMessageMapper()

    /**
     * The storeCoordinateMapper argument is looked up with addressMapperNamed, not a
     * store-coordinate qualifier, so it receives whatever is bound under that name.
     */
    private fun createAutoAssignStoreLocationMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        AutoAssignStoreLocationMapper(
            storeCoordinateMapper = scope.get(named(addressMapperNamed)),
        )

    private fun createStoreCoordinateMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        StoreCoordinateMapper()

    /**
     * Each handler is a single, so every injection site shares one instance for the lifetime of
     * the Koin application; any state they hold, such as queued toasts, is global.
     */
    fun other(): Module {
        return module {
            single {
                FullScreenDelegate()
            }
            single {
                DialogListenerHandler()
            }
            single {
                ToastQueueHandler()
            }
        }
    }
}
