/*
 * Serves files from one folder over HTTP through NanoHTTPD. Each request URI is mapped to a path
 * under that folder. An existing regular file whose canonical path stays under the folder is
 * streamed in chunks, with a MIME type chosen from its extension. Anything else gets a plain-text
 * 404. start wraps NanoHTTPD's start so the running flag matches whether listening began.
 */
package app.dispatch;

import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocalMediaServer extends NanoHTTPD {
    /**
     * Becomes true only after super.start returns, and false after it throws.
     */
    public boolean running;
    /** The folder whose files are served; a request names a file inside it. */
    private final File folder;

    public LocalMediaServer(int port, File folder) {
        super(port);
        this.folder = folder;
    }

    @Override
    public final Response serve(IHTTPSession session) {
        String mimeType;
        Intrinsics.checkNotNullParameter(session, "session");
        String uri = session.getUri();
        Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
        // Leading slashes are stripped so the File constructor resolves the path under folder; for
        // example "/shows/a.MKV" becomes "shows/a.MKV".
        String path = StringsKt.trimStart(uri, '/');
        File file = new File(this.folder, path);
        Log.d("LocalHttpServer", "Request URI: " + path);
        Log.d("LocalHttpServer", "File path: " + file.getAbsolutePath());
        // All three checks must pass; a directory, a missing file, or a path like "../x.mp4" whose
        // canonical form leaves folder each fall through to the 404.
        if (file.exists() && file.isFile() && isInsideFolder(file)) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // Extensions are matched ignoring case, so "a.MKV" gets video/x-matroska, and unlisted
            // extensions fall back to application/octet-stream.
            if (StringsKt.endsWith(name, ".mp4", true)) {
                mimeType = "video/mp4";
            } else {
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                if (StringsKt.endsWith(name2, ".mkv", true)) {
                    mimeType = "video/x-matroska";
                } else {
                    String name3 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                    if (StringsKt.endsWith(name3, ".avi", true)) {
                        mimeType = "video/x-msvideo";
                    } else {
                        String name4 = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                        if (StringsKt.endsWith(name4, ".mov", true)) {
                            mimeType = "video/quicktime";
                        } else {
                            String name5 = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                            if (StringsKt.endsWith(name5, ".flv", true)) {
                                mimeType = "video/x-flv";
                            } else {
                                mimeType = "application/octet-stream";
                            }
                        }
                    }
                }
            }
            Log.d("LocalHttpServer", "Serving file: " + file.getAbsolutePath() + " with MIME type: " + mimeType);
            FileInputStream stream;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // If the file disappears between the checks and the open, the
                // FileNotFoundException leaves serve unchecked instead of becoming a 404.
                throw sneakyThrow(e);
            }
            // The open stream goes straight into a chunked response, so no Content-Length is taken
            // from the file size.
            return newChunkedResponse(Response.Status.OK, mimeType, stream);
        }
        Log.e("LocalHttpServer", "File not found: " + file.getAbsolutePath());
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found");
    }

    @Override
    public final void start() throws IOException {
        try {
            super.start();
            this.running = true;
            Log.d("LocalHttpServer", "Server started successfully");
        } catch (IOException e) {
            this.running = false;
            Log.e("LocalHttpServer", "Error starting server: " + e.getMessage());
            // Rethrown after logging so the caller of start still sees the failure.
            throw e;
        }
    }

    /** Whether the file lies inside the served folder once "..", "." and links are resolved. */
    private boolean isInsideFolder(File file) {
        try {
            // Appending the separator stops a sibling folder named "media2" from matching "media",
            // and makes a request for the folder itself fail the check.
            return file.getCanonicalPath().startsWith(this.folder.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            // A path whose canonical form cannot be resolved counts as outside and leads to the
            // 404.
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
