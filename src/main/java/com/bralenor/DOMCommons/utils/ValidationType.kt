package com.bralenor.domcommons.utils

/**
 * A `ValidationType` defines the basic form validations that are performed at a textual formfield.
 * Since the allowed set of validations can vary greatly across multiple forms, this is an
 * interface, allowing the app code to specify application-specific ValidationTypes.
 *
 */
interface ValidationType
