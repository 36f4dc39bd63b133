/*
 * Declares a marker annotation whose presence stays readable through reflection at runtime.
 */
package com.bralenor.dompiecraftdsm.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewAllScreens
