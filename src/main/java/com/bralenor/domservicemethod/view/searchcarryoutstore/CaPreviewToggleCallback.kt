/*
 * Provides a private function object that accepts a Boolean and discards it without any effect.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object CaPreviewToggleCallback : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }
}
