/*
 * Forwards Hilt's view model map request to an abstract method that the concrete component
 * implements.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/** The component of one ViewModel: Hilt's factory looks the ViewModel's provider up in its map. */
public abstract class ViewModelFactoryBase implements GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  public abstract Map<String, Provider<ViewModel>> a();

  /**
   * Keyed by strings; Hilt looks up the provider for a view model and calls get on it for a new
   * instance.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return a();
  }
}
