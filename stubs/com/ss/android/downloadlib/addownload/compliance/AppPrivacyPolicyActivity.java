/* Stand-in for the Pangle (CSJ) ad SDK's downloader, which can't be had here: a page it would host. */
package com.ss.android.downloadlib.addownload.compliance;

public class AppPrivacyPolicyActivity extends android.app.Activity {
}
