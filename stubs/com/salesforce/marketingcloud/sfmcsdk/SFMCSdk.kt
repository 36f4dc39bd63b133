// Stand-in for com.salesforce.marketingcloud:sfmcsdk (SFMCSdk), not served.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class SFMCSdk private constructor() {
    /** The contact's profile attributes, kept in memory. */
    val identity = Identity()

    private val pushModule = object : PushModuleInterface {
        override val inAppMessageManager = InAppMessageManager()
    }

    /** Hands the push module to the block (the stand-in's push module is always there). */
    fun mp(block: (PushModuleInterface) -> Unit) {
        block(pushModule)
    }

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

    /** The contact's profile id (the customer id), kept in memory. */
    private var contactId: String? = null
    val profileId: String? get() = contactId

    fun setProfileId(id: String) {
        contactId = id
    }
}
