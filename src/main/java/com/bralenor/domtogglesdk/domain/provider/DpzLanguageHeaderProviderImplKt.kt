/*
 * Fixed header name and value for the language header provider; neither changes at runtime.
 */
package com.bralenor.domtogglesdk.domain.provider

const val HEADER_NAME = "Accept-Language"

const val HEADER_VALUE = "en-US"
