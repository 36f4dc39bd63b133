package com.bralenor.domcommons.domain.models

/*
* Domain model class for notify store parameter
*/
class NotifyStore(
    val notified: Boolean
)
