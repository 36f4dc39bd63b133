package com.bralenor.domtracker.domain.mappers.optInOffers
