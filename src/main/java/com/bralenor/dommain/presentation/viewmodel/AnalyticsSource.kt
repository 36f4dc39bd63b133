/*
 * Lists the two analytics sources the payload debug screen switches between.
 */
package com.bralenor.dommain.presentation.viewmodel

enum class AnalyticsSource {
    TEALIUM,
    FIREBASE
}
