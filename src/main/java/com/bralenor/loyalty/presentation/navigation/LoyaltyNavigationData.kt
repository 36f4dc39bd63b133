/*
 * Holds navigation data for loyalty screens: an optional toast, null by default.
 */
package com.bralenor.loyalty.presentation.navigation

import com.bralenor.dompiecraftdsm.components.toast.ToastData

data class LoyaltyNavigationData(val toastData: ToastData? = null)
