/*
 * Caps how many toasts ToastQueueSource shows at once.
 */
package com.bralenor.domcart.presentation.view

const val TOAST_AMOUNT = 3
