/*
 * String qualifiers that tag injected production and test mobile keys and a context key.
 */
package com.bralenor.domtogglesdk.infrastructure.di

const val LAUNCH_DARKLY_MOBILE_PRODUCTION_KEY_QUALIFIER =
    "LAUNCH_DARKLY_MOBILE_PRODUCTION_KEY_QUALIFIER"
const val LAUNCH_DARKLY_MOBILE_TEST_KEY_QUALIFIER = "LAUNCH_DARKLY_MOBILE_TEST_KEY_QUALIFIER"
const val LAUNCH_DARKLY_CONTEXT_KEY_QUALIFIER = "LAUNCH_DARKLY_CONTEXT_KEY_QUALIFIER"
