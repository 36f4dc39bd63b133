package com.bralenor.domcheckout.domain.mappers
