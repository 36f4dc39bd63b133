/*
 * Timing values and search-field keys for the carryout-store search; only SEARCH_DEBOUNCE_DELAY
 * can be seen outside this file.
 */
package com.bralenor.domservicemethod.presentation.viewModel

/**
 * Milliseconds, as passed to delay by the extension searchAddressList.
 */
internal const val SEARCH_DEBOUNCE_DELAY = 500L
private const val SMALL_DELAY = 200L

// Search field data
private const val SEARCH_FIELD_CITY: String = "city"
private const val SEARCH_FIELD_ZIP: String = "zip"
private const val SEARCH_FIELD_STATE: String = "state"
private const val SEARCH_FIELD_LATITUDE: String = "latitude"
private const val SEARCH_FIELD_LONGITUDE: String = "longitude"
private const val SEARCH_FIELD_DATA_SEPARATOR: String = ", "

private const val MINIMUM_SEARCH_CHARACTERS: Int = 3
