/*
 * Holds a private function object that takes a String, ignores it and returns Unit.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PreviewTextCallback : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(text: String) {
    }
}
