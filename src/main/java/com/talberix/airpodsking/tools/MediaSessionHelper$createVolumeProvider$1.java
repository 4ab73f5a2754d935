/*
 * Volume provider that starts with fixed volume control and zero maximum and current volume, and
 * keeps a one-shot handled flag across onAdjustVolume calls.
 */
package com.talberix.airpodsking.tools;

import androidx.media.VolumeProviderCompat;

public final class MediaSessionHelper$createVolumeProvider$1 extends VolumeProviderCompat {
    public boolean handled;

    protected MediaSessionHelper$createVolumeProvider$1() {
        super(0, 0, 0);
    }

    @Override
    public final void onAdjustVolume(int direction) {
        if (!handled) {
            handled = true;
            throw null;
        }
    }
}
