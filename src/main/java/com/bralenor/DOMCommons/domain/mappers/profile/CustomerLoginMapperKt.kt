package com.bralenor.domcommons.domain.mappers.profile
