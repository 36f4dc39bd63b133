/*
 * Defines the JSON shape of a checkout-session creation request, with Moshi generating an adapter
 * for each nested class. A CreatePazeSessionRequest pairs a client context string with data, which
 * holds client identity, session id, action settings, transaction value and optional contact
 * details.
 */
package unnamed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePazeSessionRequest(
    val clientContext: String,
    val data: Data
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val client: Client,
        val sessionId: String,
        val callbackURLScheme: String,
        val actionCode: String,
        val intent: String,
        val transactionValue: TransactionValue,
        val shippingPreference: String,
        val billingPreference: String,
        val emailAddress: String?,
        val phoneNumber: String?
    )

    @JsonClass(generateAdapter = true)
    data class Client(
        val id: String,
        val name: String,
        val profileId: String
    )

    /**
     * The amount is a string, passed through from the caller unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class TransactionValue(
        val transactionCurrency: String,
        val transactionAmount: String
    )
}
