/*
 * Bundles four callbacks in one class, and each method casts the four Object fields its own way.
 * convert is a Retrofit response converter that picks an XML or JSON delegate by the body's
 * content type. onCancel ends a cancelled fragment animation, and create scores video tracks for
 * media3 track selection. onNativeAdLoaded binds a loaded native ad into a container. The fields
 * are fixed at construction, so an instance must be built with exactly the objects its one method
 * casts. Otherwise that method fails with ClassCastException when it runs.
 */
package app.dispatch;

import app.ads.ConsentLock;
import app.ads.NativeAdManager;

import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.collect.ImmutableList;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;


import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import kotlin.jvm.internal.Intrinsics;


import app.util.ViewFinder;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;


import kotlin.text.StringsKt;

import androidx.media3.common.util.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One class serving several callbacks. What converter, valueType, annotations and extra hold
 * depends on the method called, and type matters only in onNativeAdLoaded.
 *
 * onCancel is the FragmentManager's animation-cancel listener and create is media3
 * DefaultTrackSelector's video TrackInfo factory (library code R8 merged here). That factory
 * interface and VideoTrackInfo are package-private in media3, so create is a plain method here
 * and builds each VideoTrackInfo through its constructor reflectively.
 */
public final class DelegateCallback implements Converter, CancellationSignal.OnCancelListener, NativeAd.OnNativeAdLoadedListener {
    public final int type;
    public final Object converter;
    public final Object valueType;
    public final Object annotations;
    public final Object extra;

    public DelegateCallback(Object converter, Object valueType, Object annotations, Object extra, int type) {
        this.type = type;
        this.converter = converter;
        this.valueType = valueType;
        this.annotations = annotations;
        this.extra = extra;
    }

    @Override
    public Object convert(Object value) throws IOException {
        MediaType contentType = ((ResponseBody) value).contentType();
        // A body with no Content-Type gives null here and ends in the exception below.
        String typeString = contentType != null ? contentType.toString() : null;

        // The match is case-sensitive and runs before the JSON check, so a content type containing
        // both "xml" and "json" goes to the XML delegate.
        if (typeString != null && StringsKt.contains(typeString, "xml", false)) {
            // A converter is requested from the factory's XML delegate on every call, using the
            // response type, annotations and Retrofit instance held by this object.
            Converter xmlConverter = ((XmlJsonConverterFactory) this.converter).xmlFactory.responseBodyConverter((Type) this.valueType, (Annotation[]) this.annotations, (Retrofit) this.extra);
            if (xmlConverter != null) {
                return xmlConverter.convert(value);
            }
            // When the delegate has no converter for this type, null is returned and the body is
            // not read.
            return null;
        }

        if (typeString != null && StringsKt.contains(typeString, "json", false)) {
            Converter jsonConverter = ((XmlJsonConverterFactory) this.converter).jsonFactory.responseBodyConverter((Type) this.valueType, (Annotation[]) this.annotations, (Retrofit) this.extra);
            if (jsonConverter != null) {
                return jsonConverter.convert(value);
            }
            return null;
        }

        // Any other type, such as text/html, fails the conversion, and the message carries the
        // type string (or "null").
        throw new IllegalStateException("Unsupported content type: " + typeString);
    }

    @Override
    public void onCancel() {
        SpecialEffectsController controller = (SpecialEffectsController) this.valueType;
        Intrinsics.checkNotNullParameter(controller, "this$0");

        DefaultSpecialEffectsController.SpecialEffectsInfo animationInfo = (DefaultSpecialEffectsController.SpecialEffectsInfo) this.annotations;
        Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");

        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.extra;
        Intrinsics.checkNotNullParameter(operation, "$operation");

        View animatingView = (View) this.converter;
        // Clears the animation, then ends the container's transition for the view, then completes
        // the operation held in animationInfo. The separate operation field is used only for the
        // verbose-log toString.
        animatingView.clearAnimation();

        controller.getContainer().endViewTransition(animatingView);

        animationInfo.getOperation().complete$fragment_release();
        if (Log.isLoggable("FragmentManager", 2)) {
            operation.toString();
        }
    }

