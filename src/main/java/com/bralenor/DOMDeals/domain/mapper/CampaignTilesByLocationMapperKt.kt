package com.bralenor.domdeals.domain.mapper
