/*
 * Narrows the generic module-ready callback to a personalization-typed one by casting the module
 * and forwarding it.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.personalization

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener

interface PersonalizationModuleReadyListener : ModuleReadyListener {
    fun ready(module: PersonalizationModuleInterface)

    override fun ready(module: ModuleInterface) {
        // Throws ClassCastException if the module does not extend PersonalizationModuleInterface.
        ready(module as PersonalizationModuleInterface)
    }
}
