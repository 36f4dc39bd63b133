/*
 * Wraps a BuilderViewModel as a no-argument function that calls executeCTAPressed when invoked.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

internal class BuilderViewModelCtaAction(private val receiver: BuilderViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.executeCTAPressed()
    }
}
