/*
 * Runs one event stream. connect prepares a call and enqueues it; the OkHttp callback then parses
 * the body line by line and hands events to the listener. Every failure, error status or end of
 * stream goes through notifyFailure, which either sleeps and reconnects with a fresh call or
 * closes. lastEventId, reconnectTime and originalRequest carry over from one connection to the
 * next. closed, set once by close, stops the read loop, reconnection and further failure
 * callbacks.
 */
package com.bralenor.storecheckin.duc.oksee;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Reads a text/event-stream response line by line (fields id, event, data, retry; ":" comments;
 * a blank line ends an event) and reconnects with Last-Event-ID after a failure while the listener
 * allows it.
 */
class RealServerSentEvent implements ServerSentEvent {

    private final ServerSentEvent.Listener listener;
    private Request originalRequest;
    private OkHttpClient client;
    private Call call;
    /**
     * Default delay of 3000 ms before a reconnect; a retry field replaces it only when the
     * listener's onRetryTime returns true.
     */
    private long reconnectTime = TimeUnit.SECONDS.toMillis(3);
    private long readTimeoutMillis = 0;
    private String lastEventId;
    /**
     * Volatile because close can run on another thread while the read loop, on an OkHttp thread,
     * checks it before every line.
     */
    private volatile boolean closed;

    RealServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        if (!"GET".equals(request.method())) {
            throw new IllegalArgumentException("Request must be GET: " + request.method());
        }
        this.originalRequest = request;
        this.listener = listener;
    }

    void connect(OkHttpClient client) {
        this.client = client;
        prepareCall(originalRequest);
        enqueue();
    }

    private void prepareCall(Request request) {
        Request.Builder builder = request.newBuilder()
                .header("Accept-Encoding", "")
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache");
        if (lastEventId != null) {
            builder.header("Last-Event-Id", lastEventId);
        }
        // A timeout set through setTimeout is applied here, so it takes effect on the next
        // connection only; 0 keeps the client's own timeout.
        OkHttpClient callClient = readTimeoutMillis > 0
                ? client.newBuilder().readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS).build() : client;
        call = callClient.newCall(builder.build());
    }

    private void enqueue() {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                notifyFailure(e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (response.isSuccessful()) {
                    openSse(response);
                } else {
                    notifyFailure(new IOException(response.message()), response);
                }
            }
        });
    }

    private void openSse(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            notifyFailure(new IOException("empty body"), response);
            return;
        }
        listener.onOpen(this, response);
        String id = null;
        String event = null;
        StringBuilder data = new StringBuilder();
        try (BufferedSource source = body.source()) {
            String line;
            // close cancels the call, which ends a blocking read with an IOException;
            // notifyFailure then sees closed and makes no listener call.
            while (!closed && (line = source.readUtf8Line()) != null) {
                if (line.isEmpty()) {
                    if (data.length() > 0) {
                        // Each data line appended a newline and the last one is dropped, so the
                        // lines "data: a" and "data: b" give the message "a\nb".
                        data.setLength(data.length() - 1);
                        // The id is not reset after dispatch, so an event without an id line
                        // reports the previous id and records it as lastEventId.
                        lastEventId = id;
                        listener.onMessage(this, id, event, data.toString());
                    }
                    data.setLength(0);
                    event = null;
                } else if (line.startsWith(":")) {
                    listener.onComment(this, line.substring(1).trim());
                } else {
                    int colon = line.indexOf(':');
                    String field = colon < 0 ? line : line.substring(0, colon);
                    // A line with no colon is a field name with an empty value, so a bare "data"
                    // line adds an empty line to the message.
                    String value = colon < 0 ? "" : line.substring(colon + 1);
                    if (value.startsWith(" ")) {
                        // Only one leading space is dropped: "data:  x" yields " x".
                        value = value.substring(1);
                    }
                    switch (field) {
                        case "id":
                            id = value;
                            break;
                        case "event":
                            event = value;
                            break;
                        case "data":
                            data.append(value).append('\n');
                            break;
                        case "retry":
                            try {
                                long retry = Long.parseLong(value.trim());
                                if (listener.onRetryTime(this, retry)) {
                                    reconnectTime = retry;
                                }
                            } catch (NumberFormatException ignored) {
                                // a retry value that is no number is ignored, as the format says
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (IOException e) {
            notifyFailure(e, response);
            return;
        }
        // A stream the server ended normally is still reported as a failure, so the listener can
        // choose to reconnect.
        if (!closed) {
            notifyFailure(new IOException("stream ended"), response);
        }
    }

    private void notifyFailure(Throwable throwable, Response response) {
        if (closed) {
            return;
        }
        if (listener.onRetryError(this, throwable, response)) {
            retry();
        } else {
            close();
        }
    }

    private void retry() {
        try {
            // The sleep blocks the thread that reported the failure. An interrupt restores the
            // flag and returns without reconnecting or closing.
            Thread.sleep(reconnectTime);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (closed) {
            return;
        }
        // A replacement request is kept for all later reconnections and is what request() returns.
        Request request = listener.onPreRetry(this, originalRequest);
        if (request != null) {
            originalRequest = request;
        }
        prepareCall(originalRequest);
        enqueue();
    }

    @Override
    public Request request() {
        return originalRequest;
    }

    @Override
    public void setTimeout(long timeout, TimeUnit unit) {
        readTimeoutMillis = unit.toMillis(timeout);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        // Set before cancel, so the failure the cancellation raises is dropped by notifyFailure,
        // and onClosed runs once.
        closed = true;
        if (call != null) {
            call.cancel();
        }
        listener.onClosed(this);
    }
}
