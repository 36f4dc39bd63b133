package com.bralenor.domtracker.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.components.PaymentMessage
import com.bralenor.domtracker.presentation.components.redesign.dcd.CarsideDeliveryView
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTile

@Composable
fun composeCarsideDeliveryView() {
    // The top padding and fillMaxWidth let Center alignment place the view horizontally in the
    // full row, spaced below whatever precedes it.
    Box(modifier = Modifier.fillMaxWidth().padding(top = DomSize.regular), contentAlignment = Alignment.Center) {
        CarsideDeliveryView()
    }
}

@Composable
fun composeStayConnectedTile() {
    // The spacer keeps a regular-sized gap above the tile, so it needs no padding of its own.
    Spacer(modifier = Modifier.height(DomSize.regular))
    StayConnectedTile()
}

@Composable
fun composeCarsideDeliveryViewAlt() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = DomSize.regular), contentAlignment = Alignment.Center) {
        CarsideDeliveryView()
    }
}

@Composable
fun composePaymentMessageAlt() {
    PaymentMessage()
}

@Composable
fun composePaymentMessage() {
    PaymentMessage()
}
