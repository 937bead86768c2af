/*
 * Shows live channels in a RecyclerView, either as compact icon-and-name rows or as fuller rows
 * that also show the programme now airing and how far it has run. The list and the layout mode are
 * fixed at construction. Only selectedPosition changes, through setSelectedPosition, which redraws
 * every row. Each row's click goes to a LiveTvRowClickListener built from the adapter, the holder
 * and the entry, with a last argument that differs per layout.
 */
package app.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewInflater
import app.util.ViewFinder
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes
import app.ui.binding.IconTextBinding
import app.ui.binding.IconProgressBinding

/**
 * selectedPosition is compared with each holder's bindingAdapterPosition, so a value outside 0
 * until the list size leaves every row unselected.
 */
class LiveTvAdapter(
    private val context: Context,
    private var selectedPosition: Int,
    private val liveTvList: List<LiveTvWithProgrammes>,
    private val isCompact: Boolean,
    val onChannelClick: (LiveTv, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = liveTvList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // isCompact alone picks the layout and viewType is ignored; both branches build the same
        // holder type, so onBindViewHolder tells them apart by the binding's class.
        return if (isCompact) {
            val binding = IconTextBinding.bind(ViewInflater.inflate(parent, 2131558586, parent, false))
            LiveTvViewHolder(binding)
        } else {
            val binding = IconProgressBinding.bind(ViewInflater.inflate(parent, 2131558584, parent, false))
            LiveTvViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val liveTvWithProgrammes = liveTvList[position]
        val live = liveTvWithProgrammes.liveTv
        val programmes = liveTvWithProgrammes.programmes

        val bindingWrapper = (holder as LiveTvViewHolder).binding
        when (bindingWrapper) {
            is IconTextBinding -> {
                val binding = bindingWrapper
                val title = live.name
                ViewFinder.loadImage(binding.ivStreamIcon, live.stream_icon, 2131231708)
                binding.titleText.text = title

                // Both backgrounds are set explicitly, so a recycled row never keeps another row's
                // highlight.
                if (holder.bindingAdapterPosition == selectedPosition) {
                    binding.rootLayout.setBackgroundResource(2131231514)
                } else {
                    binding.rootLayout.setBackgroundResource(2131231515)
                }

                binding.rootLayout.setOnClickListener(
                    LiveTvRowClickListener(this, holder, liveTvWithProgrammes, 1)
                )
            }
            is IconProgressBinding -> {
                    val binding = bindingWrapper
                    val title = live.name
                    ViewFinder.loadImage(binding.ivStreamIcon, live.stream_icon, 2131231708)
                    binding.titleText.text = title

                    binding.titleText.apply {
                        // Full rows mark the selection by title colour rather than background, and
                        // reset it to white otherwise for recycled views.
                        setTextColor(
                            if (holder.bindingAdapterPosition == selectedPosition)
                                Color.parseColor("#c5ce3a") else Color.WHITE
                        )
                    }

                    binding.rootLayout.setOnClickListener(
                        LiveTvRowClickListener(this, holder, liveTvWithProgrammes, 0)
                    )

                    val epgId = live.epg_channel_id

                    binding.apply {
                        // With no EPG channel id no schedule can be matched, so the subtitle shows
                        // a fixed string and the bar is hidden.
                        if (epgId.isNullOrEmpty()) {
                            progressBar.visibility = View.GONE
                            subtitleText.visibility = View.VISIBLE
                            subtitleText.text = context.getString(2132017646)
                        } else {

                            val matchingProgrammes = programmes.filter { it.channel == live.epg_channel_id }

                            val now = System.currentTimeMillis()

                            // Takes the first matching programme whose start and end are both
                            // known and whose inclusive range holds the current time; with no
                            // match the subtitle stays empty.
                            val activeProgramme = matchingProgrammes.find {
                                val start = it.getStartTimeInMillis()
                                val end = it.getEndTimeInMillis()
                                start != null && end != null && now in start..end
                            }

                            // Resets the subtitle and the bar before filling them, so a recycled
                            // row never shows an earlier channel's programme.
                            subtitleText.visibility = View.VISIBLE
                            subtitleText.text = ""
                            progressBar.visibility = View.GONE

                            activeProgramme?.let { prog ->
                                subtitleText.text = prog.title.orEmpty()

                                val current = System.currentTimeMillis()
                                val start = prog.getStartTimeInMillis()
                                val end = prog.getEndTimeInMillis()

                                if (start != null && end != null) {
                                    // Elapsed share of the slot as a percentage: a slot from 0 to
                                    // 3,600,000 ms read at 900,000 ms gives 0.25 × 100, so
                                    // progress is 25.
                                    val progress = (((current - start).toFloat() / (end - start)) * 100).toInt()
                                    progressBar.visibility = View.VISIBLE
                                    progressBar.max = 100
                                    progressBar.progress = progress
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Rebinds every row, because both the old and the new selected rows must redraw.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
