/*
 * Turns an HTTP response body into a PazeCompleteSession. Three fields come from the nested data
 * object and three from the top level. A null, blank or unparsable body yields a session with all
 * six fields as empty strings.
 */
package com.bralenor.dompazesdk.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompazesdk.domain.model.PazeCompleteSession
import okhttp3.ResponseBody
import org.json.JSONObject

internal class PazeCompleteSessionMapper : Mapper<ResponseBody?, PazeCompleteSession> {
    override fun map(from: ResponseBody?): PazeCompleteSession = try {
        // string() reads the whole body, so the body is consumed here; a null body becomes an
        // empty string.
        val body = from?.string().orEmpty()
        if (body.isBlank()) {
            empty()
        } else {
            val json = JSONObject(body)
            val data = json.optJSONObject("data")

            // If data is absent, its three fields become empty strings while the top-level fields
            // are still read.
            PazeCompleteSession(
                completeResponse = data?.optString("completeResponse").orEmpty(),
                payloadId = data?.optString("payloadId").orEmpty(),
                securePayload = data?.optString("securePayload").orEmpty(),
                ewSid = json.optString("ewSID").orEmpty(),
                timestamp = json.optString("timestampISO8601").orEmpty(),
                clientContext = json.optString("clientContext").orEmpty()
            )
        }
    } catch (_: Exception) {
        // A malformed JSON body or a read failure falls back to the all-empty session instead of
        // throwing.
        empty()
    }

    private fun empty() = PazeCompleteSession("", "", "", "", "", "")
}
