/*
 * Two-state flag marking a generic input field required or not required.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput

enum class FieldRequiredState {
    REQUIRED, NOT_REQUIRED
}
