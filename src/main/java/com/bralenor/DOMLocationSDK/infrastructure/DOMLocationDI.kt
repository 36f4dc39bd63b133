package com.bralenor.domlocationsdk.infrastructure

/**
 * Key names under which the geocoder and places keys are looked up.
 */
const val GEOCODER_API_KEY = "GEOCODER_API_KEY"
const val PLACES_API_KEY = "PLACES_API_KEY"
