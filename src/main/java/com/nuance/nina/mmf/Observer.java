/*
 * Passes the results and progress of request deferreds on to two kinds of receivers: the volatile
 * MMFListener and PromptListener fields, and one list of registered listeners per event category.
 * Each watch method makes a new Deferred with the caller's id and has one or more handler inner
 * classes attach runnables to its resolved, rejected and updated callbacks. It then ties the
 * caller's deferred to it with tee and returns it. When a runnable fires, its handler first maps
 * the event onto MMFListener or PromptListener calls on the current thread, then queues one task
 * per registered listener on a static single-thread executor. initHandlers must run before any
 * watch or notify method, because the handler fields start out null; session-expiry errors and
 * most ping errors are turned into a synthetic ConnectionLost that goes through the connection
 * handler.
 */
package com.nuance.nina.mmf;

import com.nuance.nina.mmf.listeners.AudioCollected;
import com.nuance.nina.mmf.listeners.Connect;
import com.nuance.nina.mmf.listeners.ConnectError;
import com.nuance.nina.mmf.listeners.ConnectionListener;
import com.nuance.nina.mmf.listeners.ConnectionLost;
import com.nuance.nina.mmf.listeners.Disconnect;
import com.nuance.nina.mmf.listeners.DisconnectError;
import com.nuance.nina.mmf.listeners.DynamicGrammarError;
import com.nuance.nina.mmf.listeners.DynamicGrammarListener;
import com.nuance.nina.mmf.listeners.DynamicGrammarSet;
import com.nuance.nina.mmf.listeners.EndOfSpeech;
import com.nuance.nina.mmf.listeners.EndpointingListener;
import com.nuance.nina.mmf.listeners.EnergyLevel;
import com.nuance.nina.mmf.listeners.EnergyLevelListener;
import com.nuance.nina.mmf.listeners.GenericServerMessage;
import com.nuance.nina.mmf.listeners.GenericServerMessageError;
import com.nuance.nina.mmf.listeners.GenericServerMessageListener;
import com.nuance.nina.mmf.listeners.Interpretation;
import com.nuance.nina.mmf.listeners.InterpretationError;
import com.nuance.nina.mmf.listeners.InterpretationListener;
import com.nuance.nina.mmf.listeners.Ping;
import com.nuance.nina.mmf.listeners.PingError;
import com.nuance.nina.mmf.listeners.PingListener;
import com.nuance.nina.mmf.listeners.PlaybackError;
import com.nuance.nina.mmf.listeners.PlaybackListener;
import com.nuance.nina.mmf.listeners.PlaybackQueueEmptied;
import com.nuance.nina.mmf.listeners.PlaybackStarted;
import com.nuance.nina.mmf.listeners.PlaybackStopped;
import com.nuance.nina.mmf.listeners.RecordingError;
import com.nuance.nina.mmf.listeners.RecordingListener;
import com.nuance.nina.mmf.listeners.RecordingStarted;
import com.nuance.nina.mmf.listeners.RecordingStopped;
import com.nuance.nina.mmf.listeners.StartOfSpeech;
import com.nuance.nina.promise.Deferred;
import com.nuance.nina.promise.PromiseRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class responsible for mapping MMF data structures to MMF listener callbacks
 */
public final class Observer {
    /**
     * Static, so one worker thread serves all Observer instances. The tasks run one at a time in
     * submission order, so listener callbacks never overlap and arrive in the order the handlers
     * queued them. For example, a stopped event queued before its queue-emptied event is always
     * delivered first. A slow listener delays every callback queued after it.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Each playback callback reads this once into a local and, when it is non-null, calls it
     * directly on the thread running the deferred callback, not on the executor. Volatile makes a
     * value set from another thread visible to those reads.
     */
    volatile PromptListener promptListener;
    /**
     * Receives the mapped connection, grammar, interpretation and audio-state notifications. Each
     * use copies it to a local, tests the local for null and calls through it, so clearing the
     * field mid-event cannot cause a null dereference between the test and the call.
     */
    volatile MMFListener mmfListener;

    /**
     * One list per listener category, and each list is also its own lock. Register, unregister and
     * the handler loops that queue callbacks all synchronize on the list they touch, so a list is
     * never changed while it is being iterated.
     */
    private List<ConnectionListener> connectionListeners = new ArrayList<>();
    private List<DynamicGrammarListener> dynamicGrammarListeners = new ArrayList<>();
    private List<EndpointingListener> endpointingListeners = new ArrayList<>();
    /**
     * Energy listeners receive levels from playback deferreds and from interpretation or
     * audio-collection deferreds, because both energy handlers dispatch to this one list.
     */
    private List<EnergyLevelListener> energyLevelListeners = new ArrayList<>();
    private List<GenericServerMessageListener> genericServerMessageListeners = new ArrayList<>();
    private List<InterpretationListener> interpretationListeners = new ArrayList<>();
    private List<PingListener> pingListeners = new ArrayList<>();
    private List<PlaybackListener> playbackListeners = new ArrayList<>();
    private List<RecordingListener> recordingListeners = new ArrayList<>();

    /**
     * These stay null until initHandlers creates them. The watch methods, requestDisconnect and
     * notifyConnectionLost dereference them without checks, so those calls need initHandlers to
     * have run first. The handlers also reach one another through these fields; several error
     * paths call connectionHandler.onConnectionLost, for example.
     */
    private ConnectionHandler connectionHandler = null;
    private DynamicGrammarHandler dynamicGrammarHandler = null;
    private EndpointingHandler endpointingHandler = null;
    /**
     * Kept apart from energyLevelHandler because this subclass also reports each level to
     * MMFListener as AUDIO progress. It is bound to interpretation and audio-collection deferreds,
     * while energyLevelHandler serves playback only.
     */
    private InterpretationEnergyHandler interpretationEnergyHandler = null;
    private EnergyLevelHandler energyLevelHandler = null;
    private GenericServerMessageHandler genericServerMessageHandler = null;
    private InterpretationHandler interpretationHandler = null;
    private PingHandler pingHandler = null;
    private PlaybackHandler playbackHandler = null;
    private RecordingHandler recordingHandler = null;

    /**
     * A constructor
     */
    Observer() {
    }

