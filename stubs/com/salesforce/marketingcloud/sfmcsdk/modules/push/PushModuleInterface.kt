// Stand-in for com.salesforce.marketingcloud:sfmcsdk's push module interface (not served): called members only.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

/** The push module as SFMCSdk.mp hands it over. */
interface PushModuleInterface : ModuleInterface {
    val inAppMessageManager: InAppMessageManager
}
