package com.bralenor.dompiecraftdsm.components.futureTime
