/*
 * Watches network errors and signs the user out on an unauthorized error.
 */
package com.bralenor.dommain.globallistener

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.NetworkErrorHandler
import com.bralenor.domprofile.domain.usecase.SignOutUseCase
import org.koin.compose.koinInject

@Composable
fun UnauthorizedTokenListener(
    handler: NetworkErrorHandler = koinInject(),
    signOutUseCase: SignOutUseCase = koinInject()
) {
    val errors by handler.listenToErrors().collectAsState()
    // Restarts each time the collected errors change, so an Unauthorized that arrives later is
    // handled too; it is removed from the handler before sign-out.
    LaunchedEffect(errors) {
        if (errors.contains(DOMError.Unauthorized)) {
            handler.remove(DOMError.Unauthorized)
            signOutUseCase.signOut()
        }
    }
}
