/*
 * Resolves the CMS client provider from the global Koin container, returning null when no Koin
 * application has been started.
 */
package com.bralenor.dommain.infrastructure.cms

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dommain.provider.CMSClientProvider

import org.koin.core.context.GlobalContext

@ExcludeFromJacocoGeneratedReport
object CMSKoinUtility {

    fun getCMSProviderClient(): CMSClientProvider? = GlobalContext.getOrNull()?.get()
}
