package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Static view helpers shared by the bindings and adapters: child lookups by id for the hand-written
 * view bindings, image loading through Glide, and unit conversion.
 */
public final class ViewFinder {
  private ViewFinder() {
  }

  /**
   * Finds the first descendant of rootView with the given id, searching children only (not
   * rootView itself); null when absent. Same contract as ViewBindings.findChildViewById.
   */
  @Nullable
  public static View findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Same lookup as findChildViewById; null when the layout lacks the view. */
  @Nullable
  public static View findOptionalView(View rootView, int id) {
    return findChildViewById(rootView, id);
  }

  /** Same lookup as findChildViewById. */
  @Nullable
  public static View findView(View rootView, int id) {
    return findChildViewById(rootView, id);
  }

  /** Same lookup as findChildViewById. */
  @Nullable
  public static View findChildView(View rootView, int id) {
    return findChildViewById(rootView, id);
  }

  /**
   * Loads url into imageView, showing placeholder while loading and when the load fails or the url
   * is null.
   */
  public static void loadImage(ImageView imageView, @Nullable String url, int placeholder) {
    Glide.with(imageView)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(imageView);
  }

  /** As loadImage with an int placeholder; a null placeholder shows nothing while loading. */
  public static void loadImage(ImageView imageView, @Nullable String url,
      @Nullable Integer placeholder) {
    if (placeholder != null) {
      loadImage(imageView, url, placeholder.intValue());
      return;
    }
    Glide.with(imageView)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(imageView);
  }

  /** Converts density-independent pixels to pixels for the given context's display. */
  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /** Debug log line under the given tag. */
  public static void log(String tag, String message) {
    Log.d(tag, message);
  }

  public static void logDebug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void logError(String tag, String message) {
    Log.e(tag, message);
  }

  /** Shows a toast; flags is the callers' default-argument mask and changes nothing. */
  public static void showToast(Context context, CharSequence message, int duration, int flags) {
    Toast.makeText(context, message, duration).show();
  }

