// Stand-in for com.salesforce.marketingcloud:sfmcsdk's module types (not served): the base classes that the
// first commit's personalization module (sfmcsdk.modules.personalization) extends. Called members only.
package com.salesforce.marketingcloud.sfmcsdk.modules

/** The SDK's modules, each named by its identifier. */
enum class ModuleIdentifier { PERSONALIZATION }

/** A module's configuration: the application it serves, which module it configures and its version. */
interface Config {
    val moduleApplicationId: String
    val moduleIdentifier: ModuleIdentifier
    val version: Int
}

/** The public face of a module that the SDK hands to ready listeners. */
interface ModuleInterface

/** Told when a module is ready. */
interface ModuleReadyListener {
    fun ready(module: ModuleInterface)
}

/** A module the SDK runs, known by its name. */
abstract class Module {
    abstract val name: String
}
