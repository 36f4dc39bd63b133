/*
 * Holds the standard HTTP header name used for the language header map.
 */
@file:JvmName("DpzLanguageHeaderProviderImplKt")

package com.bralenor.domtogglesdk.domain.provider.impl

internal const val HEADER_NAME = "Accept-Language"
