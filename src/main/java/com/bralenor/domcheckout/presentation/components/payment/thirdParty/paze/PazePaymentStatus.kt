package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze

/** Paze payment status values. */
enum class PazePaymentStatus { PENDING, AUTHORIZED, FAILED }
