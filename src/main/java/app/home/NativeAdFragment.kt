package app.home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.config.AppConfig
import app.dispatch.AppState
import app.dispatch.ClickDispatcher
import app.ui.binding.FragmentNativeAdBinding
import app.util.ViewLookup
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Ej
import com.lanmelia.iptv.player.R

class NativeAdFragment : l0.q_2() {

    var binding: FragmentNativeAdBinding? = null

    override fun B(inflater: LayoutInflater, group: ViewGroup?): View {
        // Inflates the layout and binds its required child views; the id of the first missing one is reported.
        val view = inflater.inflate(2131558551, group, false)
        var id = 2131361994
        val adImageView = ViewLookup.findChildViewById(view, 2131361994) as AppCompatImageView?
        if (adImageView != null) {
            id = 2131362311
            val frameLayout = ViewLookup.findChildViewById(view, 2131362311) as FrameLayout?
            if (frameLayout != null) {
                id = 2131362628
                val adContainer = ViewLookup.findChildViewById(view, 2131362628) as FrameLayout?
                if (adContainer != null) {
                    id = 2131362629
                    val shimmerView = ViewLookup.findChildViewById(view, 2131362629)
                    if (shimmerView != null) {
                        val shimmerLayout = shimmerView as ShimmerFrameLayout
                        val shimmerBinding = Ej(shimmerLayout, 20, shimmerLayout)
                        val root = view as LinearLayout
                        binding = FragmentNativeAdBinding(root, adImageView, frameLayout, adContainer, shimmerBinding, 24)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the id from that failed lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun D() {
        f0 = true
        ((binding?.shimmerBinding as Ej?)?.E as ShimmerFrameLayout?)?.b()
    }

    override fun I() {
        f0 = true
        // L() sets this flag, and this clears it, so the ad image is restored once per return.
        // AppConfig.showAdImage can still keep it hidden.
        if (AppState.hideAdult) {
            AppState.hideAdult = false
            if (AppConfig.showAdImage)
                (binding?.adImageView as AppCompatImageView?)?.setVisibility(View.VISIBLE)
        }
    }

    override fun L() {
        f0 = true
        // I() reads and clears this flag to decide whether to re-show the ad image.
        AppState.hideAdult = true
    }

    override fun M(view: View) {
        (binding?.adImageView as AppCompatImageView?)?.setOnClickListener(ClickDispatcher(5, this))
    }

    fun populateNativeAd(nativeAd: NativeAd?) {
        // Without t() or an ad, the loading shimmer stays as it is and the container is untouched.
        if (!t() || nativeAd == null) {
            return
        }
        ((binding?.shimmerBinding as Ej?)?.E as ShimmerFrameLayout?)?.b()
        ((binding?.shimmerBinding as Ej?)?.E as ShimmerFrameLayout?)?.setVisibility(View.GONE)

        // The shimmer is stopped and hidden first. The ad view is inflated without a parent
        // because it is attached to adContainer at the end.
        val adView = Q().layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView?)!!.setText(nativeAd.c())

        adView.mediaView!!.setMediaContent(nativeAd.e())
        // A missing body or call to action uses INVISIBLE, which keeps its space in the layout. A
        // missing icon uses GONE, which collapses it.
        if (nativeAd.a() == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.setText(nativeAd.a())
        }

        if (nativeAd.b() == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.setText(nativeAd.b())
        }

        if (nativeAd.d() == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(
                    nativeAd.d()!!.E as Drawable?)
            adView.iconView!!.visibility = View.VISIBLE
        }
        // Runs after every asset view is assigned and filled. The container is then cleared so it
        // holds only the latest ad.
        adView.setNativeAd(nativeAd)

        (binding?.adContainer as FrameLayout?)?.removeAllViews()
        (binding?.adContainer as FrameLayout?)?.addView(adView)
    }
}
