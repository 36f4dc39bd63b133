/*
 * Groups a list of old codes with a title and a message, each held as a Message.
 */
package com.bralenor.android.sdk.core.models

data class ProductSwap(
   val oldCodes: List<String>,
   val title: Message,
   val message: Message
)
