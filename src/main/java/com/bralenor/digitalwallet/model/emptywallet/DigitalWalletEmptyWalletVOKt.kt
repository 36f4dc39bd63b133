package com.bralenor.digitalwallet.model.emptywallet
