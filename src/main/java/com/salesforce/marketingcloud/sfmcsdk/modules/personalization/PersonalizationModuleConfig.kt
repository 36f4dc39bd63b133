/*
 * Base configuration for the personalization module: subclasses supply the application id, while
 * the identifier is fixed to PERSONALIZATION and the version to 1.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.personalization

import com.salesforce.marketingcloud.sfmcsdk.modules.Config
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier

abstract class PersonalizationModuleConfig(override val moduleApplicationId: String) : Config {

    override val moduleIdentifier: ModuleIdentifier
        get() = ModuleIdentifier.PERSONALIZATION

    override val version: Int
        get() = 1
}
