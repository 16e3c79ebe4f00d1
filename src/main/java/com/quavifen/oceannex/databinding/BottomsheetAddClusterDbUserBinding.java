/*
 * Turns the bottomsheet_add_cluster_db_user layout into one object that holds typed references to
 * its root LinearLayout and fifteen child views, so callers read fields instead of searching the
 * view tree. Both inflate overloads end in bind, which looks up each child by id, and bind is the
 * only caller of the private constructor, so every instance has all fields set. The references are
 * final and never change for the life of the binding. Callers need only inflate or bind once
 * before reading fields.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class BottomsheetAddClusterDbUserBinding implements ViewBinding {
  /**
   * Holds the same view that bind received and is exposed through getRoot; bind casts it to
   * LinearLayout, so a layout whose root is some other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the descendant found by the id matching its name, for example
   * actvMongoRole from R.id.actv_mongo_role; bind builds no object if any of them is absent, which
   * is why every field is marked non-null.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvMongoRole;

  @NonNull
  public final MaterialAutoCompleteTextView actvMysqlPlugin;

  @NonNull
  public final MaterialButton btnAddAclRow;

  @NonNull
  public final MaterialButton btnAddUser;

  @NonNull
  public final LinearLayout containerAcls;

  @NonNull
  public final TextInputEditText etMongoDbs;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final LinearLayout layoutKafkaSettings;

  @NonNull
  public final LinearLayout layoutMongoSettings;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialSwitch switchPgReplication;

  @NonNull
  public final TextInputLayout tilMongoDbs;

  @NonNull
  public final TextInputLayout tilMongoRole;

  @NonNull
  public final TextInputLayout tilMysqlPlugin;

  @NonNull
  public final TextInputLayout tilUsername;

  /**
   * Reached only from bind after every lookup has succeeded; it stores the views as given and
   * checks nothing itself.
   */
  private BottomsheetAddClusterDbUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView actvMongoRole,
      @NonNull MaterialAutoCompleteTextView actvMysqlPlugin, @NonNull MaterialButton btnAddAclRow,
      @NonNull MaterialButton btnAddUser, @NonNull LinearLayout containerAcls,
      @NonNull TextInputEditText etMongoDbs, @NonNull TextInputEditText etUsername,
      @NonNull LinearLayout layoutKafkaSettings, @NonNull LinearLayout layoutMongoSettings,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialSwitch switchPgReplication, @NonNull TextInputLayout tilMongoDbs,
      @NonNull TextInputLayout tilMongoRole, @NonNull TextInputLayout tilMysqlPlugin,
      @NonNull TextInputLayout tilUsername) {
    this.rootView = rootView;
    this.actvMongoRole = actvMongoRole;
    this.actvMysqlPlugin = actvMysqlPlugin;
    this.btnAddAclRow = btnAddAclRow;
    this.btnAddUser = btnAddUser;
    this.containerAcls = containerAcls;
    this.etMongoDbs = etMongoDbs;
    this.etUsername = etUsername;
    this.layoutKafkaSettings = layoutKafkaSettings;
    this.layoutMongoSettings = layoutMongoSettings;
    this.loadingIndicator = loadingIndicator;
    this.switchPgReplication = switchPgReplication;
    this.tilMongoDbs = tilMongoDbs;
    this.tilMongoRole = tilMongoRole;
    this.tilMysqlPlugin = tilMysqlPlugin;
    this.tilUsername = tilUsername;
  }

  /**
   * Declared as LinearLayout rather than View, so callers get layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so layout attributes on the root that need a parent are not
   * turned into layout params.
   */
  @NonNull
  public static BottomsheetAddClusterDbUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params; attaching is always left
   * to the addView below. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static BottomsheetAddClusterDbUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_add_cluster_db_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a freshly inflated layout that lacks an id fails the same way as
    // binding an existing view.
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, alphabetical by field name, and only the first miss is
   * reported: if both et_username and til_username are absent, the error names et_username because
   * it is checked first.
   */
  @NonNull
  public static BottomsheetAddClusterDbUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actv_mongo_role;
      // findChildViewById searches below the root, not the root itself, and returns null instead
      // of throwing, which is what each break depends on.
      MaterialAutoCompleteTextView actvMongoRole = ViewBindings.findChildViewById(rootView, id);
      if (actvMongoRole == null) {
        break missingId;
      }

      id = R.id.actv_mysql_plugin;
      MaterialAutoCompleteTextView actvMysqlPlugin = ViewBindings.findChildViewById(rootView, id);
      if (actvMysqlPlugin == null) {
        break missingId;
      }

      id = R.id.btn_add_acl_row;
      MaterialButton btnAddAclRow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAclRow == null) {
        break missingId;
      }

      id = R.id.btn_add_user;
      MaterialButton btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.container_acls;
      LinearLayout containerAcls = ViewBindings.findChildViewById(rootView, id);
      if (containerAcls == null) {
        break missingId;
      }

      id = R.id.et_mongo_dbs;
      TextInputEditText etMongoDbs = ViewBindings.findChildViewById(rootView, id);
      if (etMongoDbs == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.layout_kafka_settings;
      LinearLayout layoutKafkaSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutKafkaSettings == null) {
        break missingId;
      }

      id = R.id.layout_mongo_settings;
      LinearLayout layoutMongoSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutMongoSettings == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.switch_pg_replication;
      MaterialSwitch switchPgReplication = ViewBindings.findChildViewById(rootView, id);
      if (switchPgReplication == null) {
        break missingId;
      }

      id = R.id.til_mongo_dbs;
      TextInputLayout tilMongoDbs = ViewBindings.findChildViewById(rootView, id);
      if (tilMongoDbs == null) {
        break missingId;
      }

      id = R.id.til_mongo_role;
      TextInputLayout tilMongoRole = ViewBindings.findChildViewById(rootView, id);
      if (tilMongoRole == null) {
        break missingId;
      }

      id = R.id.til_mysql_plugin;
      TextInputLayout tilMysqlPlugin = ViewBindings.findChildViewById(rootView, id);
      if (tilMysqlPlugin == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      return new BottomsheetAddClusterDbUserBinding((LinearLayout) rootView, actvMongoRole,
          actvMysqlPlugin, btnAddAclRow, btnAddUser, containerAcls, etMongoDbs, etUsername,
          layoutKafkaSettings, layoutMongoSettings, loadingIndicator, switchPgReplication,
          tilMongoDbs, tilMongoRole, tilMysqlPlugin, tilUsername);
    }
    // Turns the numeric id back into a readable name of the form package:id/til_username, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException that carries that name; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
