/*
 * Builds a subclass-supplied view binding once per fragment instance, in onCreate, and hands that
 * binding's root back from onCreateView, so a subclass only has to implement createBinding.
 */
package app.home;

import contract.BindingContract;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<VBinding extends BindingContract> extends Fragment {

    public VBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = createBinding();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        // Returns the root that was built in onCreate, so when the view is recreated from the back
        // stack the same view object comes back rather than a fresh inflation.
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so no views are held after the fragment is gone. Subclasses null-check binding for
        // this reason.
        this.binding = null;
    }

    public abstract VBinding createBinding();
}
