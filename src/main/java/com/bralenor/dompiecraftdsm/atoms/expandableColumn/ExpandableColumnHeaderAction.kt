/*
 * Wraps the callback the expandable column header runs when tapped.
 */
package com.bralenor.dompiecraftdsm.atoms.expandableColumn

data class ExpandableColumnHeaderAction(val onClick: () -> Unit)
