// Stand-in for an unserved SDK's internal monitor (not served by the registry; origin not
// identified): ViewTaskRunnable kind 13 flushes its output once the elapsed count reaches 300000.
// Inert: nothing writes to it.
package playback;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PlaybackMonitor {
    public int elapsed;
    public final PrintWriter output = new PrintWriter(new StringWriter());
}
