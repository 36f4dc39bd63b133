/*
 * Groups the six search-order callbacks so the UI receives one object instead of separate lambdas.
 */
package com.bralenor.domsettings.presentation.component

class TrackSearchOrderActions(
    val onStateChanged: (Any, Any) -> Unit,
    val onFocusLost: (Any) -> Unit,
    val onTermsOfUseClick: () -> Unit,
    val searchOrder: () -> Unit,
    val dismissTermsOfUseErrorToast: () -> Unit,
    val closeTermsOfUse: () -> Unit,
)
