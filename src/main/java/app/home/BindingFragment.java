package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.BindingContract;
import app.fragment.FragmentHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds its view binding once in onCreate and serves the binding root from onCreateView.
 */
public abstract class BindingFragment<VBinding extends BindingContract> extends FragmentHost {

    public BindingContract binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, before onCreateView. onCreateView dereferences binding without a
        // null check.
        this.binding = createBinding();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // Cleared so no views are held after the view is gone. Subclasses null-check binding for
        // this reason.
        this.binding = null;
    }

    public abstract BindingContract createBinding();
}
