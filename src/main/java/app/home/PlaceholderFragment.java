/*
 * Stateless fragment that inflates activity_task_module_fragment; attachToRoot is false because
 * the fragment manager adds the returned view to the container itself.
 */
package app.home;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.lanmelia.iptv.player.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater,"inflater");


        return inflater.inflate(R.layout.activity_task_module_fragment, container, false);
    }
}
