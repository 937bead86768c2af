/*
 * Shows a list of themes with one native ad slot mixed in. All rows live in one untyped list:
 * Themes entries get view type 1 and a theme card, and any other entry gets type 0 and the ad
 * slot. setAdItems rebuilds the list and places an ad entry at index 2. The ad slot shows a
 * shimmer while that entry is "AD_LOADING", fills in a native ad when it is an AdItem, and hides
 * itself otherwise. Theme card clicks go through ActionClickListener, built from this adapter, the
 * holder and the theme.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionClickListener
import app.util.ViewInflater
import app.ui.binding.AdItemBinding
import app.ui.binding.ThemeItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmelia.iptv.player.data.AdItem
import com.lanmelia.iptv.player.data.Themes
import java.util.Objects

/**
 * listener is handed to each theme card's holder, not called by the adapter itself.
 */
class ThemeAdAdapter (listener: (Themes) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public, so other code can edit rows directly; such edits show only after a notify call.
     */
    @JvmField
    val items = ArrayList<Any>()

    /** The rows (themes and the ad marker) under the accessor ActionClickListener calls. */
    fun getItems(): ArrayList<Any> = items
    private val listener = listener
    private var hasAdLoaded = false

    /** Whether the theme list's native ad was already requested (read and set by the theme screen). */
    var adLoaded: Boolean
        get() = hasAdLoaded
        set(value) { hasAdLoaded = value }

    override fun getItemViewType(position: Int): Int {
        // Every entry that is not a Themes, including marker strings and AdItem, maps to the ad
        // slot.
        return when (items[position]) {
            is Themes -> 1
            else -> 0
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = AdItemBinding.bind(ViewInflater.inflate(parent, 2131558455, parent, false))
                AdViewHolder(binding)
            }

            else -> {
                val binding = ThemeItemBinding.bind(ViewInflater.inflate(parent, 2131558710, parent, false))
                ClickableCardHolder(binding, listener)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ClickableCardHolder) {
            // The cast holds because this holder is only created for view type 1, which
            // getItemViewType gives only to Themes entries.
            val themes = items[position] as Themes
            val binding = holder.binding

            binding.titleText.text = themes.name

            val context = binding.rootLayout.context

            // Both icons load through Glide, letting it choose the disk caching per resource.
            Glide.with(context)
                .load(themes.icColorScheme)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.colorSchemeIcon)

            Glide.with(context)
                .load(themes.icHeaderIcon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.headerIcon)

            // The premium badge and the selection mark are set in both states, so recycled cards
            // never keep another theme's state.
            binding.premiumIcon.visibility = if (themes.isPremium) View.VISIBLE else View.GONE

            if (themes.isSelected) {
                binding.selectionIcon.setImageResource(2131231174)
            } else {
                binding.selectionIcon.setImageResource(2131231447)
            }

            binding.rootLayout.setOnClickListener(
                ActionClickListener(this, holder, themes, 4))
        }

        if (holder is AdViewHolder) {
            val item = items[position]

            // == on Any calls equals, so any string equal to the marker matches, not just the same
            // instance.
            val isLoading = item == "AD_LOADING"

            with(holder.binding) {
                if (isLoading) {
                    shimmerLayout.visibility = View.VISIBLE
                    shimmerLayout.startShimmer()
                    adContainer.visibility = View.GONE

                } else if (item is AdItem) {
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    adContainer.visibility = View.VISIBLE

                    val nativeAd = item.nativeAd
                    val adView = item.adView

                    // Registers the ad view's asset slots on each bind, before setNativeAd, so the
                    // ad knows which views hold its headline, media, icon, body and button.
                    adView.mediaView = adView.findViewById(2131361883)
                    adView.iconView = adView.findViewById(2131361873)
                    adView.headlineView = adView.findViewById(2131361878)
                    adView.bodyView = adView.findViewById(2131361875)
                    adView.callToActionView = adView.findViewById(2131361876)

                    (adView.headlineView as TextView).text = nativeAd.headline
                    adView.mediaView?.setMediaContent(nativeAd.mediaContent)

                    adView.iconView?.apply {
                        // A missing icon hides its view with GONE, while a missing body or button
                        // below uses INVISIBLE and keeps its space in the layout.
                        visibility = if (nativeAd.icon == null) View.GONE else View.VISIBLE
                        (this as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    }

                    adView.bodyView?.apply {
                        visibility = when (nativeAd.body) {
                            null -> View.INVISIBLE
                            else -> View.VISIBLE
                        }

                        (this as TextView).text = nativeAd.body
                    }

                    adView.callToActionView?.apply {
                        visibility = when (nativeAd.callToAction) {
                            null -> View.INVISIBLE
                            else -> View.VISIBLE
                        }

                        (this as Button).text = nativeAd.callToAction
                    }

                    // Once the assets are filled, the ad view moves into the container. It is
                    // first detached from any earlier parent, since a view can have only one
                    // parent and addView would otherwise throw.
                    adView.setNativeAd(nativeAd)

                    (adContainer as FrameLayout).removeAllViews()

                    (item.adView.parent as? ViewGroup)?.removeView(item.adView)

                    (adContainer as FrameLayout).addView(item.adView)

                } else {
                    // Any other entry, such as an adState string other than "AD_LOADING", stops
                    // the shimmer and leaves the slot empty.
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    adContainer.visibility = View.GONE

                    Objects.toString(item)
                }
            }
        }
    }

    /**
     * Replaces every row with newItems and, unless adState is "no_ad", inserts an ad entry at
     * index 2: "AD_LOADING" when adState is null, else adState itself. newItems needs at least two
     * entries or ArrayList.add throws IndexOutOfBoundsException. For example, five themes with a
     * null adState give six rows: two themes, the marker, then three themes.
     */
    fun setAdItems(
        adState: String?,
        newItems: ArrayList<out Any>) {

        items.clear()
        items.addAll(newItems)

        if (adState != "no_ad") {
            if (adState == null) {
                items.add(2, "AD_LOADING")
            } else {
                items.add(2, adState)
            }
        }
        // A full refresh, since both the length and the types of the rows can change.
        notifyDataSetChanged()
    }
}
