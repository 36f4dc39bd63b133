package com.bralenor.domtracker.domain.mappers.trackerOrderSummary
