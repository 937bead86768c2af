package app.ui.lists;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.model.Language;

import java.util.List;

import app.dispatch.ClickDispatcher2;
import app.ui.adapters.PlainRowHolder;
import app.ui.binding.TextRowBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single-choice list: languages (viewType 1, keyed by code) or live TV categories (any other
 * viewType, e.g. 2 from the live TV screens; keyed by category id). The row whose key equals
 * selectedKey is highlighted; a click makes that row the selection and hands its item to
 * onItemSelected.
 */
public final class SelectionAdapter extends RecyclerView.Adapter {
    public final int viewType;
    /** Null while the list could not be loaded; the adapter then shows no rows. */
    public final List items;
    public String selectedKey;
    /** Set when the list failed to load (items is then null). */
    public final boolean loadFailed;
    public final Function1 onItemSelected;

    public SelectionAdapter(List items, String selectedKey, boolean loadFailed,
            Function1 onItemSelected, int viewType) {
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.items = items;
        this.selectedKey = selectedKey;
        this.loadFailed = loadFailed;
        this.onItemSelected = onItemSelected;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PlainRowHolder(TextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextRowBinding binding = ((PlainRowHolder) holder).binding;
        Object item = this.items.get(position);
        String key;
        if (this.viewType == 1) {
            Language language = (Language) item;
            binding.textView.setText(language.getName());
            key = language.getCode();
            binding.rootLayout.setOnClickListener(new ClickDispatcher2(this, 9, language));
        } else {
            LiveTvCategory category = (LiveTvCategory) item;
            binding.textView.setText(category.getCategory_name());
            key = category.getCategory_id();
            binding.rootLayout.setOnClickListener(new ClickDispatcher2(this, 12, category));
        }
        // Both branches set a background, so a recycled row never keeps an old highlight.
        binding.rootLayout.setBackgroundResource(
                key != null && key.equals(this.selectedKey) ? 2131231514 : 2131231513);
    }
}
