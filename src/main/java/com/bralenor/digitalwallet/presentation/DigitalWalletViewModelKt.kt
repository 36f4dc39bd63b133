package com.bralenor.digitalwallet.presentation
