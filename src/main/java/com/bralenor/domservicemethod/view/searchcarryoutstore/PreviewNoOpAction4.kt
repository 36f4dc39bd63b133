/*
 * Provides a private function object taking no arguments that does nothing.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PreviewNoOpAction4 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
