/*
 * Looks up DOMSemaphore from the owner's Koin container each time the function object is invoked,
 * passing along the optional qualifier and parameters.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class DomSemaphoreInject(
    private val owner: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> DOMSemaphore {
    override operator fun invoke(): DOMSemaphore {
        // Nothing is cached here, so whether callers share one semaphore depends on its Koin
        // declaration.
        return owner.getKoin().get<DOMSemaphore>(
            DOMSemaphore::class,
            qualifier,
            parameters
        )
    }
}
