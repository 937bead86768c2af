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
import app.viewmodel.FetchLiveData

/**
 * Parental control tab of live TV: every live TV category, locked ones and the "recent_watched"
 * row included, with a switch each. StateObserver kind 8 fills the list (CategoryListAdapter with
 * SwitchFunction kind 8, which toggles the lock through setLiveTvCategoryLocked on the activity's
 * AppViewModel; for "recent_watched" ArgumentDispatchLambda kind 8 also keeps
 * prefs_recent_watched_tvs_lock).
 */
class LiveTvCategoriesFragment : BindingFragment<RecyclerTitleInflatedBinding>() {

    /**
     * The parental control screen's catalogue view model (shared by its three category tabs);
     * ComponentFactory kind 19 builds its IptvViewModelFactory over the app database.
     */
    @JvmField
    val viewModel: Lazy<AppViewModel> = createViewModelLazy(
        AppViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { ComponentFactory(19, this).invoke() as ViewModelProvider.Factory }
    )

    /** Kept in a field so onDestroyView removes the same instance it registered. */
    private val categoriesObserver = StateObserver(8, this)

    override fun createBinding(): RecyclerTitleInflatedBinding = RecyclerTitleInflatedBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.value
        model.liveTvCategoriesCache.observe(viewLifecycleOwner, categoriesObserver)
        // Every category of the section, locked or not, read again each time the page is shown so
        // the switches follow the locks stored meanwhile.
        model.launchLoad(model.liveTvCategoriesCache, FetchLiveData(model, null), "loadLiveTvsCategoriesFromCache")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.value.liveTvCategoriesCache.removeObserver(categoriesObserver)
    }
}
