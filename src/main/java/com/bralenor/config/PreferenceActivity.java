package com.bralenor.config;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralenor.R;

public class PreferenceActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // The theme style is applied before super.onCreate so the preference views are inflated
        // with it; force is false, so attributes the current theme already sets are kept.
        getTheme().applyStyle(R.style.AppTheme_DefaultPreferenceTheme, false);
        super.onCreate(bundle);
        setContentView(R.layout.preference_activity);
        // The fragment is added on first create only; after recreation the saved one is restored.
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(R.id.root, new PreferenceFragment()).commit();
        }
    }
}
