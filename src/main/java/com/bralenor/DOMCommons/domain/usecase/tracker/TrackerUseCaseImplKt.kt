/*
 * Fixed locale and market values sent with both tracker queries.
 */
@file:JvmName("TrackerUseCaseImplKt")

package com.bralenor.domcommons.domain.usecase.tracker

const val DEFAULT_LOCALE = "en-US"
const val DEFAULT_MARKET = "US"
