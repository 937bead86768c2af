/*
 * Contract that maps a stack trace array to another array.
 */
package debug.stack;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] stackTrace);

}
