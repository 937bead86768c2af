/*
 * Keeps a pager's page accessibility actions in step with its adapter: every data-change callback
 * ends in one refresh on the holder.
 */
package app.db.queries;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter observer a BindingHolder (variant 7) registers: any change to the pager's data refreshes
 * the page accessibility actions.
 */
public final class PageActionsObserver extends RecyclerView.AdapterDataObserver {
    public final BindingHolder holder;

    public PageActionsObserver(BindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged() {
        holder.refreshAccessibilityActions();
    }

    /**
     * Positions and counts are ignored; the whole action set is recomputed whatever range changed.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    /**
     * The payload variant is overridden too, so partial rebinds also refresh the actions.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
