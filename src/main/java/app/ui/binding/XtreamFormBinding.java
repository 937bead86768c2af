/*
 * Gathers the Xtream form's inputs, error texts, buttons, icons and ad slots into one object, so
 * the add-profile code works on typed fields. bind searches the given root for seventeen children
 * in a fixed order. It wraps the ad shimmer view in its own holder and passes everything, together
 * with the root, to the constructor. getRoot returns that root, the form's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * The Xtream account form of the add-profile screen: profile name, user name, password and host URL with their error texts, the add button, the header icons and the ad frame with its shimmer.
 */
public final class XtreamFormBinding implements BindingContract {
  /**
   * The form's root. bind fills it with the view it was given, and getRoot returns it.
   */
  public final ConstraintLayout addProfile;

  public final AppCompatEditText etName;

  public final AppCompatEditText etUserName;

  public final AppCompatEditText etPassword;

  public final AppCompatEditText etHostUrl;

  /**
   * There is one error text per input, plus tvUrlFormatError as a second error text for the host
   * URL. The binding only holds these views.
   */
  public final TextView tvNameError;

  public final TextView tvUserNameError;

  public final TextView tvPasswordError;

  public final TextView tvUrlError;

  public final TextView tvUrlFormatError;

  public final AppCompatButton btnAddProfile;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivExtra;

  public final AppCompatImageView ivOptions;

  public final AppCompatImageView ivToggle;

  /**
   * A nested holder that ExtraHolder.bind builds from the adShimmer view, not the view itself.
   */
  public final ExtraHolder adShimmer;

  public final FrameLayout adContainer;

  public final FrameLayout flAdPlaceholder;

  public XtreamFormBinding(@NonNull ConstraintLayout addProfile,
      @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etUserName,
      @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etHostUrl,
      @NonNull TextView tvNameError,
      @NonNull TextView tvUserNameError,
      @NonNull TextView tvPasswordError,
      @NonNull TextView tvUrlError,
      @NonNull TextView tvUrlFormatError,
      @NonNull AppCompatButton btnAddProfile,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivExtra,
      @NonNull AppCompatImageView ivOptions,
      @NonNull AppCompatImageView ivToggle,
      @NonNull ExtraHolder adShimmer,
      @NonNull FrameLayout adContainer,
      @NonNull FrameLayout flAdPlaceholder) {
    this.addProfile = addProfile;
    this.etName = etName;
    this.etUserName = etUserName;
    this.etPassword = etPassword;
    this.etHostUrl = etHostUrl;
    this.tvNameError = tvNameError;
    this.tvUserNameError = tvUserNameError;
    this.tvPasswordError = tvPasswordError;
    this.tvUrlError = tvUrlError;
    this.tvUrlFormatError = tvUrlFormatError;
    this.btnAddProfile = btnAddProfile;
    this.ivBack = ivBack;
    this.ivExtra = ivExtra;
    this.ivOptions = ivOptions;
    this.ivToggle = ivToggle;
    this.adShimmer = adShimmer;
    this.adContainer = adContainer;
    this.flAdPlaceholder = flAdPlaceholder;
  }

  /**
   * Returns addProfile, the same view that bind received as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return addProfile;
  }

  /** Binds the section whose root is rootView, looking its views up inside it. */
  @NonNull
  public static XtreamFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null, id still names the view that failed.
    int id;
    // Each null check breaks out of this labelled block to the throw. The first missing view
    // therefore stops the lookup, and later views are not checked.
    missing: {
      id = R.id.etName;
      AppCompatEditText etName = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (etName == null) break missing;
      id = R.id.etUserName;
      AppCompatEditText etUserName = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (etUserName == null) break missing;
      id = R.id.etPassword;
      AppCompatEditText etPassword = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (etPassword == null) break missing;
      id = R.id.etHostUrl;
      AppCompatEditText etHostUrl = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (etHostUrl == null) break missing;
      id = R.id.tvNameError;
      TextView tvNameError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNameError == null) break missing;
      id = R.id.tvUserNameError;
      TextView tvUserNameError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUserNameError == null) break missing;
      id = R.id.tvPasswordError;
      TextView tvPasswordError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPasswordError == null) break missing;
      id = R.id.tvUrlError;
      TextView tvUrlError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUrlError == null) break missing;
      id = R.id.tvUrlFormatError;
      TextView tvUrlFormatError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUrlFormatError == null) break missing;
      id = R.id.btnAddProfile;
      AppCompatButton btnAddProfile = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
      if (btnAddProfile == null) break missing;
      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) break missing;
      id = R.id.ivExtra;
      AppCompatImageView ivExtra = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivExtra == null) break missing;
      id = R.id.ivOptions;
      AppCompatImageView ivOptions = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivOptions == null) break missing;
      id = R.id.ivToggle;
      AppCompatImageView ivToggle = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivToggle == null) break missing;
      id = R.id.adShimmer;
      // Found as a plain View and null-checked like the others, so ExtraHolder.bind is only ever
      // called with a view that exists.
      View adShimmerView = ViewFinder.findChildViewById(rootView, id);
      if (adShimmerView == null) break missing;
      ExtraHolder adShimmer = ExtraHolder.bind(adShimmerView);
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adContainer == null) break missing;
      id = R.id.flAdPlaceholder;
      FrameLayout flAdPlaceholder = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) break missing;
      // rootView is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even after every child has been found.
      return new XtreamFormBinding((ConstraintLayout) rootView, etName, etUserName, etPassword, etHostUrl, tvNameError, tvUserNameError, tvPasswordError, tvUrlError, tvUrlFormatError, btnAddProfile, ivBack, ivExtra, ivOptions, ivToggle, adShimmer, adContainer, flAdPlaceholder);
    }
    // Reached only through a break. For example, with etHostUrl absent, id still holds
    // R.id.etHostUrl and the message ends with that view's resource name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
