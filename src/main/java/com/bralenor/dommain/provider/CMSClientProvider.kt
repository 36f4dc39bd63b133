package com.bralenor.dommain.provider

/**
 * Interface outlining the methods to provide a CMS client.
 */
interface CMSClientProvider {
    /**
     * Loads the CMS json file and pushes its translations to the shared translations.
     */
    fun syncCMSJsonFileAndLoadModules()
}
