/*
 * Wraps the id of the FrameLayout that a section layout is inflated into.
 */
package com.bralenor.digitalwallet.components

import kotlin.jvm.JvmInline

@JvmInline
internal value class CollapsibleCardSection(val id: Int)
