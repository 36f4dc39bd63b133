/*
 * Builds a checkout-session request from fixed SDK config plus per-order values, posts it as JSON
 * and turns the reply into a PazeSession. createSession fills a CreatePazeSessionRequest and
 * serializes it with the Moshi adapter built in the constructor. It sends the result through the
 * network provider with the agent id as a bearer token, then rewraps the response text for the
 * mapper.
 */
package unnamed

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProvider
import com.bralenor.dompazesdk.data.provider.PazeSessionProvider
import com.bralenor.dompazesdk.domain.config.PazeSdkConfig
import com.bralenor.dompazesdk.domain.model.PazeSession
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class PazeSessionRemoteProvider(
    private val networkProvider: RetrofitNetworkProvider,
    private val mapper: Mapper<ResponseBody?, PazeSession>,
    moshi: Moshi,
    private val config: PazeSdkConfig
) : PazeSessionProvider {

    /**
     * Built once per provider instance and reused for every call.
     */
    private val requestAdapter: JsonAdapter<CreatePazeSessionRequest> =
        moshi.adapter(CreatePazeSessionRequest::class.java)

    /**
     * The returned session is whatever the mapper yields for the response text.
     */
    @Throws(IOException::class)
    override suspend fun createSession(
        agentId: String,
        opaqueId: String,
        orderAmount: String,
        email: String?,
        phone: String?
    ): PazeSession {

        val request = CreatePazeSessionRequest(
            clientContext = config.clientContext,
            data = CreatePazeSessionRequest.Data(
                client = CreatePazeSessionRequest.Client(
                    id = config.clientId,
                    name = config.clientName,
                    profileId = config.profileId
                ),
                sessionId = opaqueId,
                callbackURLScheme = config.callbackScheme,
                actionCode = config.actionCode,
                intent = config.intent,
                transactionValue = CreatePazeSessionRequest.TransactionValue(
                    transactionCurrency = config.currency,
                    transactionAmount = orderAmount
                ),
                shippingPreference = config.shippingPreference,
                billingPreference = config.billingPreference,
                emailAddress = email,
                // Keep digits only; 10-digit numbers get a leading "1", anything but 10 or 11 digits is dropped
                phoneNumber = phone?.takeIf { it.isNotBlank() }
                    ?.filter { it.isDigit() }
                    ?.let {
                        // For example "(555) 123-4567" filters to 5551234567, which is 10 digits
                        // and becomes 15551234567; a 9-digit input yields null.
                        when (it.length) {
                            10 -> "1$it"
                            11 -> it
                            else -> null
                        }
                    }
            )
        )

        val jsonBody = requestAdapter.toJson(request)

        val requestBody = jsonBody.toRequestBody("application/json"
            .toMediaType())

        // Headers keep insertion order; agentId goes only in the Authorization header, never in
        // the body.
        val response = networkProvider.post(
            config.baseUrl + "/v1/checkout/sessions/create",
            linkedMapOf(
                "Content-Type" to "application/json",
                "Authorization" to "Bearer $agentId"
            ),
            requestBody
        )

        // string() reads the whole body; a null response becomes an empty string, so the mapper
        // always gets a body, possibly empty.
        val responseBody = response?.string() ?: ""

        // The text is rewrapped as a new JSON body because string() has already consumed the
        // original one.
        val jsonResponseBody = responseBody.toResponseBody("application/json".toMediaType())
        return mapper.map(jsonResponseBody)
    }
}
