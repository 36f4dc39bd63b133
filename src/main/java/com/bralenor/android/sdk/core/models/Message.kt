/*
 * Pairs two non-null strings; ProductSwap uses it for its title and its message.
 */
package com.bralenor.android.sdk.core.models

data class Message(
   val en: String,
   val es: String
)
