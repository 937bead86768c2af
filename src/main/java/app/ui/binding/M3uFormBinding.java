/*
 * Collects the views of the M3U playlist form from an inflated tree so callers can reach them as
 * fields. bind checks eleven child ids in a fixed order, starting with the name and URL inputs and
 * ending with the two error labels, and treats the passed root as the form's ConstraintLayout. The
 * shimmer child is found as a plain view and wrapped by ExtraHolder.bind before construction. The
 * first missing view ends the lookups with an exception naming its resource id; otherwise the new
 * binding returns rootView from getRoot.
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
 * The M3U playlist form of the add-profile screen: playlist name and URL, the add button, the header icons and the ad frame with its shimmer, the name and URL error labels.
 */
public final class M3uFormBinding implements BindingContract {
  public final ConstraintLayout addM3uPlaylist;

  public final AppCompatEditText etName;

  public final AppCompatEditText etUrl;

  public final AppCompatButton btnAddPlaylist;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivExtra;

  public final AppCompatImageView ivOptions;

  public final ExtraHolder adShimmer;

  public final FrameLayout adContainer;

  public final FrameLayout flAdPlaceholder;

  public final TextView tvNameError;

  public final TextView tvUrlError;

  /**
   * Each field is assigned directly from its parameter, with addM3uPlaylist serving as the root;
   * nothing is checked here, so the non-null contract rests on the caller.
   */
  public M3uFormBinding(@NonNull ConstraintLayout addM3uPlaylist,
      @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etUrl,
      @NonNull AppCompatButton btnAddPlaylist,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivExtra,
      @NonNull AppCompatImageView ivOptions,
      @NonNull ExtraHolder adShimmer,
      @NonNull FrameLayout adContainer,
      @NonNull FrameLayout flAdPlaceholder,
      @NonNull TextView tvNameError,
      @NonNull TextView tvUrlError) {
    this.addM3uPlaylist = addM3uPlaylist;
    this.etName = etName;
    this.etUrl = etUrl;
    this.btnAddPlaylist = btnAddPlaylist;
    this.ivBack = ivBack;
    this.ivExtra = ivExtra;
    this.ivOptions = ivOptions;
    this.adShimmer = adShimmer;
    this.adContainer = adContainer;
    this.flAdPlaceholder = flAdPlaceholder;
    this.tvNameError = tvNameError;
    this.tvUrlError = tvUrlError;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the form's own root, which bind took from the view it was given rather than from a
    // child lookup.
    return addM3uPlaylist;
  }

  /** Binds the section whose root is rootView, looking its views up inside it. */
  @NonNull
  public static M3uFormBinding bind(@NonNull View rootView) {
    // id is updated before every lookup and read only by the throw below, so when the block is
    // left early it always names the last view attempted.
    int id;
    // The labelled block lets each null check jump straight to the throw with break, keeping the
    // lookups flat; the block cannot end normally because its last statement is a return.
    missing: {
      id = R.id.etName;
      AppCompatEditText etName = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (etName == null) break missing;
      id = R.id.etUrl;
      AppCompatEditText etUrl = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (etUrl == null) break missing;
      id = R.id.btnAddPlaylist;
      AppCompatButton btnAddPlaylist = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) break missing;
      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) break missing;
      id = R.id.ivExtra;
      AppCompatImageView ivExtra = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivExtra == null) break missing;
      id = R.id.ivOptions;
      AppCompatImageView ivOptions = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivOptions == null) break missing;
      id = R.id.adShimmer;
      View adShimmerView = ViewFinder.findChildViewById(rootView, id);
      if (adShimmerView == null) break missing;
      // ExtraHolder.bind runs only after the null check above, so it is never handed a missing
      // view.
      ExtraHolder adShimmer = ExtraHolder.bind(adShimmerView);
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adContainer == null) break missing;
      id = R.id.flAdPlaceholder;
      FrameLayout flAdPlaceholder = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) break missing;
      id = R.id.tvNameError;
      TextView tvNameError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNameError == null) break missing;
      id = R.id.tvUrlError;
      TextView tvUrlError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUrlError == null) break missing;
      // The root is cast, not looked up: a root that is not a ConstraintLayout fails here with a
      // ClassCastException even though all eleven children were found.
      return new M3uFormBinding((ConstraintLayout) rootView, etName, etUrl, btnAddPlaylist, ivBack, ivExtra, ivOptions, adShimmer, adContainer, flAdPlaceholder, tvNameError, tvUrlError);
    }
    // Example: with etName and etUrl present but btnAddPlaylist absent, the block breaks with id
    // equal to R.id.btnAddPlaylist, the message appends that id's resource name, and the later
    // views are never searched.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
