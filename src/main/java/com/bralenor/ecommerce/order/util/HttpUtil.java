package com.bralenor.ecommerce.order.util;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpStatusCodeException;

/**
 * HTTP helpers of the ordering SDK's REST calls.
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /** True when the exception is an HTTP error answer with the given status. */
    public static boolean isHttpErrorCausedByCode(Exception exception, HttpStatus status) {
        return exception instanceof HttpStatusCodeException
                && ((HttpStatusCodeException) exception).getStatusCode() == status;
    }
}
