/*
 * Describes one portion choice by an id and a label string.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

data class ToppingPortionData(val id: String, val label: String)
