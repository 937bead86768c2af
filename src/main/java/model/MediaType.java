package model;

/**
 * Kind of local media a folder holds; passed to MediaFilesActivity as the "extra_media_type" extra,
 * which loads the audio tracks or the video files of the folder.
 */
public enum MediaType {
    AUDIO,
    VIDEO
}
