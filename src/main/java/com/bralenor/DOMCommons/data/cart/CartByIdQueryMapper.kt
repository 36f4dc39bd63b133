/*
 * Converts a cart result from the deprecated cart-by-id query into the shape of the current
 * CartByIdQuery result, wrapped in a NetworkResult. The public map call is the only entry point: a
 * null cart becomes an error, and a present cart goes to mapGetCart, which hands each section to
 * its own private helper. The mapper keeps no state between calls. Most helpers turn a null list
 * into null and drop null elements, but rendered products and upsell steps keep their nulls.
 * Fields the deprecated types cannot supply are filled with null or false.
 */
package com.bralenor.domcommons.data.cart

import com.bralenor.domnetworksdk.graphql.model.CartByIdDeprecatedQuery
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * The class has no properties, so calls do not affect each other.
 */
internal class CartByIdQueryMapper {
    /**
     * A null list stays null, and null elements are dropped, so [p1, null] becomes a one-item
     * list.
     */
    private fun mapCartDealProducts(products: List<CartByIdDeprecatedQuery.Product1?>?): List<CartByIdQuery.Product1>? {
        return products?.mapNotNull { p ->
            p?.let {
                CartByIdQuery.Product1(
                    __typename = p.__typename,
                    isEditable = p.isEditable,
                    tileType = p.tileType,
                    cartProductFragment = p.cartProductFragment,
                )
            }
        }
    }

