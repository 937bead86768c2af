package media;

/**
 * Which media permission was refused; AppHelpers.showErrorDialog picks the dialog's title and
 * message by ordinal (the audio and video permissions of API 33+, both of them, or storage before
 * API 33).
 */
public enum ErrorKind {
    AUDIOS,
    VIDEOS,
    VIDEOS_AUDIOS,
    STORAGE
}
