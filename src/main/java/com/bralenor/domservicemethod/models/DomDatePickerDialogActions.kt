package com.bralenor.domservicemethod.models

/**
 * Callbacks for a date picker that is shown as a dialog; a chosen date comes back through
 * onDateChanged.
 */
interface DomDatePickerActions {
    fun onOpenDatePicker()                            // Show picker as dialog
    fun onCollapseDatePicker()                        // Hide dialog
    fun onDateChanged(newDate: String?)               // Dialog date confirm
}
