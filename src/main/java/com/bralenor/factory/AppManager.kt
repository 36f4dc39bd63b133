/*
 * Contract for app-wide values such as the session, device identifiers, push and message state and
 * a shared OkHttp client, plus builders for request headers. Factory.appManager holds the
 * instance.
 */
package com.bralenor.factory

import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import okhttp3.OkHttpClient
import okhttp3.Request

interface AppManager {

    val powerHeaders : HashMap<String, String>

    val session: MobileAppSession

    val advertisingIdData: Pair<String?, Boolean>?

    val androidId : String

    var inAppMessageId : String?

    var pushToken : String?

    var tale : Map<String, String>?

    val retrofitHttpClient : OkHttpClient

    fun getSseHeader(request: Request.Builder) : Request.Builder

    fun getTokenHeaderMap(token : OAuthToken) : HashMap<String, String>
}