  /** Hides the soft keyboard from the activity's focused view, if any. */
  public static void hideKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    if (view == null) {
      view = activity.getWindow().getDecorView();
    }
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /** Opens a web address in whatever app handles it; nothing happens when none does. */
  public static void openUrl(Context context, String url) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      Log.e("ViewFinder", "No app to open " + url, e);
    }
  }

  public static void openLink(Context context, String url) {
    openUrl(context, url);
  }

  public static void openContact(Context context, String url) {
    openUrl(context, url);
  }

  /** Opens the details screen of a movie (extra "key_movie"). */
  public static void openMovie(Context context, com.lanmelia.iptv.player.data.Movie movie) {
    context.startActivity(new Intent(context,
        com.lanmelia.iptv.player.views.activities.MovieDetailsActivity.class).putExtra("key_movie", movie));
  }

  /** Opens the details screen of a series (extra "key_series"). */
  public static void openSeries(Context context, com.lanmelia.iptv.player.data.Series series) {
    context.startActivity(new Intent(context,
        com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity.class).putExtra("key_series", series));
  }

  /** Starts a mail to the given address. */
  public static void openEmail(Context context, String address) {
    try {
      context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    } catch (ActivityNotFoundException e) {
      Log.e("ViewFinder", "No mail app", e);
    }
  }

  /** Opens this app's store page: the store app if present, else the web page. */
  public static void openStore(Context context) {
    String packageName = context.getPackageName();
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }
  }

  /** Opens the privacy policy page (AppConfig.privacyUrl). */
  public static void openPrivacyPolicy(Context context) {
    openUrl(context, config.AppConfig.privacyUrl);
  }

  /** Opens the terms of use page (AppConfig.termsUrl). */
  public static void openTermsOfUse(Context context) {
    openUrl(context, config.AppConfig.termsUrl);
  }

  /**
   * True when the device is online, so the in-app YouTube player can stream the trailer in
   * YoutubePlayerActivity; otherwise the caller shows the no-internet info dialog.
   */
  public static boolean isAppInstalled(Context context) {
    return isNetworkAvailable(context);
  }

  public static void logInfo(String tag, String message) {
    Log.i(tag, message);
  }

  /** Animates a progress bar from one value to another (the sync progress of the home screen). */
  public static void animateProgress(android.widget.ProgressBar progressBar, int from, int to) {
    android.animation.ObjectAnimator animator =
        android.animation.ObjectAnimator.ofInt(progressBar, "progress", from, to);
    animator.setDuration(500L);
    animator.start();
  }

  /** True when the active network has internet capability. */
  public static boolean isNetworkAvailable(Context context) {
    android.net.ConnectivityManager manager =
        (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null) {
      return false;
    }
    android.net.NetworkCapabilities capabilities =
        manager.getNetworkCapabilities(manager.getActiveNetwork());
    return capabilities != null
        && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }

  /**
   * The start screen's retry button: once the network is back the screen starts over (its
   * no-internet layout is shown only while offline); while still offline nothing changes.
   */
  public static void retryConnection(Activity activity) {
    if (isNetworkAvailable(activity)) {
      activity.recreate();
    }
  }

  public static void showMovieDetails(Context context, com.lanmelia.iptv.player.data.Movie movie) {
    openMovie(context, movie);
  }

  public static void showSeriesDetails(Context context, com.lanmelia.iptv.player.data.Series series) {
    openSeries(context, series);
  }

  /** Opens the files of a local media folder (extras "extra_folder_id", "extra_folder_name",
   * "extra_media_type"). */
  public static void openMediaFiles(Context context, String folderId, String folderName,
      model.MediaType mediaType) {
    context.startActivity(new Intent(context,
        com.lanmelia.iptv.player.views.activities.MediaFilesActivity.class)
        .putExtra("extra_folder_id", folderId)
        .putExtra("extra_folder_name", folderName)
        .putExtra("extra_media_type", mediaType));
  }

  // ------------------------------------------------------------------
  // Native ads preloaded for the languages and onboarding screens
  // ------------------------------------------------------------------

  /** First and second native ad of the languages screen. */
  public static com.google.android.gms.ads.nativead.NativeAd nativeAd1;
  public static com.google.android.gms.ads.nativead.NativeAd nativeAd2;
  /** The native ad the languages list shows (the second one once loaded). */
  public static com.google.android.gms.ads.nativead.NativeAd nativeAd;
  /** The preloaded onboarding native ad, and the view it was put in. */
  public static com.google.android.gms.ads.nativead.NativeAd loadedAd;
  public static com.google.android.gms.ads.nativead.NativeAdView loadedAdView;
  /** The screen told when the preloaded ads are in (or every request has finished). */
  public static callbacks.AdLoadedListener listener;

  /**
   * Preloads the onboarding native ad (count ads, the first kept as loadedAd); the listener is told
   * once every request has finished.
   */
  public static void preload(Activity activity, int count) {
    kotlin.jvm.internal.Ref.IntRef finished = new kotlin.jvm.internal.Ref.IntRef();
    app.ads.CounterCallback done = new app.ads.CounterCallback(finished, count);
    for (int i = 1; i <= count; i++) {
      final int number = i;
      new com.google.android.gms.ads.AdLoader.Builder(activity, config.AppConfig.nativeAdUnitId)
          .forNativeAd(ad -> {
            if (number == 1) {
              loadedAd = ad;
            }
            done.invoke();
          })
          .withAdListener(new app.ads.LanguageNativeAdListener(number, done, activity))
          .build()
          .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
  }

  /**
   * Requests the languages screen's native ads (two for variant 2, else one). When every request
   * has finished, loaded or not, the screen's ad step is over (AdCallback.onRetry).
   */
  public static void showInterstitial(Activity activity, int variant) {
    int count = variant == 2 ? 2 : 1;
    listener = () -> {
      if (activity instanceof listeners.AdCallback) {
        ((listeners.AdCallback) activity).onRetry();
      }
    };
    kotlin.jvm.internal.Ref.IntRef finished = new kotlin.jvm.internal.Ref.IntRef();
    app.ads.CounterCallback done = new app.ads.CounterCallback(finished, count);
    kotlin.jvm.internal.Ref.BooleanRef secondLoaded = new kotlin.jvm.internal.Ref.BooleanRef();
    for (int i = 1; i <= count; i++) {
      final int number = i;
      new com.google.android.gms.ads.AdLoader.Builder(activity, config.AppConfig.nativeAdUnitId)
          .forNativeAd(ad -> {
            if (number == 1) {
              nativeAd1 = ad;
              if (!secondLoaded.element) {
                nativeAd = ad;
              }
            } else {
              nativeAd2 = ad;
              secondLoaded.element = true;
              nativeAd = ad;
            }
            done.invoke();
          })
          .withAdListener(new app.ads.LanguageNativeAdListener(number, done, activity))
          .build()
          .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
  }

  /** The languages screen waiting for its native ads (recorded while they load). */
  public static Activity currentActivity;

  /**
   * Shows the languages screen's first native ad in the placeholder (large layout when large);
   * with no ad loaded the placeholder is hidden.
   */
  public static void showAd(Activity activity, android.widget.FrameLayout placeholder, boolean large) {
    new app.ads.NativeAdManager(activity).populateNativeAdHelper(nativeAd1, placeholder, large);
  }

  /**
   * Shows the languages screen's second native ad (variant 2, after a language is picked) in the
   * placeholder; with no second ad loaded the placeholder is hidden.
   */
  public static void populateSecondNativeAd(Activity activity, android.widget.FrameLayout placeholder) {
    new app.ads.NativeAdManager(activity).populateNativeAdHelper(nativeAd2, placeholder, true);
  }

  /** Fills the native ad view with the ad. */
  public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd ad,
      com.google.android.gms.ads.nativead.NativeAdView adView) {
    app.ads.NativeAdManager.populateNativeAdView(adView, ad);
  }
}
