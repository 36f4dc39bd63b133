package com.bralenor.domcheckout.infrastructure

import com.bralenor.domcheckout.domain.mappers.AutoClaimedOfferMapper
import com.bralenor.domcheckout.domain.mappers.CartEstimatedWaitMinutesMapper
import com.bralenor.domcheckout.domain.mappers.CheckoutDataMapper
import com.bralenor.domcheckout.domain.mappers.CopyAndPaySessionMapper
import com.bralenor.domcheckout.domain.mappers.CustomerCardsMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardAppliedListMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardBalanceAppliedMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardBalanceInquiryMapper
import com.bralenor.domcheckout.domain.mappers.GiftCardListMapper
import com.bralenor.domcheckout.domain.mappers.OrderLoyaltyMapper
import com.bralenor.domcheckout.domain.mappers.OrderMapper
import com.bralenor.domcheckout.domain.mappers.SavedCustomerCardMapper
import com.bralenor.domcheckout.domain.mappers.StJudeRoundUpAddToCheckoutDataMapper
import com.bralenor.domcheckout.domain.mappers.StJudeRoundUpCheckoutDataMapper
import com.bralenor.domcheckout.domain.mappers.TipDataMapper
import com.bralenor.domcheckout.domain.mappers.TrackerDisplayCopyMapper
import com.bralenor.domcheckout.domain.mappers.VehicleOptionsMapper

/**
 * Each value is the fully qualified class name of a mapper, used as a string qualifier so one
 * mapper binding can be told apart from others of the same type.
 */
internal val vehicleOptionsMapperNamed: String = VehicleOptionsMapper::class.java.name

internal val savedCustomerCardMapperNamed: String = SavedCustomerCardMapper::class.java.name

internal val customerCardsMapperNamed: String = CustomerCardsMapper::class.java.name

internal val tipDataMapperNamed: String = TipDataMapper::class.java.name

internal val checkoutDataMapperNamed: String = CheckoutDataMapper::class.java.name

internal val orderMapperNamed: String = OrderMapper::class.java.name

internal val autoClaimedOfferMapperNamed: String = AutoClaimedOfferMapper::class.java.name

/**
 * This one lacks the "Named" suffix the others use, but it holds the same kind of qualifier, so
 * code that looks it up must use this exact name.
 */
internal val cartEstimatedWaitMinutesMapper: String = CartEstimatedWaitMinutesMapper::class.java.name

internal val orderLoyaltyMapperNamed: String = OrderLoyaltyMapper::class.java.name

internal val stJudeRoundUpCheckoutDataMapperNamed: String = StJudeRoundUpCheckoutDataMapper::class.java.name

internal val stJudeRoundUpAddCheckoutDataMapperNamed: String = StJudeRoundUpAddToCheckoutDataMapper::class.java.name

internal val giftCardBalanceAppliedMapperNamed: String = GiftCardBalanceAppliedMapper::class.java.name

internal val giftCardAppliedListMapperNamed: String = GiftCardAppliedListMapper::class.java.name

internal val giftCardBalanceInquiryMapperNamed: String = GiftCardBalanceInquiryMapper::class.java.name

/**
 * Like the line above it, this has no "Named" suffix yet is still a class-name qualifier string.
 */
internal val giftCardListMapper: String = GiftCardListMapper::class.java.name

internal val trackerDisplayCopyMapper: String = TrackerDisplayCopyMapper::class.java.name

/**
 * The qualifiers follow the class names, so renaming or moving a mapper class changes the
 * qualifier text. A binding and its lookup stay paired only if both use the constant instead of a
 * literal.
 */
internal val copyAndPaySessionMapperNamed: String = CopyAndPaySessionMapper::class.java.name
