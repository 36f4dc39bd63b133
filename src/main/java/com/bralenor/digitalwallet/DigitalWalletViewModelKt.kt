package com.bralenor.digitalwallet
