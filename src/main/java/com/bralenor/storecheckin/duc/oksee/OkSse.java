/*
 * Builds the HTTP client that event streams share and opens each stream. Every client is rebuilt
 * for HTTP/1.1. newServerSentEvent starts the connection before it returns, so listener callbacks
 * may arrive on OkHttp threads at any point after the call.
 */
package com.bralenor.storecheckin.duc.oksee;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Opens server-sent-events streams on OkHttp (no read timeout: the stream stays open).
 */
public class OkSse {

    private final OkHttpClient client;

    public OkSse() {
        // A read timeout of 0 means none, so an idle stream is not dropped. This constructor
        // passes through the one below, which forces HTTP/1.1.
        this(new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).retryOnConnectionFailure(true).build());
    }

    public OkSse(OkHttpClient client) {
        this.client = client.newBuilder().protocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1)).build();
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent sse = new RealServerSentEvent(request, listener);
        sse.connect(client);
        return sse;
    }
}
