// Part of the app-server stand-in (AppServerStandIn.kt): the More tab's operations (settings part,
// com.bralenor.domsettings): the legal and disclosure page's entries, answered from data.json's "settings" part in the
// order of their positions.
package stubs.server

import com.google.gson.JsonObject

internal object SettingsOperations {
    val operations: Map<String, Operation> = mapOf(
        "LegalAndDisclosureV2" to ::legalAndDisclosure,
    )

    private fun legalAndDisclosure(variables: JsonObject, data: ServerData): JsonObject {
        val entries = data.section("settings")?.objects("legalAndDisclosure")
            ?: throw GraphqlError("No legal content", "NOT_FOUND")
        return json("legalAndDisclosureV2" to entries.sortedBy { it.get("position")?.asInt ?: 0 }.map { entry ->
            json(
                "title" to entry.str("title"),
                "content" to entry.str("content"),
                "position" to (entry.get("position")?.asInt ?: 0),
            )
        })
    }
}
