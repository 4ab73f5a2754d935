/*
 * Notifies the map activity when its web page finishes loading.
 */
package com.talberix.airpodsking.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AirPodsMapWebViewClient extends WebViewClient {
   public final AirPodsMapActivity activity;

   public AirPodsMapWebViewClient(AirPodsMapActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      // Set first, so the activity already counts the page as loaded when it pushes markers.
      this.activity.pageLoaded = true;
      this.activity.pushMarkersToMap();
   }
}
