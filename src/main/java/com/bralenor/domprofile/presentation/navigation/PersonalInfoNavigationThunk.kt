/*
 * Packs one of three personal info callbacks into a no-argument function, and each invoke passes
 * the same view model and ref to the callback chosen by kind.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domprofile.presentation.viewModel.PersonalInfoViewModel
import kotlin.jvm.internal.e0

/**
 * Runs the personal info navigation callback selected by [kind]; saving is the default.
 */

class PersonalInfoNavigationThunk(
    private val personalInfoViewModel: PersonalInfoViewModel,
    private val ref: e0,
    private val kind: Int
) : () -> Unit {
    /**
     * Leaving out kind gives 2, which falls to the else branch and so runs the save click.
     */
    constructor(personalInfoViewModel: PersonalInfoViewModel, ref: e0) : this(personalInfoViewModel, ref, 2)

    override fun invoke() {
        when (kind) {
            0 -> onPersonalInfoBackAttempt(personalInfoViewModel, ref)
            1 -> attemptPersonalInfoExit(personalInfoViewModel, ref)
            else -> savePersonalInfoClick(personalInfoViewModel, ref)
        }
    }
}
