/*
 * Routes three kinds of events from the favourite live TV screen of FavoriteLiveTvsFragment
 * through one Function1, and the caseId fixed at construction picks the branch. Case 0 takes the
 * favourites list, sets the empty-state view and puts a fresh MainContentAdapter2 into a
 * three-column grid. That adapter gets case-1 and case-2 instances of this class, so its item
 * events come back here. Case 1 shows a message dialog that carries a launch action for the
 * channel, and any other case looks up the channel's category through LiveData. Every branch
 * returns Unit.INSTANCE.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.LiveTv;

import java.util.List;

import app.common.ui.AppHelpers;
import app.dispatch.ArgumentDispatchLambda;
import app.dispatch.ContentLaunchAction;
import app.dispatch.FunctionObserver;
import app.ui.adapters.MainContentAdapter2;
import app.ui.binding.LinearRecyclerBinding;
import app.viewmodel.AppViewModel;

public final class LiveTvFragmentCallback implements Function1 {

    /**
     * Picks the branch in invoke: 0 for the list and 1 for the dialog. Any other value takes the
     * default category branch instead of failing.
     */
    public final int caseId;
    public final FavoriteLiveTvsFragment fragment;

    public LiveTvFragmentCallback(FavoriteLiveTvsFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.caseId) {
            case 0:
                List list = (List) item;
                Intrinsics.checkNotNullParameter(list, "favoriteLiveTvs");
                Intrinsics.checkNotNullParameter("FavoriteLiveTvsFromCache:\n" + list, "msg");
                boolean state = list.isEmpty();
                // Each view step reads fragment.binding again and skips silently when it is null,
                // so a list that arrives while no view exists changes nothing on screen.
                LinearRecyclerBinding binding = (LinearRecyclerBinding) this.fragment.binding;
                if (binding != null) {
                    View linearLayout = binding.linearLayout;
                    if (linearLayout != null) {
                        // The empty-state view is VISIBLE only for an empty list and GONE
                        // otherwise.
                        linearLayout.setVisibility((state ? View.VISIBLE : View.GONE));
                    }
                }
                LiveTvFragmentCallback callback1 = new LiveTvFragmentCallback(this.fragment, 1);
                LiveTvFragmentCallback callback2 = new LiveTvFragmentCallback(this.fragment, 2);
                // A new adapter is built on every emission instead of updating the old one. The
                // last argument is 0 here and 1 in MovieFavoritesCallback.
                MainContentAdapter2 adapter = new MainContentAdapter2(list, callback1, callback2, 0);
                LinearRecyclerBinding binding1 = (LinearRecyclerBinding) this.fragment.binding;
                if (binding1 != null) {
                    RecyclerView recyclerView = binding1.recyclerView;
                    if (recyclerView != null) {
                        this.fragment.requireContext();
                        // Three columns: a list of 7 channels fills rows of 3, 3 and 1.
                        recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 3));
                    }
                }
                LinearRecyclerBinding binding2 = (LinearRecyclerBinding) this.fragment.binding;
                if (binding2 != null) {
                    RecyclerView recyclerView = binding2.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LiveTv tv = (LiveTv) item;
                Intrinsics.checkNotNullParameter(tv, "liveTv");
                Context context = this.fragment.requireContext();
                String s = fragment.getString(2132017727);
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                String s2 = fragment.getString(2132017207);
                Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                // The channel and the value 4 go into a ContentLaunchAction, which is handed to
                // the dialog with the two strings read above.
                AppHelpers.Companion.showMessageDialog(context, s, s2, new ContentLaunchAction(fragment, tv, 4));
                return Unit.INSTANCE;
            default:
                LiveTv tv2 = (LiveTv) item;
                Intrinsics.checkNotNullParameter(tv2, "liveTv");
                // A new observer is attached on each call, scoped to the view lifecycle owner.
                LiveData liveData = ((AppViewModel) fragment.viewModel.getValue()).observeLiveTvCategories(tv2.getCategory_id());
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                // The lambda captures both the fragment and this channel, so whatever reacts to
                // the category data can use them. The values 7 and 19 are passed in unchanged.
                ArgumentDispatchLambda action = new ArgumentDispatchLambda(fragment, 7, tv2);
                liveData.observe(owner, new FunctionObserver(19, action));
                return Unit.INSTANCE;
        }
    }
}
