package app.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text of the movie and series details screens built from the panel's info fields: a release
 * date ("2019-06-28" becomes "28 Jun 2019") and a duration ("01:52:30" becomes "1h 52m").
 * A value in any other form is shown as it came.
 */
public final class DetailsText {
    private DetailsText() {
    }

    /** yyyy-MM-dd (time part ignored) as "dd MMM yyyy"; anything else unchanged. */
    public static String formatReleaseDate(String releaseDate) {
        String datePart = releaseDate.length() >= 10 ? releaseDate.substring(0, 10) : releaseDate;
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        input.setLenient(false);
        try {
            Date date = input.parse(datePart);
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return releaseDate;
        }
    }

    /** HH:mm:ss (or mm:ss) as "1h 52m" / "52m"; anything else unchanged. */
    public static String formatDuration(String duration) {
        String[] parts = duration.trim().split(":");
        if (parts.length < 2 || parts.length > 3) {
            return duration;
        }
        try {
            int hours = parts.length == 3 ? Integer.parseInt(parts[0]) : 0;
            int minutes = Integer.parseInt(parts[parts.length - 2]);
            int totalMinutes = hours * 60 + minutes;
            int h = totalMinutes / 60;
            int m = totalMinutes % 60;
            return h > 0 ? h + "h " + m + "m" : m + "m";
        } catch (NumberFormatException e) {
            return duration;
        }
    }
}
