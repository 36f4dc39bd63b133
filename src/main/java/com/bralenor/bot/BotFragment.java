/*
 * Runs a chat screen with the bot: typed text, heard speech or a tapped bubble becomes a request
 * through BotViewModel, and each reply comes back through LiveData to be added to the list and, in
 * voice mode, spoken aloud. makeBotConversation appends the user's bubble and a pending
 * placeholder, disables input and sends the request. handleBotConversationResponse re-enables
 * input, then either swaps the placeholder for the reply or turns it into an error bubble. The mic
 * button's view tag holds its state (listening, standby or no permission), and every mic action
 * reads that tag first. Sign-in, sign-out and cart actions also end in hidden queries to the bot,
 * and a host activity that implements BotFragmentListener handles exit and store calls.
 */
package com.bralenor.bot;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.analytics.FirebaseLogger;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.bot.adapters.ChatListAdapter;
import com.bralenor.bot.data.BotConversationCallback;
import com.bralenor.bot.models.Conversation;
import com.bralenor.bot.models.ConversationResponse;
import com.bralenor.bot.models.Data;
import com.bralenor.bot.views.BottomBarIconView;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.config.ConfigKey;
import com.bralenor.config.model.GoogleApi;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;

public class BotFragment extends Fragment implements SpeechAndTextManager.SpeechAndTextListener, ChatRequestListener {

    public interface BotFragmentListener {
        void onBotFragmentExit();

        void onCallStoreClicked(String storePhoneNumber);
    }

    public static final String TAG = BotFragment.class.getSimpleName();
    /**
     * First names shorter than this are shown whole on the sign-in button; longer ones are cut to
     * this many characters.
     */
    private static final int MAX_NAME_LENGTH = 16;
    private static final String SPEECH_TEXT_PARTIAL = "partial";
    private static final String SPEECH_TEXT_RESULT = "text_result";
    /**
     * Sent with an empty display when the view is created, so the bot opens the chat without a
     * user bubble.
     */
    private static final String GET_STARTED = "get started";
    /**
     * These three tags are also the mic button's state; updateMicStatus always sets the icon and
     * the tag together.
     */
    private static final String MIC_LISTENING = "LISTENING";
    private static final String MIC_STANDBY = "ON";
    private static final String MIC_OFF = "OFF";
    private static final String CHECKOUT_MESSAGE = "Checkout";
    /**
     * Sent hidden once the sign-in result arrives on the child fragment manager.
     */
    private static final String AFTER_SIGNED_IN_QUERY = "try again";
    private static final String SIGN_IN_QUERY = "sign in";
    private static final String SIGN_OUT_QUERY = "sign out";
    /**
     * Sent hidden once the logout status stops being IN_PROGRESS.
     */
    private static final String AFTER_SIGNED_OUT_QUERY = "a_user_just_logged_out_of_their_account";
    /**
     * naType values that onChatRequest handles itself instead of forwarding them as a plain tapped
     * query.
     */
    private static final String ACCOUNT_UNLINK = "account_unlink";
    private static final String ACCOUNT_LINK = "account_link";
    private static final String PHONE_NUMBER = "phone_number";

