package com.bralenor.digitalwallet.domain