    /**
     * Register for receiving connection events
     *
     * @param listener A connection listener to register
     */
    public void registerConnectionListener(final ConnectionListener listener) {
        // A null listener is dropped without storing it, so the dispatch loops never meet a null
        // entry.
        if (listener != null) {
            synchronized (connectionListeners) {
                // contains compares with equals, so registering the same listener twice keeps one
                // entry, and that listener receives each event once.
                if (!connectionListeners.contains(listener)) {
                    connectionListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving connection events
     *
     * @param listener The connection listener to unregister
     */
    public void unregisterConnectionListener(final ConnectionListener listener) {
        // Removing a listener that was never registered, or null, leaves the list unchanged.
        // Callbacks already queued on the executor for this listener still run, because each
        // queued task holds its own reference to it.
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }

    /**
     * Register for receiving dynamic grammar events
     *
     * @param listener A dynamic grammar listener to register
     */
    public void registerDynamicGrammarListener(final DynamicGrammarListener listener) {
        // Same null and duplicate rules as the connection list. Grammar listeners see a
        // session-expiry error before the connection listeners see the connection loss that it
        // raises.
        if (listener != null) {
            synchronized (dynamicGrammarListeners) {
                if (!dynamicGrammarListeners.contains(listener)) {
                    dynamicGrammarListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving dynamic grammar events
     *
     * @param listener The dynamic grammar listener to unregister
     */
    public void unregisterDynamicGrammarListener(final DynamicGrammarListener listener) {
        synchronized (dynamicGrammarListeners) {
            dynamicGrammarListeners.remove(listener);
        }
    }

    /**
     * Register for receiving endpointing events
     *
     * @param listener A endpointing listener to register
     */
    public void registerEndpointingListener(final EndpointingListener listener) {
        // Endpointing listeners are fed only through the progress updates of interpretation and
        // audio-collection deferreds; no resolve or reject path reaches them.
        if (listener != null) {
            synchronized (endpointingListeners) {
                if (!endpointingListeners.contains(listener)) {
                    endpointingListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving endpointing events
     *
     * @param listener The endpointing listener to unregister
     */
    public void unregisterEndpointingListener(final EndpointingListener listener) {
        synchronized (endpointingListeners) {
            endpointingListeners.remove(listener);
        }
    }

    /**
     * Register for receiving energy level events
     *
     * @param listener A energy level listener to register
     */
    public void registerEnergyLevelListener(final EnergyLevelListener listener) {
        // Registration follows the same rules as the other lists, under this list's own lock.
        if (listener != null) {
            synchronized (energyLevelListeners) {
                if (!energyLevelListeners.contains(listener)) {
                    energyLevelListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving energy level events
     *
     * @param listener The energy level listener to unregister
     */
    public void unregisterEnergyLevelListener(final EnergyLevelListener listener) {
        synchronized (energyLevelListeners) {
            energyLevelListeners.remove(listener);
        }
    }

    /**
     * Register for receiving generic server message events
     *
     * @param listener A generic server message listener to register
     */
    public void registerGenericServerMessageListener(final GenericServerMessageListener listener) {
        // A session-expiry error delivered here is followed, on the same executor, by a
        // connection-loss callback to the connection listeners.
        if (listener != null) {
            synchronized (genericServerMessageListeners) {
                if (!genericServerMessageListeners.contains(listener)) {
                    genericServerMessageListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving generic server message events
     *
     * @param listener The generic server message listener to unregister
     */
    public void unregisterGenericServerMessageListener(final GenericServerMessageListener listener) {
        synchronized (genericServerMessageListeners) {
            genericServerMessageListeners.remove(listener);
        }
    }

    /**
     * Register for receiving interpretation events
     *
     * @param listener A interpretation listener to register
     */
    public void registerInterpretationListener(final InterpretationListener listener) {
        // All four interpretation watch methods bind the same handler, so these listeners get
        // results and errors from any of them.
        if (listener != null) {
            synchronized (interpretationListeners) {
                if (!interpretationListeners.contains(listener)) {
                    interpretationListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving interpretation events
     *
     * @param listener The interpretation listener to unregister
     */
    public void unregisterInterpretationListener(final InterpretationListener listener) {
        synchronized (interpretationListeners) {
            interpretationListeners.remove(listener);
        }
    }

    /**
     * Register for receiving ping events
     *
     * @param listener A ping listener to register
     */
    public void registerPingListener(final PingListener listener) {
        // A ping error reaches these listeners before any connection loss it raises reaches the
        // connection listeners, because the ping tasks are queued first.
        if (listener != null) {
            synchronized (pingListeners) {
                if (!pingListeners.contains(listener)) {
                    pingListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving ping events
     *
     * @param listener The ping listener to unregister
     */
    public void unregisterPingListener(final PingListener listener) {
        synchronized (pingListeners) {
            pingListeners.remove(listener);
        }
    }

    /**
     * Register for receiving playback events
     *
     * @param listener A playback listener to register
     */
    public void registerPlaybackListener(final PlaybackListener listener) {
        // Besides started, stopped and error events, playback listeners also get a queue-emptied
        // event that is built here when a stop or error reports an empty queue.
        if (listener != null) {
            synchronized (playbackListeners) {
                if (!playbackListeners.contains(listener)) {
                    playbackListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving playback events
     *
     * @param listener The playback listener to unregister
     */
    public void unregisterPlaybackListener(final PlaybackListener listener) {
        synchronized (playbackListeners) {
            playbackListeners.remove(listener);
        }
    }

    /**
     * Register for receiving recording events
     *
     * @param listener A recording listener to register
     */
    public void registerRecordingListener(final RecordingListener listener) {
        // Recording listeners may receive a RecordingError as the rejection of an audio-collection
        // deferred, or as a progress value on an interpretation deferred.
        if (listener != null) {
            synchronized (recordingListeners) {
                if (!recordingListeners.contains(listener)) {
                    recordingListeners.add(listener);
                }
            }
        }
    }

    /**
     * Unregister from receiving recording events
     *
     * @param listener The recording listener to unregister
     */
    public void unregisterRecordingListener(final RecordingListener listener) {
        synchronized (recordingListeners) {
            recordingListeners.remove(listener);
        }
    }

    /**
     * Init handlers
     */
    void initHandlers() {
        // Creates every handler. Calling this again replaces the fields, but deferreds bound
        // earlier keep the old handler instances through their runnables. Those old instances
        // still dispatch to this Observer's lists and MMFListener, because they are inner objects
        // of the same instance.
        connectionHandler = new ConnectionHandler();
        dynamicGrammarHandler = new DynamicGrammarHandler();
        endpointingHandler = new EndpointingHandler();
        interpretationEnergyHandler = new InterpretationEnergyHandler();
        energyLevelHandler = new EnergyLevelHandler();
        genericServerMessageHandler = new GenericServerMessageHandler();
        interpretationHandler = new InterpretationHandler();
        pingHandler = new PingHandler();
        playbackHandler = new PlaybackHandler();
        recordingHandler = new RecordingHandler();
    }

    /**
     *  Notify observers when the connection is lost
     * @param connectionLost will be broadcast to all interested listeners
     */
    void notifyConnectionLost(final ConnectionLost connectionLost) {
        // Entry point for a connection loss found outside any deferred. It takes the same path as
        // the synthetic losses built from error events: MMFListener.onConnectionFailed first, then
        // tasks for the connection listeners.
        connectionHandler.onConnectionLost(connectionLost);
    }

    /*
        ------------------------------------------------------
         Bind API deferreds for listeners notifications
        ------------------------------------------------------
     */

    Deferred<Connect, ConnectError, Object> watchConnect(final Deferred<Connect, ConnectError, Object> deferred) {
        // The returned deferred carries the caller's id. The connection handler's resolve and
        // reject runnables are attached to it before tee links the caller's deferred, so the
        // bindings are in place when the link is made; callers go on with the returned deferred.
        final Deferred<Connect, ConnectError, Object> observedDeferred =
                new Deferred<>(deferred.getId());
        connectionHandler.watchConnectResult(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    /**
     * Four handlers bind to one observed deferred: the interpretation handler takes resolve and
     * reject, and the recording, endpointing and interpretation-energy handlers each add an update
     * runnable. Every progress value is therefore offered to three runnables, and each acts only
     * on the types it recognizes. A StartOfSpeech, for example, is handled by the endpointing
     * runnable and skipped by the recording and energy runnables.
     */
    Deferred<Interpretation, InterpretationError, Object> watchInterpretation(
            final Deferred<Interpretation, InterpretationError, Object> deferred) {
        final Deferred<Interpretation, InterpretationError, Object> observedDeferred =
                new Deferred<>(deferred.getId());
        interpretationHandler.bindInterpretationWithProgress(observedDeferred);
        recordingHandler.watchInterpretationProgress(observedDeferred);
        endpointingHandler.watchInterpretationEndpoint(observedDeferred);
        interpretationEnergyHandler.watchInterpretationEnergy(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    /**
     * Unlike the watch methods, this builds a deferred with the no-argument constructor and does
     * no tee. The code that performs the disconnect must resolve or reject the returned deferred
     * for the disconnect callbacks to fire.
     */
    Deferred<Disconnect, DisconnectError, Object> requestDisconnect() {
        final Deferred<Disconnect, DisconnectError, Object> disconnectDeferred = new Deferred<>();
        connectionHandler.watchDisconnect(disconnectDeferred);
        return disconnectDeferred;
    }

    Deferred<DynamicGrammarSet, DynamicGrammarError, Object> watchDynamicGrammarSet(
            final Deferred<DynamicGrammarSet, DynamicGrammarError, Object> deferred) {
        final Deferred<DynamicGrammarSet, DynamicGrammarError, Object> observedDeferred =
                new Deferred<>(deferred.getId());
        // Only resolve and reject are bound, so a grammar request produces no progress
        // notifications here.
        dynamicGrammarHandler.watchDynamicGrammarSetResult(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    Deferred<GenericServerMessage, GenericServerMessageError, Object> watchGenericServerMessage(
            final Deferred<GenericServerMessage, GenericServerMessageError, Object> deferred) {
        final Deferred<GenericServerMessage, GenericServerMessageError, Object> observedDeferred =
                new Deferred<>(deferred.getId());
        // Only resolve and reject are bound. A rejection with SESSION_EXPIRED reaches the
        // connection handler as well as the generic-message listeners.
        genericServerMessageHandler.watchGenericServerMessageResult(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    Deferred<Interpretation, InterpretationError, Object> watchInterpretationOnly(
            final Deferred<Interpretation, InterpretationError, Object> deferred) {
        final Deferred<Interpretation, InterpretationError, Object> observedDeferred =
                new Deferred<>(deferred.getId());

        // No update runnables are attached, so the recording, endpointing and energy progress of
        // this request reaches neither listeners nor MMFListener; only the final result or error
        // is dispatched.
        interpretationHandler.bindInterpretationOnly(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    Deferred<Ping, PingError, Object> watchPing(final Deferred<Ping, PingError, Object> deferred) {
        final Deferred<Ping, PingError, Object> observedDeferred =
                new Deferred<>(deferred.getId());
        // A rejection here goes further than the ping listeners: unless its reason is one of the
        // three illegal states, it also raises a connection loss.
        pingHandler.watchPing(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    /**
     * Like requestDisconnect, this has no source deferred to tee, so the playback code must settle
     * it. Its updates carry PlaybackStarted and EnergyLevel values, and the playback runnable and
     * the plain energy runnable each pick out their own type. Energy during playback is therefore
     * not reported to MMFListener as progress.
     */
    Deferred<PlaybackStopped, PlaybackError, Object> watchPlaybackStopped() {
        final Deferred<PlaybackStopped, PlaybackError, Object> observedDeferred =
                new Deferred<>();
        playbackHandler.watchPlaybackStopped(observedDeferred);
        energyLevelHandler.watchPlaybackStoppedEnergy(observedDeferred);
        return observedDeferred;
    }

    Deferred<AudioCollected, RecordingError, Object> watchAudioCollected(
                final Deferred<AudioCollected, RecordingError, Object> deferred) {
        final Deferred<AudioCollected, RecordingError, Object> observedDeferred =
                new Deferred<>(deferred.getId());

        // Audio collection without interpretation: the recording handler takes the result, the
        // rejection and the RecordingStarted or RecordingStopped updates, while the endpointing
        // and interpretation-energy runnables share the same update stream. Here a RecordingError
        // reaches listeners only as a rejection, because RecordingStateRunnable acts only on
        // started and stopped updates.
        recordingHandler.watchRecording(observedDeferred);
        endpointingHandler.watchAudioCollectedEndpoint(observedDeferred);
        interpretationEnergyHandler.watchAudioCollectedEnergy(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    Deferred<Interpretation, InterpretationError, Object> watchInterpretationUpdates(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
        final Deferred<Interpretation, InterpretationError, Object> observedDeferred =
                new Deferred<>(deferred.getId());
        // Like watchInterpretationOnly, only the final result and rejection are dispatched; no
        // progress runnable is attached.
        interpretationHandler.bindInterpretationUpdates(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    Deferred<Interpretation, InterpretationError, Object> watchInterpretationAll(
            final Deferred<Interpretation, InterpretationError, Object> deferred) {
        final Deferred<Interpretation, InterpretationError, Object> observedDeferred =
                new Deferred<>(deferred.getId());
        // Gives the same bindings as watchInterpretation. watchInterpretationState,
        // watchInterpretationEndRequest and watchInterpretationStartEnergy attach the same
        // runnable types as the progress variants used there: RecordingEventRunnable,
        // EndpointingRunnable and EnergyLevelRunnable.
        interpretationHandler.bindInterpretationWithProgress(observedDeferred);
        recordingHandler.watchInterpretationState(observedDeferred);
        endpointingHandler.watchInterpretationEndRequest(observedDeferred);
        interpretationEnergyHandler.watchInterpretationStartEnergy(observedDeferred);
        deferred.tee(observedDeferred);
        return observedDeferred;
    }

    /*
     * ------------------------------------------------------
     *  Handlers for respective deferred types
     * ------------------------------------------------------
     */

    // ---------------------------------------- ConnectionHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class ConnectRunnable implements PromiseRunnable<Connect> {
        /**
         * Each runnable keeps the handler instance it was built with, so a bound deferred goes on
         * dispatching through that handler even after initHandlers has replaced the field.
         */
        private final ConnectionHandler handler;

        public ConnectRunnable(final ConnectionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Connect value) {
            handler.onConnect(value);
        }
    }

    static class ConnectErrorRunnable implements PromiseRunnable<ConnectError> {
        private final ConnectionHandler handler;

        public ConnectErrorRunnable(final ConnectionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final ConnectError value) {
            handler.onConnectError(value);
        }
    }

    /**
     * Created only by watchDisconnect, so it fires only for deferreds made by requestDisconnect.
     */
    static class DisconnectRunnable implements PromiseRunnable<Disconnect> {
        private final ConnectionHandler handler;

        public DisconnectRunnable(final ConnectionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Disconnect value) {
            handler.onDisconnect(value);
        }
    }

    static class DisconnectErrorRunnable implements PromiseRunnable<DisconnectError> {
        private final ConnectionHandler handler;

        public DisconnectErrorRunnable(final ConnectionHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final DisconnectError value) {
            handler.onDisconnectError(value);
        }
    }

    /**
     * A non-static inner class, so it reaches this Observer's lists, the executor and mmfListener.
     * It also implements ConnectionListener itself, which lets the other handlers and
     * notifyConnectionLost feed it connection-loss events directly.
     */
    class ConnectionHandler implements ConnectionListener {
        @Override
        public void onConnect(final Connect connect) {
            // requestId is read here, before anything else, so the Connect passed in must be
            // non-null. MMFListener is then notified on the current thread before any listener
            // task is queued.
            Logger.log("Observer", "onConnect " + connect.requestId);
            notifyConnected(connect);
            // The list lock is held only while the tasks are queued. The listener code runs later
            // on the executor, outside the lock, and each task captures its own reference l, so
            // changing the list afterwards does not affect tasks already queued.
            synchronized (connectionListeners) {
                for (final ConnectionListener l : connectionListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onConnect(connect);
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectError(final ConnectError connectError) {
            Logger.log("Observer", "onConnectError" + connectError.requestId + " " + connectError.reason);
            // Reasons are mapped to a connection status first; some reasons produce no MMFListener
            // call, but every registered connection listener still gets the raw error.
            notifyConnectError(connectError);
            synchronized (connectionListeners) {
                for (final ConnectionListener l : connectionListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onConnectError(connectError);
                        }
                    });
                }
            }
        }

        @Override
        public void onDisconnect(final Disconnect disconnect) {
            Logger.log("Observer", "onDisconnect " + disconnect.requestId);
            // MMFListener learns only that the disconnect happened; the Disconnect payload goes to
            // the registered listeners alone.
            notifyDisconnected();
            synchronized (connectionListeners) {
                for (final ConnectionListener l : connectionListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onDisconnect(disconnect);
                        }
                    });
                }
            }
        }

        @Override
        public void onDisconnectError(final DisconnectError disconnectError) {
            // Disconnect errors go only to connection listeners; MMFListener receives no call for
            // them.
            Logger.log("Observer", "onDisconnectError " + disconnectError.requestId + " " + disconnectError.reason);
            synchronized (connectionListeners) {
                for (final ConnectionListener l : connectionListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onDisconnectError(disconnectError);
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectionLost(final ConnectionLost connectionLost) {
            Logger.log("Observer", "onConnectionLost" + connectionLost.requestId + " " + connectionLost.reason);
            // Every connection loss, whether reported directly or built from a grammar,
            // generic-message, interpretation or ping error, passes through here, so MMFListener
            // gets exactly one onConnectionFailed per loss.
            notifyConnectionFailed(connectionLost);
            synchronized (connectionListeners) {
                for (final ConnectionListener l : connectionListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onConnectionLost(connectionLost);
                        }
                    });
                }
            }
        }

        public void watchConnectResult(final Deferred<Connect, ConnectError, Object> deferred) {
            // Both outcomes are bound, so a connect request always ends in either onConnect or
            // onConnectError on this handler.
            deferred.whenResolved(new ConnectRunnable(this));
            deferred.whenRejected(new ConnectErrorRunnable(this));
        }

        public void watchDisconnect(final Deferred<Disconnect, DisconnectError, Object> deferred) {
            deferred.whenResolved(new DisconnectRunnable(this));
            deferred.whenRejected(new DisconnectErrorRunnable(this));
        }

        /**
         * Every reason other than SESSION_EXPIRED becomes NETWORK_UNREACHABLE. For example, a ping
         * error with reason OTHER becomes a ConnectionLost with reason OTHER, and MMFListener then
         * receives onConnectionFailed(NETWORK_UNREACHABLE).
         */
        private void notifyConnectionFailed(final ConnectionLost connectionLost) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {

                if (ConnectionLost.Reason.SESSION_EXPIRED == connectionLost.reason) {
                    mmfListener.onConnectionFailed(MMFListener.MMFConnectionStatus.SESSION_EXPIRED);
                } else {
                    mmfListener.onConnectionFailed(MMFListener.MMFConnectionStatus.NETWORK_UNREACHABLE);
                }
            }
        }

        private void notifyConnected(final Connect connect) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                mmfListener.onConnected();

                // A Connect may carry an initial interpretation. When it does, its hints are
                // delivered first if the list is non-empty, then the state itself through
                // onInterpretationAvailable, both after onConnected.
                if (connect.initialState != null) {
                    final List<String> hints = connect.initialState.hints;
                    if (hints != null && !hints.isEmpty()) {
                        // Passes a new ArrayList copy, so the MMFListener cannot alter the hint
                        // list held by the event.
                        mmfListener.onHintsAvailable(new ArrayList<String>(hints));
                    }
                    mmfListener.onInterpretationAvailable(connect.initialState);
                }
            }
        }

        private void notifyConnectError(final ConnectError event) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                // Starts as null so that the suppressed cases below can leave it unset; only a
                // non-null status is forwarded.
                MMFListener.MMFConnectionStatus status = null;
                switch (event.reason) {
                    // An application that cannot be found is reported with the generic
                    // REQUEST_FAILED status rather than a status of its own.
                    case APP_NOT_FOUND:
                        status = MMFListener.MMFConnectionStatus.REQUEST_FAILED;
                        break;
                    case APPLICATION_MUST_UPGRADE:
                        status = MMFListener.MMFConnectionStatus.APPLICATION_MUST_UPGRADE;
                        break;
                    case NETWORK_UNREACHABLE:
                        status = MMFListener.MMFConnectionStatus.NETWORK_UNREACHABLE;
                        break;
                    case ILLEGAL_STATE_CONNECTED:
                    case ILLEGAL_STATE_CONNECTING_ATTEMPT:
                    // These reasons mean a connect call came in the wrong session state. They
                    // reach the registered connection listeners but never MMFListener.
                    case ILLEGAL_STATE_DISCONNECTING_ATTEMPT:
                        // do not forward these
                        status = null;
                        break;
                    case OTHER:
                    case EXCEPTION:
                        status = MMFListener.MMFConnectionStatus.REQUEST_FAILED;
                        break;
                    // Any reason not listed here, including ones added to the enum later, falls
                    // back to REQUEST_FAILED instead of being dropped.
                    default:
                        status = MMFListener.MMFConnectionStatus.REQUEST_FAILED;
                        break;
                }
                if (status != null) {
                    mmfListener.onConnectionFailed(status);
                }
            }
        }

        private void notifyDisconnected() {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                mmfListener.onDisconnected();
            }
        }
    }

    // ---------------------------------------- DynamicGrammarHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class DynamicGrammarSetRunnable implements PromiseRunnable<DynamicGrammarSet> {
        private final DynamicGrammarHandler handler;

        public DynamicGrammarSetRunnable(final DynamicGrammarHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final DynamicGrammarSet value) {
            handler.onDynamicGrammarSet(value);
        }
    }

    static class DynamicGrammarErrorRunnable implements PromiseRunnable<DynamicGrammarError> {
        private final DynamicGrammarHandler handler;

        public DynamicGrammarErrorRunnable(final DynamicGrammarHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final DynamicGrammarError value) {
            handler.onDynamicGrammarError(value);
        }
    }

    /**
     * Same shape as the connection handler: MMFListener first on the current thread, then one
     * executor task per grammar listener.
     */
    class DynamicGrammarHandler implements DynamicGrammarListener {
        @Override
        public void onDynamicGrammarSet(final DynamicGrammarSet dynamicGrammarSet) {
            Logger.log("Observer", "onDynamicGrammarSet " + dynamicGrammarSet.requestId);
            // MMFListener gets only the request id of the completed grammar set, not the event
            // object.
            notifyGrammarsCompleted(dynamicGrammarSet);
            synchronized (dynamicGrammarListeners) {
                for (final DynamicGrammarListener l : dynamicGrammarListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onDynamicGrammarSet(dynamicGrammarSet);
                        }
                    });
                }
            }
        }

        @Override
        public void onDynamicGrammarError(final DynamicGrammarError dynamicGrammarError) {
            Logger.log("Observer", "onDynamicGrammarError "
                    + dynamicGrammarError.requestId + " " + dynamicGrammarError.reason);
            notifyGrammarsFailed(dynamicGrammarError);
            synchronized (dynamicGrammarListeners) {
                for (final DynamicGrammarListener l : dynamicGrammarListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onDynamicGrammarError(dynamicGrammarError);
                        }
                    });
                }
            }
            // Tested after the grammar listeners' tasks have been queued, so on the single
            // executor thread those tasks run before the connection listeners' onConnectionLost
            // for the same request. The synthetic loss passes null where an exception would go and
            // reuses the error's id and message.
            if (DynamicGrammarError.Reason.SESSION_EXPIRED == dynamicGrammarError.reason) {
                connectionHandler.onConnectionLost(new ConnectionLost(dynamicGrammarError.requestId,
                        ConnectionLost.Reason.SESSION_EXPIRED, null, dynamicGrammarError.message));
            }
        }

        public void watchDynamicGrammarSetResult(
                final Deferred<DynamicGrammarSet, DynamicGrammarError, Object> deferred) {
            // Both outcomes are bound, so each grammar request ends in exactly one of the two
            // handler callbacks.
            deferred.whenResolved(new DynamicGrammarSetRunnable(this));
            deferred.whenRejected(new DynamicGrammarErrorRunnable(this));
        }

        private void notifyGrammarsCompleted(final DynamicGrammarSet event) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                mmfListener.onDynamicGrammarsCompleted(event.requestId);
            }
        }

        private void notifyGrammarsFailed(final DynamicGrammarError event) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                // These reasons reflect bad input or a call made in the wrong state. MMFListener
                // is not told about them, but the grammar listeners still receive the error.
                switch (event.reason) {
                    case NULL_TEXT:
                    case EMPTY_TEXT:
                    case INTERPRETATION_IN_PROGRESS:
                    case ILLEGAL_STATE_DISCONNECTED:
                    case ILLEGAL_STATE_DISCONNECTING_ATTEMPT:
                    case ILLEGAL_STATE_CONNECTING_ATTEMPT:
                        // ignore these
                        break;
                    // Any other reason, session expiry included, is reported with the request id
                    // and the error's message text.
                    default:
                        mmfListener.onDynamicGrammarsFailed(event.requestId, event.message);
                        break;
                }
            }
        }
    }

    // ---------------------------------------- EndpointingHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class EndpointingRunnable implements PromiseRunnable<Object> {
        private final EndpointingHandler handler;

        public EndpointingRunnable(final EndpointingHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Object value) {
            // Receives every progress value of the bound deferred, including energy and recording
            // events meant for other runnables. The two instanceof tests make it act only on
            // speech start and speech end and skip everything else.
            if (value instanceof StartOfSpeech) {
                handler.onStartOfSpeech((StartOfSpeech) value);
            }
            if (value instanceof EndOfSpeech) {
                handler.onEndOfSpeech((EndOfSpeech) value);
            }
        }
    }

    /**
     * Turns speech start and end into MMFListener progress states, then passes the events on to
     * the endpointing listeners.
     */
    class EndpointingHandler implements EndpointingListener {
        @Override
        public void onStartOfSpeech(final StartOfSpeech event) {
            Logger.log("Observer", "onStartOfSpeech " + event.requestId);
            // MMFListener hears START_OF_SPEECH before any endpointing listener task is queued.
            reportStartOfSpeech();
            synchronized (endpointingListeners) {
                for (final EndpointingListener l : endpointingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onStartOfSpeech(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onEndOfSpeech(final EndOfSpeech event) {
            Logger.log("Observer", "onEndOfSpeech " + event.requestId);
            reportEndOfSpeech();
            synchronized (endpointingListeners) {
                for (final EndpointingListener l : endpointingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onEndOfSpeech(event);
                        }
                    });
                }
            }
        }

        public void watchInterpretationEndpoint(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            // This method and its two siblings all attach the same update runnable; the separate
            // names only mark which deferred kind calls them.
            watchEndpointingUpdates(deferred);
        }

        public void watchAudioCollectedEndpoint(final Deferred<AudioCollected, RecordingError, Object> deferred) {
            watchEndpointingUpdates(deferred);
        }

        public void watchInterpretationEndRequest(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            watchEndpointingUpdates(deferred);
        }

        /**
         * The wildcards let one method serve interpretation and audio-collection deferreds, since
         * only the progress type has to be Object for whenUpdated to pass values to an
         * EndpointingRunnable.
         */
        private void watchEndpointingUpdates(final Deferred<?, ?, Object> deferred) {
            deferred.whenUpdated(new EndpointingRunnable(this));
        }

        private void reportStartOfSpeech() {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                // -1.0f fills the level argument for progress that only reports a state; only
                // AUDIO progress from the interpretation-energy handler carries a real level.
                mmfListener.onInterpretationProgress(MMFListener.MMFAudioState.START_OF_SPEECH, -1.0f);
            }
        }

        private void reportEndOfSpeech() {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                mmfListener.onInterpretationProgress(MMFListener.MMFAudioState.END_OF_SPEECH, -1.0f);
            }
        }
    }

    // ---------------------------------------- EnergyLevelHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class EnergyLevelRunnable implements PromiseRunnable<Object> {
        private final EnergyLevelHandler handler;

        public EnergyLevelRunnable(final EnergyLevelHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Object value) {
            // The playback deferred's updates also carry PlaybackStarted values, so this test
            // keeps them away from the energy handler.
            if (value instanceof EnergyLevel) {
                handler.onEnergyLevel((EnergyLevel) value);
            }
        }
    }

    /**
     * Dispatches levels only to the energy listeners. It is used directly for playback, where no
     * MMFListener progress is reported.
     */
    class EnergyLevelHandler implements EnergyLevelListener {
        @Override
        public void onEnergyLevel(final EnergyLevel energyLevel) {
            Logger.log("Observer",
                    "onEnergyLevel " + energyLevel.requestId + " " + energyLevel.value);
            synchronized (energyLevelListeners) {
                for (final EnergyLevelListener l : energyLevelListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onEnergyLevel(energyLevel);
                        }
                    });
                }
            }
        }

        public void watchPlaybackStoppedEnergy(final Deferred<PlaybackStopped, PlaybackError, Object> deferred) {
            watchEnergyLevel(deferred);
        }

        /**
         * Package-private so that InterpretationEnergyHandler can reuse it. The runnable it
         * attaches calls onEnergyLevel on this object, so on a subclass instance the override,
         * with its extra MMFListener report, is the one that runs.
         */
        void watchEnergyLevel(final Deferred<?, ?, Object> deferred) {
            deferred.whenUpdated(new EnergyLevelRunnable(this));
        }
    }

    class InterpretationEnergyHandler extends EnergyLevelHandler implements EnergyLevelListener {
        @Override
        public void onEnergyLevel(final EnergyLevel energyLevel) {
            // MMFListener gets AUDIO progress with the energy value before super queues the tasks
            // for the energy listeners.
            reportInterpretationProgress(energyLevel);
            super.onEnergyLevel(energyLevel);
        }

        /**
         * The three watch methods on this class all attach the same runnable. What makes
         * interpretation energy different is the onEnergyLevel override, not the binding.
         */
        public void watchInterpretationEnergy(final Deferred<Interpretation, InterpretationError, Object> deferred) {
            watchEnergyLevel(deferred);
        }

        public void watchAudioCollectedEnergy(final Deferred<AudioCollected, RecordingError, Object> deferred) {
            watchEnergyLevel(deferred);
        }

        public void watchInterpretationStartEnergy(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            watchEnergyLevel(deferred);
        }

        private void reportInterpretationProgress(final EnergyLevel event) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                mmfListener.onInterpretationProgress(MMFListener.MMFAudioState.AUDIO, event.value);
            }
        }
    }

    // ---------------------------------------- GenericServerMessageHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class GenericServerMessageRunnable implements PromiseRunnable<GenericServerMessage> {
        private final GenericServerMessageHandler handler;

        public GenericServerMessageRunnable(final GenericServerMessageHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final GenericServerMessage value) {
            handler.onGenericServerMessage(value);
        }
    }

    static class GenericServerMessageErrorRunnable implements PromiseRunnable<GenericServerMessageError> {
        private final GenericServerMessageHandler handler;

        public GenericServerMessageErrorRunnable(final GenericServerMessageHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final GenericServerMessageError value) {
            handler.onGenericServerMessageError(value);
        }
    }

    /**
     * Generic server messages produce no MMFListener call. Only the registered listeners hear
     * about them, plus a connection loss on session expiry.
     */
    class GenericServerMessageHandler implements GenericServerMessageListener {
        @Override
        public void onGenericServerMessage(final GenericServerMessage event) {
            Logger.log("Observer",
                    "onGenericServerMessage" + event.requestId);
            synchronized (genericServerMessageListeners) {
                for (final GenericServerMessageListener l : genericServerMessageListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onGenericServerMessage(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onGenericServerMessageError(final GenericServerMessageError genericServerMessageError) {
            Logger.log("Observer", "onGenericServerMessageError"
                    + genericServerMessageError.requestId + " " + genericServerMessageError.reason);
            synchronized (genericServerMessageListeners) {
                for (final GenericServerMessageListener l : genericServerMessageListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onGenericServerMessageError(genericServerMessageError);
                        }
                    });
                }

                // A session-expiry error also raises a synthetic ConnectionLost through
                // connectionHandler, with a null exception and the error's own id and message. Its
                // connection-listener tasks are queued after the generic-message tasks above.
                if (GenericServerMessageError.Reason.SESSION_EXPIRED == genericServerMessageError.reason) {
                    connectionHandler
                            .onConnectionLost(new ConnectionLost(genericServerMessageError.requestId,
                            ConnectionLost.Reason.SESSION_EXPIRED,
                            null, genericServerMessageError.message));
                }
            }
        }

        public void watchGenericServerMessageResult(
                final Deferred<GenericServerMessage, GenericServerMessageError, Object> deferred) {
            // Both outcomes are bound, so each generic message request ends in exactly one of the
            // two handler callbacks.
            deferred.whenResolved(new GenericServerMessageRunnable(this));
            deferred.whenRejected(new GenericServerMessageErrorRunnable(this));
        }
    }

    // ---------------------------------------- InterpretationHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class InterpretationRunnable implements PromiseRunnable<Interpretation> {
        private final InterpretationHandler handler;

        public InterpretationRunnable(final InterpretationHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Interpretation value) {
            handler.onInterpretation(value);
        }
    }

    static class InterpretationErrorRunnable implements PromiseRunnable<InterpretationError> {
        private final InterpretationHandler handler;

        public InterpretationErrorRunnable(final InterpretationHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final InterpretationError value) {
            handler.onInterpretationError(value);
        }
    }

    /**
     * Maps results and errors onto MMFListener interpretation callbacks, then queues them for the
     * interpretation listeners. A session-expiry error is also passed on as a connection loss.
     */
    class InterpretationHandler implements InterpretationListener {
        @Override
        public void onInterpretation(final Interpretation event) {
            Logger.log("Observer", "onInterpretation " + event.requestId);
            // MMFListener receives hints and the result or no-result call before any
            // interpretation listener task is queued.
            dispatchInterpretation(event);
            synchronized (interpretationListeners) {
                for (final InterpretationListener l : interpretationListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onInterpretation(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onInterpretationError(final InterpretationError interpretationError) {
            Logger.log("Observer", "onInterpretationError "
                    + interpretationError.requestId + " " + interpretationError.reason);
            dispatchInterpretationError(interpretationError);
            synchronized (interpretationListeners) {
                for (final InterpretationListener l : interpretationListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onInterpretationError(interpretationError);
                        }
                    });
                }
            }

            // dispatchInterpretationError has already sent
            // onErrorDuringInterpretation(SESSION_EXPIRED). This adds a ConnectionLost, so for one
            // such error MMFListener gets that call and then onConnectionFailed(SESSION_EXPIRED).
            if (InterpretationError.Reason.SESSION_EXPIRED == interpretationError.reason) {
                connectionHandler
                        .onConnectionLost(new ConnectionLost(interpretationError.requestId,
                                ConnectionLost.Reason.SESSION_EXPIRED,
                                null, interpretationError.message));
            }
        }

        public void bindInterpretationOnly(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            // All three bind variants call the same private bind; the names only mark which watch
            // method uses them.
            bind(deferred);
        }

        public void bindInterpretationWithProgress(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            bind(deferred);
        }

        public void bindInterpretationUpdates(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            bind(deferred);
        }

        private void bind(final Deferred<Interpretation, InterpretationError, Object> deferred) {
            // Both outcomes are bound, so each interpretation request ends in exactly one of the
            // two handler callbacks.
            deferred.whenResolved(new InterpretationRunnable(this));
            deferred.whenRejected(new InterpretationErrorRunnable(this));
        }

        private void dispatchInterpretation(final Interpretation event) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                // mmfInterpretation is dereferenced without a check, so every Interpretation
                // passed here must carry one. Hints are copied into a new list before they are
                // handed over.
                final List<String> hints = event.mmfInterpretation.hints;
                if (null != hints && !hints.isEmpty()) {
                    mmfListener.onHintsAvailable(new ArrayList<String>(hints));
                }

                // Only INITIAL_STATE and SUCCESS count as usable results. Any other result type
                // goes to onNoInterpretationAvailable, with the constant's toString as the reason
                // text.
                switch (event.mmfInterpretation.typeOfResult) {
                    case INITIAL_STATE:
                    case SUCCESS:
                        mmfListener.onInterpretationAvailable(event.mmfInterpretation);
                        break;
                    default:
                        mmfListener.onNoInterpretationAvailable(event.mmfInterpretation, event.mmfInterpretation.typeOfResult.toString());
                }
            }
        }

        private void dispatchInterpretationError(final InterpretationError event) {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                // null means the error is not passed to MMFListener; each case below either picks
                // a status or leaves it null.
                MMFListener.MMFInterpretationStatus status = null;
                switch (event.reason) {
                    // A cancelled interpretation is expected when the request is stopped, so
                    // MMFListener is not told about it.
                    case CANCELLED:
                        // do not forward this
                        status = null;
                        break;
                    case INTERPRETATION_ERROR:
                        status = MMFListener.MMFInterpretationStatus.INTERPRETATION_ERROR;
                        break;
                    case ILLEGAL_STATE_CONNECTING_ATTEMPT:
                    case ILLEGAL_STATE_DISCONNECTED:
                    case ILLEGAL_STATE_DISCONNECTING_ATTEMPT:
                        // do not forward this
                        status = null;
                        break;
                    // A send failure is the only reason reported as a connectivity problem; all
                    // other failures that are forwarded collapse into INTERPRETATION_ERROR or
                    // SESSION_EXPIRED.
                    case NETWORK_SEND:
                        status = MMFListener.MMFInterpretationStatus.SPEECH_CONNECTIVITY_ERROR;
                        break;
                    case RECORD_ERROR:
                        status = MMFListener.MMFInterpretationStatus.INTERPRETATION_ERROR;
                        break;
                    case OTHER:
                    case EXCEPTION:
                        status = MMFListener.MMFInterpretationStatus.INTERPRETATION_ERROR;
                        break;
                    case SESSION_EXPIRED:
                        status = MMFListener.MMFInterpretationStatus.SESSION_EXPIRED;
                        break;
                    // Reasons not listed here are reported as INTERPRETATION_ERROR rather than
                    // dropped.
                    default:
                        status = MMFListener.MMFInterpretationStatus.INTERPRETATION_ERROR;
                        break;
                }
                // The error message goes with the status; suppressed reasons still reach the
                // interpretation listeners through the loop in onInterpretationError.
                if (status != null) {
                    mmfListener.onErrorDuringInterpretation(status, event.message);
                }
            }
        }
    }

    // ---------------------------------------- PingHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class PingRunnable implements PromiseRunnable<Ping> {
        private final PingHandler handler;

        public PingRunnable(final PingHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Ping value) {
            handler.onPing(value);
        }
    }

    static class PingErrorRunnable implements PromiseRunnable<PingError> {
        private final PingHandler handler;

        public PingErrorRunnable(final PingHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final PingError value) {
            handler.onPingError(value);
        }
    }

    /**
     * Ping outcomes reach only the ping listeners directly. A failed ping is also taken as a sign
     * of a lost connection, except for the illegal-state reasons.
     */
    class PingHandler implements PingListener {
        @Override
        public void onPing(final Ping ping) {
            Logger.log("Observer", "onPing" + ping.requestId);
            synchronized (pingListeners) {
                for (final PingListener l : pingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onPing(ping);
                        }
                    });
                }
            }
        }

        @Override
        public void onPingError(final PingError pingError) {
            Logger.log("Observer", "onPingError" + pingError.requestId + " " + pingError.reason);
            synchronized (pingListeners) {
                for (final PingListener l : pingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onPingError(pingError);
                        }
                    });
                }
            }

            // unless the error is an illegal state, notify connection loss
            switch (pingError.reason) {
                // Only this case passes the underlying exception into the ConnectionLost; the
                // other cases pass null there.
                case EXCEPTION:
                    connectionHandler.onConnectionLost(new ConnectionLost(pingError.requestId,
                            ConnectionLost.Reason.EXCEPTION, pingError.underlyingException, pingError.message));
                    break;
                case ILLEGAL_STATE_CONNECTING_ATTEMPT:
                case ILLEGAL_STATE_DISCONNECTING_ATTEMPT:
                case ILLEGAL_STATE_DISCONNECTED:
                    // do nothing
                    break;
                // Keeps the session-expiry reason, so MMFListener gets
                // onConnectionFailed(SESSION_EXPIRED) rather than NETWORK_UNREACHABLE.
                case SESSION_EXPIRED:
                    connectionHandler.onConnectionLost(new ConnectionLost(pingError.requestId,
                            ConnectionLost.Reason.SESSION_EXPIRED, null, pingError.message));
                    break;
                // OTHER, and any reason not listed, falls through to a ConnectionLost with reason
                // OTHER, which notifyConnectionFailed reports to MMFListener as
                // NETWORK_UNREACHABLE.
                case OTHER:
                default:
                    connectionHandler.onConnectionLost(new ConnectionLost(pingError.requestId,
                            ConnectionLost.Reason.OTHER, null, pingError.message));
            }
        }

        public void watchPing(final Deferred<Ping, PingError, Object> deferred) {
            // Both outcomes are bound, so each ping request ends in exactly one of the two handler
            // callbacks.
            deferred.whenResolved(new PingRunnable(this));
            deferred.whenRejected(new PingErrorRunnable(this));
        }
    }

    // ---------------------------------------- PlaybackHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class PlaybackStartedRunnable implements PromiseRunnable<Object> {
        private final PlaybackHandler handler;

        public PlaybackStartedRunnable(final PlaybackHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Object value) {
            // The playback deferred's updates also carry EnergyLevel values for the energy
            // runnable; only PlaybackStarted values pass this test.
            if (value instanceof PlaybackStarted) {
                handler.onPlaybackStarted((PlaybackStarted) value);
            }
        }
    }

    static class PlaybackStoppedRunnable implements PromiseRunnable<PlaybackStopped> {
        private final PlaybackHandler handler;

        public PlaybackStoppedRunnable(final PlaybackHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final PlaybackStopped value) {
            handler.onPlaybackStopped(value);
            // A stop that empties the queue yields two events with the same request id: the stop
            // first, then a new PlaybackQueueEmptied. Both go through the handler, so
            // PromptListener sees onPromptStopped, then onPromptQueueEmptied, and the listener
            // tasks are queued in the same order.
            if (value.isQueueEmpty()) {
                handler.onPlaybackQueueEmptied(new PlaybackQueueEmptied(value.requestId));
            }
        }
    }

    static class PlaybackErrorRunnable implements PromiseRunnable<PlaybackError> {
        private final PlaybackHandler handler;

        public PlaybackErrorRunnable(final PlaybackHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final PlaybackError value) {
            handler.onPlaybackError(value);
            // Same rule for errors: an error that leaves the queue empty is followed by a
            // queue-emptied event with the error's request id.
            if (value.isQueueEmpty()) {
                handler.onPlaybackQueueEmptied(new PlaybackQueueEmptied(value.requestId));
            }
        }
    }

    /**
     * Calls PromptListener rather than MMFListener, synchronously and before any playback listener
     * task is queued.
     */
    class PlaybackHandler implements PlaybackListener {
        @Override
        public void onPlaybackStarted(final PlaybackStarted event) {
            Logger.log("Observer", "onPlaybackStarted " + event.requestId);

            final PromptListener promptListener = Observer.this.promptListener;
            if (promptListener != null) {
                promptListener.onPromptStarted(event.requestId);
            }
            synchronized (playbackListeners) {
                for (final PlaybackListener l : playbackListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onPlaybackStarted(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onPlaybackStopped(final PlaybackStopped event) {
            Logger.log("Observer", "onPlaybackStopped " + event.requestId);

            final PromptListener promptListener = Observer.this.promptListener;
            if (promptListener != null) {
                promptListener.onPromptStopped(event.requestId);
            }
            synchronized (playbackListeners) {
                for (final PlaybackListener l : playbackListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onPlaybackStopped(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onPlaybackError(final PlaybackError event) {
            Logger.log("Observer", "onPlaybackError " + event.requestId + " " + event.reason);

            final PromptListener promptListener = Observer.this.promptListener;
            if (promptListener != null) {
                // The prompt listener gets the request id and the error message; the reason is
                // passed only through the full event given to the playback listeners.
                promptListener.onPromptError(event.requestId, event.message);
            }
            synchronized (playbackListeners) {
                for (final PlaybackListener l : playbackListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onPlaybackError(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onPlaybackQueueEmptied(final PlaybackQueueEmptied event) {
            Logger.log("Observer", "onPlaybackQueueEmptied " + event.requestId);

            final PromptListener promptListener = Observer.this.promptListener;
            if (promptListener != null) {
                // onPromptQueueEmptied takes no argument, unlike the other prompt callbacks, so
                // the request id reaches only the playback listeners.
                promptListener.onPromptQueueEmptied();
            }
            synchronized (playbackListeners) {
                for (final PlaybackListener l : playbackListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onPlaybackQueueEmptied(event);
                        }
                    });
                }
            }
        }

        public void watchPlaybackStopped(final Deferred<PlaybackStopped, PlaybackError, Object> deferred) {
            // The only watch method that binds all three callback kinds on one handler: stopped on
            // resolve, error on reject and started on update.
            deferred.whenResolved(new PlaybackStoppedRunnable(this));
            deferred.whenRejected(new PlaybackErrorRunnable(this));
            deferred.whenUpdated(new PlaybackStartedRunnable(this));
        }
    }

    // ---------------------------------------- RecordingHandler
    // Static Runnables to dispatch events properly from natural deferred 'done' and 'fail' callbacks
    static class AudioCollectedRunnable implements PromiseRunnable<AudioCollected> {
        private final RecordingHandler handler;

        public AudioCollectedRunnable(final RecordingHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final AudioCollected value) {
            handler.onAudioCollected(value);
        }
    }

    static class RecordingErrorRunnable implements PromiseRunnable<RecordingError> {
        private final RecordingHandler handler;

        public RecordingErrorRunnable(final RecordingHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final RecordingError value) {
            handler.onRecordingError(value);
        }
    }

    /**
     * Used for audio-collection deferreds. It acts only on RecordingStarted and RecordingStopped
     * and skips every other progress type, RecordingError included.
     */
    static class RecordingStateRunnable implements PromiseRunnable<Object> {
        private final RecordingHandler handler;

        public RecordingStateRunnable(final RecordingHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Object value) {
            if (value instanceof RecordingStarted) {
                handler.onRecordingStarted((RecordingStarted) value);
            } else if (value instanceof RecordingStopped) {
                handler.onRecordingStopped((RecordingStopped) value);
            }
        }
    }

    /**
     * Used for interpretation deferreds, where recording errors arrive as progress values rather
     * than as the rejection. It therefore also passes a RecordingError on to onRecordingError.
     */
    static class RecordingEventRunnable implements PromiseRunnable<Object> {
        private final RecordingHandler handler;

        public RecordingEventRunnable(final RecordingHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run(final Object value) {
            if (value instanceof RecordingStarted) {
                handler.onRecordingStarted((RecordingStarted) value);
            } else if (value instanceof RecordingStopped) {
                handler.onRecordingStopped((RecordingStopped) value);
            } else if (value instanceof RecordingError) {
                handler.onRecordingError((RecordingError) value);
            }
        }
    }

    /**
     * Start and stop become MMFListener LISTENING and STOPPED progress states; collected audio and
     * recording errors reach only the recording listeners.
     */
    class RecordingHandler implements RecordingListener {
        @Override
        public void onRecordingStarted(final RecordingStarted event) {
            Logger.log("Observer", "onRecordingStarted " + event.requestId);
            // MMFListener hears LISTENING before any recording listener task is queued.
            reportListening();
            synchronized (recordingListeners) {
                for (final RecordingListener l : recordingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onRecordingStarted(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onRecordingStopped(final RecordingStopped event) {
            Logger.log("Observer", "onRecordingStopped " + event.requestId);
            reportStopped();
            synchronized (recordingListeners) {
                for (final RecordingListener l : recordingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onRecordingStopped(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onAudioCollected(final AudioCollected event) {
            // Collected audio produces no MMFListener call, only recording listener tasks.
            Logger.log("Observer", "onAudioCollected" + event.requestId);
            synchronized (recordingListeners) {
                for (final RecordingListener l : recordingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onAudioCollected(event);
                        }
                    });
                }
            }
        }

        @Override
        public void onRecordingError(final RecordingError event) {
            // No MMFListener call here either. An interpretation that fails because of a recording
            // problem is reported to MMFListener through InterpretationHandler, not through this
            // method.
            Logger.log("Observer", "onRecordingError " + event.requestId + " " + event.reason);
            synchronized (recordingListeners) {
                for (final RecordingListener l : recordingListeners) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            l.onRecordingError(event);
                        }
                    });
                }
            }
        }

        public void watchRecording(final Deferred<AudioCollected, RecordingError, Object> deferred) {
            // Result and rejection come from AudioCollectedRunnable and RecordingErrorRunnable;
            // updates go through RecordingStateRunnable, which skips errors.
            deferred.whenResolved(new AudioCollectedRunnable(this));
            deferred.whenRejected(new RecordingErrorRunnable(this));
            deferred.whenUpdated(new RecordingStateRunnable(this));
        }

        public void watchInterpretationProgress(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            // Both interpretation variants attach RecordingEventRunnable, so a recording error
            // that arrives as progress is dispatched on either.
            deferred.whenUpdated(new RecordingEventRunnable(this));
        }

        public void watchInterpretationState(
                final Deferred<Interpretation, InterpretationError, Object> deferred) {
            deferred.whenUpdated(new RecordingEventRunnable(this));
        }

        /**
         * -1.0f is passed because a state change has no energy value.
         */
        private void reportListening() {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                mmfListener.onInterpretationProgress(MMFListener.MMFAudioState.LISTENING, -1.0f);
            }
        }

        private void reportStopped() {
            final MMFListener mmfListener = Observer.this.mmfListener;
            if (mmfListener != null) {
                mmfListener.onInterpretationProgress(MMFListener.MMFAudioState.STOPPED, -1.0f);
            }
        }
    }
}
