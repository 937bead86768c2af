/*
 * Picker lists in three modes, fixed per instance by viewType. Modes 0 and 1 show an Integer array
 * as text rows, and mode 2 shows a list of VideoData or AudioData files with thumbnails. One row
 * is highlighted by comparing it against selectedValue, which is a value in the integer modes but
 * a row index in the media mode. onCreateViewHolder, getItemCount and onBindViewHolder all switch
 * on viewType, so what is stored in items must match the constructor used. Clicks go to
 * OptionClickListener or ActionClickListener, each given this adapter.
 */
package app.ui.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.ActionClickListener;
import app.ui.binding.MediaFileItemBinding;
import app.ui.binding.TextRowBinding;
import app.util.ViewFinder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.model.VideoData;

import java.util.List;

public final class MediaPickerAdapter extends Adapter {

    public final int viewType;
    /**
     * Declared as Object because it holds an Integer[] in modes 0 and 1 and a List in mode 2.
     * getItemCount and onBindViewHolder cast it according to viewType.
     */
    public final Object items;
    /**
     * The only non-final field. A change is shown only on rows that are bound afterwards.
     */
    public int selectedValue;
    public final Function1 listener;

    /**
     * Selects mode 1, choice rows built from the given array.
     */
    public MediaPickerAdapter(Integer[] days, int selectedValue, Function1 listener) {
        this.viewType = 1;

        Intrinsics.checkNotNullParameter(days, "daysList");
        this.items = days;
        this.selectedValue = selectedValue;
        this.listener = listener;
    }

    /**
     * The byte parameter only tells this overload apart from the first one, whose parameters are
     * otherwise identical. Its value is never read, and this constructor selects mode 0.
     */
    public MediaPickerAdapter(Integer[] limits, int selectedValue, Function1 listener, byte marker) {
        this.viewType = 0;

        Intrinsics.checkNotNullParameter(limits, "limitList");
        this.items = limits;
        this.selectedValue = selectedValue;
        this.listener = listener;
    }