    /**
     * Generated once per fragment instance; the same value goes with every request this instance
     * sends.
     */
    private final String mUuid = UUID.randomUUID().toString();
    private ChatListAdapter mConversationViewAdapter;
    private SpeechAndTextManager mSpeechAndTextManager;
    private BotViewModel mViewModel;
    private MobileAppSession mSession;
    private BottomBarIconView mSignInButton;
    /**
     * Rows shown in the chat list, handed to the adapter; each change made here is followed by the
     * matching notify call for its position.
     */
    private List<Conversation> mConversationList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * While not null, this object is in mConversationList: it is added right after it is created
     * and only removed just before the field is reassigned or cleared.
     */
    private ConversationResponse mLoadingConversation;
    private EditText mSendEditText;
    private ImageButton mSendButton;
    private ImageButton mMicButton;
    private TextView mCountBatch;
    private BotFragmentListener mListener;
    /**
     * Refreshed from each spoken reply; when true, listening does not restart after that reply has
     * been spoken.
     */
    private boolean mEndOfConversation;
    /**
     * True after a spoken request; false after typed input or a cancelled listen. Tapped bubbles
     * and the cart button keep the current mode, and replies are spoken only while this is true.
     */
    private boolean mEnableVoiceResponse = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise the exit and
        // call-store actions do nothing.
        if (context instanceof BotFragmentListener) {
            mListener = (BotFragmentListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bot, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setups run before the first query because makeBotConversation uses the edit text,
        // buttons, list and adapter that they create.
        setUpEditText();
        setUpSendButton();
        setUpMicButton();
        setUpRecyclerView();
        setupBottomBarViews();
        makeBotConversation(GET_STARTED, "", "None");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSession = Factory.INSTANCE.getAppManager().getSession();
        ApplicationConfiguration configuration = mSession.getApplicationConfiguration();

        GoogleApi googleApi = Factory.INSTANCE.getRemoteConfiguration()
                .getJsonValue(ConfigKey.API_CONFIG, GoogleApi.class);
        String googleKey = null;
        // A missing config or a blank speech key is logged, and the helper is still built, with a
        // null key.
        if (googleApi != null && StringUtil.isNotBlank(googleApi.getSpeech())) {
            googleKey = googleApi.getSpeech();
        } else {
            FirebaseLogger.logError(getContext(), "google_speech_api");
        }

        mSpeechAndTextManager = new SpeechAndTextManager(
                new GCTextToSpeechHelper(
                configuration.getVoiceName(),
                configuration.getVoiceRate(),
                configuration.getVoicePitch(),
                googleKey),
                this);
        // The view model is scoped to the activity. Both observers use the fragment as lifecycle
        // owner and are added here, once per fragment instance.
        mViewModel = new ViewModelProvider(getActivity()).get(BotViewModel.class);
        mViewModel.getLogOutCustomerResponseDate().observe(this, this::onLoadingStatusChanged);
        mViewModel.getBotConversationResponseData().observe(this, this::onConversationResult);
    }

    @Override
    public void onStart() {
        super.onStart();
        mSpeechAndTextManager.onStart(getContext());
    }

    @Override
    public void onStop() {
        // The speech manager is stopped before super.onStop runs.
        mSpeechAndTextManager.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mSpeechAndTextManager != null) {
            mSpeechAndTextManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    private void setUpEditText() {
        mSendEditText = getViewById(R.id.bot_fragment_edit_text);
        InputTextWatcher watcher = new InputTextWatcher();
        mSendEditText.addTextChangedListener(watcher);
        // Send, Done and Search all send non-blank text as a typed request, which also turns voice
        // replies off. Blank text or any other action returns false, so the key's default handling
        // goes on.
        mSendEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = textView.getText().toString();
                if (StringUtil.isNotBlank(text)) {
                    mEnableVoiceResponse = false;
                    makeBotConversation(text, text, "Type");
                    return true;
                }
            }
            return false;
        });
        // Focusing the field to type cancels an active listen or, in standby, stops any reply
        // being spoken.
        mSendEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (MIC_LISTENING.equals(mMicButton.getTag())) {
                    cancelMicListening();
                } else if (MIC_STANDBY.equals(mMicButton.getTag())) {
                    mSpeechAndTextManager.stopSpeaking();
                }
            }
        });
    }

    private void setUpSendButton() {
        mSendButton = getViewById(R.id.bot_fragment_send_button);
        // Unlike the keyboard action, this makes no blank check: blank text still sends a request,
        // but shows no user bubble because display is blank.
        mSendButton.setOnClickListener((view) -> {
            mEnableVoiceResponse = false;
            String text = mSendEditText.getText().toString();
            makeBotConversation(text, text, "Type");
        });
    }

    private void setUpMicButton() {
        mMicButton = getViewById(R.id.bot_fragment_mic_button);
        // The tag is set here, before the click listener is attached, so the switch below always
        // reads one of the three states.
        if (PermissionUtil.isRecordAudioPermissionGranted(getActivity())) {
            updateMicStatus(MIC_STANDBY);
        } else {
            updateMicStatus(MIC_OFF);
        }
        mMicButton.setOnClickListener((view) -> {
            String tag = (String) view.getTag();
            // Listening: cancel it and turn voice replies off. Standby: hide the keyboard, clear
            // the field and start listening. Off: ask for record permission.
            switch (tag) {
                case MIC_LISTENING:
                    mEnableVoiceResponse = false;
                    cancelMicListening();
                    break;
                case MIC_STANDBY:
                    hideKeyBoard();
                    mSendEditText.setText("");
                    invokeMicForListening();
                    break;
                case MIC_OFF:
                    requestForPermission();
                    break;
            }
        });
    }

    private void setUpRecyclerView() {
        mRecyclerView = getViewById(R.id.bot_chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mConversationViewAdapter = new ChatListAdapter(getContext(), mConversationList, this);
        mRecyclerView.setAdapter(mConversationViewAdapter);
        // A shrinking bottom edge, as when the soft keyboard opens, scrolls to the newest bubble;
        // the scroll is posted so it runs after the current layout pass.
        mRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {
                mRecyclerView.post(this::scrollToLatestMessage);
            }
        });
    }

    private void setupBottomBarViews() {
        BottomBarIconView closeButton = getViewById(R.id.bot_chat_close_btn);
        View.OnClickListener closeButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(new Analytics.Builder("DomBot", "Leave Chat", "Tap").build());
                cancelMicListening();
                // Leaving the chat also ends any active listen first, so the mic is not left
                // running.
                if (mListener != null) {
                    mListener.onBotFragmentExit();
                }
            }
        };
        closeButton.setOnClickListener(closeButtonClickListener);
        View.OnClickListener cartButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(new Analytics.Builder("DomBot", CHECKOUT_MESSAGE, "Tap").build());
                cancelMicListening();
                // The cart tap is sent as a visible Checkout bubble, tagged "Tap".
                makeBotConversation(CHECKOUT_MESSAGE, CHECKOUT_MESSAGE, "Tap");
            }
        };
        BottomBarIconView cartButton = getViewById(R.id.bot_chat_cart_btn);
        cartButton.setOnClickListener(cartButtonClickListener);

        mCountBatch = getViewById(R.id.bot_chat_product_count);
        mSignInButton = getViewById(R.id.bot_chat_sign_in_btn);
        View.OnClickListener signInButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while already signed in does nothing.
                if (CustomerAgent.getCustomer(mSession) instanceof AuthorizedCustomer) {
                    return;
                }
                cancelMicListening();
                Analytics.trackEvent(new Analytics.Builder("DomBot", "Sign In", "Tap").build());
                showSignInDialog();
            }
        };
        mSignInButton.setOnClickListener(signInButtonClickListener);
        updateUpSignButton();
        // Results posted under this key on the child fragment manager, where showSignInDialog
        // shows its dialog, refresh the label and send a hidden follow-up query. Because the view
        // lifecycle owner is passed, results are delivered only while the view is started.
        getChildFragmentManager().setFragmentResultListener(
                "key_on_sign_in_success", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    updateUpSignButton();
                    makeBotConversation(AFTER_SIGNED_IN_QUERY, "", "Tap");
                });
    }

    private void updateUpSignButton() {
        Customer customer = CustomerAgent.getCustomer(mSession);
        if (customer instanceof AuthorizedCustomer) {
            String name = customer.getFirstName();
            // A 12-character first name is shown whole in upper case; a 20-character one is
            // upper-cased and cut to its first 16 characters.
            if (name.length() < MAX_NAME_LENGTH) {
                mSignInButton.setText(getString(R.string.bot_my_name, name.toUpperCase()));
            } else {
                mSignInButton.setText(getString(R.string.bot_my_name, name.toUpperCase().substring(0, MAX_NAME_LENGTH)));
            }
        } else {
            mSignInButton.setText(getString(R.string.bot_sign_in));
        }
    }

    /**
     * Valid only while the view exists: getView() returns null before onCreateView returns and
     * after the view is destroyed.
     */
    private <T extends View> T getViewById(int viewId) {
        return getView().findViewById(viewId);
    }

    /**
     * message is what the bot receives, display is the user bubble shown (blank shows none, as for
     * hidden queries), and naType tags the request and comes back with the reply. Input stays
     * disabled until handleBotConversationResponse runs.
     */
    private void makeBotConversation(String message, String display, String naType) {
        hideKeyBoard();
        if (StringUtil.isNotBlank(display)) {
            mConversationList.add(new Conversation(null, display));
            mConversationViewAdapter.notifyItemInserted(mConversationList.size() - 1);
        }
        // mLoadingConversation always points at the newest pending placeholder. onSuccess removes
        // that object and onBotConversationFailure edits it, and both then clear the field. A
        // placeholder still pending when a new request is sent is removed first.
        int pendingIndex = mConversationList.indexOf(mLoadingConversation);
        if (pendingIndex >= 0) {
            mConversationList.remove(pendingIndex);
            mConversationViewAdapter.notifyItemRemoved(pendingIndex);
        }
        mLoadingConversation = new ConversationResponse();
        mConversationList.add(mLoadingConversation);
        mConversationViewAdapter.notifyItemInserted(mConversationList.size() - 1);
        // The list is brought to the newest bubble (the index of the last item). The same call
        // follows every insert and change in this class.
        mRecyclerView.smoothScrollToPosition(mConversationList.size() - 1);
        // Clearing the field runs InputTextWatcher with empty text, which shows the mic button
        // again and hides the send button.
        mSendEditText.setText("");
        mSendEditText.setEnabled(false);
        mSendButton.setEnabled(false);
        mMicButton.setEnabled(false);
        mViewModel.makeBotConversation(mUuid, mSession, message, naType);
    }

    private void onConversationResult(Pair<Response<BotConversationCallback>, String> loadingResource) {
        // The pair's first element carries the reply's callbacks; the second is passed on as
        // naType for the analytics event.
        BotFragment.this.handleBotConversationResponse(loadingResource.getFirst(), loadingResource.getSecond());
    }

    private void onLoadingStatusChanged(LoadingDataStatus status) {
        // Any status other than IN_PROGRESS counts as finished: loading is hidden, the sign-in
        // label is refreshed and a hidden follow-up query is sent. The host activity must be a
        // BaseActivity for these casts.
        if (status == LoadingDataStatus.IN_PROGRESS) {
            ((BaseActivity) getActivity()).showLoading();
        } else {
            ((BaseActivity) getActivity()).hideLoading();
            updateUpSignButton();
            makeBotConversation(AFTER_SIGNED_OUT_QUERY, "", "Tap");
        }
    }

    private void handleBotConversationResponse(Response<BotConversationCallback> response, String naType) {
        // Input is re-enabled before the outcome is known, so success and every failure path leave
        // it enabled.
        mSendEditText.setEnabled(true);
        mSendButton.setEnabled(true);
        mMicButton.setEnabled(true);
        response.setCallback(new BotConversationCallback() {
            @Override
            public void onSuccess(ConversationResponse conversationResponse) {
                // The placeholder's index is read before the remove, so the right position is
                // notified wherever it sits in the list.
                int loadingIndex = mConversationList.indexOf(mLoadingConversation);
                if (loadingIndex >= 0) {
                    mConversationList.remove(loadingIndex);
                    mConversationViewAdapter.notifyItemRemoved(loadingIndex);
                }
                mLoadingConversation = null;
                mConversationList.add(conversationResponse);
                mConversationViewAdapter.notifyItemInserted(mConversationList.size() - 1);
                mRecyclerView.smoothScrollToPosition(mConversationList.size() - 1);
                // A reply with no data, or a count that is not positive, hides the cart badge.
                setCartProductCount(conversationResponse.getData());
                // The event text is passed through filterOutUserData before it is tracked.
                Analytics.Builder builder = new Analytics.Builder("DomBot",
                        AnalyticsUtil.filterOutUserData(conversationResponse.getDisplay()),
                        "None", naType,
                        "Chat");
                Analytics.trackEvent(builder.build());
                // Only spoken requests get spoken replies, and only then is mEndOfConversation
                // refreshed.
                if (mEnableVoiceResponse) {
                    mEndOfConversation = conversationResponse.isEndOfConversation();
                    mSpeechAndTextManager.performTextToSpeech(conversationResponse.getVoice());
                }
            }

            @Override
            public void onInvalidOAuth() {
                // All three failure callbacks end in one shared handler.
                BotFragment.this.onBotConversationFailure();
            }

            @Override
            public void onRequestFailure() {
                BotFragment.this.onBotConversationFailure();
            }

            @Override
            public void onFailure() {
                BotFragment.this.onBotConversationFailure();
            }
        }).execute();
    }

    private void onBotConversationFailure() {
        // Nothing is pending, for example when the placeholder was already resolved, so there is
        // nothing to mark.
        if (mLoadingConversation == null) {
            return;
        }
        // On failure the placeholder stays in the list as an error bubble instead of being
        // removed.
        mLoadingConversation.setDisplay(getString(R.string.bot_conversation_failure));
        // The placeholder's own position is notified, wherever it sits in the list.
        mConversationViewAdapter.notifyItemChanged(mConversationList.indexOf(mLoadingConversation));
        mLoadingConversation = null;
        mRecyclerView.smoothScrollToPosition(mConversationList.size() - 1);
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSendEditText.getWindowToken(), 0);
    }

    private void showSignInDialog() {
        BotSignInDialogFragment dialog = new BotSignInDialogFragment();
        // It is shown on the child fragment manager so that the result listener registered in
        // setupBottomBarViews receives its results.
        dialog.show(getChildFragmentManager(), BotFragment.TAG);
    }

    private void setCartProductCount(Data data) {
        // For example, a count of 3 shows the badge with "3"; null data, 0 or a negative count
        // hides it.
        if (data != null && data.getCartItemCount() > 0) {
            mCountBatch.setVisibility(View.VISIBLE);
            mCountBatch.setText(String.valueOf(data.getCartItemCount()));
        } else {
            mCountBatch.setVisibility(View.GONE);
        }
    }

    private void scrollToLatestMessage() {
        mRecyclerView.smoothScrollToPosition(mConversationList.size() - 1);
    }

    @Override
    public void onSpeechDataResult(String text) {
        // Marks the field as no longer holding partial speech, then sends the heard text as a
        // spoken request with voice replies turned on.
        mSendEditText.setTag(SPEECH_TEXT_RESULT);
        updateMicStatus(MIC_STANDBY);
        mEnableVoiceResponse = true;
        makeBotConversation(text, text, "Talk");
    }

    @Override
    public void onPartialSpeechDataResult(String partialText) {
        // The tag must be set before setText: InputTextWatcher sees the partial tag and keeps the
        // mic listening instead of switching to the send button.
        mSendEditText.setTag(SPEECH_TEXT_PARTIAL);
        mSendEditText.setText(partialText);
    }

    @Override
    public void onEndOfTextToSpeech() {
        // After the final reply nothing restarts. Otherwise listening starts again on the main
        // thread, but only if the mic button is visible, as InputTextWatcher leaves it while the
        // field is empty.
        if (mEndOfConversation) {
            return;
        }
        new Handler(Looper.getMainLooper()).postAtTime(() -> {
            if (mMicButton.getVisibility() == View.VISIBLE) {
                invokeMicForListening();
            }
        }, 200);
    }

    private class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            /* method emptied deliberately */
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            /* method emptied deliberately */
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty field: the mic is shown and the send button hidden.
            if (editable.length() < 1) {
                mMicButton.setVisibility(View.VISIBLE);
                mSendButton.setVisibility(View.INVISIBLE);
            } else {
                // Partial speech text, or a field already in typing mode (mic hidden), is left
                // alone. Otherwise the first typed character cancels listening and swaps the mic
                // for the send button.
                if (SPEECH_TEXT_PARTIAL.equals(mSendEditText.getTag())) {
                    return;
                } else if (mMicButton.getVisibility() == View.INVISIBLE) {
                    return;
                }
                cancelMicListening();
                mMicButton.setVisibility(View.INVISIBLE);
                mSendButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void cancelMicListening() {
        // Without record permission there is no listen to cancel, and the OFF state must stay as
        // it is.
        if (MIC_OFF.equals(mMicButton.getTag())) {
            return;
        }
        updateMicStatus(MIC_STANDBY);
        // Clears the partial-speech mark so that later text counts as typed.
        mSendEditText.setTag(null);
        mSpeechAndTextManager.stopSpeechAndText();
    }

    private void invokeMicForListening() {
        // Without permission the mic stays OFF; a tap in that state goes to requestForPermission
        // instead.
        if (MIC_OFF.equals(mMicButton.getTag())) {
            return;
        }
        updateMicStatus(MIC_LISTENING);
        mSpeechAndTextManager.startSpeechListening();
    }

    private void updateMicStatus(String tag) {
        // Any other tag matches no case and changes nothing.
        switch (tag) {
            case MIC_STANDBY:
                mMicButton.setImageResource(R.drawable.ic_microphone_off);
                mMicButton.setTag(MIC_STANDBY);
                break;
            case MIC_LISTENING:
                mMicButton.setImageResource(R.drawable.ic_microphone);
                mMicButton.setTag(MIC_LISTENING);
                break;
            case MIC_OFF:
                mMicButton.setImageResource(R.drawable.ic_microphone_no_permission);
                mMicButton.setTag(MIC_OFF);
                break;
        }
    }

    @Override
    public void onEndOfSpeechListener() {
        // When listening ends, the button returns to standby so the next tap starts a new listen.
        updateMicStatus(MIC_STANDBY);
    }

    private void requestForPermission() {
        ((BaseActivity) requireActivity()).requestPermission(Manifest.permission.RECORD_AUDIO,
                R.string.audio_permission_title,
                R.string.audio_permission_msg,
                new BaseActivity.PermissionListener() {
                    @Override
                    public void onPermissionGranted(String permission) {
                        // After a grant the mic goes to standby and listening starts at once; a
                        // denial leaves it OFF, so the next tap asks again.
                        updateMicStatus(MIC_STANDBY);
                        invokeMicForListening();
                    }

                    @Override
                    public void onPermissionDenied(String permission) {
                        LogUtil.d(TAG, "Record Audio Permission denied.");
                    }
                });
    }

    /**
     * Handles an action chosen from a chat bubble.
     */
    @Override
    public void onChatRequest(String message, String display, String naType) {
        // Routes by naType. Account link shows sign-in, or sends a hidden sign-in query when
        // already signed in. Account unlink logs out through the view model, whose status then
        // triggers the hidden signed-out query, or sends a hidden sign-out query when no one is
        // signed in. A phone number goes to the host, with message as the number. Anything else is
        // sent as a tapped request.
        cancelMicListening();
        if (ACCOUNT_LINK.equals(naType)) {
            if (CustomerAgent.getCustomer(mSession) instanceof AuthorizedCustomer) {
                makeBotConversation(SIGN_IN_QUERY, "", "Tap");
            } else {
                showSignInDialog();
            }
        } else if (ACCOUNT_UNLINK.equals(naType)) {
            if (CustomerAgent.getCustomer(mSession) instanceof AuthorizedCustomer) {
                mViewModel.logoutCustomer(mSession);
            } else {
                makeBotConversation(SIGN_OUT_QUERY, "", "Tap");
            }
        } else if (PHONE_NUMBER.equals(naType)) {
            if (mListener != null) {
                mListener.onCallStoreClicked(message);
            }
        } else {
            makeBotConversation(message, display, "Tap");
        }
    }

    @Override
    public void onChatRequestHyperLink(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The page opens through an ACTION_VIEW intent; setDataAndType sets the URI and the
        // text/html type together.
        intent.setDataAndType(uri, "text/html");
        startActivity(intent);
    }
}
