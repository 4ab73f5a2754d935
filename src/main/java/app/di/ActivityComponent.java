/*
 * Activity-level injector that copies values from AppComponent providers into fields of each
 * supported activity, and builds the activity's fragment builder and default ViewModel factory.
 * ViewModelComponent.build() creates it with the app and retained components, and this class never
 * reassigns them. s() passes the instance itself to ActivityComponentHolder, so fragment
 * components reach a() through this object. a() pairs the key set from d() with a
 * ModelInjectorFactory bound to the same two components.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.ap.ui.compose.earphones.activity.ModelDetailActivity;
import com.talberix.airpodsking.ui.AddHeadsetActivity;
import com.talberix.airpodsking.ui.BlePermissionActivity;
import com.talberix.airpodsking.ui.DetectorHeadsetActivity;
import com.talberix.airpodsking.ui.EditPodSettingActivity;
import com.talberix.airpodsking.ui.MainActivity;
import com.talberix.airpodsking.ui.SelectBleDeviceActivity;
import com.talberix.airpodsking.ui.SelectModelActivity;
import com.talberix.airpodsking.ui.SelectModelComposeActivity;
import com.talberix.airpodsking.ui.SettingActivity;
import com.talberix.airpodsking.ui.debug.DebugActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActivityComponent extends ActivityInjector {
    /**
     * Always the same reference as this; s() hands it to ActivityComponentHolder so fragment
     * components can call back into this activity component.
     */
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public final ActivityRetainedComponent retainedComponent;

    /**
     * Empty overrides: this component has nothing to assign for these hooks, so they are no-ops.
     */
    @Override
    public void j() {
    }

    @Override
    public void k() {
    }

    @Override
    public void i() {
    }

    public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public void e(DebugActivity debugActivity) {
        debugActivity.debugHelper = appComponent.appScope.get();
    }

    @Override
    public void g(AddHeadsetActivity addHeadsetActivity) {
        addHeadsetActivity.coroutineScope = appComponent.appScope.get();
        addHeadsetActivity.deviceStateRefreshBus = appComponent.deviceEventSource.get();
    }

    @Override
    public void h(SelectBleDeviceActivity selectBleDeviceActivity) {
        selectBleDeviceActivity.bleDeviceModelManager = appComponent.deviceDataStore.get();
        selectBleDeviceActivity.permissionTool = appComponent.gattWriter.get();
    }

    @Override
    public void l(DetectorHeadsetActivity detectorHeadsetActivity) {
        detectorHeadsetActivity.bleDeviceModelManager = appComponent.deviceDataStore.get();
        // eventConnectDeviceViewModelFactory() is a method call on AppComponent, not a provider
        // field read through get().
        detectorHeadsetActivity.eventConnectDeviceViewModelFactory = appComponent.eventConnectDeviceViewModelFactory();
    }

    @Override
    public void b(SelectModelComposeActivity selectModelComposeActivity) {
        selectModelComposeActivity.bleDeviceModelManager = appComponent.deviceDataStore.get();
    }

    @Override
    public void f(SelectModelActivity selectModelActivity) {
        selectModelActivity.sharedHelper = appComponent.deviceDataStore.get();
    }

    @Override
    public void c(BlePermissionActivity blePermissionActivity) {
        blePermissionActivity.permissionTool = appComponent.gattWriter.get();
    }

    @Override
    public void m(MainActivity mainActivity) {
        mainActivity.permissionTool = appComponent.gattWriter.get();
        // Resolved for its side effect only; the instance is not kept here.
        appComponent.deviceDataStore.get();
        mainActivity.eventConnectDeviceViewModelFactory = appComponent.eventConnectDeviceViewModelFactory();
    }

    @Override
    public void o(SettingActivity settingActivity) {
        settingActivity.permissionTool = appComponent.gattWriter.get();
    }

    @Override
    public void p(ModelDetailActivity modelDetailActivity) {
        modelDetailActivity.bleDeviceModelManager = appComponent.deviceDataStore.get();
    }

    @Override
    public void n() {
    }

    @Override
    public void q(EditPodSettingActivity editPodSettingActivity) {
        // Resolved for its side effect only; the instance is not kept here.
        appComponent.gattWriter.get();
        editPodSettingActivity.bleDeviceModelManager = appComponent.deviceDataStore.get();
    }

    @Override
    public ModelInjectorFactory r() {
        // Not cached: each call builds a distinct factory over the same app and retained
        // components.
        return new ModelInjectorFactory(appComponent, retainedComponent);
    }

    @Override
    public ActivityComponentHolder s() {
        // Each call returns a new holder, and each of those holders builds fragment components
        // tied to this one activity component.
        return new ActivityComponentHolder(appComponent, retainedComponent, self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
        // d() rebuilds its set on every call, so each call to a() builds a fresh key set and a
        // fresh factory.
        Set<String> names = d();
        ActivityRetainedComponent retainedComponent = this.retainedComponent;
        AppComponent appComponent = this.appComponent;
        // Built separately from r(), so this factory is a distinct instance even though it has the
        // same two components.
        ModelInjectorFactory modelInjectorFactory = new ModelInjectorFactory(appComponent, retainedComponent);
        DefaultViewModelFactories.InternalFactoryFactory factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(names, modelInjectorFactory);
        return factory;
    }

    @Override
    public final Set<String> d() {
        // The three class names here form the key set passed to the ViewModel factory in a(); a
        // name must be listed here to be part of that set.
        List<String> list = new ArrayList<>(3);
        list.add("com.ap.common.bluetooth.recognition.AllBleManagerViewModel");
        list.add("com.talberix.airpodsking.ui.BrandModelsViewModel");
        list.add("com.talberix.airpodsking.ui.ColorSelectionViewModel");
        // With three distinct entries the last branch is always taken: the HashSet holds 3 names
        // and is wrapped so callers cannot change it. The empty and single-item branches only
        // apply if the list above shrinks.
        if (list.isEmpty()) {
            return Collections.emptySet();
        } else {
            if (list.size() == 1) {
                return Collections.singleton(list.get(0));
            } else {
                return Collections.unmodifiableSet(new HashSet<>(list));
            }
        }
    }
}
