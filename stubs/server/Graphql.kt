// Part of the app-server stand-in (AppServerStandIn.kt): the GraphQL endpoint. The app's Apollo client posts
// {"operationName", "variables", "query"} to <app.server.url>/graphql (no persisted queries); the answer is chosen by
// the operation name and computed from the variables, for the customer of the request's session cookie (ProfileOperations;
// none: a guest). Each area adds its operations to OPERATIONS from its own file.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** One operation's resolver: the variables in, the "data" object out (or a GraphqlError thrown). */
internal typealias Operation = (variables: JsonObject, data: ServerData) -> JsonObject

/** An error the operation answers in the response's "errors", with its extensions code. */
internal class GraphqlError(message: String, val code: String) : Exception(message)

internal object Graphql {
    private val OPERATIONS: Map<String, Operation> = StoreOperations.operations + HomeOperations.operations + CartOperations.operations + LoyaltyOperations.operations + DealsOperations.operations + CheckoutOperations.operations + ProfileOperations.operations + ProductOperations.operations + ServiceMethodOperations.operations + TrackerOperations.operations + SettingsOperations.operations

    private val gson = GsonBuilder().serializeNulls().create()

    /**
     * The answer to a request body, the operation named by the body or else by Apollo's X-APOLLO-OPERATION-NAME header,
     * with the cookie of a session the operation started.
     */
    fun answer(body: String, header: (String) -> String?): Response {
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(200, error("The request body is not a GraphQL request", "BAD_REQUEST"))
        val name = request.str("operationName") ?: header("X-APOLLO-OPERATION-NAME")
        val operation = OPERATIONS[name] ?: return Response(200, error("Unknown operation: $name", "GRAPHQL_VALIDATION_FAILED"))
        val variables = request.obj("variables") ?: JsonObject()
        val (answer, cookie) = ProfileOperations.inSession(header("Cookie")) {
            try {
                gson.toJson(json("data" to operation(variables, AppServerStandIn.data)))
            } catch (failure: GraphqlError) {
                error(failure.message.orEmpty(), failure.code)
            }
        }
        return Response(200, answer.toByteArray(Charsets.UTF_8), headers = cookie?.let { mapOf("Set-Cookie" to it) }.orEmpty())
    }

    private fun error(message: String, code: String): String =
        gson.toJson(json("data" to null, "errors" to listOf(json("message" to message, "extensions" to json("code" to code)))))
}