    public List<Object> create(int columnIndex, TrackGroup resolvedDimension, int[] constraintSizes) {
        // The per-renderer value comes from the int array in annotations at columnIndex and is
        // passed on as mixedMimeTypeAdaptationSupport. valueType is passed through as the selected
        // audio language.
        int targetRatioId = ((int[]) this.annotations)[columnIndex];
        DefaultTrackSelector.Parameters matrixState = (DefaultTrackSelector.Parameters) this.converter;
        Point currentFrame = (Point) this.extra;

        // A non-null Point in extra overrides the viewport size stored in the parameters.
        int maxW = currentFrame != null ? currentFrame.x : matrixState.viewportWidth;
        int maxH = currentFrame != null ? currentFrame.y : matrixState.viewportHeight;
        boolean isSquare = matrixState.viewportOrientationMayChange;

        int smallestBlockArea = Integer.MAX_VALUE;
        // An unset viewport (either side Integer.MAX_VALUE) skips the search. That leaves
        // smallestBlockArea at MAX_VALUE, so every track is later marked suitable.
        if (maxW != Integer.MAX_VALUE && maxH != Integer.MAX_VALUE) {
            for (int j = 0; j < resolvedDimension.length; ++j) {
                Format ratio = resolvedDimension.getFormat(j);
                int targetW = ratio.width;
                int targetH = ratio.height;

                // Formats with unknown or non-positive sizes take no part in the search.
                if (targetW > 0 && targetH > 0) {
                    // Swaps the viewport sides when orientation may change and the format's
                    // orientation differs. For example, a 1080x1920 viewport with a 1920x1080
                    // format is fitted as 1920x1080.
                    boolean needsRotation = (isSquare && (targetW > targetH) != (maxW > maxH));
                    int baseH = needsRotation ? maxW : maxH;
                    int currentMaxW = needsRotation ? maxH : maxW;

                    // Fits the format's aspect ratio inside the viewport. For a 1920x1080 viewport
                    // and a 1280x720 format, 1382400 < 1382400 is false, so the fit is (1920,
                    // ceil(1920*720/1280)) = (1920, 1080).
                    boolean isPortrait = (baseH * targetW < currentMaxW * targetH);
                    Point bestFit = isPortrait
                            ? new Point(Util.ceilDivide(baseH * targetW, targetH), baseH)
                            : new Point(currentMaxW, Util.ceilDivide(currentMaxW * targetH, targetW));

                    int area = targetW * targetH;
                    int minAccepted = (int) (((float) bestFit.x) * 0.98f);
                    int minAcceptedHeight = (int) (((float) bestFit.y) * 0.98f);

                    // Keeps the smallest pixel area among formats reaching 98% of the fitted size.
                    // From (1920, 1080) the thresholds are 1881 and 1058, so 1280x720 fails.
                    // 1920x1080 passes with area 2073600, and 3840x2160 passes but is larger.
                    if (targetW >= minAccepted && targetH >= minAcceptedHeight && area < smallestBlockArea) {
                        smallestBlockArea = area;
                    }
                }
            }
        }

        ImmutableList.Builder<Object> builder = ImmutableList.builder();
        for (int k = 0; k < resolvedDimension.length; ++k) {
            int areaCapacity = resolvedDimension.getFormat(k).getPixelCount();
            // Continuing the example, tracks with at most 2073600 pixels (720p and 1080p) are
            // suitable and 2160p is not. A pixel count of -1 counts as suitable only when no
            // format met the threshold.
            builder.add(newVideoTrackInfo(
                    columnIndex,
                    resolvedDimension,
                    k,
                    matrixState,
                    constraintSizes[k],
                    (String) this.valueType,
                    targetRatioId,
                    smallestBlockArea == Integer.MAX_VALUE || (areaCapacity != -1 && areaCapacity <= smallestBlockArea)
            ));
        }

        return builder.build();
    }

    /** DefaultTrackSelector.VideoTrackInfo's constructor (the class is package-private in media3). */
    private static Object newVideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex,
            DefaultTrackSelector.Parameters parameters, int formatSupport, String selectedAudioLanguage,
            int mixedMimeTypeAdaptationSupport, boolean isSuitableForViewport) {
        try {
            // The constructor is looked up and made accessible again on every call. If none with
            // exactly these parameter types exists, or it cannot be invoked, the failure is
            // rethrown as IllegalStateException.
            Constructor<?> constructor = Class.forName(
                    "androidx.media3.exoplayer.trackselection.DefaultTrackSelector$VideoTrackInfo")
                    .getDeclaredConstructor(int.class, TrackGroup.class, int.class,
                            DefaultTrackSelector.Parameters.class, int.class, String.class, int.class,
                            boolean.class);
            constructor.setAccessible(true);
            return constructor.newInstance(rendererIndex, trackGroup, trackIndex, parameters,
                    formatSupport, selectedAudioLanguage, mixedMimeTypeAdaptationSupport,
                    isSuitableForViewport);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd adContent) {
        switch (type) {
            case 3: // NativeAdManager wrapper
                // The ad is stored and bound before it is shown. parent is emptied, so only the ad
                // view remains, and the shimmer is then set to GONE.
                NativeAdManager mgr = (NativeAdManager) converter;
                // The ad is kept on this manager instance and replaces any earlier reference held
                // there.
                mgr.previousNativeAd = adContent;

                NativeAdView container = (NativeAdView) valueType;
                NativeAdManager.populateNativeAdView(container, adContent);

                FrameLayout parent = (FrameLayout) annotations;
                parent.removeAllViews();
                parent.addView(container);

                ShimmerFrameLayout layout = (ShimmerFrameLayout) extra;
                layout.stopShimmer();
                layout.setVisibility(View.GONE);
                break;
            default: // ConsentLock wrapper
                ViewFinder.log("PlaylistNativeAdManager", "Native Ad Loaded");

                // Unlike the manager branch, the ad goes into a static field on ConsentLock, so it
                // is shared across all instances.
                ConsentLock.loadedAd = adContent;
                ConsentLock lock = (ConsentLock) converter;
                // getClass() only forces a NullPointerException when converter is null, and the
                // lock is not used further.
                lock.getClass();

                NativeAdView view = (NativeAdView) valueType;
                ConsentLock.bindAdView(adContent, view);

                // The container is emptied so the bound ad view is its only child, and then the
                // compact shimmer is stopped and hidden.
                FrameLayout group = (FrameLayout) annotations;
                group.removeAllViews();
                group.addView(view);

                ShimmerFrameLayout compactShimmer = (ShimmerFrameLayout) extra;
                compactShimmer.stopShimmer();
                compactShimmer.setVisibility(View.GONE);
        }
    }
}
