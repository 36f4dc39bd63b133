package com.bralenor.domtracker.domain.mappers.orderRating
