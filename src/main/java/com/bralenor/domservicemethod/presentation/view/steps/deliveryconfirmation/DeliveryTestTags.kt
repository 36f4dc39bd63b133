package com.bralenor.domservicemethod.presentation.view.steps.deliveryconfirmation

/**
 * Contains the test tags used in the delivery screen
 * The test tags are used in the UI tests to uniquely identify the views
 */
internal object DeliveryTestTags {
    /**
     * These strings must match the tags that UI tests look up, so renaming a value breaks those
     * tests. Each value has to stay unique on the delivery screen.
     */
    internal const val DELIVERY_MESSAGE_TAG = "deliveryMessageTag"
    internal const val FUTURE_TIME_VIEW_TAG = "futureTimeViewTag"
    internal const val LOCATION_INFORMATION_TEXT_TAG = "locationInformationTextTag"
    internal const val DELIVERY_FORM_TEXT_FIELD_TAG = "deliveryFormTextFieldTag"
    internal const val DELIVERY_CONTENT_TAG = "deliveryContentTag"
    internal const val CONFIRM_LOCATION_BUTTON_TAG = "confirmLocationButtonTag"
    internal const val DELIVERY_ADDRESS_CELL_INFO_TAG = "deliveryAddressCellInfoTag"
}
