/*
 * Builds and hands out the application's object graph. It covers Bluetooth scanning and connection
 * state, per-brand earbud parsers and factories, settings, home and widget state stores, and the
 * notification updater. The constructor pairs every Provider field with an integer id, and the
 * nested SwitchingProvider.get turns an id into an object. Each case pulls its dependencies
 * through the other Provider fields of the same component, so one request can build a long chain
 * of objects on first use. The inject methods copy provider results into fields of the
 * application, the scan receiver and the three shortcut widgets.
 */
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
import app.earbuds.HuaweiFdeeDecoder;
import app.earbuds.OplusScanParser;
import app.earbuds.ParserRegistry;
import app.earbuds.RedmiBudsParser;
import app.earbuds.RouteIdentityResolver;
import app.earbuds.SamsungBudsParser;
import app.earbuds.NonApplePodsFactory;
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
import apple.AppleFactory;
import apple.AppleModelParser;
import apple.CandidateRegistry;
import apple.CandidateSelector;
import apple.MessageExtractor;
import ble.BleDeviceManager;
import com.squareup.moshi.Moshi;
import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import device.NormalDeviceFactory;

import com.ap.common.bluetooth.AppleDeviceClassifier;
import com.ap.common.bluetooth.BleScanResultReceiver;
import com.ap.common.bluetooth.recognition.BleScanner;
import com.ap.common.bluetooth.recognition.BluetoothConnectionStateManager;
import com.ap.common.bluetooth.recognition.BluetoothV2Controller;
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
import com.ap.common.bluetooth.v2.InEarDetectionCheckListener;
import com.talberix.airpodsking.MyApplication;
import com.talberix.airpodsking.shortcut.FullShortcutAppWidget;
import com.talberix.airpodsking.shortcut.PodShortcutWidget;
import com.talberix.airpodsking.shortcut.SimpleShortcutAppWidget;

import ble.scan.FilterMatcher;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import settings.GeneralSettings;
import app.settings.ReactionSettings;

import debug.DebugSettings;

import scope.AppScope;

/**
 * The fields are public because SwitchingProvider here and ViewModelMap's providers read them
 * directly; to find a binding, look at the Provider's type argument and the id it is given in the
 * constructor.
 */
public final class AppComponent extends AppComponentBase {
  public final AppModule module;
  /**
   * Read by createBluetoothDataSource and by every context-taking case to obtain the Context that
   * BaseApplication wrapped, which is the application object itself.
   */
  public final ApplicationContextModule contextModule;
  /**
   * Always equal to this; a() and h() hand it to the holders they create.
   */
  public final AppComponent self;
  /**
   * Each Provider field is assigned once in the constructor and only read afterwards.
   */
  public Provider<AppScope> appScope;
  public Provider<ScanResultForwarder> scanResultForwarder;
  public Provider<RefreshSignalBus> deviceEventSource;
  public Provider<Moshi> prefsStore;
  public Provider<DeviceModelManager> deviceDataStore;
  public Provider<EarphoneRepository> settingsStore;
  public Provider<AndroidBluetoothPlatform> androidPlatform;
  public Provider<PermissionStatusMapper> platformHelper;
  public Provider<BluetoothV2Controller> connectionEventSource;
  public Provider<SelectedDevicePersister> stateObserver;
  public Provider<AppleDeviceClassifier> appleClassifier;
  public Provider<BleScanner> scanEngine;
  public Provider<DebugSettings> deviceRepository;
  public Provider<GeneralSettings> pairingManager;
  public Provider<SmartBleScanner> advertisementParser;
  public Provider<BoundDeviceContextProvider> storage;
  public Provider<MessageExtractor> filterFactory;
  public Provider<CandidateRegistry> packetParser;
  public Provider<CandidateSelector> deviceFilter;
  public Provider<AppleFactory> dataSourceGroup;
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
  public Provider<OplusScanParser> fieldMapper;
  public Provider<ParserRegistry> packetRouter;
  public Provider<NonApplePodsFactory> packetBuilder;
  public Provider<PodFactoryRegistry> podFactoryRegistry;
  public Provider<PodFactory> configLoader;
  public Provider<ScanResultResolver> connectionPool;
  public Provider<ReactionSettings> stateMachine;
  public Provider<PermissionTool> gattWriter;
  public Provider<PodScanStateManager> bleDeviceSync;
  public Provider<BluetoothConnectionStateManager> connectionStateManager;
  public Provider<SystemBatteryManager> deviceEventBroker;
  public Provider<InEarDetectionCheckListener> eventRecordStore;
  public Provider<HomeSyncCoordinator> connectionController;
  public Provider<HeadsetRuntimeStore> deviceCommandSender;
  public Provider<HomeStateCoordinator> notificationSubscriber;
  public Provider<HomeStateStore> deviceQueue;
  public Provider<OutputPresentationStore> outputPresentationStore;
  public Provider<ShortcutWidgetNotifier> preferenceStore;
  public Provider<NotificationUpdater> dataBridge;
  public Provider<HeadsetCoordinatorDependencies> deviceSession;

