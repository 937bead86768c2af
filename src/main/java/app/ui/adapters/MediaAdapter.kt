/*
 * Lists local video and audio files as cards, in a grid or list layout chosen by isGridMode.
 * getItemViewType maps the mode to view type 1, which inflates the grid layout into a
 * VideoViewHolder, or to type 2, which inflates the other layout into an AudioViewHolder. Both
 * holders wrap a CardGridBinding and bind an item the same way, varying only by whether it is
 * VideoData or AudioData. mediaFiles is what is shown and isGridMode is public. Callers that swap
 * the list or flip the mode must notify the adapter themselves before the change appears.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewInflater
import app.util.ViewFinder
import app.ui.util.formatDate
import app.ui.util.formatDuration
import app.ui.util.formatFileSize
import app.ui.binding.CardGridBinding
import com.lanmelia.iptv.player.model.AudioData
import com.lanmelia.iptv.player.model.VideoData

/**
 * Items are typed Any: only VideoData and AudioData fill the card, and any other item keeps the
 * recycled card's old content while still getting a click listener.
 */
class MediaAdapter(
    @JvmField var mediaFiles: List<Any>,
    @JvmField var isGridMode: Boolean,
    private val onItemClick: (Any) -> Unit,
    @JvmField val onItemLongClick: (Any) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the same list reference as mediaFiles; assigning a new list to mediaFiles later
     * does not change it.
     */
    @JvmField var allMediaFiles = mediaFiles

    override fun getItemCount(): Int = mediaFiles.size

    override fun getItemViewType(position: Int): Int {
        // The type depends only on the mode, not on the item, so all rows share one layout at a
        // time.
        return if (isGridMode) 1 else 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType returns only 1 or 2, so the else branch is reached only if that mapping
        // changes.
        return when (viewType) {
            1 -> {
                val binding = CardGridBinding.bind(ViewInflater.inflate(parent, 2131558609, parent, false))
                VideoViewHolder(binding)
            }
            2 -> {
                val binding = CardGridBinding.bind(ViewInflater.inflate(parent, 2131558610, parent, false))
                AudioViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val item = mediaFiles[position]

        // The two holder branches bind identically; the holder class only tells which layout was
        // inflated.
        when (holder) {
            is AudioViewHolder -> {
                val binding = holder.binding

                when (item) {
                    is VideoData -> {
                        // Videos get a 12 dp start margin on the secondary card and show the
                        // secondary image, while audio uses 6 dp and hides it; both are rewritten
                        // on every bind because cards are recycled between the two kinds.
                        val layoutParams = binding.secondaryCard.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.marginStart = ViewFinder.dpToPx(binding.rootCard.context, 12)
                        binding.secondaryCard.layoutParams = layoutParams

                        binding.secondaryImage.visibility = View.VISIBLE
                        ViewFinder.loadImage(binding.ivThumbnail, item.videoPath, 2131231713)
                        binding.detailText.text = item.fileName
                        binding.footerText.text = item.fileSize.formatFileSize()
                        // The stored duration is divided by 1000 before formatting, taking
                        // milliseconds to seconds: 95,000 becomes 95.
                        binding.subtitleText.text = (item.duration / 1000).formatDuration()
                        binding.titleText.text = item.dateAdded.formatDate()
                    }

                    is AudioData -> {
                        val layoutParams = binding.secondaryCard.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.marginStart = ViewFinder.dpToPx(binding.rootCard.context, 6)
                        binding.secondaryCard.layoutParams = layoutParams

                        // Audio has no thumbnail, so the image is cleared; otherwise a recycled
                        // card would keep a video's thumbnail.
                        binding.secondaryImage.visibility = View.GONE
                        binding.ivThumbnail.setImageDrawable(null)

                        binding.detailText.text = item.fileName
                        binding.footerText.text = item.fileSize.formatFileSize()
                        binding.subtitleText.text = (item.duration / 1000).formatDuration()
                        binding.titleText.text = item.dateAdded.formatDate()
                    }
                }

                // The lambda captures the item bound here, so a tap reports the item at its last
                // bind.
                binding.rootCard.setOnClickListener {
                    onItemClick(item)
                }
            }

            is VideoViewHolder -> {
                // Same binding as the list branch above, applied to the grid layout's holder.
                val binding = holder.binding

                when (item) {
                    is VideoData -> {
                        val layoutParams = binding.secondaryCard.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.marginStart = ViewFinder.dpToPx(binding.rootCard.context, 12)
                        binding.secondaryCard.layoutParams = layoutParams

                        binding.secondaryImage.visibility = View.VISIBLE
                        ViewFinder.loadImage(binding.ivThumbnail, item.videoPath, 2131231713)
                        binding.detailText.text = item.fileName
                        binding.footerText.text = item.fileSize.formatFileSize()
                        binding.subtitleText.text = (item.duration / 1000).formatDuration()
                        binding.titleText.text = item.dateAdded.formatDate()
                    }

                    is AudioData -> {
                        val layoutParams = binding.secondaryCard.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.marginStart = ViewFinder.dpToPx(binding.rootCard.context, 6)
                        binding.secondaryCard.layoutParams = layoutParams

                        binding.secondaryImage.visibility = View.GONE
                        binding.ivThumbnail.setImageDrawable(null)
                        binding.detailText.text = item.fileName
                        binding.footerText.text = item.fileSize.formatFileSize()
                        binding.subtitleText.text = (item.duration / 1000).formatDuration()
                        binding.titleText.text = item.dateAdded.formatDate()
                    }
                }

                // As above, the click reports the item captured at bind time.
                binding.rootCard.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
