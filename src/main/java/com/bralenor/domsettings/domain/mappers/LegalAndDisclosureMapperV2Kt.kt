package com.bralenor.domsettings.domain.mappers
