/*
 * Provides one HostnameVerifier whose check is chosen by a selector set at construction. Selector
 * 0 delegates to MainDIKt.verifyHostname, and any other value uses the platform default verifier
 * from HttpsURLConnection.
 */
package com.bralenor.dommain.infrastructure.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// Shared hostname verifier; the selector picks which verification function runs.
public final class HostnameVerifierDispatcher implements HostnameVerifier {

    public final int selector;

    public HostnameVerifierDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean verify(String firstArgument, SSLSession secondArgument) {
        switch (selector) {
            case 0:
                return MainDIKt.verifyHostname(firstArgument, secondArgument);
            default:
                // The default verifier is fetched on every call, so a later change to the
                // process-wide default is picked up.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(firstArgument, secondArgument);
        }
    }

}
