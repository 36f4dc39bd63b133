/*
 * Keys a toast by the hash of prefix plus text, so toasts with equal text and prefix share a key.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.dompiecraftdsm.components.toast.ToastData

internal fun ToastData.toPair(prefix: String = "") =
    "$prefix$text".hashCode().toString() to this

internal fun ToastData.toListOfPair(prefix: String = "") = listOf(toPair(prefix))
