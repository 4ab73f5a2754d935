/*
 * Declares the one method an injection component implements to fill a DeviceSwitchBottomSheet's
 * fields.
 */
package sheetcomponent;

import com.talberix.airpodsking.ui.compose.DeviceSwitchBottomSheet;

/** Injects the fields of a {@link DeviceSwitchBottomSheet}. */
public interface DeviceSwitchBottomSheet_GeneratedInjector {
  void injectDeviceSwitchBottomSheet(DeviceSwitchBottomSheet sheet);
}
