/*
 * Holds the callback GeolocationCTA runs on click when not loading.
 */
package com.bralenor.dompiecraftdsm.atoms.geolocationCTA

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class GeolocationAction(val onClick: () -> Unit)
