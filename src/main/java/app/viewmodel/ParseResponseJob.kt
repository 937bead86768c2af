package app.viewmodel

import android.util.Log
import app.dispatch.M3uParser
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Reads a downloaded M3U playlist: the body is stored in a temporary file, parsed into M3UItems
 * and the list is handed to playlistContent (progress 100). Loading is cleared in every case; a
 * failure goes to error.
 */
class ParseResponseJob(
    private val body: ResponseBody,
    private val viewModel: M3uViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var file: File? = null
        try {
            file = File.createTempFile("playlist", ".m3u")
            body.use { responseBody ->
                file.outputStream().use { out -> responseBody.byteStream().copyTo(out) }
            }
            viewModel.progress.postValue(75)
            val items = M3uParser.parse(file)
            viewModel.playlistContent.postValue(items)
            viewModel.progress.postValue(100)
        } catch (e: Exception) {
            Log.e("M3UViewModel", "parse: $e")
            viewModel.error.postValue(e.message ?: "Could not read the playlist")
        } finally {
            file?.delete()
            viewModel.loading.postValue(false)
        }
    }
}
