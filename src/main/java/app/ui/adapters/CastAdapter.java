package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.tmdb.Backdrop;
import com.lanmelia.iptv.player.model.Cast;

import java.util.List;

import app.dispatch.AppState;
import app.util.ViewInflater;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * TMDB pictures of a title: cast members (model.Cast: photo, name and character) for the cast
 * grid, or backdrop images (data.tmdb.Backdrop: the picture alone) for the image gallery. Paths
 * are relative to the TMDB image base URL.
 */
public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastHolder> {
    public final List items;

    public CastAdapter(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public CastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CastHolder(ViewInflater.inflate(parent, R.layout.cast_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CastHolder holder, int position) {
        Object item = this.items.get(position);
        if (item instanceof Cast) {
            Cast cast = (Cast) item;
            ViewFinder.loadImage(holder.photo, imageUrl(cast.getProfilePath()), 2131231545);
            holder.name.setText(cast.getName());
            holder.character.setText(cast.getCharacter());
            holder.name.setVisibility(View.VISIBLE);
            holder.character.setVisibility(View.VISIBLE);
        } else {
            String path = item instanceof Backdrop ? ((Backdrop) item).getFile_path() : String.valueOf(item);
            ViewFinder.loadImage(holder.photo, imageUrl(path), 2131231545);
            holder.name.setVisibility(View.GONE);
            holder.character.setVisibility(View.GONE);
        }
    }

    /** A full URL is kept; a TMDB path gets the image base URL in front; null stays null. */
    private static String imageUrl(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return AppState.tmdbImageBaseUrl + path;
    }

    public static final class CastHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView name;
        public final TextView character;

        public CastHolder(View itemView) {
            super(itemView);
            this.photo = itemView.findViewById(R.id.ivCastPhoto);
            this.name = itemView.findViewById(R.id.tvCastName);
            this.character = itemView.findViewById(R.id.tvCastCharacter);
        }
    }
}
