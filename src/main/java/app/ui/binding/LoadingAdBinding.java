package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * The ad block of the loading screen: the layout the native ad is placed in.
 */
public final class LoadingAdBinding implements BindingContract {
  public final View rootLayout;

  public final LinearLayout loadingAd;

  public LoadingAdBinding(@NonNull View rootLayout,
      @NonNull LinearLayout loadingAd) {
    this.rootLayout = rootLayout;
    this.loadingAd = loadingAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds the section whose root is rootView, looking its views up inside it. */
  @NonNull
  public static LoadingAdBinding bind(@NonNull View rootView) {
    int id;
    missing: {
      id = R.id.loadingAd;
      LinearLayout loadingAd = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (loadingAd == null) break missing;
      return new LoadingAdBinding((View) rootView, loadingAd);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
