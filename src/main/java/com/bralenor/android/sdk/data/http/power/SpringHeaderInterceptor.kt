package com.bralenor.android.sdk.data.http.power

import com.bralenor.factory.Factory
import org.springframework.http.HttpRequest
import org.springframework.http.client.ClientHttpRequestExecution
import org.springframework.http.client.ClientHttpRequestInterceptor
import org.springframework.http.client.ClientHttpResponse

/**
 * Applies the fixed header map to every outgoing request; set replaces any existing value for the
 * same name, so map entries win over headers already on the request.
 */
class SpringHeaderInterceptor(private val headerMap: Map<String, String>) : ClientHttpRequestInterceptor {
    override fun intercept(request: HttpRequest, body: ByteArray, execution: ClientHttpRequestExecution): ClientHttpResponse {
        for ((key, value) in headerMap) {
            request.headers.set(key, value)
        }
        request.headers.remove("Accept-Charset")
        // Advertising ID header is added only when the pair and its id are non-null;
        // otherwise the request goes out without it.
        Factory.appManager.advertisingIdData?.first?.let {
            request.headers.set("X-DPZ-ADID", it)
        }
        // Runs after the fixed map, so an entry here with the same name overwrites that map value.
        Factory.appManager.tale?.forEach { (tag, value) ->
            request.headers.set(tag, value)
        }
        return execution.execute(request, body)
    }
}