  /**
   * Assignment order here differs from id order, which is harmless only because every field is set
   * before any get runs. Each case reads sibling fields, so a get triggered before the constructor
   * finished would hit a null field and throw NullPointerException.
   */
  public AppComponent(ApplicationContextModule contextModule, AppModule module) {
    this.self = this;
    this.module = module;
    this.contextModule = contextModule;
    // The number matches the case in SwitchingProvider.get whose result has this field's type: 0
    // builds AppScope, 17 builds ScanResultResolver. Keep the two in step, since the unchecked
    // cast lets a wrong id pass until the result is used.
    this.appScope = NotificationAccessHelper.createIndexedState(this, 0);
    this.scanResultForwarder = NotificationAccessHelper.createIndexedState(this, 1);
    this.deviceEventSource = NotificationAccessHelper.createIndexedState(this, 3);
    this.prefsStore = NotificationAccessHelper.createIndexedState(this, 4);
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
    this.fieldMapper = NotificationAccessHelper.createIndexedState(this, 41);
    this.packetRouter = NotificationAccessHelper.createIndexedState(this, 36);
    this.packetBuilder = NotificationAccessHelper.createIndexedState(this, 35);
    this.podFactoryRegistry = NotificationAccessHelper.createIndexedState(this, 20);
    // Wrapped by SingleCheck instead of createIndexedState; keep it that way when editing, since
    // swapping the wrapper can change whether one instance is shared.
    this.configLoader = SingleCheck.provider(new SwitchingProvider<>(this, 18));
    // ScanResultResolver (id 17) reads configLoader, which is assigned just above, through the
    // PodFactory case 18.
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
    // Each call constructs a new BluetoothDataSourceImpl; the platform and forwarder objects are
    // whatever those two providers return.
    AndroidBluetoothPlatform platform = component.androidPlatform.get();
    // Read from the static INSTANCE field rather than constructed per call.
    FilterMatcher filterMatcher = FilterMatcher.INSTANCE;
    ScanResultForwarder forwarder = component.scanResultForwarder.get();
    // Returns the context held by contextModule, which BaseApplication created from the
    // application itself.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
    // The context is passed to checkNotNullFromProvides before it is handed on; every branch that reads
    // contextModule.a does the same, so keep the call when adding one.
    Preconditions.checkNotNullFromProvides(context);
    // Argument order is platform, matcher, forwarder, context and must follow the constructor.
    return new BluetoothDataSourceImpl(platform, filterMatcher, forwarder, context);
  }

