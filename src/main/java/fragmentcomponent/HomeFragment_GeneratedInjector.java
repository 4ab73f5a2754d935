/*
 * Declares the one method an injection component implements to fill a HomeFragment's fields.
 */
package fragmentcomponent;

import com.talberix.airpodsking.ui.fragment.HomeFragment;

/** Injects the fields of a {@link HomeFragment}. */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment fragment);
}
