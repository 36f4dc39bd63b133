/*
 * Keeps HTTP cookies in memory per host and copies them to storage for the network layer. On
 * construction it loads stored cookies and follows storage changes, merging both into the map.
 * Every access to the map is synchronized on it, because these coroutines run on other threads
 * alongside request calls. Reads filter a host's cookies with Cookie.matches. Writes merge new
 * cookies by name and then save a snapshot asynchronously.
 */
package com.bralenor.domcommons.infrastructure

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.CookiesMemory
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domnetworksdk.interactor.CookiesInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.HttpUrl
import kotlin.coroutines.CoroutineContext

class CookiesInteractorImpl(
    private val storageInteractor: StorageInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : CookiesInteractor, CoroutineScope {
    /**
     * Keyed by host, so cookies set by one path are sent to every URL of that host they match.
     */
    private val cookieMap = mutableMapOf<String, List<Cookie>>()

    init {
        launch(coroutineContext) {
            getCookiesFromMemory()?.let { stored ->
                synchronized(cookieMap) {
                    // Hosts already present are kept, since a response or storage update may have
                    // filled them before this load finished.
                    stored.forEach { (key, value) -> if (key !in cookieMap) cookieMap[key] = value }
                }
            }
        }
        launch(coroutineContext) {
            storageInteractor.subscribeToChanges<CookiesMemory>(SecurePreferencesID.COOKIES_STORAGE_KEY.value)
                ?.collectLatestNotNull {
                    // putAll merges stored entries over memory; hosts removed in storage stay here
                    // until clearAll.
                    synchronized(cookieMap) { cookieMap.putAll(it.data) }
                }
        }
    }

    private suspend fun getCookiesFromMemory(): Map<String, List<Cookie>>? {
        return storageInteractor.getCookies()?.data
    }

    private fun saveMapToMemory() {
        // The map is copied under the lock, so the launched save writes one consistent state even
        // if later calls change cookieMap.
        val snapshot = synchronized(cookieMap) { cookieMap.toMutableMap() }
        launch(coroutineContext) {
            storageInteractor.saveCookies(CookiesMemory(snapshot))
        }
    }

    override fun clearAll() {
        // The empty map is still saved so that storage is cleared too.
        synchronized(cookieMap) { cookieMap.clear() }
        saveMapToMemory()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Only the exact host is looked up, so cookies saved for one subdomain are not returned
        // for another; matches then checks domain, path and the secure flag.
        return synchronized(cookieMap) { cookieMap[url.host].orEmpty().filter { it.matches(url) } }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // This local shadows the field; this.cookieMap below refers to the stored map.
        val cookieMap = cookies.associateBy { it.name }
        val nonExpired = mutableListOf<Cookie>()

        synchronized(this.cookieMap) {
            // Stored cookies keep their position; ones with a new value are replaced in place
            (this.cookieMap[url.host] ?: emptyList()).forEach {
                if (cookieMap.containsKey(it.name)) {
                    // If a response repeats a name, the first cookie with that name wins.
                    val newCookie = cookies.firstOrNull { newCookie -> newCookie.name == it.name }
                    newCookie?.let { nc -> nonExpired.add(nc) }
                } else {
                    nonExpired.add(it)
                }
            }

            // New names are appended after stored ones. Example: stored [a=1, b=2] and response
            // [b=3, c=4] give [a=1, b=3, c=4].
            cookies.forEach { newCookie ->
                val names = nonExpired.map { it.name }
                if (!names.contains(newCookie.name)) {
                    nonExpired.add(newCookie)
                }
            }

            this.cookieMap[url.host] = nonExpired
        }
        saveMapToMemory()
    }
}
