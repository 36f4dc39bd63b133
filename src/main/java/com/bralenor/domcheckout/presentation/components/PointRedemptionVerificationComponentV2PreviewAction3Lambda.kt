package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op action used by the point redemption verification V2 preview.
 */
private val PointRedemptionVerificationComponentV2PreviewAction3Lambda: () -> Unit =
  @ExcludeFromJacocoGeneratedReport { }
