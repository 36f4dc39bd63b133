/*
 * Location the store screen searches by, with every field non-null, unlike Initialize's nullable
 * fields.
 */
package com.bralenor.domservicemethod.v2.data.choosecarryoutstore

data class ChooseCarryoutStoreViewData(
    val zipCode: String,
    val state: String,
    val city: String,
)
