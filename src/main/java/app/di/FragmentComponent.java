/*
 * Fragment-level injector built by ActivityComponentHolder. Each method copies values from
 * AppComponent providers into fields of one fragment or bottom-sheet type. a() defers to the
 * owning ActivityComponent, so fragments use the same ViewModel key set and factory wiring as
 * their activity.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.talberix.airpodsking.ui.compose.DeviceSwitchBottomSheet;
import com.talberix.airpodsking.ui.fragment.EarphonesFragment;
import com.talberix.airpodsking.ui.fragment.HomeFragment;

public final class FragmentComponent extends FragmentInjectorBase {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public FragmentComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void b(EarphonesFragment earphonesFragment) {
        earphonesFragment.bleDeviceModelManager = appComponent.deviceDataStore.get();
    }

    @Override
    public void c(DeviceSwitchBottomSheet deviceSwitchBottomSheet) {
        deviceSwitchBottomSheet.bleDeviceModelManager = appComponent.deviceDataStore.get();
        // The four fields come from four separate AppComponent providers, each read through get().
        deviceSwitchBottomSheet.bluetoothConnectionStateManager = appComponent.connectionStateManager.get();
        deviceSwitchBottomSheet.bluetoothManager2V2 = appComponent.connectionEventSource.get();
        deviceSwitchBottomSheet.brandEarphoneInfoLoader = appComponent.sdpManager.get();
    }

    @Override
    public void d(HomeFragment homeFragment) {
        homeFragment.deviceRepository = appComponent.deviceDataStore.get();
        homeFragment.dispatcher = appComponent.appScope.get();
        homeFragment.permissionTool = appComponent.gattWriter.get();
        // A method call on AppComponent rather than a provider field; every other field here comes
        // from a provider's get().
        homeFragment.eventConnectDeviceViewModelFactory = appComponent.eventConnectDeviceViewModelFactory();
        // Resolved for their side effects only; the instances are not kept here.
        appComponent.connectionStateManager.get();
        appComponent.advertisementParser.get();
        homeFragment.bluetoothHelper = appComponent.connectionEventSource.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory a() {
        // Delegates rather than building its own, so the key set stays the one from
        // ActivityComponent.d(); each call still builds a new factory there.
        return activityComponent.a();
    }
}
