/*
 * Settings screen that reads each stored preference through AppSettingsInit, reflects it in the UI
 * and writes changes straight back. Theme and language are stored as list positions and take
 * effect by setting MainActivity.refActivity and recreating, because BaseActivity applies them
 * during creation. The language value has the form "index|code" and the home screen value is a
 * plain index. The biometric flag is stored as "true" or "false" after checking what the device
 * supports. The chosen positions live in static fields, which the dialogs use to preselect the
 * current entry.
 */
package com.quavifen.oceannex.activities;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ActivityAppSettingsBinding;
import com.quavifen.oceannex.helpers.AppSettingsInit;
import com.quavifen.oceannex.helpers.CustomSnackbar;
import com.quavifen.oceannex.helpers.Utils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("deprecation")
public class AppSettingsActivity extends BaseActivity {

    private ActivityAppSettingsBinding binding;

    /**
     * Index into the theme options: 0 for the base theme, 1 for dynamic colours, matching the
     * switch in BaseActivity.onCreate.
     */
    private static int themeSelectedChoice;
    /**
     * Position of the chosen language in languageCodesMap's key order, where 0 is the "sys" entry.
     */
    private static int langSelectedChoice;
    private static String[] homeScreenList;
    private static int homeScreenSelectedChoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.backButton.setOnClickListener(v -> finish());

