/*
 * Public top-level string constants, visible throughout this package and beyond it.
 */
package com.bralenor.domcommons.domain.manager

const val EMPTY = ""

const val REMEMBERED = "remembered"

const val ANONYMOUS = "anonymous"

const val MARKET_LANGUAGE = "US"
