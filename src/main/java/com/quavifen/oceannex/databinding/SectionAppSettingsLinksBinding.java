/*
 * Wraps the section_app_settings_links layout in a typed holder. inflate builds the view tree and
 * hands it to bind, which finds thirty-two child views by id and passes them, with the root, to
 * the private constructor. Each of the eight entries has the same four views: an icon ImageView,
 * an outer LinearLayout frame, an inner LinearLayout and a title TextView. bind returns a holder
 * only when every child was found; a missing child stops it with a NullPointerException naming the
 * absent id. After construction the public final fields are only read.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavifen.oceannex.R;

/**
 * Holds one reference for each view that bind looked up. The constructor is private, so instances
 * come only from bind, and every instance has passed all of its null checks.
 */
public final class SectionAppSettingsLinksBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each entry's icon, frame, inner container and title sit together in this fixed order. The
   * constructor and the lookups in bind use the same order.
   */
  @NonNull
  public final ImageView appPrivacy;

  @NonNull
  public final LinearLayout appPrivacyFrame;

  @NonNull
  public final LinearLayout appPrivacyLayout;

  @NonNull
  public final TextView appPrivacyTitle;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final LinearLayout faqFrame;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final TextView faqTitle;

  /**
   * For this entry and for the labnex, sourceCode and website entries, the inner container field
   * ends in Selection. The other four entries end in Layout, so the names do not follow one
   * pattern across all eight entries.
   */
  @NonNull
  public final ImageView gitnex;

  @NonNull
  public final LinearLayout gitnexFrame;

  @NonNull
  public final LinearLayout gitnexSelection;

  @NonNull
  public final TextView gitnexTitle;

  @NonNull
  public final ImageView labnex;

  @NonNull
  public final LinearLayout labnexFrame;

  @NonNull
  public final LinearLayout labnexSelection;

  @NonNull
  public final TextView labnexTitle;

  @NonNull
  public final ImageView nexnode;

  @NonNull
  public final LinearLayout nexnodeFrame;

  @NonNull
  public final LinearLayout nexnodeLayout;

  @NonNull
  public final TextView nexnodeTitle;

  @NonNull
  public final ImageView openSourceLibs;

  @NonNull
  public final LinearLayout openSourceLibsFrame;

  @NonNull
  public final LinearLayout openSourceLibsLayout;

  @NonNull
  public final TextView openSourceLibsTitle;

  @NonNull
  public final ImageView sourceCode;

  @NonNull
  public final LinearLayout sourceCodeFrame;

  @NonNull
  public final LinearLayout sourceCodeSelection;

  @NonNull
  public final TextView sourceCodeTitle;

  @NonNull
  public final ImageView website;

  @NonNull
  public final LinearLayout websiteFrame;

  @NonNull
  public final LinearLayout websiteSelection;

  @NonNull
  public final TextView websiteTitle;

  /**
   * Takes the root, then the thirty-two children grouped by entry. Several neighbouring parameters
   * share a type, so swapping two LinearLayout arguments would still compile but would bind the
   * wrong views.
   */
  private SectionAppSettingsLinksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appPrivacy, @NonNull LinearLayout appPrivacyFrame,
      @NonNull LinearLayout appPrivacyLayout, @NonNull TextView appPrivacyTitle,
      @NonNull ImageView faq, @NonNull LinearLayout faqFrame, @NonNull LinearLayout faqLayout,
      @NonNull TextView faqTitle, @NonNull ImageView gitnex, @NonNull LinearLayout gitnexFrame,
      @NonNull LinearLayout gitnexSelection, @NonNull TextView gitnexTitle,
      @NonNull ImageView labnex, @NonNull LinearLayout labnexFrame,
      @NonNull LinearLayout labnexSelection, @NonNull TextView labnexTitle,
      @NonNull ImageView nexnode, @NonNull LinearLayout nexnodeFrame,
      @NonNull LinearLayout nexnodeLayout, @NonNull TextView nexnodeTitle,
      @NonNull ImageView openSourceLibs, @NonNull LinearLayout openSourceLibsFrame,
      @NonNull LinearLayout openSourceLibsLayout, @NonNull TextView openSourceLibsTitle,
      @NonNull ImageView sourceCode, @NonNull LinearLayout sourceCodeFrame,
      @NonNull LinearLayout sourceCodeSelection, @NonNull TextView sourceCodeTitle,
      @NonNull ImageView website, @NonNull LinearLayout websiteFrame,
      @NonNull LinearLayout websiteSelection, @NonNull TextView websiteTitle) {
    // Each field is assigned exactly once here, as the final modifier requires before the
    // constructor returns.
    this.rootView = rootView;
    this.appPrivacy = appPrivacy;
    this.appPrivacyFrame = appPrivacyFrame;
    this.appPrivacyLayout = appPrivacyLayout;
    this.appPrivacyTitle = appPrivacyTitle;
    this.faq = faq;
    this.faqFrame = faqFrame;
    this.faqLayout = faqLayout;
    this.faqTitle = faqTitle;
    this.gitnex = gitnex;
    this.gitnexFrame = gitnexFrame;
    this.gitnexSelection = gitnexSelection;
    this.gitnexTitle = gitnexTitle;
    this.labnex = labnex;
    this.labnexFrame = labnexFrame;
    this.labnexSelection = labnexSelection;
    this.labnexTitle = labnexTitle;
    this.nexnode = nexnode;
    this.nexnodeFrame = nexnodeFrame;
    this.nexnodeLayout = nexnodeLayout;
    this.nexnodeTitle = nexnodeTitle;
    this.openSourceLibs = openSourceLibs;
    this.openSourceLibsFrame = openSourceLibsFrame;
    this.openSourceLibsLayout = openSourceLibsLayout;
    this.openSourceLibsTitle = openSourceLibsTitle;
    this.sourceCode = sourceCode;
    this.sourceCodeFrame = sourceCodeFrame;
    this.sourceCodeSelection = sourceCodeSelection;
    this.sourceCodeTitle = sourceCodeTitle;
    this.website = website;
    this.websiteFrame = websiteFrame;
    this.websiteSelection = websiteSelection;
    this.websiteTitle = websiteTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which bind guarantees by
   * casting the root before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and the root is not attached
   * anywhere.
   */
  @NonNull
  public static SectionAppSettingsLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the returned holder refers to the same root that
   * was added to parent.
   */
  @NonNull
  public static SectionAppSettingsLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while a non-null parent
    // still supplies layout params. Attachment is done explicitly below.
    View root = inflater.inflate(R.layout.section_app_settings_links, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a child id is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from the matching layout, including one inflated elsewhere, and
   * builds a new holder on every call without caching.
   */
  @NonNull
  public static SectionAppSettingsLinksBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error code below. The success path leaves only by returning.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.app_privacy;
      // The generic lookup returns whatever type the call site asks for. If the view with this id
      // is not an ImageView, the assignment throws ClassCastException instead of yielding null.
      ImageView appPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacy == null) {
        break missingId;
      }

      id = R.id.app_privacy_frame;
      LinearLayout appPrivacyFrame = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacyFrame == null) {
        break missingId;
      }

      id = R.id.app_privacy_layout;
      LinearLayout appPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.app_privacy_title;
      TextView appPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacyTitle == null) {
        break missingId;
      }

      // Lookups run in entry order, so when several views are absent only the first is named. For
      // example, with both faq and website missing, the message reports faq.
      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_frame;
      LinearLayout faqFrame = ViewBindings.findChildViewById(rootView, id);
      if (faqFrame == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.gitnex;
      ImageView gitnex = ViewBindings.findChildViewById(rootView, id);
      if (gitnex == null) {
        break missingId;
      }

      id = R.id.gitnex_frame;
      LinearLayout gitnexFrame = ViewBindings.findChildViewById(rootView, id);
      if (gitnexFrame == null) {
        break missingId;
      }

      id = R.id.gitnex_selection;
      LinearLayout gitnexSelection = ViewBindings.findChildViewById(rootView, id);
      if (gitnexSelection == null) {
        break missingId;
      }

      id = R.id.gitnex_title;
      TextView gitnexTitle = ViewBindings.findChildViewById(rootView, id);
      if (gitnexTitle == null) {
        break missingId;
      }

      id = R.id.labnex;
      ImageView labnex = ViewBindings.findChildViewById(rootView, id);
      if (labnex == null) {
        break missingId;
      }

      id = R.id.labnex_frame;
      LinearLayout labnexFrame = ViewBindings.findChildViewById(rootView, id);
      if (labnexFrame == null) {
        break missingId;
      }

      id = R.id.labnex_selection;
      LinearLayout labnexSelection = ViewBindings.findChildViewById(rootView, id);
      if (labnexSelection == null) {
        break missingId;
      }

      id = R.id.labnex_title;
      TextView labnexTitle = ViewBindings.findChildViewById(rootView, id);
      if (labnexTitle == null) {
        break missingId;
      }

      id = R.id.nexnode;
      ImageView nexnode = ViewBindings.findChildViewById(rootView, id);
      if (nexnode == null) {
        break missingId;
      }

      id = R.id.nexnode_frame;
      LinearLayout nexnodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nexnodeFrame == null) {
        break missingId;
      }

      id = R.id.nexnode_layout;
      LinearLayout nexnodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nexnodeLayout == null) {
        break missingId;
      }

      id = R.id.nexnode_title;
      TextView nexnodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nexnodeTitle == null) {
        break missingId;
      }

      id = R.id.open_source_libs;
      ImageView openSourceLibs = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLibs == null) {
        break missingId;
      }

      id = R.id.open_source_libs_frame;
      LinearLayout openSourceLibsFrame = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLibsFrame == null) {
        break missingId;
      }

      id = R.id.open_source_libs_layout;
      LinearLayout openSourceLibsLayout = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLibsLayout == null) {
        break missingId;
      }

      id = R.id.open_source_libs_title;
      TextView openSourceLibsTitle = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLibsTitle == null) {
        break missingId;
      }

      id = R.id.source_code;
      ImageView sourceCode = ViewBindings.findChildViewById(rootView, id);
      if (sourceCode == null) {
        break missingId;
      }

      id = R.id.source_code_frame;
      LinearLayout sourceCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceCodeFrame == null) {
        break missingId;
      }

      id = R.id.source_code_selection;
      LinearLayout sourceCodeSelection = ViewBindings.findChildViewById(rootView, id);
      if (sourceCodeSelection == null) {
        break missingId;
      }

      id = R.id.source_code_title;
      TextView sourceCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceCodeTitle == null) {
        break missingId;
      }

      id = R.id.website;
      ImageView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_frame;
      LinearLayout websiteFrame = ViewBindings.findChildViewById(rootView, id);
      if (websiteFrame == null) {
        break missingId;
      }

      id = R.id.website_selection;
      LinearLayout websiteSelection = ViewBindings.findChildViewById(rootView, id);
      if (websiteSelection == null) {
        break missingId;
      }

      id = R.id.website_title;
      TextView websiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (websiteTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new SectionAppSettingsLinksBinding((LinearLayout) rootView, appPrivacy,
          appPrivacyFrame, appPrivacyLayout, appPrivacyTitle, faq, faqFrame, faqLayout, faqTitle,
          gitnex, gitnexFrame, gitnexSelection, gitnexTitle, labnex, labnexFrame, labnexSelection,
          labnexTitle, nexnode, nexnodeFrame, nexnodeLayout, nexnodeTitle, openSourceLibs,
          openSourceLibsFrame, openSourceLibsLayout, openSourceLibsTitle, sourceCode,
          sourceCodeFrame, sourceCodeSelection, sourceCodeTitle, website, websiteFrame,
          websiteSelection, websiteTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind and from both inflate overloads
    // alike, since they all end in this call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
