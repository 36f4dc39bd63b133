/*
 * Contract for completing a session from raw NFC tag data and an access token, which may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

import kotlin.coroutines.Continuation;

public interface SessionCompleter {
    Object completeSession(String sessionId, String merchantIdentifier, String rawNfcTagData, String accessToken, boolean sandboxEnabled, Continuation continuation) throws IOException;
}
