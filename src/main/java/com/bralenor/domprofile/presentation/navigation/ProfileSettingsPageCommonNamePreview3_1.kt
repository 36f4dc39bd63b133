/*
 * A stateless object that can stand in as a (String) -> Unit callback and ignores its input.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

// Param 1 wrapped function
internal object ProfileSettingsPageCommonNamePreview3_1 : Function1<String, Unit>
{
    /**
     * Nothing happens on invocation.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String)
    {

    }
}
