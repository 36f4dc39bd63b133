package com.bralenor.domcommons.domain.mappers.cart
