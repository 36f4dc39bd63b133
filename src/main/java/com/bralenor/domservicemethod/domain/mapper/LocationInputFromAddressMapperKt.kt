package com.bralenor.domservicemethod.domain.mapper
