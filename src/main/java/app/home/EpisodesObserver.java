package app.home;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.MultiTypeAdapter;
import app.ui.binding.RecyclerSubtitleBinding;
import app.ui.callbacks.SwitchFunction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for EpisodesFragment. Kind 0 receives an episode list and every other kind
 * receives a String stored as the fragment's cover.
 */
public final class EpisodesObserver implements Observer {

    public final EpisodesFragment owner;

    public final int kind;

    public EpisodesObserver(EpisodesFragment fragment, int kind) {

        this.kind = kind;
        owner = fragment;
    }

    @Override
    public void onChanged(Object object) {

        switch (kind){
            case 0: {
                List list = (List) object;
                String msg = "Episodes: " + list;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // A null or empty list, or a detached fragment, leaves the current adapter
                // unchanged.
                if (list != null && !list.isEmpty() && owner.isAdded()) {

                    RecyclerSubtitleBinding binding = (RecyclerSubtitleBinding) owner.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = binding.recyclerView;
                    // The result is discarded. The call only forces a NullPointerException when
                    // recyclerView is null.
                    recyclerView.getClass();

                    owner.requireContext();

                    recyclerView.setLayoutManager(new LinearLayoutManager(owner.requireContext(), 1, false));

                    Context context = owner.requireContext();
                    // cover is read when the list arrives. A later cover delivered to the other
                    // kind does not reach an adapter that has already been built.
                    String cover = owner.cover;
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(context, list, cover, new SwitchFunction(1,owner));
                    recyclerView.setAdapter(multiTypeAdapter);


                    RecyclerSubtitleBinding binding2 = (RecyclerSubtitleBinding) owner.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.textView.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                String s = (String) object;
                String msg = "Cover: " + s;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // A null string keeps the previous cover.
                if (s != null) {
                    owner.cover = s;
                }
                break;
            }

        }
    }
}
