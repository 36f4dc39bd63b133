package com.bralenor.storecheckin.duc.oksee;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One server-sent-events stream (text/event-stream) opened by {@link OkSse}; events go to its
 * {@link Listener} until {@link #close()}.
 */
public interface ServerSentEvent {

    Request request();

    void setTimeout(long timeout, java.util.concurrent.TimeUnit unit);

    void close();

    interface Listener {

        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /**
         * The server's "retry:" field; return true to take it as the new reconnection delay.
         */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /**
         * The stream failed; return true to reconnect after the retry delay.
         */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /**
         * Before a reconnection; a request returned here replaces the original, null keeps it.
         */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
