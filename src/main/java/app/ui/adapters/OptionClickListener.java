package app.ui.adapters;

import android.view.View;

/**
 * Click on one value row of a MediaPickerAdapter (kind 2: the limit list, kind 3: the days list):
 * the adapter's listener receives the value first, then it becomes the selected one and the rows
 * rebind so the highlight moves.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int value;
    public final int kind;
    public final MediaPickerAdapter adapter;

    public OptionClickListener(int value, int kind, MediaPickerAdapter adapter) {
        this.value = value;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
            case 3:
            default:
                this.adapter.listener.invoke(Integer.valueOf(this.value));
                this.adapter.selectedValue = this.value;
                this.adapter.notifyDataSetChanged();
                return;
        }
    }
}
