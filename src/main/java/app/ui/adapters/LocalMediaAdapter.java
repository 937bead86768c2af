package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardGridBinding;

import com.lanmelia.iptv.player.model.MediaFolderItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The local media screen's folders (video or audio folders) as cards, in a grid or a list as
 * isGrid says (the same card layouts as MediaAdapter's files). A tap hands the folder item to
 * onFolderClick. The screens replace items (after sorting) or flip isGrid and then call
 * notifyDataSetChanged.
 */
public final class LocalMediaAdapter extends RecyclerView.Adapter<LocalMediaAdapter.FolderHolder> {
    public List items;
    public boolean isGrid;
    public final Function1 onFolderClick;

    public LocalMediaAdapter(List items, boolean isGrid, Function1 onFolderClick) {
        this.items = items;
        this.isGrid = isGrid;
        this.onFolderClick = onFolderClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** 1 for the grid card, 2 for the list row; the item does not matter. */
    @Override
    public int getItemViewType(int position) {
        return isGrid ? 1 : 2;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? 2131558609 : 2131558610, parent, false);
        return new FolderHolder(CardGridBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        Object item = items.get(position);
        CardGridBinding binding = holder.binding;
        String name;
        int count;
        if (item instanceof MediaFolderItem.VideoFolderItem) {
            name = ((MediaFolderItem.VideoFolderItem) item).getVideoFolderData().getFolderName();
            count = ((MediaFolderItem.VideoFolderItem) item).getVideoFolderData().getFileCount();
        } else {
            name = ((MediaFolderItem.AudioFolderItem) item).getAudioFolderData().getFolderName();
            count = ((MediaFolderItem.AudioFolderItem) item).getAudioFolderData().getFileCount();
        }
        binding.titleText.setText(name);
        binding.subtitleText.setText(String.valueOf(count));
        binding.rootCard.setOnClickListener(v -> onFolderClick.invoke(item));
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final CardGridBinding binding;

        public FolderHolder(CardGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
