/*
 * Declares the one method an injection component implements to fill a BleScanResultReceiver's
 * fields.
 */
package model;

import com.ap.common.bluetooth.BleScanResultReceiver;

/** Injects the fields of a {@link BleScanResultReceiver}. */
public interface ScanResultReceiver_GeneratedInjector {
  void injectBleScanResultReceiver(BleScanResultReceiver receiver);
}
