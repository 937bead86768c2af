package app.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.FunctionObserver;
import app.ui.binding.LinearRecyclerListBinding;
import app.ui.callbacks.ComponentFactory;
import app.viewmodel.AppViewModel;
import app.viewmodel.FavoriteSeriesLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FavoriteSeriesFragment extends BindingFragment<LinearRecyclerListBinding> {
    public final c4.o_2 viewModel;
    public final SeriesListCallback adapter;

    public FavoriteSeriesFragment() {
        ComponentFactory factoryProducer = new ComponentFactory(12, this);
        this.viewModel = u2.a_2.f(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new FragmentFactoryLambda(12, this), new FragmentFactoryLambda(13, this), factoryProducer);
        // Every observer this fragment registers shares this one kind 0 callback, so each update
        // rebuilds the list the same way.
        this.adapter = new SeriesListCallback(this, 0);
    }

    @Override
    public final void D() {
        this.f0 = true;
        ((AppViewModel) this.viewModel.getValue()).seriesDetails.j(new FunctionObserver(21, this.adapter));
    }

    @Override
    public final void M(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        c4.o_2 viewModelLazy = this.viewModel;
        ((AppViewModel) viewModelLazy.getValue()).seriesDetails.e(q(), new FunctionObserver(21, this.adapter));
        AppViewModel value = (AppViewModel) viewModelLazy.getValue();
        // FavoriteSeriesLoader is launched on the view model's scope each time a view is created.
        wa.z_2.s(androidx.lifecycle.h0_2.j(value), null, 0, new FavoriteSeriesLoader(value, null), 3);
    }

    @Override
    public final v2.a_2 createBinding() {
        View tryInflate = j().inflate(2131558550, null, false);
        // missingId is set before each lookup, so the exception names the first required view that
        // is absent.
        int missingId = 2131362202;
        LinearLayout linearLayout = (LinearLayout) N4.a_2.k(tryInflate, 2131362202);
        if (linearLayout != null) {
            missingId = 2131362794;
            RecyclerView recyclerView = (RecyclerView) N4.a_2.k(tryInflate, 2131362794);
            if (recyclerView != null) {
                return new LinearRecyclerListBinding((ConstraintLayout) tryInflate, linearLayout, recyclerView);
            }
        }
        // Throwing here means a binding is never built with a missing linearLayout or
        // recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(tryInflate.getResources().getResourceName(missingId)));
    }
}
