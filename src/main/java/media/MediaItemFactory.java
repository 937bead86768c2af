package media;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

/**
 * Builds the media item of a stream or file: its URI, titled with the stream's name.
 */
public final class MediaItemFactory {
    private MediaItemFactory() {
    }

    public static MediaItem create(String uri, String title) {
        return new MediaItem.Builder()
                .setUri(uri)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(title).build())
                .build();
    }
}
