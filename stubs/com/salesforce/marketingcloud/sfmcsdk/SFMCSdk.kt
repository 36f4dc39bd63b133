// Stand-in for com.salesforce.marketingcloud:sfmcsdk (SFMCSdk), not served.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk

class SFMCSdk private constructor() {
    /** The contact's profile attributes, kept in memory. */
    val identity = Identity()

    companion object {
        private val instance = SFMCSdk()

        /** Hands the SDK to the block at once: the stand-in is always ready. */
        fun requestSdk(block: (SFMCSdk) -> Unit) {
            block(instance)
        }

        /** Starts the push module when the config has one; the listener gets the outcome. */
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: ((InitializationStatus) -> Unit)? = null) {
            val push = config.pushModuleConfig
            if (push != null) MarketingCloudSdk.init(context, push)
            listener?.invoke(InitializationStatus(if (push != null) InitializationStatus.Status.SUCCESS else InitializationStatus.Status.FAILURE))
        }
    }
}

/** Stand-in for sfmcsdk's identity module: keeps the profile attributes it is given; sends nothing. */
class Identity {
    val profileAttributes = mutableMapOf<String, String>()

    fun setProfileAttributes(attributes: Map<String, String>) {
        profileAttributes.putAll(attributes)
    }
}
