/*
 * Shows a native ad in a fragment. onCreateView builds a FragmentNativeAdBinding with an ad image,
 * two frame layouts and a shimmer placeholder. Later, populateNativeAd replaces the shimmer with a
 * NativeAdView filled from the ad. The binding is null before onCreateView and after
 * onDestroyView, and every access to it uses a safe call, so calls outside that window leave the
 * views alone. The global AppState.hideAdult flag links onStop to onResume, and taps on the ad
 * image go to a ClickDispatcher created with code 5.
 */
package app.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import config.AppConfig
import app.dispatch.AppState
import app.dispatch.ClickDispatcher
import app.ui.binding.FragmentNativeAdBinding
import app.ui.binding.ShimmerBinding
import app.util.ViewFinder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanmelia.iptv.player.R

class NativeAdFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so every reader must handle null.
     */
    var binding: FragmentNativeAdBinding? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the layout and binds its required child views; the id of the first missing one is reported.
        val view = inflater.inflate(2131558551, group, false)
        // The lookups are nested, so each one runs only after the previous view was found.
        var id = 2131361994
        val adImageView = ViewFinder.findChildViewById(view, 2131361994) as AppCompatImageView?
        if (adImageView != null) {
            id = 2131362311
            val frameLayout = ViewFinder.findChildViewById(view, 2131362311) as FrameLayout?
            if (frameLayout != null) {
                id = 2131362628
                val adContainer = ViewFinder.findChildViewById(view, 2131362628) as FrameLayout?
                if (adContainer != null) {
                    id = 2131362629
                    val shimmerView = ViewFinder.findChildViewById(view, 2131362629)
                    if (shimmerView != null) {
                        // The cast is unchecked, so a view of another type throws
                        // ClassCastException instead of the missing-view error.
                        val shimmerLayout = shimmerView as ShimmerFrameLayout
                        val shimmerBinding = ShimmerBinding(shimmerLayout, 20, shimmerLayout)
                        // The layout root is assumed to be a LinearLayout and becomes the
                        // binding's root.
                        val root = view as LinearLayout
                        binding = FragmentNativeAdBinding(root, adImageView, frameLayout, adContainer, shimmerBinding, 24)
                        return root
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null, and id still holds the
        // id of that lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ((binding?.shimmerBinding as ShimmerBinding?)?.shimmer as ShimmerFrameLayout?)?.stopShimmer()
        // After this, populateNativeAd still builds an ad view but has no container to put it in.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onStop() sets this flag, and this clears it, so the ad image is restored once per return.
        // AppConfig.showAdImage can still keep it hidden.
        if (AppState.hideAdult) {
            AppState.hideAdult = false
            if (AppConfig.showAdImage)
                (binding?.adImageView as AppCompatImageView?)?.setVisibility(View.VISIBLE)
        }
    }

    override fun onStop() {
        super.onStop()
        // onResume() reads and clears this flag to decide whether to re-show the ad image.
        AppState.hideAdult = true
    }

    /**
     * The listener is attached here because onCreateView, which runs first, has already set the
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding?.adImageView as AppCompatImageView?)?.setOnClickListener(ClickDispatcher(5, this))
    }

    fun populateNativeAd(nativeAd: NativeAd?) {
        // Without isAdded() or an ad, the loading shimmer stays as it is and the container is untouched.
        if (!isAdded() || nativeAd == null) {
            return
        }
        ((binding?.shimmerBinding as ShimmerBinding?)?.shimmer as ShimmerFrameLayout?)?.stopShimmer()
        ((binding?.shimmerBinding as ShimmerBinding?)?.shimmer as ShimmerFrameLayout?)?.setVisibility(View.GONE)

        // The ad view is inflated without a parent and joins the hierarchy only when it is added
        // to adContainer at the end.
        val adView = requireActivity().layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
        // Each asset view is registered on the NativeAdView, and the casts and !! below throw if
        // ad_unified lacks any of these ids.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView?)!!.setText(nativeAd.headline)

        adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
        // A missing body or call to action becomes INVISIBLE and keeps its space, while a missing
        // icon below becomes GONE and gives its space up.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.setText(nativeAd.body)
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.setText(nativeAd.callToAction)
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(
                    nativeAd.icon!!.drawable as Drawable?)
            adView.iconView!!.visibility = View.VISIBLE
        }
        // The ad is bound only after every asset view is registered and filled. Then any earlier
        // ad view is removed from adContainer before this one is added, so repeated calls leave
        // exactly one ad shown.
        adView.setNativeAd(nativeAd)

        (binding?.adContainer as FrameLayout?)?.removeAllViews()
        (binding?.adContainer as FrameLayout?)?.addView(adView)
    }
}