        // Top and bottom insets are only applied here from API 30 (R), the same level at which
        // BaseActivity turns off decor fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            applySystemBarInsetsForBottomAppBars(binding.mainView);
        }

        binding.aboutSection.appVersion.setText(Utils.getAppVersion(ctx));
        binding.linksSection.websiteFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(ctx, this,
                       getResources().getString(R.string.app_website_link)));

        binding.linksSection.openSourceLibsFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(
                        ctx, this, getResources().getString(R.string.open_source_libraries)));

        binding.linksSection.appPrivacyFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(
                        ctx, this, getResources().getString(R.string.app_privacy_link)));

        binding.linksSection.faqFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(ctx, this,
                        getResources().getString(R.string.faq_link)));

        binding.linksSection.sourceCodeFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(
                        ctx, this,
                        getResources().getString(R.string.source_code_link)));

        binding.linksSection.gitnexFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(
                        ctx, this,
                        getResources().getString(R.string.app_gitnex)));

        binding.linksSection.labnexFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(
                        ctx, this,
                        getResources().getString(R.string.app_labnex)));

        binding.linksSection.nexnodeFrame.setOnClickListener(
                v -> Utils.openUrlInBrowser(
                        ctx, this,
                        getResources().getString(R.string.app_nexnode)));

        // Dynamic colour is only offered from Android 12 (API 31, "S"), or on a preview build
        // whose codename is "S".
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) || ("S".equals(Build.VERSION.CODENAME))) {
            binding.appearanceSection.themeDynamic.setVisibility(View.VISIBLE);
        } else {
            binding.appearanceSection.themeDynamic.setVisibility(View.GONE);
        }

        // The stored theme value is a number in string form; the same parse happens in
        // BaseActivity before the theme is set.
        themeSelectedChoice = Integer.parseInt(AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_THEME_KEY));

        updateThemeCardStates();

        // Saving, then recreating, re-runs BaseActivity.onCreate, which reads the new value and
        // calls setTheme. refActivity is set for MainActivity as well.
        binding.appearanceSection.themeBase.setOnClickListener(
                v -> {
                    themeSelectedChoice = 0;
                    AppSettingsInit.updateSettingsValue(
                            ctx, String.valueOf(themeSelectedChoice), AppSettingsInit.APP_THEME_KEY);
                    updateThemeCardStates();
                    MainActivity.refActivity = true;
                    CustomSnackbar.info(this, binding.backButton, getString(R.string.settings_saved));
                    recreate();
                });

        binding.appearanceSection.themeDynamic.setOnClickListener(
                v -> {
                    themeSelectedChoice = 1;
                    AppSettingsInit.updateSettingsValue(
                            ctx, String.valueOf(themeSelectedChoice), AppSettingsInit.APP_THEME_KEY);
                    updateThemeCardStates();
                    MainActivity.refActivity = true;
                    CustomSnackbar.info(this, binding.backButton, getString(R.string.settings_saved));
                    recreate();
                });

        // A LinkedHashMap keeps insertion order, so "sys" is always at position 0 and the resource
        // codes follow in array order. Positions stored in settings depend on this order.
        Map<String, String> languageCodesMap = new LinkedHashMap<>();
        languageCodesMap.put("sys", getString(R.string.system));
        String[] languageCodes = getResources().getStringArray(R.array.languages);

        for (String code : languageCodes) {
            // Each code maps to a two-part display name; see getLanguageDisplayName.
            languageCodesMap.put(code, getLanguageDisplayName(code));
        }

        // Only the index before '|' is used here. For "2|de", index 2 selects the third key in the
        // map.
        langSelectedChoice =
                Integer.parseInt(
                        AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_LOCALE_KEY)
                                .split("\\|")[0]);
        binding.appearanceSection.languageSelected.setText(
                languageCodesMap.get(languageCodesMap.keySet().toArray(new String[0])[langSelectedChoice]));

        binding.appearanceSection.languageSelectionFrame.setOnClickListener(
                v -> {
                    AlertDialog dialog =
                            new MaterialAlertDialogBuilder(this)
                                    .setTitle(R.string.settings_language_selector_dialog_title)
                                    .setCancelable(langSelectedChoice != -1)
                                    .setSingleChoiceItems(
                                            languageCodesMap.values().toArray(new String[0]),
                                            langSelectedChoice,
                                            (di, i) -> {
                                                // The tapped position is turned back into its code
                                                // by the same key ordering used for display.
                                                String langKey =
                                                        languageCodesMap.keySet()
                                                                .toArray(new String[0])[i];
                                                // Stored as "position|code", the format that
                                                // BaseActivity.getCurrentLocale splits on '|'.
                                                AppSettingsInit.updateSettingsValue(
                                                        ctx, i + "|" + langKey, AppSettingsInit.APP_LOCALE_KEY);
                                                // Only the language part of a regional code is
                                                // applied. "pt-BR" becomes "pt", while "de" is used
                                                // unchanged.
                                                String[] localeString = langKey.split("-");
                                                String localeStringValue =
                                                        langKey.contains("-")
                                                                ? localeString[0]
                                                                : langKey;
                                                Utils.setLocale(ctx, localeStringValue);
                                                di.dismiss();
                                                MainActivity.refActivity = true;
                                                recreate();
                                            })
                                    .create();
                    dialog.show();
                });

        // The stored home screen value is an index into this resource array.
        homeScreenList = getResources().getStringArray(R.array.home_screen);
        homeScreenSelectedChoice = Integer.parseInt(AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_HOME_SCREEN_KEY));
        binding.appearanceSection.homeScreenSelected.setText(homeScreenList[homeScreenSelectedChoice]);

        binding.appearanceSection.homeScreenSelectionFrame.setOnClickListener(
                v -> {
                    AlertDialog dialog =
                            new MaterialAlertDialogBuilder(this)
                                    .setTitle(R.string.home_screen_dialog_title)
                                    .setSingleChoiceItems(
                                            homeScreenList,
                                            homeScreenSelectedChoice,
                                            (di, homeScreenSelectedChoice) -> {
                                                AppSettingsActivity.homeScreenSelectedChoice =
                                                        homeScreenSelectedChoice;
                                                binding.appearanceSection.homeScreenSelected.setText(
                                                        homeScreenList[homeScreenSelectedChoice]);
                                                AppSettingsInit.updateSettingsValue(
                                                        ctx, String.valueOf(homeScreenSelectedChoice), AppSettingsInit.APP_HOME_SCREEN_KEY);
                                                di.dismiss();
                                                CustomSnackbar.info(
                                                        this,
                                                        findViewById(R.id.bottom_app_bar),
                                                        getString(R.string.settings_saved));
                                            })
                                    .create();
                    dialog.show();
                });

        // The switch starts from the stored "true"/"false" string; any other value parses as
        // false.
        binding.securitySection.switchBiometric.setChecked(
                Boolean.parseBoolean(
                        AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_BIOMETRIC_KEY)));
        binding.securitySection.switchBiometric.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> {
                    if (isChecked) {
                        // Enabling first checks whether the device has a secure lock screen (PIN,
                        // pattern or password). If it does, the setting is accepted without asking
                        // BiometricManager.
                        BiometricManager biometricManager = BiometricManager.from(ctx);
                        KeyguardManager keyguardManager =
                                (KeyguardManager)
                                        ctx.getSystemService(Context.KEYGUARD_SERVICE);

                        if (keyguardManager.isDeviceSecure()) {
                            binding.securitySection.switchBiometric.performHapticFeedback(
                                    HapticFeedbackConstants.CLOCK_TICK);
                            AppSettingsInit.updateSettingsValue(
                                    ctx, "true", AppSettingsInit.APP_BIOMETRIC_KEY);
                            CustomSnackbar.info(
                                    this,
                                    findViewById(R.id.bottom_app_bar),
                                    getString(R.string.settings_saved));
                            return;
                        }

                        // Otherwise it asks whether strong biometrics or device credentials can
                        // authenticate. Each failure result stores "false", unchecks the switch
                        // and shows a message suited to the cause.
                        switch (biometricManager.canAuthenticate(
                                BiometricManager.Authenticators.BIOMETRIC_STRONG
                                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
                            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                                AppSettingsInit.updateSettingsValue(
                                        ctx, "false", AppSettingsInit.APP_BIOMETRIC_KEY);
                                // Calling setChecked(false) runs this listener again with
                                // isChecked false, which stores "false" through the else branch
                                // below.
                                binding.securitySection.switchBiometric.setChecked(false);
                                CustomSnackbar.info(
                                        this,
                                        findViewById(R.id.bottom_app_bar),
                                        getString(R.string.biometric_not_supported));
                                break;
                            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                                AppSettingsInit.updateSettingsValue(
                                        ctx, "false", AppSettingsInit.APP_BIOMETRIC_KEY);
                                binding.securitySection.switchBiometric.setChecked(false);
                                CustomSnackbar.info(
                                        this,
                                        findViewById(R.id.bottom_app_bar),
                                        getString(R.string.enroll_biometric));
                                break;
                            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                                AppSettingsInit.updateSettingsValue(
                                        ctx, "false", AppSettingsInit.APP_BIOMETRIC_KEY);
                                binding.securitySection.switchBiometric.setChecked(false);
                                CustomSnackbar.info(
                                        this,
                                        findViewById(R.id.bottom_app_bar),
                                        getString(R.string.biometric_not_available));
                                break;
                            case BiometricManager.BIOMETRIC_SUCCESS:
                                AppSettingsInit.updateSettingsValue(
                                        ctx,
                                        "true",
                                        AppSettingsInit.APP_BIOMETRIC_KEY);
                                CustomSnackbar.info(
                                        this,
                                        findViewById(R.id.bottom_app_bar),
                                        getString(R.string.settings_saved));
                        }
                    } else {
                        AppSettingsInit.updateSettingsValue(ctx, "false", AppSettingsInit.APP_BIOMETRIC_KEY);
                        CustomSnackbar.info(this, findViewById(R.id.bottom_app_bar), getString(R.string.settings_saved));
                    }
                });

        // Tapping the whole row toggles the switch, which routes through the same change listener
        // above.
        binding.securitySection.biometricFrame.setOnClickListener(
                v -> binding.securitySection.switchBiometric.setChecked(!binding.securitySection.switchBiometric.isChecked()));
    }

    /**
     * A 4-pixel stroke marks the selected theme card and a 0 width hides it on the other; a value
     * other than 0 or 1 outlines neither card.
     */
    private void updateThemeCardStates() {
        binding.appearanceSection.themeBase.setStrokeWidth(themeSelectedChoice == 0 ? 4 : 0);
        binding.appearanceSection.themeDynamic.setStrokeWidth(themeSelectedChoice == 1 ? 4 : 0);
    }

    /**
     * Builds "native name (English name)" for a code such as "pt-BR": language "pt" and country
     * "BR" give "português (Brasil) (Portuguese (Brazil))". A code without '-' gets an empty
     * country.
     */
    private static String getLanguageDisplayName(String localeCode) {
        Locale englishLocale = new Locale("en");
        String[] localeString = localeCode.split("-");
        String language = localeCode.contains("-") ? localeString[0] : localeCode;
        String country = localeCode.contains("-") ? localeString[1] : "";
        Locale locale = new Locale(language, country);
        String localDisplayName = locale.getDisplayName(locale);
        String englishDisplayName = locale.getDisplayName(englishLocale);
        return String.format("%s (%s)", localDisplayName, englishDisplayName);
    }
}