    /**
     * The constructor arguments are positional, so they must follow the parameter order of
     * CartByIdQuery.CartDeal; the second slot and the last five slots get the null and false
     * fillers. Nested addMoreProducts and inlineUpsell are copied only when present.
     */
    private fun mapCartDeals(cartDeals: List<CartByIdDeprecatedQuery.CartDeal?>?): List<CartByIdQuery.CartDeal>? {
        return cartDeals?.mapNotNull { cd ->
            cd?.let {
                // Fields the deprecated query lacks are passed as null / false
                CartByIdQuery.CartDeal(
                    cd.code,
                    null,
                    cd.addMoreProducts?.let { amp ->
                        CartByIdQuery.AddMoreProducts(
                            action = amp.action,
                            actionId = amp.actionId,
                            actionLabel = amp.actionLabel,
                            progress = amp.progress,
                            slotCode = amp.slotCode,
                            __typename = amp.__typename,
                        )
                    },
                    cd.name,
                    cd.description,
                    mapCartDealProducts(cd.products),
                    cd.inlineUpsell?.let { iu ->
                        CartByIdQuery.InlineUpsell(
                            __typename = iu.__typename,
                            inlineUpsell = iu.inlineUpsell,
                        )
                    },
                    cd.isBundle,
                    cd.isEditable,
                    cd.wholeCart,
                    cd.national,
                    null,
                    null,
                    false,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Subtotal, tax and total are copied as they are. Each surcharge keeps only its price, with
     * code set to null, and null surcharges are dropped.
     */
    private fun mapCharges(charges: CartByIdDeprecatedQuery.Charges?): CartByIdQuery.Charges? {
        return charges?.let {
            CartByIdQuery.Charges(
                subtotal = it.subtotal,
                tax = it.tax,
                total = it.total,
                surcharges =
                    it.surcharges?.mapNotNull { s ->
                        s?.let {
                            CartByIdQuery.Surcharge(
                                price = s.price,
                                code = null,
                            )
                        }
                    },
            )
        }
    }

    /**
     * Only id and descriptionMarkdown are copied; null entries are dropped and a null list stays
     * null.
     */
    private fun mapDisclaimerDescriptions(disclaimerDescriptions: List<CartByIdDeprecatedQuery.DisclaimerDescription?>?): List<CartByIdQuery.DisclaimerDescription>? {
        return disclaimerDescriptions?.mapNotNull { dd ->
            dd?.let {
                CartByIdQuery.DisclaimerDescription(
                    id = dd.id,
                    descriptionMarkdown = dd.descriptionMarkdown,
                )
            }
        }
    }

    /**
     * The trailing nulls fill the GetCart fields the deprecated query has no source for.
     * products, paymentOptions, cartDeals, charges, stepUpsell and disclaimerDescriptions
     * stay null when the source is null, while regularRenderedProducts becomes an empty list.
     */
    private fun mapGetCart(from: CartByIdDeprecatedQuery.GetCart): CartByIdQuery.GetCart {
        // optIns, summaryCharges and timing go straight to helpers that take non-null parameters,
        // because the deprecated fields they read are passed without a null check.
        // mapRegularRenderedProducts keeps null entries, so the filterNotNull call here removes
        // them: [a, null] becomes [a].
        return CartByIdQuery.GetCart(
            id = from.id,
            products = mapProducts(from.products),
            paymentOptions = mapPaymentOptions(from.paymentOptions),
            optIns = mapOptIns(from.optIns),
            regularRenderedProducts = mapRegularRenderedProducts(from.regularRenderedProducts).filterNotNull(),
            cartDeals = mapCartDeals(from.cartDeals),
            summaryCharges = mapSummaryCharges(from.summaryCharges),
            charges = mapCharges(from.charges),
            stepUpsell = mapStepUpsell(from.stepUpsell),
            estimatedWaitMinutes = from.estimatedWaitMinutes,
            isProp65WarningRequired = from.isProp65WarningRequired,
            prop65WarningMessage = from.prop65WarningMessage,
            allergenWarning = from.allergenWarning,
            timing = mapTiming(from.timing),
            disclaimerDescriptions = mapDisclaimerDescriptions(from.disclaimerDescriptions),
            allergenDescription = null, cartUpsellDeal = null, cartUpsellProduct = null, defaultPaymentType = null,
        )
    }

    /**
     * The parameter is a non-null list, so the result is never null; null elements are skipped, so
     * an all-null input gives an empty list.
     */
    private fun mapOptIns(optIns: List<CartByIdDeprecatedQuery.OptIn?>): List<CartByIdQuery.OptIn> {
        return optIns.mapNotNull {
            it?.let {
                CartByIdQuery.OptIn(
                    type = it.type,
                    heading = it.heading,
                    optedIn = it.optedIn,
                    control = it.control,
                    disclaimer = it.disclaimer,
                    imageUrl = it.imageUrl,
                    __typename = it.__typename,
                )
            }
        }
    }

    /**
     * isFutureOrderAllowed is set to null for every option; null options are dropped.
     */
    private fun mapPaymentOptions(paymentOptions: List<CartByIdDeprecatedQuery.PaymentOption?>?): List<CartByIdQuery.PaymentOption>? {
        return paymentOptions?.mapNotNull {
            it?.let {
                CartByIdQuery.PaymentOption(
                    type = it.type,
                    minimumAmount = it.minimumAmount,
                    maximumAmount = it.maximumAmount,
                    enabled = it.enabled,
                    warningMessage = it.warningMessage,
                    isFutureOrderAllowed = null,
                    __typename = it.__typename,
                )
            }
        }
    }

    /**
     * Each product keeps only its cart product fragment and typename.
     */
    private fun mapProducts(products: List<CartByIdDeprecatedQuery.Product?>?): List<CartByIdQuery.Product>? {
        return products?.mapNotNull {
            it?.let {
                CartByIdQuery.Product(
                    cartProductFragment = it.cartProductFragment,
                    __typename = it.__typename,
                )
            }
        }
    }

    /**
     * Unlike the other list helpers, this uses map rather than mapNotNull, so null entries stay in
     * place as nulls, and a null list becomes an empty list instead of null. Inside, the inner it
     * shadows the outer one and refers to the flag control.
     */
    private fun mapRegularRenderedProducts(products: List<CartByIdDeprecatedQuery.RegularRenderedProduct?>?): List<CartByIdQuery.RegularRenderedProduct?> {
        return products?.map {
            it?.let {
                CartByIdQuery.RegularRenderedProduct(
                    cartProductFragment = it.cartProductFragment,
                    tileType = it.tileType,
                    __typename = it.__typename,
                    customerProfileFlagControl =
                        it.customerProfileFlagControl?.let {
                            // Arguments are positional: stJudeRoundUp first, then checkBoxLabel.
                            CartByIdQuery.CustomerProfileFlagControl(
                                it.stJudeRoundUp,
                                it.checkBoxLabel,
                            )
                        },
                )
            }
        } ?: emptyList()
    }

    /**
     * A null stepUpsell gives null. Steps go through map, so a null step is not dropped: it
     * becomes a Step with a null stepType and null upsellProducts, because mapUpsellProducts
     * returns null for a null list.
     */
    private fun mapStepUpsell(stepUpsell: CartByIdDeprecatedQuery.StepUpsell?): CartByIdQuery.StepUpsell? {
        return stepUpsell?.let {
            CartByIdQuery.StepUpsell(
                stepUpsellType = it.stepUpsellType,
                steps =
                    it.steps?.map { step ->
                        CartByIdQuery.Step(
                            stepType = step?.stepType,
                            upsellProducts = mapUpsellProducts(step?.upsellProducts),
                        )
                    },
            )
        }
    }

    /**
     * The parameter is non-null, so a SummaryCharges is always built; total and youSaved are
     * copied, a null details list stays null, and null detail entries are dropped.
     */
    private fun mapSummaryCharges(summaryCharges: CartByIdDeprecatedQuery.SummaryCharges): CartByIdQuery.SummaryCharges {
        return CartByIdQuery.SummaryCharges(
            total = summaryCharges.total,
            details =
                summaryCharges.details?.mapNotNull { d ->
                    d?.let {
                        CartByIdQuery.Detail(
                            name = d.name,
                            value = d.value,
                        )
                    }
                },
            youSaved = summaryCharges.youSaved,
        )
    }

    /**
     * Positional arguments: type first, then timeWanted.
     */
    private fun mapTiming(timing: CartByIdDeprecatedQuery.Timing): CartByIdQuery.Timing {
        return CartByIdQuery.Timing(
            timing.type,
            timing.timeWanted,
        )
    }

    /**
     * imageBase is rebuilt field by field when present; tags is set to null for every product;
     * null entries are dropped.
     */
    private fun mapUpsellProducts(upsellProducts: List<CartByIdDeprecatedQuery.UpsellProduct?>?): List<CartByIdQuery.UpsellProduct>? {
        return upsellProducts?.mapNotNull { up ->
            up?.let {
                CartByIdQuery.UpsellProduct(
                    code = up.code,
                    imageBase =
                        up.imageBase?.let { image ->
                            CartByIdQuery.ImageBase(
                                url = image.url,
                                focalPointX = image.focalPointX,
                                focalPointY = image.focalPointY,
                            )
                        },
                    imageCode = up.imageCode,
                    imageUrl = up.imageUrl,
                    name = up.name,
                    productId = up.productId,
                    productInstanceId = up.productInstanceId,
                    tileType = up.tileType,
                    upsellQuantity = up.upsellQuantity,
                    tags = null,
                )
            }
        }
    }

    /**
     * Example: a non-null cart gives Success holding Data(getCart = the mapped cart), while null
     * gives Error with a single DOMError.Unknown entry carrying MAPPING_ERROR_MESSAGE.
     */
    fun map(from: CartByIdDeprecatedQuery.GetCart?): NetworkResult<CartByIdQuery.Data> {
        return if (from != null) {
            NetworkResult.Success(
                data = CartByIdQuery.Data(getCart = mapGetCart(from)),
            )
        } else {
            NetworkResult.Error(
                error = DOMHandlingError(mapOf(DOMError.Unknown to MAPPING_ERROR_MESSAGE)),
            )
        }
    }

    companion object {
        /**
         * This is the only message this mapper produces. It is used solely for the null-cart error
         * built in map.
         */
        private const val MAPPING_ERROR_MESSAGE = "Failed to map cart data: source data is null"
    }
}
