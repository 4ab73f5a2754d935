package app.di;

import android.content.Context;

import app.bluetooth.model.DeviceModelManager;
import app.bluetooth.model.ScanResultForwarder;
import app.bluetooth.scan.BluetoothDataSourceImpl;
import app.bluetooth.scan.BluetoothPermissionChecker;
import app.brand.BrandDeviceFactory;
import app.brand.BrandEarphoneInfoLoader;
import app.coord.NotificationAccessHelper;
import app.earbud.BoundDeviceContextProvider;
import app.earbud.PodFactory;
import app.earbud.PodFactoryRegistry;
import app.earbuds.DeviceClassifier;
import app.earbuds.HuaweiFdeeDecoder;
import app.earbuds.OnePlusBudsAceParser;
import app.earbuds.OppoEncoX2Parser;
import app.earbuds.OplusScanParser;
import app.earbuds.ParserRegistry;
import app.earbuds.RedmiBudsParser;
import app.earbuds.RouteIdentityResolver;
import app.earbuds.SamsungBudsParser;
import app.earbuds.ScanParserPodsFactory;
import app.earbuds.VivoScanParser;
import app.earphone.EarphoneRepository;
import app.notification.NotificationUpdater;
import app.pods.HqbPodsFactory;
import app.pods.PayloadDecoder;
import app.privacy.AppModule;
import app.privacy.PermissionTool;
import app.widget.ShortcutWidgetNotifier;
import bean.mtk.BatteryDecoder;
import bean.mtk.MtkPodsFactory;
import catalog.DataSourceGroup;
import catalog.DeviceFilter;
import catalog.FilterFactory;
import catalog.PacketParser;
import device.NormalDeviceFactory;

import com.ap.common.bluetooth.AppleDeviceClassifier;
import com.ap.common.bluetooth.BleScanResultReceiver;
import com.ap.common.bluetooth.recognition.BleScanner;
import com.ap.common.bluetooth.recognition.BluetoothConnectionStateManager;
import com.ap.common.bluetooth.recognition.BluetoothV2Controller;
import com.ap.common.bluetooth.recognition.EarphoneStateStore;
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModelFactory;
import com.ap.common.bluetooth.recognition.HeadsetCoordinatorDependencies;
import com.ap.common.bluetooth.recognition.HeadsetRuntimeStore;
import com.ap.common.bluetooth.recognition.HomeStateCoordinator;
import com.ap.common.bluetooth.recognition.HomeStateStore;
import com.ap.common.bluetooth.recognition.HomeSyncCoordinator;
import com.ap.common.bluetooth.recognition.OutputPresentationStore;
import com.ap.common.bluetooth.recognition.PodScanStateManager;
import com.ap.common.bluetooth.recognition.RefreshSignalBus;
import com.ap.common.bluetooth.recognition.ScanResultResolver;
import com.ap.common.bluetooth.recognition.SelectedDevicePersister;
import com.ap.common.bluetooth.recognition.SmartBleScanner;
import com.ap.common.bluetooth.recognition.SystemBatteryManager;
import com.ap.common.bluetooth.v2.platform.AndroidBluetoothPlatform;
import com.ap.common.bluetooth.v2.platform.PermissionStatusMapper;
import com.talberix.airpodsking.MyApplication;
import com.talberix.airpodsking.shortcut.FullShortcutAppWidget;
import com.talberix.airpodsking.shortcut.PodShortcutWidget;
import com.talberix.airpodsking.shortcut.SimpleShortcutAppWidget;

import filter.FilterMatcher;

import ga.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lb.Provider;

import pairing.PairingManager;
import pairing.PairingStateMachine;

import repository.DeviceRepository;

import scanner.BatchScanner;
import scanner.Scanner;

import scope.AppScope;

