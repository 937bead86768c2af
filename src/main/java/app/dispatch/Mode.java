/*
 * Empty abstract base type whose subtype DisplayMode supplies the values.
 */
package app.dispatch;

public abstract class Mode {
}
