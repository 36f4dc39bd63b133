/*
 * Unchecked exception thrown when a CMS item has no translations.
 */
package com.bralenor.dommain.provider

class CMSTranslationNotFoundException(message: String? = null) : RuntimeException(message)
