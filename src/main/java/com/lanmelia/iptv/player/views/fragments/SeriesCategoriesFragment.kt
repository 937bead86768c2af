package com.lanmelia.iptv.player.views.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.home.BindingFragment
import app.ui.binding.RecyclerTitleInflatedBinding
import app.ui.callbacks.ComponentFactory
import app.ui.callbacks.StateObserver
import app.viewmodel.AppViewModel
import app.viewmodel.FetchSeriesData

/**
 * Parental control tab of series: every series category, locked ones and the "recent_watched"
 * row included, with a switch each. StateObserver kind 16 fills the list (CategoryListAdapter with
 * SwitchFunction kind 10, which toggles the lock through setSeriesCategoryLocked on the activity's
 * AppViewModel; for "recent_watched" ArgumentDispatchLambda kind 13 also keeps
 * prefs_recent_watched_series_lock).
 */
class SeriesCategoriesFragment : BindingFragment<RecyclerTitleInflatedBinding>() {

    /**
     * The parental control screen's catalogue view model (shared by its three category tabs);
     * ComponentFactory kind 21 builds its IptvViewModelFactory over the app database.
     */
    @JvmField
    val viewModel: Lazy<AppViewModel> = createViewModelLazy(
        AppViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { ComponentFactory(21, this).invoke() as ViewModelProvider.Factory }
    )

    /** Kept in a field so onDestroyView removes the same instance it registered. */
    private val categoriesObserver = StateObserver(16, this)

    override fun createBinding(): RecyclerTitleInflatedBinding = RecyclerTitleInflatedBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.value
        model.seriesCategoriesCache.observe(viewLifecycleOwner, categoriesObserver)
        // Every category of the section, locked or not, read again each time the page is shown so
        // the switches follow the locks stored meanwhile.
        model.launchLoad(model.seriesCategoriesCache, FetchSeriesData(model, null), "loadSeriesCategoriesFromCache")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.value.seriesCategoriesCache.removeObserver(categoriesObserver)
    }
}
