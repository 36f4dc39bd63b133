/*
 * Adds a no-argument clearAll operation to OkHttp's CookieJar contract.
 */
package com.bralenor.domnetworksdk.interactor

import okhttp3.CookieJar

interface CookiesInteractor: CookieJar {
    fun clearAll()
}
