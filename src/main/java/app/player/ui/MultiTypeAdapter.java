package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.data.series.EpisodeInfo;
import com.lanmelia.iptv.player.database.entities.User;

import java.util.List;

import app.dispatch.ClickDispatcher2;
import app.ui.adapters.ConstraintRowHolder;
import app.ui.adapters.UserClickListener;
import app.ui.binding.EpisodeItemBinding;
import app.util.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two lists in one adapter, fixed at construction (kind):
 * kind 0, the episode list of a season. Each row shows the episode cover (the series cover when
 * the episode has none), its number and title, its duration, and an expandable plot; a click on
 * the row hands the episode to player, a click on the toggle shows or hides the plot.
 * kind 1, the profile list. Each row shows the profile name and its login (user name, or the
 * playlist URL for an m3u profile) with the host; a click on the row hands the user to extras, a
 * click on the menu icon hands the icon and the user to player (through UserClickListener).
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /** 0: episodes, 1: profiles. */
    public final int kind;
    /** The context the toggle labels are read from. */
    public final Object values;
    public final List items;
    /**
     * Episodes: cover image URL of the series, used when an episode has no image of its own.
     * Profiles: receives the clicked user (Function1).
     */
    public final Object extras;
    /** Episodes: receives the clicked episode. Profiles: receives the menu view and the user. */
    public final Object player;

    public MultiTypeAdapter(Context context, List episodes, String seriesCover, Function1 onEpisodeClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        this.kind = 0;
        this.values = context;
        this.items = episodes;
        this.extras = seriesCover;
        this.player = onEpisodeClick;
    }

    public MultiTypeAdapter(Context context, List users, Function1 onUserClick, Function2 onUserMenu) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(users, "users");
        this.kind = 1;
        this.values = context;
        this.items = users;
        this.extras = onUserClick;
        this.player = onUserMenu;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.kind == 1) {
            return new ProfileHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.profile_item, parent, false));
        }
        return new ConstraintRowHolder(
                EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.kind == 1) {
            ProfileHolder profileHolder = (ProfileHolder) holder;
            User user = (User) this.items.get(position);
            profileHolder.name.setText(user.getName());
            String login = "m3u".equals(user.getType()) ? user.getHostUrl()
                    : user.getUserName() + " @ " + user.getHostUrl();
            profileHolder.details.setText(login);
            profileHolder.itemView.setOnClickListener(new UserClickListener(this, user, 0));
            profileHolder.menu.setOnClickListener(new UserClickListener(this, user, 1));
            return;
        }
        ConstraintRowHolder rowHolder = (ConstraintRowHolder) holder;
        Episode episode = (Episode) this.items.get(position);
        EpisodeItemBinding binding = rowHolder.binding;
        binding.tvTitle.setText(episode.getEpisode_num() + ". " + episode.getTitle());
        EpisodeInfo info = episode.getInfo();
        String image = info != null ? info.getMovie_image() : null;
        if (image == null || image.isEmpty()) {
            image = (String) this.extras;
        }
        ViewFinder.loadImage(binding.ivCover, image, 2131231690);
        String duration = info != null ? info.getDuration() : null;
        binding.tvDuration.setText(duration != null ? duration : "");
        String plot = info != null ? info.getPlot() : null;
        binding.tvPlot.setText(plot != null ? plot : "");
        // A recycled row starts collapsed again.
        binding.expandableLayout.setVisibility(View.GONE);
        binding.tvToggle.setText(((Context) this.values).getString(2132017764));
        binding.ivToggleArrow.setImageResource(2131231149);
        binding.toggleLayout.setOnClickListener(new ClickDispatcher2(rowHolder, 7, this));
        binding.rootLayout.setOnClickListener(new ClickDispatcher2(this, 8, episode));
    }

    /** One profile row: name, login details and the menu icon. */
    public static final class ProfileHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView details;
        public final ImageView menu;

        public ProfileHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.profileName);
            this.details = itemView.findViewById(R.id.profileDetails);
            this.menu = itemView.findViewById(R.id.profileMenu);
        }
    }
}
