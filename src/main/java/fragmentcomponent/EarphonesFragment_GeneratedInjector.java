/*
 * Declares the one method an injection component implements to fill an EarphonesFragment's
 * injected fields.
 */
package fragmentcomponent;

import com.talberix.airpodsking.ui.fragment.EarphonesFragment;

/** Injects the fields of a {@link EarphonesFragment}. */
public interface EarphonesFragment_GeneratedInjector {
  void injectEarphonesFragment(EarphonesFragment fragment);
}
