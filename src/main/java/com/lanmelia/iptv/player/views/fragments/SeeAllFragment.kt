package com.lanmelia.iptv.player.views.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.tasks.CategoryRepository
import app.dispatch.PrefsHelper
import app.home.BindingFragment
import app.sorting.SortOrder
import app.ui.binding.LinearProgressRecyclerBinding
import app.viewmodel.AppViewModel
import app.viewmodel.IptvViewModelFactory
import com.lanmelia.iptv.player.R
import com.lanmelia.iptv.player.database.AppDatabase

/**
 * "See all" of a tab: every item of the section's cache, whatever its category, paged from Room
 * (the section's pages with the "all" category) in the item order chosen in List order. A
 * destination of @xml/mobile_navigation (liveTvAll / allMovies / allSeries, reached from its tab
 * by action_stats_to_liveTvAll / action_comps_to_allMovies / action_ads_to_allSeries). Back returns
 * to the tab.
 */
abstract class SeeAllFragment : BindingFragment<LinearProgressRecyclerBinding>() {

    /** The activity's catalogue view model, the one the tabs use. */
    protected val viewModel: AppViewModel by createViewModelLazy(
        AppViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        {
            val application = requireActivity().application
            IptvViewModelFactory(application, CategoryRepository(AppDatabase.provider.getDatabase(application)))
        }
    )

    private var adapter: PagingDataAdapter<Any, *>? = null

    /** The section's paging adapter; a click opens the item. */
    protected abstract fun createAdapter(): PagingDataAdapter<Any, *>

    /** The List order preference of the section's items. */
    protected abstract val sortKey: String

    protected abstract fun sortOption(): MutableLiveData<SortOrder>

    /** The section's pages, for the category set in category(). */
    protected abstract fun pages(): LiveData<Any?>

    protected abstract fun category(): MutableLiveData<String>

    /** Hands each new page set to the adapter, for as long as the view lives. */
    private val pagingObserver = Observer<Any?> { pagingData ->
        @Suppress("UNCHECKED_CAST")
        (pagingData as? PagingData<Any>)?.let { adapter?.submitData(viewLifecycleOwner.lifecycle, it) }
    }

    /** Shows the progress while the first page loads, then the list or the empty text. */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
        val panel = binding
        if (panel != null) {
            val refresh = states.refresh
            val loading = refresh is LoadState.Loading
            val empty = refresh is LoadState.NotLoading && (adapter?.itemCount ?: 0) == 0
            panel.progressbar.visibility = if (loading) View.VISIBLE else View.GONE
            panel.textView.setText(if (loading) R.string.see_all_loading else R.string.see_all_empty)
            panel.linearLayout.visibility = if (loading || empty) View.VISIBLE else View.GONE
        }
    }

    override fun createBinding(): LinearProgressRecyclerBinding {
        val root = layoutInflater.inflate(R.layout.fragment_see_all, null, false)
        var missingId = R.id.linearLayout
        val panel = root.findViewById<LinearLayout>(missingId)
        if (panel != null) {
            missingId = R.id.textView
            val text = root.findViewById<TextView>(missingId)
            if (text != null) {
                missingId = R.id.progressbar
                val progress = root.findViewById<ProgressBar>(missingId)
                if (progress != null) {
                    missingId = R.id.recyclerView
                    val list = root.findViewById<RecyclerView>(missingId)
                    if (list != null) {
                        return LinearProgressRecyclerBinding(root as ConstraintLayout, panel, text, progress, list)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemAdapter = createAdapter()
        itemAdapter.addLoadStateListener(loadStateListener)
        adapter = itemAdapter

        // Three columns in portrait, five in landscape.
        val columns = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 5 else 3
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), columns)
            this.adapter = itemAdapter
        }

        sortOption().value = PrefsHelper.getEnum(sortKey, SortOrder.DEFAULT, SortOrder::class.java) as SortOrder
        pages().observe(viewLifecycleOwner, pagingObserver)
        category().value = "all"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.removeLoadStateListener(loadStateListener)
        pages().removeObserver(pagingObserver)
        adapter = null
    }
}
