/*
 * Bridges Hilt's application-level entry points to abstract methods. Each public final method only
 * forwards to one abstract method, so the concrete component subclass implements only those. The
 * receiver and widget injectors, the retained and service builders and the Boolean flag set are
 * all reached this way.
 */
package app.di;

import app.widget.ShortcutWidgetComponent;
import app.widget.SimpleShortcutWidgetComponent;

import com.ap.common.bluetooth.BleScanResultReceiver;
import com.talberix.airpodsking.shortcut.FullShortcutAppWidget;
import com.talberix.airpodsking.shortcut.PodShortcutWidget;
import com.talberix.airpodsking.shortcut.SimpleShortcutAppWidget;

import compat.FragmentContextFixFlag;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import model.ScanResultReceiver_GeneratedInjector;

/**
 * The application-wide component as Hilt's managers see it: each entry point they look up is
 * answered by the method the component implements under its own name.
 */
public abstract class AppComponentBase implements GeneratedComponent, MyApplicationInjector,
    ScanResultReceiver_GeneratedInjector, ShortcutWidgetComponent, SimpleShortcutWidgetComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentContextFixFlag.FragmentContextFixEntryPoint {

  /**
   * Fills the receiver that the intent scans in BluetoothDataSourceImpl broadcast their results
   * to.
   */
  public abstract void injectScanReceiver(BleScanResultReceiver receiver);

  public abstract void injectFullShortcutWidget(FullShortcutAppWidget widget);

  public abstract void injectSimpleShortcutWidget(SimpleShortcutAppWidget widget);

  public abstract void injectPodShortcutWidget(PodShortcutWidget widget);

  public abstract ComponentHolder a();

  public abstract Set<Boolean> b();

  public abstract ServiceComponentHolder h();

  /**
   * Same rule as the other bridges: a new entry point needs its interface, an abstract method and
   * a final bridge.
   */
  @Override
  public final void injectBleScanResultReceiver(BleScanResultReceiver receiver) {
    injectScanReceiver(receiver);
  }

  @Override
  public final void injectFullShortcutAppWidget(FullShortcutAppWidget widget) {
    injectFullShortcutWidget(widget);
  }

  @Override
  public final void injectSimpleShortcutAppWidget(SimpleShortcutAppWidget widget) {
    injectSimpleShortcutWidget(widget);
  }

  /**
   * Hilt's retained component manager asks for this builder when an activity first needs its
   * retained component.
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return a();
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return h();
  }

  /**
   * Returns the whole set, which may be empty; its reader decides what no value or several values
   * mean.
   */
  @Override
  public final Set<Boolean> getFlags() {
    return b();
  }
}
