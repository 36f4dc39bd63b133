/*
 * Declares a string constant that is private to this file.
 */
package com.bralenor.domcommons.domain.interactor.analytics.impl

private const val ANALYTICS_EVENT = "ANALYTICS_EVENT"
