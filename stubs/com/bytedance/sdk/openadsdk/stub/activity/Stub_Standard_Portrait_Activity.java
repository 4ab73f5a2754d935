/* Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: an ad page it would host. */
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Portrait_Activity extends android.app.Activity {
}
