/*
 * Empty abstract base through which personalization modules implement ModuleInterface, adding no
 * members.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.personalization

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

abstract class PersonalizationModuleInterface : ModuleInterface {

}
