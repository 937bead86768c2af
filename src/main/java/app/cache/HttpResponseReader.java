/*
 * Wraps one HttpURLConnection to turn a failed response into a readable message, and disconnects
 * it on close. getErrorMessage reads the status code and, for anything outside 2xx, the error
 * stream. close disconnects the connection this reader holds.
 */
package app.cache;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise a description including the error body.
    public final String getErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        boolean successful = false;
        try {
            // Integer division maps every 2xx code to 2: 204 / 100 = 2, while 302 / 100 = 3. If
            // reading the code throws, the response counts as failed.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                successful = true;
            }
        } catch (IOException ignored) {
        }
        if (successful) {
            return null;
        }
        try {
            // The status is read again here. If that read also throws, the outer catch returns the
            // exception's message instead of the description.
            StringBuilder builder = new StringBuilder().append("Unable to fetch ").append(httpURLConnection.getURL())
                    .append(". Failed with ").append(httpURLConnection.getResponseCode()).append("\n");
            // With no error stream, only the first line, such as "Unable to fetch <url>. Failed
            // with 404", is returned.
            if (httpURLConnection.getErrorStream() == null) {
                return builder.toString();
            }
            // No charset is given, so the error body is decoded with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder body = new StringBuilder();
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    body.append(line);
                    // readLine strips line terminators, so each line gets a newline back. A
                    // non-empty body therefore always ends with one.
                    body.append('\n');
                }
            } finally {
                // A failure while closing is ignored, so it cannot replace the message already
                // built.
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            return builder.append(body.toString()).toString();
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        // Disconnecting is the only cleanup; the reader holds no other resource.
        this.connection.disconnect();
    }
}
