/*
 * Converts cast lists of two element types into the model Cast, built from profile path, name and
 * character, and hands the result to CastFragment.showCast before hiding the fragment's text view.
 * kind 0 treats the elements as the data.cast type and every other kind treats them as the
 * data.tmdb type, so each instance has to be registered on the stream that carries its type.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.RecyclerTitleBinding;

import com.lanmelia.iptv.player.data.cast.Cast;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CastObserver implements Observer {

    public final CastFragment owner;

    public final int kind;

    public CastObserver(CastFragment castFragment,int kind) {
        this.kind = kind;
        owner = castFragment;
    }

    @Override
    public void onChanged(Object o) {
        List list;

        switch (kind) {

            case 0:
                // The cast runs before the Kotlin check, so a null delivery throws
                // NullPointerException instead of being skipped.
                Intrinsics.checkNotNullParameter(list = (List) o,"cast");
                String msg = "Cast: "+list;
                Intrinsics.checkNotNullParameter(msg,"msg");
                // An empty list, or a delivery while the fragment is not added, changes nothing;
                // isAdded also keeps showCast's requireContext from throwing.
                if (!list.isEmpty() && owner.isAdded()) {
                    ArrayList<com.lanmelia.iptv.player.model.Cast> cast = new ArrayList<>();
                    for (Cast castEntry : (List<? extends Cast>) list) {
                        com.lanmelia.iptv.player.model.Cast helperCast = new com.lanmelia.iptv.player.model.Cast(castEntry.getProfile_path(), castEntry.getName(), castEntry.getCharacter());
                        cast.add(helperCast);
                    }
                    owner.showCast(cast);

                    RecyclerTitleBinding binding = (RecyclerTitleBinding) owner.binding;
                    Intrinsics.checkNotNull(binding);
                    // The text view is hidden only after a non-empty list has been shown, so with
                    // no cast it keeps whatever state the layout gives it.
                    binding.textView.setVisibility(View.GONE);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(list = (List) o,"cast");
                String msg2 = "Cast: "+list;
                Intrinsics.checkNotNullParameter(msg2,"msg");
                if (!list.isEmpty() && owner.isAdded()) {
                    ArrayList<com.lanmelia.iptv.player.model.Cast> cast = new ArrayList<>();
                    // This is an unchecked cast, so an element of the other Cast type raises
                    // ClassCastException inside this loop.
                    for (com.lanmelia.iptv.player.data.tmdb.Cast castEntry : (List<? extends com.lanmelia.iptv.player.data.tmdb.Cast>) list) {
                        com.lanmelia.iptv.player.model.Cast helperCast = new com.lanmelia.iptv.player.model.Cast(castEntry.getProfile_path(), castEntry.getName(), castEntry.getCharacter());
                        cast.add(helperCast);
                    }
                    owner.showCast(cast);

                    RecyclerTitleBinding binding = (RecyclerTitleBinding) owner.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.textView.setVisibility(View.GONE);
                }
                break;

        }
    }
}
