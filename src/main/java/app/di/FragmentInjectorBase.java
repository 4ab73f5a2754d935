/*
 * Each public final method only forwards a Hilt entry-point call to an abstract method. The
 * concrete fragment component implements those, covering two fragments and a bottom sheet.
 */
package app.di;

import com.talberix.airpodsking.ui.compose.DeviceSwitchBottomSheet;
import com.talberix.airpodsking.ui.fragment.EarphonesFragment;
import com.talberix.airpodsking.ui.fragment.HomeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import fragmentcomponent.EarphonesFragment_GeneratedInjector;
import fragmentcomponent.HomeFragment_GeneratedInjector;

import sheetcomponent.DeviceSwitchBottomSheet_GeneratedInjector;

/** One fragment's component, answering each fragment's injector by its injection method. */
public abstract class FragmentInjectorBase implements GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    EarphonesFragment_GeneratedInjector, DeviceSwitchBottomSheet_GeneratedInjector,
    HomeFragment_GeneratedInjector {

  public abstract DefaultViewModelFactories.InternalFactoryFactory a();

  public abstract void b(EarphonesFragment fragment);

  public abstract void c(DeviceSwitchBottomSheet sheet);

  public abstract void d(HomeFragment fragment);

  /**
   * Hilt's default view model factory for a fragment reads this.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return a();
  }

  /**
   * To add a fragment, add its injector interface to the implements list, declare an abstract
   * method and forward to it from a final bridge like this one.
   */
  @Override
  public final void injectEarphonesFragment(EarphonesFragment fragment) {
    b(fragment);
  }

  @Override
  public final void injectDeviceSwitchBottomSheet(DeviceSwitchBottomSheet sheet) {
    c(sheet);
  }

  @Override
  public final void injectHomeFragment(HomeFragment fragment) {
    d(fragment);
  }
}
