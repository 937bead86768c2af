package app.ui.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text for local media rows: file size in B/KB/MB/GB, a duration given in seconds as H:MM:SS or
 * M:SS, and a MediaStore date (seconds since the epoch) as a calendar date.
 */
fun Long.formatFileSize(): String {
    if (this < 1024) return "$this B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = this / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f %s", value, units[unit])
}

fun Long.formatDuration(): String {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}

fun Long.formatDate(): String =
    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(this * 1000))