public final class AppComponent extends AppComponentBase {
  public final AppModule module;
  public final gb.a_2 contextModule;
  public final AppComponent self;
  public Provider<AppScope> appScope;
  public Provider<ScanResultForwarder> scanResultForwarder;
  public Provider<RefreshSignalBus> deviceEventSource;
  public Provider<x_2> prefsStore;
  public Provider<DeviceModelManager> deviceDataStore;
  public Provider<EarphoneRepository> settingsStore;
  public Provider<AndroidBluetoothPlatform> androidPlatform;
  public Provider<PermissionStatusMapper> platformHelper;
  public Provider<BluetoothV2Controller> connectionEventSource;
  public Provider<SelectedDevicePersister> stateObserver;
  public Provider<AppleDeviceClassifier> appleClassifier;
  public Provider<BleScanner> scanEngine;
  public Provider<DeviceRepository> deviceRepository;
  public Provider<PairingManager> pairingManager;
  public Provider<SmartBleScanner> advertisementParser;
  public Provider<BoundDeviceContextProvider> storage;
  public Provider<Scanner.Factory> scannerFactory;
  public Provider<BatchScanner.Factory> batchScanner;
  public Provider<FilterFactory> filterFactory;
  public Provider<PacketParser> packetParser;
  public Provider<DeviceFilter> deviceFilter;
  public Provider<DataSourceGroup> dataSourceGroup;
  public Provider<NormalDeviceFactory> sessionCache;
  public Provider<BrandEarphoneInfoLoader> sdpManager;
  public Provider<BrandDeviceFactory> recordLoader;
  public Provider<RouteIdentityResolver> notificationRouter;
  public Provider<PayloadDecoder> keyStore;
  public Provider<HqbPodsFactory> deviceStateMonitor;
  public Provider<BatteryDecoder> parseUtil;
  public Provider<MtkPodsFactory> commandQueue;
  public Provider<SamsungBudsParser> frameReader;
  public Provider<RedmiBudsParser> frameWriter;
  public Provider<VivoScanParser> frameBuffer;
  public Provider<HuaweiFdeeDecoder> frameHandler;
  public Provider<DeviceClassifier> fieldParser;
  public Provider<OppoEncoX2Parser> fieldEncoder;
  public Provider<OnePlusBudsAceParser> fieldDefaults;
  public Provider<OplusScanParser> fieldMapper;
  public Provider<ParserRegistry> packetRouter;
  public Provider<ScanParserPodsFactory> packetBuilder;
  public Provider<PodFactoryRegistry> podFactoryRegistry;
  public Provider<PodFactory> configLoader;
  public Provider<ScanResultResolver> connectionPool;
  public Provider<PairingStateMachine> stateMachine;
  public Provider<PermissionTool> gattWriter;
  public Provider<PodScanStateManager> bleDeviceSync;
  public Provider<BluetoothConnectionStateManager> connectionStateManager;
  public Provider<SystemBatteryManager> deviceEventBroker;
  public Provider<EarphoneStateStore> eventRecordStore;
  public Provider<HomeSyncCoordinator> connectionController;
  public Provider<HeadsetRuntimeStore> deviceCommandSender;
  public Provider<HomeStateCoordinator> notificationSubscriber;
  public Provider<HomeStateStore> deviceQueue;
  public Provider<OutputPresentationStore> outputPresentationStore;
  public Provider<ShortcutWidgetNotifier> preferenceStore;
  public Provider<NotificationUpdater> dataBridge;
  public Provider<HeadsetCoordinatorDependencies> deviceSession;

