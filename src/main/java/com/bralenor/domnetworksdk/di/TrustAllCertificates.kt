/*
 * Builds a TLS SSLContext that uses the platform's default key managers, trust managers and
 * randomness.
 */
package com.bralenor.domnetworksdk.di

import javax.net.ssl.SSLContext

fun createTrustAllSSLContext(): SSLContext {
    val sslContext = SSLContext.getInstance("TLS")
    sslContext.init(null, null, null)
    return sslContext
}
