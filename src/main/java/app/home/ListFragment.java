package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanmelia.iptv.player.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The second onboarding page (MoviesPagerAdapter position 1): inflates a fixed layout and holds no
 * state.
 */
public final class ListFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_onboarding_list, container, false);
    }
}
