/*
 * Relays Android speech recognition and text-to-speech playback to a single SpeechAndTextListener.
 * The constructor registers this object as the playback listener, and destroy detaches it and
 * releases the recognizer. onStart must run before startSpeechListening, because it supplies the
 * Context that the recognizer is built from. While listening, text flows from the recognizer
 * bundles through first() into the partial or final callbacks. Playback ends through the finish or
 * error callbacks.
 */
package com.bralenor.bot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.List;

/**
 * The assistant's voice: listens through Android's speech recognizer (partial and final text) and speaks the bot's
 * answers through a {@link TextToSpeechHelper}. BotFragment creates it, and starts and stops it with its own lifecycle.
 */
public class SpeechAndTextManager implements RecognitionListener, TextToSpeechHelper.Listener {

    /**
     * onSpeechDataResult gets the final text. onEndOfSpeechListener fires when listening ends
     * without text: there is no context or recognition service, the result is empty, or any
     * recognizer error occurs. onEndOfTextToSpeech fires whether playback finished or failed.
     */
    public interface SpeechAndTextListener {
        void onSpeechDataResult(String text);

        void onPartialSpeechDataResult(String partialText);

        void onEndOfTextToSpeech();

        void onEndOfSpeechListener();
    }

    private final TextToSpeechHelper mTextToSpeechHelper;
    private final SpeechAndTextListener mListener;
    /**
     * Created lazily by the first startSpeechListening and reused for later sessions. destroy
     * resets it to null, so a later start builds a fresh one.
     */
    private SpeechRecognizer mSpeechRecognizer;
    /**
     * Set only in onStart. While it is null, startSpeechListening ends at once through
     * onEndOfSpeechListener.
     */
    private Context mContext;

    public SpeechAndTextManager(TextToSpeechHelper textToSpeechHelper, SpeechAndTextListener listener) {
        mTextToSpeechHelper = textToSpeechHelper;
        mListener = listener;
        mTextToSpeechHelper.setListener(this);
    }

    public void onStart(Context context) {
        mContext = context;
        mTextToSpeechHelper.setReadyToPlay(true);
    }

    /**
     * Cancels any listening and playback before disabling playback, so nothing keeps speaking once
     * the screen stops.
     */
    public void onStop() {
        stopSpeechAndText();
        mTextToSpeechHelper.setReadyToPlay(false);
    }

    public void destroy() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
        mTextToSpeechHelper.setListener(null);
    }

    public void startSpeechListening() {
        stopSpeaking();
        // A missing context and an unavailable recognition service are handled the same way: the
        // caller still gets an end-of-listening callback and is never left waiting.
        if (mContext == null || !SpeechRecognizer.isRecognitionAvailable(mContext)) {
            mListener.onEndOfSpeechListener();
            return;
        }
        if (mSpeechRecognizer == null) {
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
            mSpeechRecognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // With partial results on, interim text reaches onPartialResults before the final
        // onResults.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        mSpeechRecognizer.startListening(intent);
    }

    /** Stops listening and the bot's speech. */
    public void stopSpeechAndText() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.cancel();
        }
        stopSpeaking();
    }

    public void stopSpeaking() {
        mTextToSpeechHelper.stopSpeaking();
    }

    public void performTextToSpeech(String text) {
        mTextToSpeechHelper.performTextToSpeech(text);
    }

    /**
     * Returns the top hypothesis. It returns null for a null bundle, a missing results list or an
     * empty list.
     */
    private static String first(Bundle results) {
        List<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return texts == null || texts.isEmpty() ? null : texts.get(0);
    }

    @Override
    public void onResults(Bundle results) {
        // Without usable text, the session is reported as ended rather than as an empty result.
        String text = first(results);
        if (text != null) {
            mListener.onSpeechDataResult(text);
        } else {
            mListener.onEndOfSpeechListener();
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // Partial bundles without text are dropped silently, because listening is still going on.
        String text = first(partialResults);
        if (text != null) {
            mListener.onPartialSpeechDataResult(text);
        }
    }

    @Override
    public void onError(int error) {
        // The error code is ignored, so every recognizer error ends listening the same way.
        mListener.onEndOfSpeechListener();
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPlaybackStarted() {
    }

    @Override
    public void onPlaybackFinished() {
        mListener.onEndOfTextToSpeech();
    }

    @Override
    public void onPlaybackError(String error) {
        // Playback errors are reported like a normal finish, so the listener cannot tell the two
        // apart.
        mListener.onEndOfTextToSpeech();
    }
}
