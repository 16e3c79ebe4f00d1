/*
 * A lock screen that asks for biometric authentication every time it resumes and then closes
 * itself. Success writes "true" under the biometric life-cycle settings key before finishing. An
 * error or a cancel sets MainActivity.closeActivity and finishes, while a single failed match
 * leaves the prompt open for another try.
 */
package com.quavifen.oceannex.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ActivityBiometricLockBinding;
import com.quavifen.oceannex.helpers.AppSettingsInit;

import java.util.concurrent.Executor;

public class BiometricLockActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBiometricLockBinding binding = ActivityBiometricLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onResume() {

        super.onResume();
        // The main executor runs the callbacks on the UI thread, so they can call finish directly.
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {

                super.onAuthenticationError(errorCode, errString);
                // Pressing the negative button is also reported here as an error, so cancelling
                // takes this path.
                MainActivity.closeActivity = true;
                finish();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {

                super.onAuthenticationSucceeded(result);
                AppSettingsInit.updateSettingsValue(getApplicationContext(), "true",
                        AppSettingsInit.APP_BIOMETRIC_LIFE_CYCLE_KEY);
                finish();
            }

            @Override
            public void onAuthenticationFailed() {

                // A rejected match is not final; the system prompt stays up for another attempt.
                super.onAuthenticationFailed();
            }
        });

        // BiometricPrompt requires negative button text when the device credential is not allowed
        // as a fallback; build throws without it.
        BiometricPrompt.PromptInfo promptInfo =
                new BiometricPrompt
                        .PromptInfo.Builder()
                        .setTitle(getString(R.string.biometric_auth_title))
                        .setSubtitle(getString(R.string.biometric_auth_sub_title))
                        .setNegativeButtonText(getString(R.string.cancel))
                        .build();

        biometricPrompt.authenticate(promptInfo);
    }
}
