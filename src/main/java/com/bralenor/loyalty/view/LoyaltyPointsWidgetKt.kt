package com.bralenor.loyalty.view
