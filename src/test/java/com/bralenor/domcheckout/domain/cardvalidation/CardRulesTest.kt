package com.bralenor.domcheckout.domain.cardvalidation

import android.app.Application
import com.bralenor.domcheckout.domain.cardvalidation.impl.CardValidatorImpl
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardRulesTest {

    private fun numberRules(cardInfo: CardInfo?, accepted: List<AcceptableCard>) =
        PresentationUtils.cardInfoValidations(cardInfo, "#####", accepted)[CardValidationType.CARD_NUMBER]!!

    @Test
    fun cardNumberBreakingTheCardRulesIsRefused() {
        val amex = CardValidatorImpl().getCardType("3782 822463 10005")
        assertEquals(CardInfo.AMEX, amex)
        // Too short for its brand, and a brand the store does not take: both refused locally.
        assertNotNull(numberRules(amex, listOf(AcceptableCard.AMEX)).firstError("3782 8224"))
        assertNotNull(numberRules(amex, listOf(AcceptableCard.VISA)).firstError("3782 822463 10005"))
        assertNull(numberRules(amex, listOf(AcceptableCard.AMEX)).firstError("3782 822463 10005"))
    }
}
