package com.bralenor.domcheckout.domain.cardvalidation

import android.util.Range
import androidx.annotation.DrawableRes
import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.dompiecraftdsm.validations.GenericInputMask

private const val MAX_CHARACTERS = 10000

/**
 * Both bounds are 16, so only a sixteen-digit number falls in this range.
 */
val regularCardRange = Range(16, 16)

const val regularCodeSize = 3

/**
 * Card brand the validator recognizes from the leading digits of a number: its number length range,
 * security code size and label, input mask and icon. Entries are matched in declaration order.
 */
enum class CardInfo(
    val matchInfo: CardMatchInfo,
    val cardType: CardType,
    val cardRange: Range<Int> = regularCardRange,
    val codeSize: Int = regularCodeSize,
    val displayFormat: GenericInputMask = GenericInputMask.CARD_NUMBER,
    @DrawableRes val cardIcon: Int? = null,
) {
    VISA(CardMatchInfo(Regex("^4")), CardType.VISA, Range(13, 19), displayFormat = GenericInputMask.VISA_CARD_NUMBER, cardIcon = R.drawable.dom_visa),
    MASTERCARD(CardMatchInfo(Regex("^5[1-5]"), listOf(Range(2221, 2720))), CardType.MASTERCARD, cardIcon = R.drawable.dom_mastercard),
    AMEX(CardMatchInfo(Regex("^3[47]")), CardType.AMEX, Range(15, 15), 4, GenericInputMask.AMEX_DEFAULT_CARD_NUMBER, R.drawable.dom_amex),
    DISCOVER(CardMatchInfo(Regex("^6(011|5|4[4-9])"), listOf(Range(622126, 622925))), CardType.DISCOVER, cardIcon = R.drawable.dom_discover),
    CARTEBLANCHE(CardMatchInfo(Regex("^389")), CardType.CARTEBLANCHE, Range(14, 14), displayFormat = GenericInputMask.DINNERS_DEFAULT_CARD_NUMBER),
    DINERS(CardMatchInfo(Regex("^3(0[0-5]|09|[689])")), CardType.DINERS, Range(14, 14), displayFormat = GenericInputMask.DINNERS_DEFAULT_CARD_NUMBER, cardIcon = R.drawable.dom_type_diners_club),
    ENROUTE(CardMatchInfo(Regex("^(2014|2149)")), CardType.ENROUTE, Range(15, 15), displayFormat = GenericInputMask.ENROUTE_CARD_NUMBER),
    JCB(CardMatchInfo(Regex("^35(2[89]|[3-8])")), CardType.JCB, cardIcon = R.drawable.dom_type_jcb),
    OPTIMA(CardMatchInfo(Regex("^37")), CardType.OPTIMA, Range(15, 15), 4, GenericInputMask.AMEX_DEFAULT_CARD_NUMBER);

    /**
     * Label of the security code field: CID for four-digit codes, CVV otherwise.
     */
    val codeType: String
        get() = stringFromCMS(if (codeSize == 4) DOMCMSEnumKeys.SECURITY_CID else DOMCMSEnumKeys.CVV)

    companion object {
        /**
         * Matches the constant name exactly; an unknown name falls back to VISA's regular rules.
         */
        fun safeValueOf(name: String): CardInfo = entries.firstOrNull { it.name == name } ?: VISA
    }
}
