package com.bralenor.domcommons.domain.models

import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceMethodTypeTest {

    @Test
    fun valueOfStringReadsEntryAndServiceMethodNamesAndFallsBackToEmpty() {
        ServiceMethodType.entries.forEach { assertEquals(it, ServiceMethodType.valueOfString(it.name)) }
        assertEquals(ServiceMethodType.IN_STORE, ServiceMethodType.valueOfString("CARRYOUT"))
        assertEquals(ServiceMethodType.PINPOINT_DELIVER, ServiceMethodType.valueOfString("HOTSPOT"))
        assertEquals(ServiceMethodType.EMPTY, ServiceMethodType.valueOfString("DINE_IN"))
        assertEquals(ServiceMethodType.EMPTY, ServiceMethodType.valueOfString(null))
    }
}