    /**
     * Selects mode 2. The int is treated as the index of the highlighted file, because bind
     * compares it with each row's adapter position.
     */
    public MediaPickerAdapter(List<?> list, int i, Function1 function1) {
        this.viewType = 2;

        Intrinsics.checkNotNullParameter(list, "mediaFiles");
        this.items = list;
        this.selectedValue = i;
        this.listener = function1;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558582, parent, false);
                // As in the other cases, id always holds the ID of the view being looked up, so
                // the exception below names the one that is missing.
                int id = R.id.tv_value;
                TextView tvValue = (TextView) ViewFinder.findOptionalView(view, id);
                if (tvValue != null) {
                    TextRowBinding binding = new TextRowBinding((LinearLayout) view, tvValue);
                    return new ValueItemHolder(binding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558490, parent, false);
                int id = R.id.tvChoice;
                TextView tvChoice = (TextView) ViewFinder.findOptionalView(view, id);
                if (tvChoice != null) {
                    TextRowBinding binding = new TextRowBinding((LinearLayout) view, tvChoice);
                    return new ChoiceItemHolder(binding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558611, parent, false);
                int id = R.id.iv_thumbnail;
                AppCompatImageView ivThumbnail = (AppCompatImageView) ViewFinder.findOptionalView(view, id);
                if (ivThumbnail != null) {
                    id = R.id.iv_video;
                    AppCompatImageView ivVideo = (AppCompatImageView) ViewFinder.findOptionalView(view, id);
                    if (ivVideo != null) {
                        // id is updated before each of the four lookups, so a missing card or
                        // title is named correctly even after both image views were found.
                        id = 2131362940;
                        CardView card = (CardView) ViewFinder.findOptionalView(view, id);
                        if (card != null) {
                            id = 2131362993;
                            TextView title = (TextView) ViewFinder.findOptionalView(view, id);
                            if (title != null) {
                                MediaFileItemBinding binding3 = new MediaFileItemBinding((ConstraintLayout) view, ivThumbnail, ivVideo, card, title, 25);
                                return new ConstraintPanelHolder(binding3);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Modes 0 and 1 count the array's length, and any other mode counts the list's
                // size. Items of the wrong type fail this cast.
                return ((Integer[]) this.items).length;
            case 1:
                return ((Integer[]) this.items).length;
            default:
                return ((List<?>) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ValueItemHolder valueItemHolder = (ValueItemHolder) holder;

                // Unboxing a null element of the array throws NullPointerException here.
                int value = ((Integer[]) this.items)[position];
                TextRowBinding binding3 = valueItemHolder.binding;
                ((TextView) binding3.textView).setText(String.valueOf(value));

                int i = this.selectedValue;
                View view = (LinearLayout) binding3.rootLayout;

                LinearLayout root = (LinearLayout) view;
                // Comparison is by value. With items {10, 20, 50} and selectedValue 20, only
                // position 1 gets the selected background, and any repeated value would be
                // highlighted on each row that holds it.
                if (value == i) {
                    root.setBackgroundResource(2131231514);
                } else {
                    root.setBackgroundResource(2131231513);
                }
                // The listener is given the row's value, the fixed integer 2 and this adapter, and
                // it covers the whole row.
                View.OnClickListener optionClickListener = new OptionClickListener(value, 2, this);

                root.setOnClickListener(optionClickListener);
                break;
            case 1:
                ChoiceItemHolder choiceItemHolder = (ChoiceItemHolder) holder;

                // Choice rows follow the same steps as value rows. Only the layout differs, and
                // the listener gets the integer 3.
                int day = ((Integer[]) this.items)[position];
                TextRowBinding choiceBinding = choiceItemHolder.binding;
                ((TextView) choiceBinding.textView).setText(String.valueOf(day));

                int selected = this.selectedValue;
                View choiceView = (LinearLayout) choiceBinding.rootLayout;
                if (day == selected) {
                    choiceView.setBackgroundResource(2131231514);
                } else {
                    choiceView.setBackgroundResource(2131231513);
                }
                choiceView.setOnClickListener(new OptionClickListener(day, 3, this));
                break;
            default:
                ConstraintPanelHolder constraintPanelHolder = (ConstraintPanelHolder) holder;

                Object model = ((List) this.items).get(position);
                // The media mode highlights by the holder's current adapter position, not by
                // content, so selectedValue 0 marks the first file. Unselected media rows get a
                // different background from the one unselected integer rows get.
                int i2 = constraintPanelHolder.getBindingAdapterPosition();
                int i3 = this.selectedValue;
                MediaFileItemBinding binding = constraintPanelHolder.binding;

                Object rootView = binding.root;

                ConstraintLayout panelRoot = (ConstraintLayout) rootView;
                if (i2 == i3) {
                    panelRoot.setBackgroundResource(2131231514);
                } else {
                    panelRoot.setBackgroundResource(2131231515);
                }

                // VideoData rows load their thumbnail from the video's file path and show the file
                // name. AudioData rows set the card tint to fully transparent, hide the icon view
                // and show only the file name.
                if (model instanceof VideoData) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) binding.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivThumbnail");
                    VideoData videoData = (VideoData) model;
                    ViewFinder.loadImage(appCompatImageView, videoData.getVideoPath(), 2131231713);
                    ((TextView) binding.title).setText(videoData.getFileName());
                } else if (model instanceof AudioData) {
                    ((CardView) binding.card).setBackgroundTintList(ColorStateList.valueOf(0));
                    ((AppCompatImageView) binding.icon).setVisibility(View.GONE);
                    String fileName = ((AudioData) model).getFileName();
                    ((TextView) binding.title).setText(fileName);
                }
                // ActionClickListener gets this adapter, the model, the holder and the fixed
                // integer 2, and the panel's root carries the listener.
                View.OnClickListener actionClickListener = new ActionClickListener(this, model, constraintPanelHolder, 2);
                panelRoot.setOnClickListener(actionClickListener);
                break;
        }
    }
}
