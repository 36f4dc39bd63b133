/*
 * Lists the sections a pill can stand for; each picks a title key.
 */
package com.bralenor.dompiecraftdsm.components.sectionMenuPills

enum class SectionPill {
    MENU,
    RECENT_ITEMS,
}
