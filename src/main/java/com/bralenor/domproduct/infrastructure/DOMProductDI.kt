package com.bralenor.domproduct.infrastructure

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Groups the product feature's Koin modules; each module is built from a declaration function, so
 * bindings live in those functions, not here.
 */
object DOMProductDI {
    private val viewModels: Module = module(moduleDeclaration = ::viewModelsModule)

    private val useCases: Module = module(moduleDeclaration = ::useCasesModule)

    private val mappers: Module = module(moduleDeclaration = ::mappersModule)

    private val providers: Module = module(moduleDeclaration = ::providersModule)

    /**
     * Registered last in the list, but Koin resolves lazily, so list order does not limit which
     * definitions it can inject.
     */
    private val fieldStrippingRule: Module = module(moduleDeclaration = ::fieldStrippingRuleModule)

    // All Koin modules of the product feature, providers and use cases first.
    val module: List<Module> = listOf(providers, useCases) + viewModels + mappers + fieldStrippingRule
}
