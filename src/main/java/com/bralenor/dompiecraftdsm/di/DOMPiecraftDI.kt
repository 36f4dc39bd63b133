/*
 * Defines two Koin modules that each register one shared DomTextStyleInterface instance, backed by
 * either the regular or the new style implementation.
 */
package com.bralenor.dompiecraftdsm.di

import com.bralenor.dompiecraftdsm.theme.DomTextStyleInterface
import com.bralenor.dompiecraftdsm.theme.DomTextStyleNewImpl
import com.bralenor.dompiecraftdsm.theme.DomTextStyleRegularImpl
import org.koin.dsl.module

object DOMPiecraftDI {
    /**
     * Style module
     */
    private val styleModule = module {
        single<DomTextStyleInterface> {
            // All style values use the constructor defaults
            DomTextStyleRegularImpl()
        }
    }

    private val rebrandStyleModule = module {
        single<DomTextStyleInterface> {
            DomTextStyleNewImpl()
        }
    }

    /**
     * Loading one of these public aliases decides which implementation Koin resolves.
     */
    val regularStyleModule = styleModule
    val newStyleModule = rebrandStyleModule

}