  /**
   * Field order here does not follow the id order, but every provider is only assigned, never
   * called, so the order of these lines does not matter as long as each field is set before the
   * first get.
   */
  public AppComponent(gb.a_2 contextModule, AppModule module) {
    this.self = this;
    this.module = module;
    this.contextModule = contextModule;
    // Each binding is a SwitchingProvider whose id picks a branch of SwitchingProvider.get; the
    // field and the switch case must agree, so renumbering one side silently hands out the wrong
    // type through an unchecked cast.
    this.appScope = NotificationAccessHelper.createIndexedState(this, 0);
    this.scanResultForwarder = NotificationAccessHelper.createIndexedState(this, 1);
    this.deviceEventSource = NotificationAccessHelper.createIndexedState(this, 3);
    this.prefsStore = NotificationAccessHelper.createIndexedState(this, 4);
    // Id 2 builds from ids 3 and 4 through their fields, so those fields must exist before this
    // provider is first resolved, which holds once the constructor returns.
    this.deviceDataStore = NotificationAccessHelper.createIndexedState(this, 2);
    this.settingsStore = NotificationAccessHelper.createIndexedState(this, 5);
    this.androidPlatform = NotificationAccessHelper.createIndexedState(this, 8);
    this.platformHelper = NotificationAccessHelper.createIndexedState(this, 9);
    this.connectionEventSource = NotificationAccessHelper.createIndexedState(this, 7);
    this.stateObserver = NotificationAccessHelper.createIndexedState(this, 10);
    this.appleClassifier = NotificationAccessHelper.createIndexedState(this, 12);
    this.scanEngine = NotificationAccessHelper.createIndexedState(this, 14);
    this.deviceRepository = NotificationAccessHelper.createIndexedState(this, 16);
    this.pairingManager = NotificationAccessHelper.createIndexedState(this, 15);
    this.advertisementParser = NotificationAccessHelper.createIndexedState(this, 13);
    this.storage = NotificationAccessHelper.createIndexedState(this, 19);
    // These three bindings are wrapped by jb.c.a instead of createIndexedState; keep them that way
    // when editing, since swapping the wrapper can change whether one instance is shared or a new
    // one is built on each get.
    this.scannerFactory = jb.c.a(new SwitchingProvider<>(this, 23));
    this.batchScanner = jb.c.a(new SwitchingProvider<>(this, 24));
    this.filterFactory = NotificationAccessHelper.createIndexedState(this, 22);
    this.packetParser = NotificationAccessHelper.createIndexedState(this, 25);
    this.deviceFilter = NotificationAccessHelper.createIndexedState(this, 26);
    this.dataSourceGroup = NotificationAccessHelper.createIndexedState(this, 21);
    this.sessionCache = NotificationAccessHelper.createIndexedState(this, 27);
    this.sdpManager = NotificationAccessHelper.createIndexedState(this, 29);
    this.recordLoader = NotificationAccessHelper.createIndexedState(this, 28);
    this.notificationRouter = NotificationAccessHelper.createIndexedState(this, 31);
    this.keyStore = NotificationAccessHelper.createIndexedState(this, 32);
    this.deviceStateMonitor = NotificationAccessHelper.createIndexedState(this, 30);
    this.parseUtil = NotificationAccessHelper.createIndexedState(this, 34);
    this.commandQueue = NotificationAccessHelper.createIndexedState(this, 33);
    this.frameReader = NotificationAccessHelper.createIndexedState(this, 37);
    this.frameWriter = NotificationAccessHelper.createIndexedState(this, 38);
    this.frameBuffer = NotificationAccessHelper.createIndexedState(this, 39);
    this.frameHandler = NotificationAccessHelper.createIndexedState(this, 40);
    this.fieldParser = NotificationAccessHelper.createIndexedState(this, 42);
    this.fieldEncoder = NotificationAccessHelper.createIndexedState(this, 43);
    this.fieldDefaults = NotificationAccessHelper.createIndexedState(this, 44);
    this.fieldMapper = NotificationAccessHelper.createIndexedState(this, 41);
    this.packetRouter = NotificationAccessHelper.createIndexedState(this, 36);
    this.packetBuilder = NotificationAccessHelper.createIndexedState(this, 35);
    this.podFactoryRegistry = NotificationAccessHelper.createIndexedState(this, 20);
    this.configLoader = jb.c.a(new SwitchingProvider<>(this, 18));
    this.connectionPool = NotificationAccessHelper.createIndexedState(this, 17);
    this.stateMachine = NotificationAccessHelper.createIndexedState(this, 46);
    this.gattWriter = NotificationAccessHelper.createIndexedState(this, 45);
    this.bleDeviceSync = NotificationAccessHelper.createIndexedState(this, 11);
    this.connectionStateManager = NotificationAccessHelper.createIndexedState(this, 6);
    this.deviceEventBroker = NotificationAccessHelper.createIndexedState(this, 48);
    this.eventRecordStore = NotificationAccessHelper.createIndexedState(this, 49);
    this.connectionController = NotificationAccessHelper.createIndexedState(this, 47);
    this.deviceCommandSender = NotificationAccessHelper.createIndexedState(this, 51);
    this.notificationSubscriber = NotificationAccessHelper.createIndexedState(this, 52);
    this.deviceQueue = NotificationAccessHelper.createIndexedState(this, 50);
    this.outputPresentationStore = NotificationAccessHelper.createIndexedState(this, 53);
    this.preferenceStore = NotificationAccessHelper.createIndexedState(this, 56);
    this.dataBridge = NotificationAccessHelper.createIndexedState(this, 55);
    this.deviceSession = NotificationAccessHelper.createIndexedState(this, 54);
  }

