/*
 * Reads data.pazeCheckoutUrl from a response body into a PazeSession. A null, blank or non-JSON
 * body, or one missing data, gives an empty checkout URL instead of an error.
 */
package com.bralenor.dompazesdk.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompazesdk.domain.model.PazeSession
import okhttp3.ResponseBody
import org.json.JSONObject

internal class PazeSessionMapper : Mapper<ResponseBody?, PazeSession> {
    override fun map(from: ResponseBody?): PazeSession = try {
        val body = from?.string().orEmpty()
        if (body.isBlank()) {
            PazeSession("")
        } else {
            val json = JSONObject(body)
            val data = json.optJSONObject("data")
            PazeSession(checkoutUrl = data?.optString("pazeCheckoutUrl").orEmpty())
        }
    } catch (_: Exception) {
        PazeSession("")
    }
}
