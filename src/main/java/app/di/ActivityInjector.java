/*
 * Bridges Hilt's activity entry-point interfaces to abstract methods with short names. Every
 * public final method here only forwards to one abstract method, whose body the concrete component
 * subclass supplies. Hilt's view model factories, the fragment builder and each screen's inject
 * call all reach the component this way. Because the bridges are final, a subclass can change
 * behaviour only through the abstract methods.
 */
package app.di;

import com.ap.ui.compose.earphones.activity.ModelDetailActivity;
import com.talberix.airpodsking.ui.AddHeadsetActivity;
import com.talberix.airpodsking.ui.AddHeadsetInjector;
import com.talberix.airpodsking.ui.AirPodsMapInjector;
import com.talberix.airpodsking.ui.BlePermissionActivity;
import com.talberix.airpodsking.ui.BlePermissionInjector;
import com.talberix.airpodsking.ui.BrandModelsInjector;
import com.talberix.airpodsking.ui.ColorSelectionInjector;
import com.talberix.airpodsking.ui.DetectorHeadsetActivity;
import com.talberix.airpodsking.ui.DetectorHeadsetInjector;
import com.talberix.airpodsking.ui.EditPodSettingActivity;
import com.talberix.airpodsking.ui.EditPodSettingInjector;
import com.talberix.airpodsking.ui.HeadsetListInjector;
import com.talberix.airpodsking.ui.MainActivity;
import com.talberix.airpodsking.ui.MainActivityInjector;
import com.talberix.airpodsking.ui.SelectBleDeviceActivity;
import com.talberix.airpodsking.ui.SelectBleDeviceInjector;
import com.talberix.airpodsking.ui.SelectModelActivity;
import com.talberix.airpodsking.ui.SelectModelComposeActivity;
import com.talberix.airpodsking.ui.SelectModelComposeInjector;
import com.talberix.airpodsking.ui.SelectModelInjector;
import com.talberix.airpodsking.ui.SettingActivity;
import com.talberix.airpodsking.ui.SettingInjector;
import com.talberix.airpodsking.ui.debug.DebugActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * One activity's component: each screen's injector interface is answered by the injection method
 * the component writes for that screen.
 */
public abstract class ActivityInjector implements GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityInjector, BlePermissionInjector, AddHeadsetInjector, SelectBleDeviceInjector,
    DetectorHeadsetInjector, SelectModelComposeInjector, SelectModelInjector, SettingInjector,
    EditPodSettingInjector, AirPodsMapInjector, BrandModelsInjector, ColorSelectionInjector,
    HeadsetListInjector {

  public abstract DefaultViewModelFactories.InternalFactoryFactory a();

  public abstract Set<String> d();

  public abstract ModelInjectorFactory r();

  public abstract ActivityComponentHolder s();

  public abstract void b(SelectModelComposeActivity activity);

  public abstract void c(BlePermissionActivity activity);

  public abstract void e(DebugActivity activity);

  public abstract void f(SelectModelActivity activity);

  public abstract void g(AddHeadsetActivity activity);

  public abstract void h(SelectBleDeviceActivity activity);

  public abstract void i();

  public abstract void j();

  public abstract void k();

  public abstract void l(DetectorHeadsetActivity activity);

  public abstract void m(MainActivity activity);

  public abstract void n();

  public abstract void o(SettingActivity activity);

  public abstract void p(ModelDetailActivity activity);

  public abstract void q(EditPodSettingActivity activity);

  /**
   * Hilt's default view model factory for the activity reads this.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return a();
  }

  /**
   * Hilt's factory uses this key set to decide which view models it builds itself.
   */
  @Override
  public final Set<String> getViewModelKeys() {
    return d();
  }

  /**
   * The value is returned as a ViewModelComponentBuilder, so the declared return type of r must
   * extend it for this to compile.
   */
  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return r();
  }

  /**
   * Fragments hosted by the activity build their own component through this builder.
   */
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return s();
  }

  /**
   * Each screen's injector interface declares inject for its own activity type, and overloading
   * picks the bridge by the argument's static type. Adding a screen needs its interface in the
   * implements list, a new abstract method and a bridge here.
   */
  @Override
  public final void inject(MainActivity activity) {
    m(activity);
  }

  @Override
  public final void inject(BlePermissionActivity activity) {
    c(activity);
  }

  @Override
  public final void inject(AddHeadsetActivity activity) {
    g(activity);
  }

  @Override
  public final void inject(SelectBleDeviceActivity activity) {
    h(activity);
  }

  @Override
  public final void inject(DetectorHeadsetActivity activity) {
    l(activity);
  }

  /**
   * The letters don't follow screen order: MainActivity goes to m and SelectModelComposeActivity
   * to b, so check the pairing before editing.
   */
  @Override
  public final void inject(SelectModelComposeActivity activity) {
    b(activity);
  }

  @Override
  public final void inject(SelectModelActivity activity) {
    f(activity);
  }

  @Override
  public final void inject(SettingActivity activity) {
    o(activity);
  }

  @Override
  public final void inject(EditPodSettingActivity activity) {
    q(activity);
  }

  /** The screens without injected fields: map, brand models, colours and headset list. */
  @Override
  public final void inject() {
    i();
  }
}
