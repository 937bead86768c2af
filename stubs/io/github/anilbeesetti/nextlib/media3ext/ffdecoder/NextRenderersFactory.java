// Stand-in for nextlib-media3ext (not served by the registry): the renderers factory that adds
// nextlib's FFmpeg audio and video decoders to media3's. Without the FFmpeg natives it adds no
// extension renderer: it builds media3's default (MediaCodec) renderers.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import android.content.Context;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultRenderersFactory;

@UnstableApi
public class NextRenderersFactory extends DefaultRenderersFactory {

    public NextRenderersFactory(Context context) {
        super(context);
    }
}
