/*
 * Drives the real return-link use case, built from the real decode and complete-checkout use
 * cases, with only the session-completion provider faked. The fake echoes completeResponse, so the
 * test switches it from empty to "done" to let the final step succeed. The cases run in order,
 * each one getting one step further through the checks than the case before it.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.dompazesdk.data.provider.CompletePazeSessionProvider
import com.bralenor.dompazesdk.domain.model.PazeCompleteSession
import com.bralenor.dompazesdk.domain.model.PazePaymentResult
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Paze return link only counts as paid when the status is success, the card decodes and the session completes. */
@RunWith(RobolectricTestRunner::class)
class HandlePazeDeepLinkUseCaseTest {
    /**
     * An empty completeResponse makes the completion step count as failed; the test sets it to
     * "done" before the paid case.
     */
    private var completeResponse = ""
    private val completer = object : CompletePazeSessionProvider {
        override suspend fun completeSession(token: String, sessionId: String, code: String, amount: String, isPickup: Boolean) =
            PazeCompleteSession(completeResponse, "p", "s", "e", "t", "c")
    }
    private val useCase = HandlePazeDeepLinkUseCaseImpl(DecodePazeResultUseCaseImpl(), CompletePazeCheckoutUseCaseImpl(completer))

    /**
     * URL-safe base64 without padding, the encoding JWT segments use.
     */
    private fun b64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())
    /**
     * A three-part "h.<payload>.sig" token whose middle part carries the masked card JSON; the
     * whole token is then encoded once more, which is the shape the decoder accepts.
     */
    private val response = b64("h." + b64("""{"maskedCard":{"paymentCardBrand":"VISA","panLastFour":"1111"}}""") + ".sig")

    private fun handle(status: String?, response: String?) = runBlocking { useCase.execute(status, response, "token", "session", "12.50", false) }

    @Test
    fun notPaidUnlessEveryStepSucceeds() {
        // Trace of the checks: a null or non-success status gives Cancelled before the response is
        // read; "" gives EmptyResponse; an encoded string with no dots gives InvalidJwtStructure;
        // a valid token with an empty completion gives CompleteSessionFailed.
        assertEquals(PazePaymentResult.Cancelled, handle(null, response))
        assertEquals(PazePaymentResult.Cancelled, handle("cancel", response))
        assertEquals(PazePaymentResult.Error.EmptyResponse, handle("success", ""))
        assertEquals(PazePaymentResult.Error.InvalidJwtStructure, handle("success", b64("no-dots")))
        assertEquals(PazePaymentResult.Error.CompleteSessionFailed, handle("success", response))

        completeResponse = "done"
        // "SUCCESS" in capitals is still treated as success, so the status comparison ignores
        // case.
        val paid = handle("SUCCESS", response)
        assertTrue(paid is PazePaymentResult.Success)
        paid as PazePaymentResult.Success
        assertEquals("VISA" to "1111", paid.brand to paid.last4)
        assertEquals("done", paid.completeSession?.completeResponse)
    }
}
