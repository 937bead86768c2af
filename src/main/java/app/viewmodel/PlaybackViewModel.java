package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.UUID;

/**
 * ViewModel holding playback state: the selected channel and category,
 * its programmes, and the current channel list and search text.
 */
public final class PlaybackViewModel extends ViewModel {

    /**
     * The selection, stream and programme fields start as null until set.
     */
    public LiveTv selectedChannel;

    public LiveTvCategory selectedCategory;

    public String streamUrl;

    public String title;

    public String groupName;

    public String iconUrl;

    public LiveTvWithProgrammes channelWithProgrammes;

    public final MutableLiveData loading = new MutableLiveData(false);
    /** The player's controls-locked flag (lock/unlock buttons, back press): the same LiveData as loading. */
    public final MutableLiveData lockedState = loading;

    /**
     * The channel list, search text and session ID start non-null: an empty list, "", and a
     * default UUID.
     */
    public List channels = CollectionsKt.emptyList();

    public String searchText = "";

    public UUID sessionId = new UUID(0L, 0L);

    /** Stream settings handed over by the intent (TvPlayerActivity.handleIntent); null until set. */
    public String drmLicenceUrl;

    public String refererValue;

    public String userAgent;

    public UUID drmScheme;

    /** TvPlayerActivity's and TvPlayerClickListener's names of the selected channel and category. */
    public LiveTv getLiveTv() {
        return selectedChannel;
    }

    public void setLiveTv(LiveTv liveTv) {
        selectedChannel = liveTv;
    }

    /** TvPlayerListener's name of the selected channel. */
    public LiveTv getCurrentChannel() {
        return selectedChannel;
    }

    public LiveTvCategory getCategory() {
        return selectedCategory;
    }

    public void setCategory(LiveTvCategory category) {
        selectedCategory = category;
    }

    /** The playing channel's name (shown as the player's title). */
    public String getMediaFileName() {
        return title;
    }

    public void setMediaFileName(String mediaFileName) {
        title = mediaFileName;
    }

    /** StreamProbeTask's names of the referer and DRM licence URL. */
    public String getReferer() {
        return refererValue;
    }

    public String getDrmLicenseUrl() {
        return drmLicenceUrl;
    }

}
