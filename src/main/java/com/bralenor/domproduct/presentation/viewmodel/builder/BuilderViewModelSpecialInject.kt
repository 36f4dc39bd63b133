/*
 * Wraps a Koin lookup in a zero-argument function object, so the semaphore is resolved only when
 * invoked, with the stored qualifier and parameters.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [DOMSemaphore] dependency of BuilderViewModel from Koin
 */
class BuilderViewModelSpecialInject(
    val koinComponent: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> DOMSemaphore {
    override fun invoke(): DOMSemaphore {
        // Each invocation queries the Koin container again; whether the instance is shared depends
        // on its registration.
        return koinComponent.getKoin().get(DOMSemaphore::class, qualifier, parameters)
    }
}
