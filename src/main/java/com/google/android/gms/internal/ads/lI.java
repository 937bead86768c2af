package com.google.android.gms.internal.ads;

import common.DataNode;
import java.io.IOException;
import media.MediaFormatHolder;
import sampledata.SampleDataReader;
import samples.SampleExtras;

/**
 * Sample stream for one track of owner b; every call goes through queue S[a] of that owner.
 */
public final class lI implements uI {
    public final nI b;
    public final int a;

    public lI(nI owner, int trackIndex) {
        this.b = owner;
        this.a = trackIndex;
    }

    @Override
    public final int a(long positionUs) {
        nI owner = this.b;
        int trackIndex = this.a;
        int skipped = 0;
        if (owner.z()) {
            return 0;
        }
        owner.v(trackIndex);
        tI queue = owner.S[trackIndex];
        boolean loadingFinished = owner.l0;
        int skipCount = 0;
        synchronized (queue) {
            int readPosition = queue.q;
            int relativeIndex = queue.h(readPosition);
            int currentRead = queue.q;
            int writePosition = queue.n;
            if (currentRead != writePosition) {
                long[] timesUs = queue.l;
                // Skipping only happens when the target is at or past the time of the next unread
                // sample; otherwise the count stays 0.
                if (positionUs >= timesUs[relativeIndex]) {
                    // Within the buffered range, or while loading continues, the stop sample is
                    // searched for; once loading has finished and the target is past queue.t, all
                    // remaining samples are dropped.
                    if (positionUs <= queue.t || !loadingFinished) {
                        skipCount = queue.g(relativeIndex, writePosition - readPosition, positionUs, true);
                        // A search that finds no sample skips nothing
                        if (skipCount == -1) {
                            skipCount = 0;
                        }
                    } else {
                        skipCount = writePosition - readPosition;
                    }
                }
            }
        }
        // The lock was released after counting, so the count is checked against the current read
        // and write positions before advancing.
        synchronized (queue) {
            Cu.W(skipCount >= 0 && queue.q + skipCount <= queue.n);
            queue.q += skipCount;
        }
        // When nothing was skipped, owner.w is called for the track, as c does when nothing is
        // read.
        if (skipCount == 0) {
            owner.w(trackIndex);
        } else {
            skipped = skipCount;
        }
        return skipped;
    }

    @Override
    public final boolean b() {
        nI owner = this.b;
        return !owner.z() && owner.S[this.a].m(owner.l0);
    }

    @Override
    public final int c(MediaFormatHolder formatHolder, lF buffer, int flags) {
        nI owner = this.b;
        int trackIndex = this.a;
        if (owner.z()) {
            return -3;
        }
        owner.v(trackIndex);
        tI queue = owner.S[trackIndex];
        boolean loadingFinished = owner.l0;
        boolean formatRequired = (flags & 2) != 0;
        SampleExtras extras = queue.b;
        int result = -3;
        synchronized (queue) {
            buffer.f = false;
            if (queue.q != queue.n) {
                F_2 format = ((rI) queue.c.b(queue.o + queue.q)).a;
                // A format that differs from the last one delivered (queue.f) is reported before
                // any of its samples.
                if (!formatRequired && format == queue.f) {
                    int relativeIndex = queue.h(queue.q);
                    boolean canRead = true;
                    if (queue.A != null) {
                        int encryptedFlag = queue.k[relativeIndex] & 0x40000000;
                        canRead = false;
                    }
                    if (canRead) {
                        int sampleFlags = buffer.b = queue.k[relativeIndex];
                        // Only the last queued sample, when loading has finished or queue.u is
                        // set, gets the extra 0x20000000 flag.
                        if (queue.q == queue.n - 1 && (loadingFinished || queue.u)) {
                            buffer.b = 0x20000000 | sampleFlags;
                        }
                        buffer.g = queue.l[relativeIndex];
                        extras.size = queue.j[relativeIndex];
                        extras.offset = queue.i[relativeIndex];
                        extras.extraData = queue.m[relativeIndex];
                        result = -4;
                    } else {
                        buffer.f = true;
                    }
                } else {
                    queue.j(format, formatHolder);
                    result = -5;
                }
            } else if (loadingFinished || queue.u) {
                buffer.b = 4;
                buffer.g = Long.MIN_VALUE;
                result = -4;
            } else {
                F_2 upstreamFormat = queue.x;
                if (upstreamFormat != null && (formatRequired || upstreamFormat != queue.f)) {
                    queue.j(upstreamFormat, formatHolder);
                    result = -5;
                }
            }
        }
        if (result == -4) {
            // The end buffer carries no data, so the read position stays where it is.
            if (!buffer.m(4)) {
                boolean peek = (flags & 1) != 0;
                boolean omitData = (flags & 4) != 0;
                if (!omitData) {
                    SampleDataReader reader = queue.a;
                    // Peeking reads the data but keeps both the reader node and queue.q, so the
                    // same sample is read again next time.
                    if (peek) {
                        SampleDataReader.readSample((DataNode) reader.currentNode, buffer, queue.b, (Nn) reader.workBuffer);
                    } else {
                        reader.currentNode = SampleDataReader.readSample((DataNode) reader.currentNode, buffer, queue.b, (Nn) reader.workBuffer);
                        queue.q++;
                    }
                } else if (!peek) {
                    queue.q++;
                }
            }
            return result;
        }
        if (result == -3) {
            owner.w(trackIndex);
        }
        return result;
    }

    @Override
    public final void j() {
        try {
            nI owner = this.b;
            qs session = owner.S[this.a].A;
            if (session != null) {
                throw (dH) session.D;
            }
            int minRetryCount = owner.c0 == 7 ? 6 : 3;
            vb loader = owner.K;
            IOException fatalError = (IOException) loader.G;
            if (fatalError != null) {
                throw fatalError;
            }
            fJ task = (fJ) loader.F;
            if (task != null) {
                IOException taskError = task.E;
                if (taskError != null && task.F > minRetryCount) {
                    throw taskError;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
