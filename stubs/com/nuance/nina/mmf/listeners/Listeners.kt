// Stand-in for the Nina voice SDK's MMF listener types (com.nuance.nina.mmf.listeners; the SDK is not served):
// the events a voice session reports and the listeners the first commit's mmf/Observer.java dispatches them to.
// Called members only.
package com.nuance.nina.mmf.listeners

import com.nuance.nina.mmf.MMFInterpretation

class Connect(@JvmField val requestId: String?, @JvmField val initialState: MMFInterpretation?)

class ConnectError(@JvmField val requestId: String?, @JvmField val reason: Reason) {
    enum class Reason {
        APP_NOT_FOUND, APPLICATION_MUST_UPGRADE, NETWORK_UNREACHABLE, ILLEGAL_STATE_CONNECTED,
        ILLEGAL_STATE_CONNECTING_ATTEMPT, ILLEGAL_STATE_DISCONNECTING_ATTEMPT, OTHER, EXCEPTION,
    }
}

class ConnectionLost(
    @JvmField val requestId: String?,
    @JvmField val reason: Reason,
    @JvmField val underlyingException: Exception?,
    @JvmField val message: String?,
) {
    enum class Reason { SESSION_EXPIRED, EXCEPTION, OTHER }
}

class Disconnect(@JvmField val requestId: String?)

class DisconnectError(@JvmField val requestId: String?, @JvmField val reason: String?)

class DynamicGrammarSet(@JvmField val requestId: String?)

class DynamicGrammarError(@JvmField val requestId: String?, @JvmField val reason: Reason, @JvmField val message: String?) {
    enum class Reason {
        SESSION_EXPIRED, NULL_TEXT, EMPTY_TEXT, INTERPRETATION_IN_PROGRESS, ILLEGAL_STATE_DISCONNECTED,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT, ILLEGAL_STATE_CONNECTING_ATTEMPT,
    }
}

class StartOfSpeech(@JvmField val requestId: String?)

class EndOfSpeech(@JvmField val requestId: String?)

class EnergyLevel(@JvmField val requestId: String?, @JvmField val value: Float)

class GenericServerMessage(@JvmField val requestId: String?)

class GenericServerMessageError(@JvmField val requestId: String?, @JvmField val reason: Reason, @JvmField val message: String?) {
    enum class Reason { SESSION_EXPIRED }
}

class Interpretation(@JvmField val requestId: String?, @JvmField val mmfInterpretation: MMFInterpretation)

class InterpretationError(@JvmField val requestId: String?, @JvmField val reason: Reason, @JvmField val message: String?) {
    enum class Reason {
        SESSION_EXPIRED, CANCELLED, INTERPRETATION_ERROR, ILLEGAL_STATE_CONNECTING_ATTEMPT, ILLEGAL_STATE_DISCONNECTED,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT, NETWORK_SEND, RECORD_ERROR, OTHER, EXCEPTION,
    }
}

class Ping(@JvmField val requestId: String?)

class PingError(
    @JvmField val requestId: String?,
    @JvmField val reason: Reason,
    @JvmField val underlyingException: Exception?,
    @JvmField val message: String?,
) {
    enum class Reason {
        EXCEPTION, ILLEGAL_STATE_CONNECTING_ATTEMPT, ILLEGAL_STATE_DISCONNECTING_ATTEMPT, ILLEGAL_STATE_DISCONNECTED,
        SESSION_EXPIRED, OTHER,
    }
}

class PlaybackStarted(@JvmField val requestId: String?)

class PlaybackStopped(@JvmField val requestId: String?, private val queueEmpty: Boolean) {
    fun isQueueEmpty(): Boolean = queueEmpty
}

class PlaybackError(
    @JvmField val requestId: String?,
    @JvmField val reason: String?,
    @JvmField val message: String?,
    private val queueEmpty: Boolean,
) {
    fun isQueueEmpty(): Boolean = queueEmpty
}

class PlaybackQueueEmptied(@JvmField val requestId: String?)

class RecordingStarted(@JvmField val requestId: String?)

class RecordingStopped(@JvmField val requestId: String?)

class AudioCollected(@JvmField val requestId: String?)

class RecordingError(@JvmField val requestId: String?, @JvmField val reason: String?)

interface ConnectionListener {
    fun onConnect(connect: Connect)
    fun onConnectError(connectError: ConnectError)
    fun onDisconnect(disconnect: Disconnect)
    fun onDisconnectError(disconnectError: DisconnectError)
    fun onConnectionLost(connectionLost: ConnectionLost)
}

interface DynamicGrammarListener {
    fun onDynamicGrammarSet(dynamicGrammarSet: DynamicGrammarSet)
    fun onDynamicGrammarError(dynamicGrammarError: DynamicGrammarError)
}

interface EndpointingListener {
    fun onStartOfSpeech(event: StartOfSpeech)
    fun onEndOfSpeech(event: EndOfSpeech)
}

interface EnergyLevelListener {
    fun onEnergyLevel(energyLevel: EnergyLevel)
}

interface GenericServerMessageListener {
    fun onGenericServerMessage(event: GenericServerMessage)
    fun onGenericServerMessageError(genericServerMessageError: GenericServerMessageError)
}

interface InterpretationListener {
    fun onInterpretation(event: Interpretation)
    fun onInterpretationError(interpretationError: InterpretationError)
}

interface PingListener {
    fun onPing(ping: Ping)
    fun onPingError(pingError: PingError)
}

interface PlaybackListener {
    fun onPlaybackStarted(event: PlaybackStarted)
    fun onPlaybackStopped(event: PlaybackStopped)
    fun onPlaybackError(event: PlaybackError)
    fun onPlaybackQueueEmptied(event: PlaybackQueueEmptied)
}

interface RecordingListener {
    fun onRecordingStarted(event: RecordingStarted)
    fun onRecordingStopped(event: RecordingStopped)
    fun onAudioCollected(event: AudioCollected)
    fun onRecordingError(event: RecordingError)
}
