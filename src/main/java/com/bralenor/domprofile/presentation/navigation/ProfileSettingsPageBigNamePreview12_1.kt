/*
 * A stateless object that fills a () -> Unit slot; calling it only returns Unit.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// No parameter wrapped function
internal object ProfileSettingsPageBigNamePreview12_1 : Function0<Unit>
{
    /**
     * Calling it any number of times changes nothing.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke()
    {

    }
}
