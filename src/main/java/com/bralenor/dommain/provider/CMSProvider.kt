package com.bralenor.dommain.provider

import com.bralenor.dommain.repository.CMSRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * CMS client that loads translations through the [CMSRepository].
 */
class CMSProvider(
    private val cmsRepository: CMSRepository,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CMSClientProvider, CoroutineScope {

    /**
     * Loads the CMS json file and pushes its translations to the shared translations.
     */
    override fun syncCMSJsonFileAndLoadModules() {
        // Blocks the calling thread until both steps finish; translations are loaded before they
        // are pushed to the shared strings.
        runBlocking(coroutineContext) {
            cmsRepository.loadTranslations()
            cmsRepository.updateSharedTranslations()
        }
    }
}
