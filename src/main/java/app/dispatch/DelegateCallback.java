package app.dispatch;

import app.ads.ConsentLock;
import app.ads.NativeAdManager;

import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import collect.FrozenList;
import collect.ListBuilder;
import collect.ListFactory;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.bb;

import format.UrlBuilder;

import fragment.AnimationRecord;
import fragment.EffectOperation;
import fragment.EffectsController;

import kotlin.jvm.internal.Intrinsics;

import listeners.NativeAdLoadedListener;

import logging.ViewFinder;

import media.FormatGroup;
import media.TrackFormat;

import selection.TrackInfoFactory;
import selection.TrackOption;
import selection.TrackParameters;

import signal.CancelListener;

import text.StringTrimUtils;

import util.AudioUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One class serving several callbacks. What converter, valueType, annotations and extra hold
 * depends on the method called, and type matters only in onAdLoaded.
 */
public final class DelegateCallback implements Converter, TrackInfoFactory, CancelListener, NativeAdLoadedListener {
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
        String typeString = contentType != null ? contentType.toString() : null;

        if (typeString != null && StringTrimUtils.contains(typeString, "xml", false)) {
            Converter xmlConverter = ((XmlJsonConverterFactory) this.converter).xmlFactory.responseBodyConverter((Type) this.valueType, (Annotation[]) this.annotations, (Retrofit) this.extra);
            if (xmlConverter != null) {
                return xmlConverter.convert(value);
            }
            return null;
        }

        if (typeString != null && StringTrimUtils.contains(typeString, "json", false)) {
            Converter jsonConverter = ((XmlJsonConverterFactory) this.converter).jsonFactory.responseBodyConverter((Type) this.valueType, (Annotation[]) this.annotations, (Retrofit) this.extra);
            if (jsonConverter != null) {
                return jsonConverter.convert(value);
            }
            return null;
        }

        throw new IllegalStateException(UrlBuilder.concat("Unsupported content type: ", typeString));
    }

    @Override
    public void finishAnimation() {
        EffectsController controller = (EffectsController) this.valueType;
        Intrinsics.checkNotNullParameter(controller, "this$0");

        AnimationRecord animationInfo = (AnimationRecord) this.annotations;
        Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");

        EffectOperation operation = (EffectOperation) this.extra;
        Intrinsics.checkNotNullParameter(operation, "$operation");

        // The animation is cleared before endViewTransition so the container can drop the view.
        // The record is completed only after that.
        View animatingView = (View) this.converter;
        animatingView.clearAnimation();

        controller.container.endViewTransition(animatingView);

        animationInfo.complete();
        if (Log.isLoggable("FragmentManager", 2)) {
            operation.toString();
        }
    }

    @Override
    public FrozenList computeColumnSizes(int columnIndex, FormatGroup resolvedDimension, int[] constraintSizes) {
        // annotations is indexed by columnIndex, and constraintSizes needs one entry per format.
        int targetRatioId = ((int[]) this.annotations)[columnIndex];
        TrackParameters matrixState = (TrackParameters) this.converter;
        Point currentFrame = (Point) this.extra;

        int maxW = currentFrame != null ? currentFrame.x : matrixState.width;
        int maxH = currentFrame != null ? currentFrame.y : matrixState.height;
        boolean isSquare = matrixState.allowRotation;

        // Stays Integer.MAX_VALUE when either viewport side is unbounded or no format qualifies,
        // and every option then gets true.
        int smallestBlockArea = Integer.MAX_VALUE;
        if (maxW != Integer.MAX_VALUE && maxH != Integer.MAX_VALUE) {
            for (int j = 0; j < resolvedDimension.length; ++j) {
                TrackFormat ratio = resolvedDimension.formats[j];
                int targetW = ratio.width;
                int targetH = ratio.height;

                if (targetW > 0 && targetH > 0) {
                    // When rotation is allowed and the format's orientation differs from the
                    // viewport's, the viewport sides are swapped before fitting.
                    boolean needsRotation = (isSquare && (targetW > targetH) != (maxW > maxH));
                    int baseH = needsRotation ? maxW : maxH;
                    int currentMaxW = needsRotation ? maxH : maxW;

                    // Fits the format's aspect ratio inside the viewport. For a 1920x1080 viewport
                    // and a 1280x720 format, 1,382,400 is not less than 1,382,400, so the width
                    // branch gives 1920 by 1080.
                    boolean isPortrait = (baseH * targetW < currentMaxW * targetH);
                    Point bestFit = isPortrait
                            ? new Point(AudioUtil.divide(baseH * targetW, targetH), baseH)
                            : new Point(currentMaxW, AudioUtil.divide(currentMaxW * targetH, targetW));

                    int area = targetW * targetH;
                    // A format qualifies only if it covers 98% of the fitted size on both sides.
                    // For a 1920x1080 fit that means at least 1881x1058, so 1280x720 is rejected
                    // and 1920x1080 sets the minimum to 2,073,600.
                    int minAccepted = (int) (((float) bestFit.x) * 0.98f);
                    int minAcceptedHeight = (int) (((float) bestFit.y) * 0.98f);

                    if (targetW >= minAccepted && targetH >= minAcceptedHeight && area < smallestBlockArea) {
                        smallestBlockArea = area;
                    }
                }
            }
        }

        ListBuilder builder = ListFactory.builder();
        for (int k = 0; k < resolvedDimension.length; ++k) {
            // Once a minimum is found, only options whose pixelCount is at most that minimum get
            // true, and a pixelCount of -1 gets false.
            int areaCapacity = resolvedDimension.formats[k].pixelCount();
            builder.add(new TrackOption(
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

    @Override
    public void onAdLoaded(bb adContent) {
        switch (type) {
            case 3: // NativeAdManager wrapper
                // The ad is stored and bound before it is shown. parent is emptied, so only the ad
                // view remains, and the shimmer is then set to GONE (8).
                NativeAdManager mgr = (NativeAdManager) converter;
                mgr.previousNativeAd = adContent;

                NativeAdView container = (NativeAdView) valueType;
                NativeAdManager.populateNativeAdView(container, adContent);

                FrameLayout parent = (FrameLayout) annotations;
                parent.removeAllViews();
                parent.addView(container);

                ShimmerFrameLayout layout = (ShimmerFrameLayout) extra;
                layout.b();
                layout.setVisibility(8);
                break;
            default: // ConsentLock wrapper
                ViewFinder.log("PlaylistNativeAdManager", "Native Ad Loaded");

                // A static field, so each loaded ad replaces the previous one for all of
                // ConsentLock.
                ConsentLock.loadedAd = adContent;
                ConsentLock lock = (ConsentLock) converter;
                lock.getClass();

                NativeAdView view = (NativeAdView) valueType;
                ConsentLock.bindAdView(adContent, view);

                // Same order as type 3: bind the ad, replace the frame's children, then hide the
                // shimmer.
                FrameLayout group = (FrameLayout) annotations;
                group.removeAllViews();
                group.addView(view);

                ShimmerFrameLayout compactShimmer = (ShimmerFrameLayout) extra;
                compactShimmer.b();
                compactShimmer.setVisibility(8);
        }
    }
}