  /**
   * Both the BluetoothV2Controller binding (id 7) and the BleScanner binding (id 14) call this, so
   * each gets its own BluetoothDataSourceImpl and FilterMatcher while sharing the platform and
   * forwarder providers.
   */
  public static BluetoothDataSourceImpl createBluetoothDataSource(AppComponent component) {
    AndroidBluetoothPlatform platform = component.androidPlatform.get();
    FilterMatcher filterMatcher = new FilterMatcher();
    ScanResultForwarder forwarder = component.scanResultForwarder.get();
    Context context = component.contextModule.a;
    // The context is passed to k8.e.n before it is handed on; every branch that reads
    // contextModule.a does the same, so keep the call when adding one.
    k8.e.n(context);
    return new BluetoothDataSourceImpl(platform, filterMatcher, forwarder, context);
  }

  @Override
  public final void injectApplication(MyApplication application) {
    // Only these two fields are set; anything else MyApplication needs has to be added here and to
    // MyApplicationInjector.
    application.bleDeviceModelManager = deviceDataStore.get();
    application.earphoneRepository = settingsStore.get();
  }

  @Override
  public final void injectScanReceiver(BleScanResultReceiver receiver) {
    receiver.appScope = appScope.get();
    receiver.scanResultForwarder = scanResultForwarder.get();
  }

  @Override
  public final void injectFullShortcutWidget(FullShortcutAppWidget widget) {
    // Each widget gets a new factory per injection, while outputPresentationStore comes from its
    // provider as in the other widget methods.
    widget.eventConnectDeviceViewModelFactory = eventConnectDeviceViewModelFactory();
    widget.outputPresentationStore = outputPresentationStore.get();
  }

  @Override
  public final void injectSimpleShortcutWidget(SimpleShortcutAppWidget widget) {
    widget.eventConnectDeviceViewModelFactory = eventConnectDeviceViewModelFactory();
    widget.outputPresentationStore = outputPresentationStore.get();
  }

  @Override
  public final void injectPodShortcutWidget(PodShortcutWidget widget) {
    widget.eventConnectDeviceViewModelFactory = eventConnectDeviceViewModelFactory();
    widget.outputPresentationStore = outputPresentationStore.get();
  }

  @Override
  public final ComponentHolder a() {
    return new ComponentHolder(this.self);
  }

  @Override
  public final Set<Boolean> b() {
    // Returns an empty set, so callers iterating over it see no entries.
    return Collections.emptySet();
  }

  @Override
  public final ServiceComponentHolder h() {
    return new ServiceComponentHolder(this.self);
  }

