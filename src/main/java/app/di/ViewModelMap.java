/*
 * Maps three ViewModel class names to providers that build AllBleManagerViewModel,
 * BrandModelsViewModel and ColorSelectionViewModel from AppComponent's Provider fields. The
 * constructor creates one uncached SwitchingProvider per ViewModel. a() packs them into a
 * name-keyed map, and each get constructs a new ViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.ap.common.bluetooth.recognition.AllBleManagerViewModel;
import com.talberix.airpodsking.ui.BrandModelsViewModel;
import com.talberix.airpodsking.ui.ColorSelectionViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import java.util.HashMap;

public final class ViewModelMap extends ViewModelFactoryBase {
    public SwitchingProvider allBleManagerProvider;
    public SwitchingProvider brandModelsProvider;
    public SwitchingProvider colorSelectionProvider;

    /**
     * Creates the providers for the view models, keyed by class name in {@link #a()}.
     *
     * @param appComponent The {@link AppComponent} that supplies the dependencies.
     * @param activityRetainedComponent The {@link ActivityRetainedComponent} of the caller.
     */
    public ViewModelMap(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        // These are bare providers with no caching wrapper, so two gets on one provider yield two
        // separate ViewModel objects; ids 0 to 2 match the nested switch.
        this.allBleManagerProvider = new SwitchingProvider<>(appComponent, 0);
        this.brandModelsProvider = new SwitchingProvider<>(appComponent, 1);
        this.colorSelectionProvider = new SwitchingProvider<>(appComponent, 2);
    }

    @Override
    public final Map<String, Provider<ViewModel>> a() {
        SwitchingProvider allBleManager = this.allBleManagerProvider;
        // A new map is built on every call to a().
        Map map = new HashMap<>(3);
        // A lookup matches only on the exact class name.
        map.put("com.ap.common.bluetooth.recognition.AllBleManagerViewModel", allBleManager);
        // Nothing ties these strings to the classes, so renaming or moving a ViewModel class
        // requires editing its key here too.
        map.put("com.talberix.airpodsking.ui.BrandModelsViewModel", this.brandModelsProvider);
        map.put("com.talberix.airpodsking.ui.ColorSelectionViewModel", this.colorSelectionProvider);
        // With three entries the map is never empty here, so callers always get the unmodifiable
        // wrapper and a put on it throws UnsupportedOperationException.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            switch (id) {
                case 0:
                    // Takes nine AppComponent providers. The ViewModel itself is new each time,
                    // while whether its dependencies are shared depends on how those fields were
                    // created.
                    return (T) new AllBleManagerViewModel(component.connectionEventSource.get(), component.connectionStateManager.get(), component.advertisementParser.get(), component.connectionPool.get(), component.connectionController.get(), component.deviceCommandSender.get(), component.deviceSession.get(), component.deviceDataStore.get(), component.appleClassifier.get());
                case 1:
                    // The brand and colour ViewModels both take only the EarphoneRepository from
                    // settingsStore.
                    return (T) new BrandModelsViewModel(component.settingsStore.get());
                case 2:
                    return (T) new ColorSelectionViewModel(component.settingsStore.get());
                default:
                    // An id outside 0 to 2 throws AssertionError carrying that id.
                    throw new AssertionError(id);
            }
        }
    }

}
