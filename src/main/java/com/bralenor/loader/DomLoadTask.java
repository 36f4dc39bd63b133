/*
 * Switches on speech support when the language and device allow it. shouldExecute clears the
 * speech flag in the shared application configuration if the default language is unsupported or
 * the device lacks speech capability, then returns that flag. executeTask loads the speech prompt.
 * It enables speech with the configured gateway and grammar version, or clears the flag when no
 * prompt model loaded. getStatus always reports 0.
 */
package com.bralenor.loader;

import android.content.Context;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.helper.ConfigurationHelper;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.nina.speech.SpeechManager;

import java.util.Arrays;
import java.util.Locale;

class DomLoadTask extends ApplicationLoaderTask {

    private Context mContext;
    private boolean mHasSpeechCapabilities;
    private final ConfigurationHelper mConfigurationHelper;
    private final SpeechManager mSpeechManager;

    protected DomLoadTask(Context context, MobileAppSession session, boolean hasSpeechCapabilities, ConfigurationHelper configurationHelper, SpeechManager speechManager) {
        super(session);
        mContext = context;
        mHasSpeechCapabilities = hasSpeechCapabilities;
        mConfigurationHelper = configurationHelper;
        mSpeechManager = speechManager;
    }

    @Override
    public boolean shouldExecute() {

        // getLanguage gives a bare lowercase code such as "en", which must exactly equal an entry
        // in AVAILABLE_LANGUAGES. An entry written as "en-US" would never match.
        String lang = Locale.getDefault().getLanguage();

        ApplicationConfiguration config = mConfigurationHelper.getApplicationConfiguration();

        boolean enabled = false;

        if (config != null) {

            //If the language the app is set to does not support speech
            //or the device doesn't support it, we won't enable it.
            if (!Arrays.asList(SpeechManager.AVAILABLE_LANGUAGES).contains(lang) || !mHasSpeechCapabilities)
                config.setSpeechEnabled(false);

            enabled = config.isSpeechEnabled();

        }

        return enabled;

    }

    @Override
    public void executeTask(Session session) {

        // config is used without a null check, so this step needs a loaded configuration, which
        // shouldExecute already requires.
        ApplicationConfiguration config = mConfigurationHelper.getApplicationConfiguration();
        mSpeechManager.getPromptManager().loadNuancePrompt(mContext);

        if (mSpeechManager.getPromptManager().getPromptModel() != null)

            mSpeechManager.enableSpeech(config.getNuanceGateway(), config.getGrammarVersion());

        else

            config.setSpeechEnabled(false);

    }

    @Override
    public int getStatus() {
        return 0;
    }

}
