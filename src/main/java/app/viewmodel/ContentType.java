/*
 * Names the three content kinds: live TV, movies and series.
 */
package app.viewmodel;

public enum ContentType {
    LIVE_TV, MOVIES, SERIES
}