  /**
   * Resolving this pulls in connection, scan, home-sync and home-state bindings, so the first call
   * can build a large part of the graph at once.
   */
  public final EventConnectDeviceViewModelFactory eventConnectDeviceViewModelFactory() {
    return new EventConnectDeviceViewModelFactory(connectionStateManager.get(), bleDeviceSync.get(),
        connectionController.get(), deviceQueue.get(), outputPresentationStore.get(), sdpManager.get());
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Each case builds its object from other providers; a cycle between cases would recurse
     * through get without end, so new dependencies must not point back to a caller.
     */
    @Override
    public final T get() {
      switch (id) {
        case 0:
        return (T) new AppScope();
        case 1:
        return (T) new ScanResultForwarder();
        case 2: {
          RefreshSignalBus bus = component.deviceEventSource.get();
          DeviceModelManager manager = new DeviceModelManager(bus);
          manager.moshi = component.prefsStore.get();
          return (T) manager;
        }
        case 3:
        return (T) new RefreshSignalBus();
        case 4: {
          x_2.a_2 builder = new x_2.a_2();
          return (T) new x_2(builder);
        }
        case 5: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) EarphoneRepository.Companion.getInstance(context);
        }
        case 6: {
          Context context = component.contextModule.a;
          // The Bluetooth manager and device selector are set as fields after construction, so
          // they are not available inside the BluetoothConnectionStateManager constructor.
          k8.e.n(context);
          BluetoothConnectionStateManager manager = new BluetoothConnectionStateManager(context);
          manager.bluetoothManager = component.connectionEventSource.get();
          manager.deviceSelector = component.stateObserver.get();
          // Id 11 is kept as a provider instead of being resolved, which avoids building
          // PodScanStateManager, and its own dependency chain, while id 6 is being built.
          Provider provider = component.bleDeviceSync;
          // Reuse the provider when it is already lazy, otherwise wrap it.
          manager.podScanStateManager = provider instanceof za.a_2 ? (za.a_2) provider
              : new jb.a_2<>(Objects.requireNonNull(provider));
          return (T) manager;
        }
        case 7: {
          BluetoothDataSourceImpl dataSource = AppComponent.createBluetoothDataSource(component);
          PermissionStatusMapper mapper = component.platformHelper.get();
          BluetoothPermissionChecker checker = new BluetoothPermissionChecker(mapper);
          AndroidBluetoothPlatform platform = component.androidPlatform.get();
          return (T) new BluetoothV2Controller(dataSource, checker, platform);
        }
        case 8: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) new AndroidBluetoothPlatform(context);
        }
        case 9: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) new PermissionStatusMapper(context);
        }
        case 10:
        return (T) new SelectedDevicePersister();
        case 11: {
          PodScanStateManager manager = new PodScanStateManager();
          // Resolved here although the instance is not stored.
          DeviceModelManager deviceModelManager = component.deviceDataStore.get();
          manager.deviceClassifier = component.appleClassifier.get();
          manager.smartBleScanner = component.advertisementParser.get();
          // This resolves id 17, which leads through PodFactory into the whole registry and parser
          // tree of ids 18 to 44.
          manager.scanSession = component.connectionPool.get();
          manager.permissionTool = component.gattWriter.get();
          manager.bluetoothManager2V2 = component.connectionEventSource.get();
          return (T) manager;
        }
        case 12: {
          AppleDeviceClassifier classifier = new AppleDeviceClassifier();
          classifier.moshi = component.prefsStore.get();
          return (T) classifier;
        }
        case 13:
        return (T) new SmartBleScanner(component.scanEngine.get(), component.pairingManager.get(),
            component.deviceRepository.get(), component.deviceDataStore.get());
        case 14: {
          BluetoothDataSourceImpl dataSource = AppComponent.createBluetoothDataSource(component);
          PermissionStatusMapper mapper = component.platformHelper.get();
          BluetoothPermissionChecker checker = new BluetoothPermissionChecker(mapper);
          AndroidBluetoothPlatform platform = component.androidPlatform.get();
          return (T) new BleScanner(dataSource, checker, platform);
        }
        case 15: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) new PairingManager(context, component.deviceRepository.get(), component.prefsStore.get());
        }
        case 16: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) new DeviceRepository(context);
        }
        case 17:
        return (T) new ScanResultResolver(component.configLoader.get(), component.deviceDataStore.get());
        case 18:
        return (T) new PodFactory(component.storage.get(), component.podFactoryRegistry.get());
        case 19:
        return (T) new BoundDeviceContextProvider(component.deviceDataStore.get());
        case 20:
        return (T) new PodFactoryRegistry(component.dataSourceGroup.get(), component.sessionCache.get(),
            component.recordLoader.get(), component.deviceStateMonitor.get(), component.commandQueue.get(),
            component.packetBuilder.get());
        case 21:
        return (T) new DataSourceGroup(component.filterFactory.get(), component.storage.get(),
            component.packetParser.get(), component.deviceFilter.get());
        case 22:
        return (T) new FilterFactory(component.scannerFactory.get(), component.batchScanner.get());
        case 23:
        return (T) new Scanner.Factory();
        case 24:
        return (T) new BatchScanner.Factory();
        case 25: {
          // The initial capacity of 29 matches the number of factories added below; adding or
          // removing one only changes the list, not correctness.
          List list = new ArrayList<>(29);
          list.add(new formats.AlphaFormat.Factory());
          list.add(new formats.BetaFormat.Factory());
          list.add(new formats.GammaFormat.Factory());
          list.add(new formats.DeltaFormat.Factory());
          list.add(new formats.ZetaFormat.Factory());
          list.add(new formats.EtaFormat.Factory());
          list.add(new formats.ThetaFormat.Factory());
          list.add(new formats.EpsilonFormat.Factory());
          list.add(new layouts.BetaLayout.Factory());
          list.add(new layouts.GammaLayout.Factory());
          list.add(new layouts.ZetaLayout.Factory());
          list.add(new layouts.EtaLayout.Factory());
          list.add(new layouts.KappaLayout.Factory());
          list.add(new layouts.ThetaLayout.Factory());
          list.add(new layouts.IotaLayout.Factory());
          list.add(new layouts.LambdaLayout.Factory());
          list.add(new layouts.MuLayout.Factory());
          list.add(new layouts.NuLayout.Factory());
          list.add(new layouts.XiLayout.Factory());
          list.add(new layouts.AlphaLayout.Factory());
          list.add(new layouts.DeltaLayout.Factory());
          list.add(new layouts.EpsilonLayout.Factory());
          list.add(new variants.AlphaVariant.Factory());
          list.add(new variants.BetaVariant.Factory());
          list.add(new variants.GammaVariant.Factory());
          list.add(new variants.DeltaVariant.Factory());
          list.add(new variants.EpsilonVariant.Factory());
          list.add(new variants.ZetaVariant.Factory());
          list.add(new variants.EtaVariant.Factory());
          // Duplicate entries collapse in the HashSet, and the resulting set is unmodifiable, so
          // PacketParser cannot add to it.
          Set set = list.isEmpty() ? Collections.emptySet()
              : list.size() == 1 ? Collections.singleton(list.get(0))
              : Collections.unmodifiableSet(new HashSet<>(list));
          return (T) new PacketParser(set);
        }
        case 26:
        return (T) new DeviceFilter(new variants.ThetaVariant.Factory());
        case 27:
        return (T) new NormalDeviceFactory(component.deviceDataStore.get());
        case 28:
        return (T) new BrandDeviceFactory(component.deviceDataStore.get(), component.sdpManager.get());
        case 29:
        return (T) new BrandEarphoneInfoLoader(component.settingsStore.get());
        case 30:
        return (T) new HqbPodsFactory(component.notificationRouter.get(), component.keyStore.get());
        case 31:
        return (T) new RouteIdentityResolver(component.storage.get());
        case 32:
        return (T) new PayloadDecoder();
        case 33:
        return (T) new MtkPodsFactory(component.notificationRouter.get(), component.parseUtil.get());
        case 34:
        return (T) new BatteryDecoder();
        case 35:
        return (T) new ScanParserPodsFactory(component.notificationRouter.get(), component.packetRouter.get());
        case 36:
        return (T) new ParserRegistry(component.frameReader.get(), component.frameWriter.get(),
            component.frameBuffer.get(), component.frameHandler.get(), component.fieldMapper.get());
        case 37:
        return (T) new SamsungBudsParser();
        case 38:
        return (T) new RedmiBudsParser();
        case 39:
        return (T) new VivoScanParser();
        case 40:
        return (T) new HuaweiFdeeDecoder();
        case 41:
        return (T) new OplusScanParser(component.fieldParser.get(), component.fieldEncoder.get(),
            component.fieldDefaults.get());
        case 42:
        return (T) new DeviceClassifier();
        case 43:
        return (T) new OppoEncoX2Parser();
        case 44:
        return (T) new OnePlusBudsAceParser();
        case 45: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) new PermissionTool(context, component.pairingManager.get(), component.stateMachine.get());
        }
        case 46: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) new PairingStateMachine(context, component.prefsStore.get());
        }
        case 47:
        return (T) new HomeSyncCoordinator(component.connectionStateManager.get(), component.bleDeviceSync.get(),
            component.deviceEventBroker.get(), component.deviceDataStore.get(), component.eventRecordStore.get(),
            component.deviceEventSource.get(), component.appScope.get());
        case 48:
        return (T) new SystemBatteryManager(component.connectionEventSource.get());
        case 49:
        return (T) new EarphoneStateStore(component.deviceDataStore.get(), component.sdpManager.get());
        case 50:
        return (T) new HomeStateStore(component.deviceCommandSender.get(), component.notificationSubscriber.get(),
            component.appScope.get());
        case 51:
        return (T) new HeadsetRuntimeStore(component.connectionStateManager.get(),
            component.connectionController.get(), component.deviceDataStore.get(),
            component.deviceEventSource.get(), component.appScope.get());
        case 52:
        return (T) new HomeStateCoordinator(component.deviceDataStore.get(), component.sdpManager.get(),
            component.deviceEventBroker.get());
        case 53:
        return (T) new OutputPresentationStore(component.deviceQueue.get(), component.appScope.get());
        case 54:
        return (T) new HeadsetCoordinatorDependencies(component.deviceDataStore.get(), component.dataBridge.get(),
            component.stateObserver.get(), component.deviceEventSource.get(), component.deviceCommandSender.get());
        case 55:
        return (T) new NotificationUpdater(component.preferenceStore.get());
        case 56: {
          Context context = component.contextModule.a;
          k8.e.n(context);
          return (T) new ShortcutWidgetNotifier(context);
        }
        // An id with no case fails fast here, not with a cast error later.
        default: throw new AssertionError(id);
      }
    }
  }
}
