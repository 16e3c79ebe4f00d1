/*
 * Drives the settings screen under Robolectric. Each test signs in, reaches AppSettingsActivity
 * through MainActivity's Hub sheet, then clicks views and checks the screen, the stored settings
 * or a later activity. The biometric tests set the shadowed BiometricManager before any screen
 * opens. The last test follows the lock's start-up check through a success, a second resume, an
 * app restart made by calling the application's onCreate again, and a cancel. Later steps in a
 * test read what earlier steps stored, such as the lock value or the home tab, so the steps must
 * keep their order.
 */
package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.quavifen.oceannex.activities.AppSettingsActivity;
import com.quavifen.oceannex.activities.BiometricLockActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.fragments.EventsFragment;
import com.quavifen.oceannex.helpers.AppSettingsInit;
import com.quavifen.oceannex.main.MainApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen's choices and the biometric lock they turn on. */
public class SettingsJobsTest extends AppTestBase {

    /** From the app's start through the Hub's Settings row. */
    private ActivityController<AppSettingsActivity> openSettings() {
        // signIn has to run before MainActivity is built, because with no stored account
        // MainActivity hands over to the add-account screen and never shows the Hub button.
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_hub).performClick();
        // The Hub sheet is added through the fragment manager, which commits on the main looper.
        // Idling the looper here lets findFragmentByTag find "HubSheet" instead of returning null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment hub = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HubSheet");
        hub.requireDialog().findViewById(R.id.hub_app_settings).performClick();
        // Robolectric only records the intent on the shadow and does not start the activity. The
        // test checks the intent's target, then builds AppSettingsActivity from that same intent
        // so any extras reach the screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppSettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AppSettingsActivity.class, next).setup();
    }

    /** Picks a row of the single-choice dialog the frame opens. */
    private static void choose(AppSettingsActivity settings, int frame, int row) {
        settings.findViewById(frame).performClick();
        // The latest dialog is the one the frame click just opened. Its ListView must already hold
        // the row, or getChildAt gives null.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view, its position and its id (the same number here) reach the dialog's item
        // listener as a tap would. Idling afterwards runs any work the choice posts before the
        // caller checks the result.
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getThemeResId is not part of the SDK's public API, so it is called by reflection. It returns
     * the style resource the activity was given, which is how the tests tell which theme is
     * applied.
     */
    private static int themeOf(AppSettingsActivity activity) throws Exception {
        return (int) ContextThemeWrapper.class.getMethod("getThemeResId").invoke(activity);
    }

    private void setCanAuthenticate(boolean can) {
        // Shadow.extract reaches Robolectric's shadow behind the framework BiometricManager.
        // Calling this before a screen opens fixes what the manager reports about authentication
        // for the rest of the test.
        ShadowBiometricManager biometrics = Shadow.extract(
                ctx.getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(can);
    }

    @Test
    public void settingsChooseTheThemeTheLanguageAndTheHomeTab() throws Exception {
        ActivityController<AppSettingsActivity> controller = openSettings();
        // Before any choice the activity carries R.style.AppTheme. After the theme_dynamic click
        // and an idle, the controller's activity is expected to carry AppThemeDynamicColors.
        assertEquals(R.style.AppTheme, themeOf(controller.get()));
        controller.get().findViewById(R.id.theme_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.AppThemeDynamicColors, themeOf(controller.get()));

        // Row 2 of the language list is expected to be German. The next checks read the applied
        // locale's language, "de", and the label shown for the choice.
        choose(controller.get(), R.id.language_selection_frame, 2);
        // The activity is fetched from the controller again only after the language choice, so the
        // checks below read the activity the controller holds at that point.
        AppSettingsActivity settings = controller.get();
        assertEquals("de", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(shows(settings.findViewById(R.id.language_selected), "Deutsch (German)"));

        // Row 2 of the home-screen list selects Events. The MainActivity built next shows a
        // visible EventsFragment, so the choice is stored where a fresh start reads it, not only
        // on this screen.
        choose(settings, R.id.home_screen_selection_frame, 2);
        assertTrue(shows(settings.findViewById(R.id.home_screen_selected), settings.getString(R.string.events)));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling commits the home screen's pending fragment transactions before isVisible is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof EventsFragment && f.isVisible()));
    }

    @Test
    public void settingsTurnTheLockOnAndOffOpenTheLinksAndShowTheVersion() {
        // Registers one exported activity that takes https VIEW intents with the BROWSABLE and
        // DEFAULT categories. This gives the package manager a browser to resolve, and the FAQ
        // check below expects the link intent to name that package.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        ActivityInfo info = shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(browser);
        info.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(browser, filter);

        AppSettingsActivity settings = openSettings().get();
        // The version row is expected to show the version name with the version code in brackets,
        // 1.0 and 1 here.
        assertTrue(shows(settings.findViewById(R.id.app_version), "1.0 (1)"));

        settings.findViewById(R.id.faq_frame).performClick();
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(settings.getString(R.string.faq_link), link.getDataString());
        assertEquals("org.example.browser", link.getPackage());

        MaterialSwitch lock = settings.findViewById(R.id.switch_biometric);
        // Each click on the frame flips the switch and stores the new state as the string "true"
        // or "false". This test never calls setCanAuthenticate, so turning the lock on depends on
        // the shadow's default state.
        settings.findViewById(R.id.biometric_frame).performClick();
        assertTrue(lock.isChecked());
        assertEquals("true", AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_BIOMETRIC_KEY));
        settings.findViewById(R.id.biometric_frame).performClick();
        assertFalse(lock.isChecked());
        assertEquals("false", AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_BIOMETRIC_KEY));
    }

    @Test
    public void aDeviceThatCannotAuthenticateKeepsTheLockOff() {
        // With authentication reported as impossible, the frame click leaves the switch off and
        // the stored value "false". The message check is handed to waitUntil and is searched for
        // across the whole window's view tree.
        setCanAuthenticate(false);
        AppSettingsActivity settings = openSettings().get();
        settings.findViewById(R.id.biometric_frame).performClick();
        MaterialSwitch lock = settings.findViewById(R.id.switch_biometric);
        assertFalse(lock.isChecked());
        assertEquals("false", AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_BIOMETRIC_KEY));
        String message = ctx.getString(R.string.biometric_not_supported);
        waitUntil(() -> shows(settings.getWindow().getDecorView(), message));
    }

    @Test
    public void theLockAsksOnResumeOncePerStartAndCancellingClosesTheApp() {
        setCanAuthenticate(true);
        signIn();
        // The lock is stored as on before MainActivity is built, so setup alone already records
        // the BiometricLockActivity intent checked next.
        AppSettingsInit.updateSettingsValue(ctx, "true", AppSettingsInit.APP_BIOMETRIC_KEY);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent ask = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BiometricLockActivity.class.getName(), ask.getComponent().getClassName());

        // The lock screen is built from the recorded intent. The first idle lets it show the
        // prompt, the shadow completes the prompt's current session, and the second idle delivers
        // the result, after which the lock activity is finishing.
        BiometricLockActivity lock = Robolectric.buildActivity(BiometricLockActivity.class, ask).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        // After a success, a pause and resume starts nothing and leaves MainActivity open: the
        // lock asks once per start of the app, not on every resume.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertFalse(main.get().isFinishing());

        // A new start of the app asks again; cancelling the prompt closes MainActivity.
        ((MainApplication) ctx).onCreate();
        // After the application's onCreate has run again, the next resume records the lock intent
        // once more.
        main.pause().resume();
        ask = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BiometricLockActivity.class.getName(), ask.getComponent().getClassName());
        BiometricLockActivity again = Robolectric.buildActivity(BiometricLockActivity.class, ask).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A user-cancel error ends the new lock activity. The resume that follows then finds
        // MainActivity finishing, which closes the app.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                BiometricPrompt.ERROR_USER_CANCELED, "Cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        main.pause().resume();
        assertTrue(main.get().isFinishing());
    }
}
