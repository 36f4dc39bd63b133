package com.bralenor.digitalwallet.model.loyalty
