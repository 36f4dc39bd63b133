/*
 * Resolves GetDealsErrorMessageUseCase from Koin with the deals module joined, and checks that the
 * not-found deal error maps to the text stored under DEAL_NOT_AVAILABLE_ERROR_MESSAGE.
 */
package com.bralenor.domdeals

import com.bralenor.domcommons.domain.models.deal.DealsErrors
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.domdeals.domain.usecase.GetDealsErrorMessageUseCase
import com.bralenor.domdeals.infrastructure.DOMDealsDI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A deal code the server does not know is answered with the app's own "deal not available" text. */
@RunWith(RobolectricTestRunner::class)
class DealNotFoundMessageTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun unknownDealCodeGetsTheAppsDealNotAvailableMessage() = runBlocking {
        // Joins DOMDealsDI.module to the Koin already started, before anything is resolved from
        // it.
        loadKoinModules(DOMDealsDI.module)
        // The CMS string is set before the message is asked for, so the use case reads the value
        // this test put there.
        setCMSString(DOMCMSEnumKeys.DEAL_NOT_AVAILABLE_ERROR_MESSAGE, "This deal is no longer available.")
        val message = GlobalContext.get().get<GetDealsErrorMessageUseCase>()
            .getMessageFromError(DealsErrors.CODE_DEAL_NOT_FOUND)
        assertEquals("This deal is no longer available.", message)
    }
}
