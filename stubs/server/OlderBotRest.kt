// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's assistant (com.bralenor.bot). Under
// <app.server.url>/ (BotManager's SpringBotDataSource, ConfigProvider.getApiRootURL): POST bot-service/conversation with
// {"user": conversation id, "query": the line}: 401 without an Authorization header, 400 without a user or query, else the
// bot's answer computed from the line and data.json "olderAssistant": "get started" the greeting; "add CODE" puts the
// menu item of that code into the conversation's cart (an unknown code gets the fallback); "checkout" tells how many items
// the cart holds; else the first intent one of whose keywords the line contains, or the fallback. Every answer carries
// the cart's item count ({"data": {"cartItemCount": n}}).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object OlderBotRest {
    private const val CONVERSATION = "/bot-service/conversation"
    private val gson = Gson()

    /** The item codes each conversation's cart holds. */
    val carts = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>()

    fun handles(path: String): Boolean = path == CONVERSATION

    fun answer(method: String, body: String, header: (String) -> String?): Response {
        if (method != "POST") return Response(404, """{"error":"no bot service for $method"}""")
        if (header("Authorization").isNullOrBlank()) return Response(401, """{"error":"unauthorized"}""")
        val posted = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        val user = posted?.str("user")
        val query = posted?.str("query")?.trim()
        if (user.isNullOrBlank() || query.isNullOrBlank()) return Response(400, """{"error":"bad request"}""")
        val section = AppServerStandIn.data.section("olderAssistant") ?: JsonObject()
        val cart = carts.getOrPut(user) { CopyOnWriteArrayList() }
        val line = query.lowercase()
        val reply: JsonObject = when {
            line == "get started" -> section.obj("greeting")?.deepCopy()
            line.startsWith("add ") -> added(section, cart, query.substring(4).trim())
            line == "checkout" -> {
                val checkout = section.obj("checkout") ?: JsonObject()
                val text = if (cart.isEmpty()) checkout.str("empty") else checkout.str("items")?.replace("{count}", cart.size.toString())
                json("display" to text, "voice" to text, "suggestions" to checkout.get("suggestions"))
            }
            else -> section.objects("intents").firstOrNull { intent -> intent.strings("keywords").any { line.contains(it) } }?.deepCopy()
        } ?: section.obj("fallback")?.deepCopy() ?: json("display" to "")
        reply.remove("keywords")
        if (!reply.has("voice")) reply.add("voice", reply.get("display"))
        reply.add("data", json("cartItemCount" to cart.size))
        return Response(200, gson.toJson(reply))
    }

    /** The item of [code] (a card button of an intent) added to [cart]; null for an unknown code. */
    private fun added(section: JsonObject, cart: MutableList<String>, code: String): JsonObject? {
        val item = section.objects("intents").flatMap { it.objects("media") }
            .firstOrNull { media -> media.objects("buttons").any { it.str("payload").equals("add $code", ignoreCase = true) } }
            ?: return null
        cart += code
        val text = section.str("added")?.replace("{title}", item.str("title").orEmpty())?.replace("{count}", cart.size.toString())
        return json("display" to text, "voice" to text, "suggestions" to section.get("addedSuggestions"))
    }
}
