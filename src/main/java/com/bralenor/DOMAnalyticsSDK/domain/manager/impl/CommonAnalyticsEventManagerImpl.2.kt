package com.bralenor.domanalyticssdk.domain.manager.impl

/**
 * Shared string constants for analytics event values.
 */
const val ANONYMOUS = "anonymous"
const val EMPTY = ""
const val REMEMBERED = "remembered"
