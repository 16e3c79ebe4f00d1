/*
 * Base for the app's activities. During creation it applies the stored theme, then edge-to-edge
 * layout, and through attachBaseContext it applies the stored locale. On every resume it launches
 * BiometricLockActivity when the biometric lock is on. Subclasses receive the shared preference
 * store, helpers that pad views by system bar insets, and access to the current account held by
 * the application.
 */
package com.quavifen.oceannex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.contexts.AccountContext;
import com.quavifen.oceannex.helpers.AppSettingsInit;
import com.quavifen.oceannex.helpers.SharedPrefDB;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.main.MainApplication;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String SERVER_URL = "https://api.digitalocean.com/v2/";
    protected Context appCtx;
    protected Context ctx;
    protected SharedPrefDB sharedPrefDB;

    public BaseActivity() {
        // Set in the constructor so ctx is available in attachBaseContext, which runs before
        // onCreate and reads the locale setting through it.
        ctx = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate so the chosen style is in place before any view
        // is inflated; unknown values fall back to the base theme.
        switch (Integer.parseInt(AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_THEME_KEY))) {
            case 0 -> setTheme(R.style.AppTheme);
            case 1 -> setTheme(R.style.AppThemeDynamicColors);
            default -> setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);

        appCtx = getApplicationContext();
        sharedPrefDB = SharedPrefDB.getInstance(appCtx);

        EdgeToEdge.enable(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.setLocale(newBase, getCurrentLocale()));
    }

    /**
     * Index "0" means follow the system, so "0|sys" yields the device language. Otherwise the code
     * after '|' is used, reduced to its language part: "3|pt-BR" yields "pt".
     */
    private String getCurrentLocale() {
        String[] language = AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_LOCALE_KEY).split("\\|");
        String languageCode;
        if (language[0].equals("0")) {
            languageCode = Locale.getDefault().getLanguage();
        } else {
            languageCode = language[1];
        }
        String[] localeString = languageCode.split("-");
        return languageCode.contains("-") ? localeString[0] : languageCode;
    }

    @Override
    public void onResume() {
        super.onResume();
        BiometricManager biometricManager = BiometricManager.from(ctx);

        // The lock screen opens only if weak biometrics can authenticate, the biometric setting is
        // "true" and the life-cycle flag is not "true".
        if (biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
                && Boolean.parseBoolean(
                AppSettingsInit.getSettingsValue(
                        ctx,
                        AppSettingsInit.APP_BIOMETRIC_KEY))
                && !Boolean.parseBoolean(
                AppSettingsInit.getSettingsValue(
                        ctx,
                        AppSettingsInit.APP_BIOMETRIC_LIFE_CYCLE_KEY))
        ) {
            Intent biometricLockScreen = new Intent(ctx, BiometricLockActivity.class);
            ctx.startActivity(biometricLockScreen);
        }
    }

    /**
     * Pads only the top by the status bar height. Returning CONSUMED stops child views from
     * receiving the same insets.
     */
    protected void applySystemBarInsets(View view) {
        if (view == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(
                view,
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(0, systemBars.top, 0, 0);
                    return WindowInsetsCompat.CONSUMED;
                });
    }

    /**
     * Also pads the bottom, for screens with a bottom app bar that would otherwise sit under the
     * navigation bar.
     */
    protected void applySystemBarInsetsForBottomAppBars(View view) {
        if (view == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(
                view,
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(0, systemBars.top, 0, systemBars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                });
    }

    /**
     * Relies on the application object being MainApplication; the cast fails otherwise.
     */
    public AccountContext getAccount() {
        return ((MainApplication) getApplication()).currentAccount;
    }
}
