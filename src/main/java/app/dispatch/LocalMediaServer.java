package app.dispatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocalMediaServer extends G9.m_2 {
    public boolean running;

    @Override
    public final G9.j_2 e(G9.f_2 session) {
        String mimeType;
        Intrinsics.checkNotNullParameter(session, "session");
        String uri = session.f;
        Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
        String path = ua.i_2.w0(uri, '/');
        File file = new File(path);
        N4.a_2.g("LocalHttpServer", "Request URI: " + path);
        N4.a_2.g("LocalHttpServer", "File path: " + file.getAbsolutePath());
        if (file.exists() && file.isFile()) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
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
            N4.a_2.g("LocalHttpServer", "Serving file: " + file.getAbsolutePath() + " with MIME type: " + mimeType);
            FileInputStream stream;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw sneakyThrow(e);
            }
            return new G9.j_2(G9.i_2.OK, mimeType, stream, -1L);
        }
        N4.a_2.i("LocalHttpServer", "File not found: " + file.getAbsolutePath());
        return G9.m_2.c(G9.i_2.NOT_FOUND, "File not found");
    }

    @Override
    public final void f() throws IOException {
        try {
            super.f();
            this.running = true;
            N4.a_2.g("LocalHttpServer", "Server started successfully");
        } catch (IOException e) {
            this.running = false;
            N4.a_2.i("LocalHttpServer", "Error starting server: " + e.getMessage());
            throw e;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
