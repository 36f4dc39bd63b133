package com.bralenor.digitalwallet.adapter.viewholder
