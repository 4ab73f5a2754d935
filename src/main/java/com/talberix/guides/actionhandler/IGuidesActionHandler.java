/*
 * Declares handlers for opening a deeplink and for playing a video with its cover URL.
 */
package com.talberix.guides.actionhandler;

import android.content.Context;

public interface IGuidesActionHandler {
    void handleDeeplink(Context context, String deeplink);

    void handleVideoPlay(Context context, String videoPath, String coverUrl);
}
