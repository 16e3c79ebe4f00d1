/*
 * Signs the user in with a personal access token, or replaces the stored token of an existing
 * account, depending on whether the launching intent carries the action "update_token". The token
 * field's watcher enables the button once the trimmed text reaches 64 characters. A tap disables
 * the button and runs checkUserInput, which validates the token and passes it to setupAccount.
 * setupAccount calls the account endpoint with the token as a bearer credential and, on success,
 * writes the account to the local store and records it under "currentAccountId". It then restarts
 * MainActivity in a fresh task. Every failure path calls enableSignInButton so the user can retry.
 */
package com.quavifen.oceannex.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.databinding.ActivityAddAccountBinding;
import com.quavifen.oceannex.helpers.CustomSnackbar;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.account.Account;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;
import com.quavifen.oceannex.store.models.UserAccounts;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAccountActivity extends BaseActivity {

    private ActivityAddAccountBinding binding;
    /**
     * True only when launched with action "update_token"; it picks the button label, the success
     * branch in setupAccount and the label that enableSignInButton restores.
     */
    private boolean isUpdateToken = false;

    /**
     * Passed to createNewAccount only when a new account row is inserted; existing accounts keep
     * their stored values.
     */
    private final int maxResponseItems = 50;
    private final int defaultPagingNumber = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddAccountBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        String action = intent.getStringExtra("action");

        // Any other action, or no extra at all, falls through to the add-account mode.
        if ("update_token".equals(action)) {
            isUpdateToken = true;
            binding.addAccount.setText(R.string.update_token);
        } else {
            isUpdateToken = false;
            binding.addAccount.setText(R.string.add_account);
        }

        // Opens the help link in a browser so the user can find out how to create a token.
        binding.personalTokenHelper.setOnClickListener(
                v -> Utils.openUrlInBrowser(
                        AddAccountActivity.this,
                        AddAccountActivity.this,
                        getResources().getString(R.string.personal_access_token_helper_link)));

        binding.addAccount.setOnClickListener(
                v -> {
                    // The button is disabled and its label cleared before validation, so every
                    // early exit in checkUserInput and setupAccount must call enableSignInButton
                    // to bring it back.
                    disableSignInButton();
                    checkUserInput();
                });

        binding.personalToken.addTextChangedListener(
                new TextWatcher() {
                    // Remembers the last readiness state so the haptic pulse and the enable call
                    // only happen when readiness flips, not on every keystroke.
                    private boolean wasReady = false;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Readiness is measured on the raw trimmed text, before the BOM, '|' and
                        // '#' characters are stripped in checkUserInput. For example, 64
                        // characters plus trailing spaces count as ready, and 63 do not.
                        boolean isReady = s != null && s.toString().trim().length() >= 64;

                        if (isReady != wasReady) {
                            if (isReady) {
                                // HapticFeedbackConstants.CONFIRM exists only from API 30 (R), so
                                // older devices get the VIRTUAL_KEY tick instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    binding.addAccount.performHapticFeedback(
                                            HapticFeedbackConstants.CONFIRM);
                                } else {
                                    binding.addAccount.performHapticFeedback(
                                            HapticFeedbackConstants.VIRTUAL_KEY);
                                }

                                binding.addAccount.setEnabled(true);
                                // Briefly stretches the button to 105% height over 150 ms, then
                                // eases it back to normal over 100 ms as a visual cue that it
                                // became usable.
                                binding.addAccount.animate()
                                        .scaleX(1f)
                                        .scaleY(1.05f)
                                        .setDuration(150)
                                        .withEndAction(
                                                () ->
                                                        binding.addAccount
                                                                .animate()
                                                                .scaleX(1f)
                                                                .scaleY(1f)
                                                                .setDuration(100))
                                        .start();
                            } else {
                                // Dropping below 64 characters disables the button again.
                                binding.addAccount.setEnabled(false);
                            }
                            wasReady = isReady;
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
    }

    /**
     * Cleans the token, checks that a network is available and that the token is not empty, then
     * hands it to setupAccount. Any exception on the way shows a generic error and re-enables the
     * button.
     */
    private void checkUserInput() {
        try {
            String token =
                    Objects.requireNonNull(binding.personalToken.getText())
                            .toString()
                            .replaceAll("[\\uFEFF|#]", "")
                            .trim();

            // The network check runs before the empty check, so an offline user sees the
            // connection message even with an empty field.
            if (Utils.isNetworkUnavailable(this)) {
                CustomSnackbar.info(this, getString(R.string.no_internet_connection));
                enableSignInButton();
                return;
            }
            if (token.isEmpty()) {
                CustomSnackbar.info(this, getString(R.string.token_empty_error));
                enableSignInButton();
                return;
            }

            setupAccount(token);
        } catch (Exception ignored) {
            CustomSnackbar.info(this, getString(R.string.generic_error));
            enableSignInButton();
        }
    }

    /**
     * Runs asynchronously; the callbacks run on the main thread, which lets them touch the views
     * and start MainActivity directly.
     */
    private void setupAccount(String token) {
        RetrofitClient.getApiInterface(ctx, BaseActivity.SERVER_URL, "Bearer " + token)
                .getAccount()
                .enqueue(
                        new Callback<Account>() {
                            @Override
                            public void onResponse(
                                    @NonNull Call<Account> call,
                                    @NonNull Response<Account> response) {
                                // The body is only read in the 200 branch; on error codes Retrofit
                                // leaves it null.
                                Account userInfoResponse = response.body();

                                switch (response.code()) {
                                    case 200:
                                        // The email from the server response is the key for
                                        // finding, creating or updating the local account row.
                                        String userEmail = userInfoResponse.getAccount().getEmail();
                                        UserAccountsApi userAccountApi =
                                                BaseApi.getInstance(ctx, UserAccountsApi.class);

                                        if (isUpdateToken) {
                                            // In update mode the token is only replaced when an
                                            // account with the same email already exists locally.
                                            // A token that belongs to a different user is rejected
                                            // here, before any navigation.
                                            if (userAccountApi.userAccountExists(userEmail)) {
                                                UserAccounts userAccount =
                                                        userAccountApi.getAccountByEmail(userEmail);
                                                userAccountApi.updateTokenByUserEmail(
                                                        userEmail, token);

                                                // switch to this account
                                                sharedPrefDB.putLong(
                                                        "currentAccountId",
                                                        userAccount.getAccountId());

                                                CustomSnackbar.info(
                                                        AddAccountActivity.this,
                                                        getString(R.string.token_updated_success));
                                            } else {
                                                // Returning here skips the MainActivity restart
                                                // below, so the user stays on this screen with the
                                                // button restored.
                                                CustomSnackbar.info(
                                                        AddAccountActivity.this,
                                                        getString(R.string.email_mismatch_error));
                                                enableSignInButton();
                                                return;
                                            }
                                        } else {
                                            UserAccounts newUserAccount;

                                            // In add mode an unknown email creates a row, while a
                                            // known email just has its token refreshed. Either way
                                            // newUserAccount ends up pointing at the stored row.
                                            if (!userAccountApi.userAccountExists(userEmail)) {
                                                // The returned row id is stored as a long in
                                                // preferences but narrowed to int for the lookup.
                                                long newInsertId =
                                                        userAccountApi.createNewAccount(
                                                                userEmail,
                                                                token,
                                                                maxResponseItems,
                                                                defaultPagingNumber,
                                                                "");

                                                newUserAccount =
                                                        userAccountApi.getAccountById(
                                                                (int) newInsertId);

                                                // switch to new account
                                                sharedPrefDB.putLong(
                                                        "currentAccountId", newInsertId);
                                            } else {
                                                userAccountApi.updateTokenByUserEmail(
                                                        userEmail, token);
                                                newUserAccount =
                                                        userAccountApi.getAccountByEmail(userEmail);

                                                // switch to this account
                                                sharedPrefDB.putLong(
                                                        "currentAccountId",
                                                        newUserAccount.getAccountId());
                                            }

                                            // Only the add path calls switchToAccount; the update
                                            // path relies on the "currentAccountId" preference
                                            // alone.
                                            Utils.switchToAccount(
                                                    AddAccountActivity.this, newUserAccount);
                                        }

                                        Intent intent =
                                                new Intent(
                                                        AddAccountActivity.this,
                                                        MainActivity.class);
                                        // CLEAR_TASK together with NEW_TASK makes MainActivity the
                                        // root of a new task, so Back cannot return to this
                                        // screen. finish() then closes this instance.
                                        intent.setFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();

                                        break;
                                    // The server rejected the token; the button comes back so
                                    // another token can be tried.
                                    case 401:
                                        CustomSnackbar.info(
                                                AddAccountActivity.this,
                                                getString(R.string.not_authorized));
                                        enableSignInButton();
                                        break;
                                    // Any other status is shown to the user with its numeric code
                                    // inserted into the message.
                                    default:
                                        CustomSnackbar.info(
                                                AddAccountActivity.this,
                                                getString(
                                                        R.string.generic_api_error,
                                                        response.code()));
                                        enableSignInButton();
                                        break;
                                }
                            }

                            // Reached when no HTTP response arrives, for example on a network
                            // error or an unparseable body.
                            @Override
                            public void onFailure(
                                    @NonNull Call<Account> call, @NonNull Throwable t) {
                                CustomSnackbar.info(
                                        AddAccountActivity.this,
                                        getString(R.string.generic_server_response_error));
                                enableSignInButton();
                            }
                        });
    }

    /**
     * Gives haptic feedback, clears the label and shows the loading indicator in the button's
     * place. It uses the same API 30 split for the feedback constant as the text watcher.
     */
    private void disableSignInButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.addAccount.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        } else {
            binding.addAccount.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        binding.addAccount.setEnabled(false);
        binding.addAccount.setText("");
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the label for the current mode, because disableSignInButton cleared it.
     */
    private void enableSignInButton() {
        binding.addAccount.setEnabled(true);
        binding.addAccount.setText(isUpdateToken ? R.string.update_token : R.string.add_account);
        binding.loadingIndicator.setVisibility(View.GONE);
    }
}
