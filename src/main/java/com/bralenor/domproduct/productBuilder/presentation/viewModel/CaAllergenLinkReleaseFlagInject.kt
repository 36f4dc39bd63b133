/*
 * Returns a CAAllergenLinkReleaseFlagUseCase from the owner's Koin container on every call, so it
 * can be passed anywhere a function producing that use case is expected.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CaAllergenLinkReleaseFlagInject(
    private val owner: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> CAAllergenLinkReleaseFlagUseCase {
    override operator fun invoke(): CAAllergenLinkReleaseFlagUseCase {
        // The optional qualifier and parameters are passed to Koin as they are; with both null,
        // the unqualified definition is used.
        return owner.getKoin().get<CAAllergenLinkReleaseFlagUseCase>(
            CAAllergenLinkReleaseFlagUseCase::class,
            qualifier,
            parameters
        )
    }
}