  /**
   * Called once from BaseApplication.onCreate. Resolving DeviceModelManager runs case 2, which in
   * turn builds RefreshSignalBus (3) and Moshi (4). EarphoneRepository comes from case 5.
   */
  @Override
  public final void injectApplication(MyApplication application) {
    application.bleDeviceModelManager = deviceDataStore.get();
    application.earphoneRepository = settingsStore.get();
  }

  /**
   * Both values come from dependency-free cases: 0 builds AppScope and 1 builds
   * ScanResultForwarder.
   */
  @Override
  public final void injectScanReceiver(BleScanResultReceiver receiver) {
    receiver.appScope = appScope.get();
    receiver.scanResultForwarder = scanResultForwarder.get();
  }

  /**
   * Each call builds a fresh EventConnectDeviceViewModelFactory, so widgets never share one
   * factory object, though the objects inside it come from the same providers.
   */
  @Override
  public final void injectFullShortcutWidget(FullShortcutAppWidget widget) {
    widget.eventConnectDeviceViewModelFactory = eventConnectDeviceViewModelFactory();
    widget.outputPresentationStore = outputPresentationStore.get();
  }

  /**
   * Performs the same two assignments as the other widget inject methods; a field added to one
   * widget type needs the matching line in each method whose widget has it.
   */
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

  /**
   * Returns a new ComponentHolder on every call, bound to this component through self.
   */
  @Override
  public final ComponentHolder a() {
    return new ComponentHolder(this.self);
  }

  /**
   * Always returns an empty set, so callers iterating it see no elements.
   */
  @Override
  public final Set<Boolean> b() {
    return Collections.emptySet();
  }

  /**
   * Like a(), creates a new holder on every call.
   */
  @Override
  public final ServiceComponentHolder h() {
    return new ServiceComponentHolder(this.self);
  }

  /**
   * Constructor order is BluetoothConnectionStateManager, PodScanStateManager,
   * HomeSyncCoordinator, HomeStateStore, OutputPresentationStore, BrandEarphoneInfoLoader. For
   * example, HomeStateStore (50) pulls HeadsetRuntimeStore (51) and HomeStateCoordinator (52).
   * Case 51 then pulls the state manager (6) and HomeSyncCoordinator (47), which reaches ids 11,
   * 48, 2, 49, 3 and 0.
   */
  public final EventConnectDeviceViewModelFactory eventConnectDeviceViewModelFactory() {
    return new EventConnectDeviceViewModelFactory(connectionStateManager.get(), bleDeviceSync.get(),
        connectionController.get(), deviceQueue.get(), outputPresentationStore.get(), sdpManager.get());
  }

