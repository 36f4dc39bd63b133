package com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard

import android.annotation.SuppressLint
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Textos composables del aviso de pedido recibido; ambos muestran el mismo mensaje.
 */
@Suppress("MagicNumber")
@SuppressLint("ComposableNaming")
internal object ComposableSingletonsCurrentStepCardKt {
    /**
     * Both lambdas show the same text, colour and style, so either getter renders an identical
     * message.
     */
    private val orderReceivedText1: @Composable () -> Unit = {
        Text(
            text = "Your local stored has received your order",
            color = DomColor.white,
            style = DomTextStyle.bodyBody1
        )
    }
    private val orderReceivedText2: @Composable () -> Unit = {
        Text(
            text = "Your local stored has received your order",
            color = DomColor.white,
            style = DomTextStyle.bodyBody1
        )
    }

    /**
     * Note the pairing: this getter returns the second lambda while the one below returns the
     * first.
     */
    fun getOrderReceivedText2(): @Composable () -> Unit {
        return orderReceivedText2
    }

    fun getOrderReceivedText1(): @Composable () -> Unit {
        return orderReceivedText1
    }
}
