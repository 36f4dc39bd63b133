package com.bralenor.domprofile.domain.mapper