  /**
   * Holds only the component and an id and caches nothing. A bare instance reruns its case on each
   * get, returning a new object for every case that constructs one.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public final T get() {
      // The (T) casts are unchecked because of erasure, so an id paired with the wrong field type
      // fails later with ClassCastException where the result is used. An id with no case reaches
      // the default and throws AssertionError carrying the id.
      switch (id) {
        case 0:
        return (T) new AppScope();
        case 1:
        return (T) new ScanResultForwarder();
        case 2: {
          // The bus goes in through the constructor and Moshi through a field set afterwards, so
          // the DeviceModelManager constructor body cannot see moshi yet.
          RefreshSignalBus bus = component.deviceEventSource.get();
          DeviceModelManager manager = new DeviceModelManager(bus);
          manager.moshi = component.prefsStore.get();
          return (T) manager;
        }
        case 3:
        return (T) new RefreshSignalBus();
        case 4: {
          // A Moshi with no adapters added here. DeviceModelManager, AppleDeviceClassifier,
          // GeneralSettings and ReactionSettings all take it from prefsStore.
          Moshi.Builder builder = new Moshi.Builder();
          return (T) builder.build();
        }
        case 5: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          // Obtained through the companion's getInstance, not a constructor.
          // BrandEarphoneInfoLoader and the brand and colour ViewModels read it through
          // settingsStore.
          return (T) EarphoneRepository.Companion.getInstance(context);
        }
        case 6: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          BluetoothConnectionStateManager manager = new BluetoothConnectionStateManager(context);
          // The BluetoothV2Controller (7) and SelectedDevicePersister (10) are resolved now, while
          // the manager is being built.
          manager.bluetoothManager = component.connectionEventSource.get();
          manager.currentDeviceSelector = component.stateObserver.get();
          Provider provider = component.bleDeviceSync;
          // Reuse the provider when it is already lazy, otherwise wrap it.
          manager.podScanStateManager = provider;
          return (T) manager;
        }
        case 7: {
          // Case 14 builds the same three parts around a BleScanner instead, so a change to the
          // data source or permission checker wiring belongs in both cases.
          BluetoothDataSourceImpl dataSource = AppComponent.createBluetoothDataSource(component);
          PermissionStatusMapper mapper = component.platformHelper.get();
          BluetoothPermissionChecker checker = new BluetoothPermissionChecker(mapper);
          AndroidBluetoothPlatform platform = component.androidPlatform.get();
          return (T) new BluetoothV2Controller(dataSource, checker, platform);
        }
        case 8: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new AndroidBluetoothPlatform(context);
        }
        case 9: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new PermissionStatusMapper(context);
        }
        case 10:
        // Returns the object held in INSTANCE, whatever wrapper the field uses.
        return (T) SelectedDevicePersister.INSTANCE;
        case 11: {
          PodScanStateManager manager = new PodScanStateManager();
          // Resolved here although the instance is not stored.
          DeviceModelManager deviceModelManager = component.deviceDataStore.get();
          // Resolving these fields reaches far into the graph. scanSession (17) builds PodFactory
          // (18), which builds PodFactoryRegistry (20) and with it the Apple, normal, brand, HQB,
          // MTK and non-Apple factories. Through ParserRegistry it also builds the five scan
          // parsers.
          manager.deviceClassifier = component.appleClassifier.get();
          manager.smartBleScanner = component.advertisementParser.get();
          manager.scanSession = component.connectionPool.get();
          manager.permissionTool = component.gattWriter.get();
          // This is the same BluetoothV2Controller provider that case 6 reads.
          manager.bluetoothManager2V2 = component.connectionEventSource.get();
          return (T) manager;
        }
        case 12: {
          AppleDeviceClassifier classifier = new AppleDeviceClassifier();
          classifier.moshi = component.prefsStore.get();
          return (T) classifier;
        }
        case 13:
        // Argument order is BleScanner (14), GeneralSettings (15), DebugSettings (16),
        // DeviceModelManager (2); GeneralSettings itself also reads DebugSettings and Moshi.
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
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          // Resolving GeneralSettings runs case 16 for DebugSettings and case 4 for Moshi before
          // construction.
          return (T) new GeneralSettings(context, component.deviceRepository.get(), component.prefsStore.get());
        }
        case 16: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new DebugSettings(context);
        }
        case 17:
        return (T) new ScanResultResolver(component.configLoader.get(), component.deviceDataStore.get());
        case 18:
        // BoundDeviceContextProvider (19) and PodFactoryRegistry (20) are the only two inputs;
        // both depend on DeviceModelManager further down.
        return (T) new PodFactory(component.storage.get(), component.podFactoryRegistry.get());
        case 19:
        return (T) new BoundDeviceContextProvider(component.deviceDataStore.get());
        case 20:
        // The six factories are passed in a fixed order: Apple (21), normal (27), brand (28), HQB
        // (30), MTK (33), non-Apple (35). A new factory here needs its own id, Provider field,
        // case and constructor parameter in matching positions.
        return (T) new PodFactoryRegistry(component.dataSourceGroup.get(), component.sessionCache.get(),
            component.recordLoader.get(), component.deviceStateMonitor.get(), component.commandQueue.get(),
            component.packetBuilder.get());
        case 21:
        // BoundDeviceContextProvider (19) is shared with PodFactory and RouteIdentityResolver
        // through the same storage provider.
        return (T) new AppleFactory(component.filterFactory.get(), component.storage.get(),
            component.packetParser.get(), component.deviceFilter.get());
        case 22:
        return (T) new MessageExtractor();
        case 25:
        // One parser for each Apple model with a proximity message of its own.
        return (T) new CandidateRegistry(AppleModelParser.all());
        case 26:
        // A new BleDeviceManager.Factory is created inline on every run of this case instead of
        // coming from a provider.
        return (T) new CandidateSelector(new BleDeviceManager.Factory());
        case 27:
        return (T) new NormalDeviceFactory(component.deviceDataStore.get());
        case 28:
        return (T) new BrandDeviceFactory(component.deviceDataStore.get(), component.sdpManager.get());
        case 29:
        return (T) new BrandEarphoneInfoLoader(component.settingsStore.get());
        case 30:
        // HQB, MTK (33) and non-Apple (35) factories all take RouteIdentityResolver from
        // notificationRouter (31).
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
        return (T) new NonApplePodsFactory(component.notificationRouter.get(), component.packetRouter.get());
        case 36:
        // Parser order is Samsung (37), Redmi (38), Vivo (39), Huawei (40), Oplus (41) and must
        // match the ParserRegistry constructor.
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
        return (T) new OplusScanParser();
        case 45: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          // Needs GeneralSettings (15) and ReactionSettings (46), so resolving it also builds
          // DebugSettings and Moshi.
          return (T) new PermissionTool(context, component.pairingManager.get(), component.stateMachine.get());
        }
        case 46: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new ReactionSettings(context, component.prefsStore.get());
        }
        case 47:
        // Seven inputs. BluetoothConnectionStateManager (6) and PodScanStateManager (11) are the
        // ones that pull in the Bluetooth controller and the whole factory tree.
        return (T) new HomeSyncCoordinator(component.connectionStateManager.get(), component.bleDeviceSync.get(),
            component.deviceEventBroker.get(), component.deviceDataStore.get(), component.eventRecordStore.get(),
            component.deviceEventSource.get(), component.appScope.get());
        case 48:
        return (T) new SystemBatteryManager(component.connectionEventSource.get());
        case 49:
        return (T) new InEarDetectionCheckListener(component.deviceDataStore.get(), component.sdpManager.get());
        case 50:
        // Built on HeadsetRuntimeStore (51) and HomeStateCoordinator (52) plus the AppScope.
        return (T) new HomeStateStore(component.deviceCommandSender.get(), component.notificationSubscriber.get(),
            component.appScope.get());
        case 51:
        // Takes the state manager both directly and through HomeSyncCoordinator (47), which also
        // holds one from the same provider.
        return (T) new HeadsetRuntimeStore(component.connectionStateManager.get(),
            component.connectionController.get(), component.deviceDataStore.get(),
            component.deviceEventSource.get(), component.appScope.get());
        case 52:
        return (T) new HomeStateCoordinator(component.deviceDataStore.get(), component.sdpManager.get(),
            component.deviceEventBroker.get());
        case 53:
        // Sits on top of HomeStateStore (50), so the first get of this field builds the home state
        // chain beneath it.
        return (T) new OutputPresentationStore(component.deviceQueue.get(), component.appScope.get());
        case 54:
        // Reads HeadsetRuntimeStore (51) again and NotificationUpdater (55), which in turn needs
        // ShortcutWidgetNotifier (56).
        return (T) new HeadsetCoordinatorDependencies(component.deviceDataStore.get(), component.dataBridge.get(),
            component.stateObserver.get(), component.deviceEventSource.get(), component.deviceCommandSender.get());
        case 55:
        return (T) new NotificationUpdater(component.preferenceStore.get());
        case 56: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new ShortcutWidgetNotifier(context);
        }
        default: throw new AssertionError(id);
      }
    }
  }
}
