package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;

/**
 * Binding for the add-account screen: token field, help link, submit button and the loader
 * shown over the button while the token is checked.
 */
public final class ActivityAddAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addAccount;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final TextInputEditText personalToken;

  @NonNull
  public final TextView personalTokenHelper;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityAddAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addAccount, @NonNull LoadingIndicator loadingIndicator,
      @NonNull TextInputEditText personalToken, @NonNull TextView personalTokenHelper) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.loadingIndicator = loadingIndicator;
    this.personalToken = personalToken;
    this.personalTokenHelper = personalTokenHelper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds the root, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Each id is assigned just before its lookup, so a break leaves id naming the view that was
      // missing.
      id = R.id.add_account;
      MaterialButton addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.personal_token;
      TextInputEditText personalToken = ViewBindings.findChildViewById(rootView, id);
      if (personalToken == null) {
        break missingId;
      }

      id = R.id.personal_token_helper;
      TextView personalTokenHelper = ViewBindings.findChildViewById(rootView, id);
      if (personalTokenHelper == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityAddAccountBinding((CoordinatorLayout) rootView, addAccount,
          loadingIndicator, personalToken, personalTokenHelper);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, rather than as a null field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
