/*
 * Each test wraps advertisement bytes in a BleScanResult, either as manufacturer data keyed by
 * company id or as service data keyed by UUID. It passes the result to PodFactory.createPod in
 * AUTO mode and checks the device class, the model, the levels as fractions of one and the
 * charging flags. The companion's podFactory builds the whole graph by hand and is reused by
 * PodLocationStoreTest and SysaLiaFloatingManagerTest, so any change to its wiring reaches those
 * tests too.
 */
package app.earbud

import android.app.Application
import app.bluetooth.model.DeviceModelManager
import app.brand.BrandDeviceFactory
import app.brand.BrandEarphoneInfoLoader
import app.earbuds.GenericNonApplePods
import app.earbuds.HuaweiFdeeDecoder
import app.earbuds.NonApplePodsFactory
import app.earbuds.OplusScanParser
import app.earbuds.ParserRegistry
import app.earbuds.RedmiBudsParser
import app.earbuds.RouteIdentityResolver
import app.earbuds.SamsungBudsParser
import app.earbuds.VivoScanParser
import app.earphone.EarphoneRepository
import app.pods.HqbPod
import app.pods.HqbPodsFactory
import app.pods.PayloadDecoder
import app.storage.AppContext
import apple.AppleFactory
import apple.AppleModelParser
import apple.CandidateRegistry
import apple.CandidateSelector
import apple.MessageExtractor
import apple.SingleApplePods
import bean.mtk.BatteryDecoder
import bean.mtk.MtkBeatsPod
import bean.mtk.MtkPodsFactory
import ble.BleDeviceManager
import com.ap.common.bluetooth.BleScanResult
import com.ap.common.bluetooth.recognition.RefreshSignalBus
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import device.NormalDeviceFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import t1.EarbudDevice

/** Advertisements turned into earbuds by the recognition graph, wired as the app's component wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodFactoryTest {
    /**
     * Rebuilt by wire() before every test, so each test starts from a new graph.
     */
    private lateinit var factory: PodFactory

    @Before
    fun wire() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        // AppContext and MMKV are set up before the graph is built, so any part that reaches them
        // during construction finds them ready.
        MMKV.initialize(app)
        factory = podFactory(app)
    }

    @Test
    fun appleProximityMessageGivesEachBatteryAndCharging() = runBlocking {
        // AirPods Pro (0x0E20); status bit 6 set, so the low battery nibble is the left earbud.
        val message = bytes(0x07, 0x19, 0x01, 0x0E, 0x20, 0x62, 0x79, 0x25, 0x00) + ByteArray(19)
        // The !! fails the test when nothing is recognised, and the cast fails when a different
        // kind of device comes back.
        val pod = factory.createPod(scan(0x004C to message), PodFactory.PodSelectionMode.AUTO)!!.device as EarbudDevice

        assertEquals(PodDevice.AirPodsModel.AIRPODS_PRO, pod.model)
        // Comparing lists shows all three slots in one failure message, for example when two sides
        // are swapped.
        assertEquals(listOf(0.9f, 0.7f, 0.5f), listOf(pod.leftBatteryPercent, pod.rightBatteryPercent, pod.caseBatteryPercent))
        assertEquals(listOf(false, true, false), listOf(pod.isLeftCharging, pod.isRightCharging, pod.isCaseCharging))
        assertTrue(pod.isCaseLidOpen)
        assertEquals(listOf(true, false), listOf(pod.isLeftPodInEar, pod.isRightPodInEar))
        // Later sightings are the same earbuds, counted and trusted more each time.
        factory.createPod(scan(0x004C to message), PodFactory.PodSelectionMode.AUTO)
        val again = factory.createPod(scan(0x004C to message), PodFactory.PodSelectionMode.AUTO)!!.device
        // This needs pod to keep its first-sighting count, so each call must hand back a new
        // device object; with one call in between, again is the third sighting.
        assertEquals(pod.identifier, again.identifier)
        assertTrue(again.seenCounter > pod.seenCounter && again.reliability > 0f)
    }

    @Test
    fun samsungFrameIsReadByItsRoute() = runBlocking {
        // 13 bytes under 0x0075: left 80 %, right 60 % and charging, case not reported.
        val frame = ByteArray(13).also { it[7] = 80; it[8] = (0x80 or 60).toByte(); it[9] = 0 }
        val pod = factory.createPod(scan(0x0075 to frame), PodFactory.PodSelectionMode.AUTO)!!.device as GenericNonApplePods

        assertEquals(PodDevice.AirPodsModel.SAMSUNG_GALAXY_BUDS2, pod.model)
        assertEquals(listOf(0.8f, 0.6f, null), listOf(pod.leftBatteryPercent, pod.rightBatteryPercent, pod.caseBatteryPercent))
        assertTrue(pod.isRightCharging)
        assertFalse(pod.isLeftCharging)
    }

    @Test
    fun unknownOrMalformedAppleFramesAreNotReadAsAirPods() = runBlocking {
        // A model code no parser knows falls back to the unknown Apple device; a frame too short
        // for its declared length isn't a proximity message, so the headset is a generic one.
        val unknownModel = bytes(0x07, 0x19, 0x01, 0x7F, 0x7F, 0x62, 0x79, 0x25, 0x00) + ByteArray(19)
        // The check is isUnknown on the model, not a null device: an unknown code still produces a
        // device.
        assertTrue(factory.createPod(scan(0x004C to unknownModel), PodFactory.PodSelectionMode.AUTO)!!.device.model.isUnknown())
        // Only three bytes, yet createPod still returns a device, so the !! holds and the check
        // falls on its model.
        val truncated = factory.createPod(scan(0x004C to bytes(0x07, 0x19, 0x01)), PodFactory.PodSelectionMode.AUTO)!!.device
        assertEquals(PodDevice.AirPodsModel.NORMAL_TWS, truncated.model)
    }

    @Test
    fun hqbFrameGivesTheCopyModelAndEachLevel() = runBlocking {
        // 17 bytes under 0x0008, model prefix 0x0E; levels at 12..14, top bit charging.
        val frame = ByteArray(17).also { it[3] = 0x0E; it[12] = 70; it[13] = (0x80 or 40).toByte(); it[14] = 100 }
        val pod = factory.createPod(scan(0x0008 to frame), PodFactory.PodSelectionMode.AUTO)!!.device as HqbPod

        assertEquals(PodDevice.AirPodsModel.FAKE_AIRPODS_PRO, pod.model)
        assertEquals(listOf(0.7f, 0.4f, 1.0f), listOf(pod.leftBatteryPercent, pod.rightBatteryPercent, pod.caseBatteryPercent))
        assertEquals(listOf(false, true, false), listOf(pod.isLeftCharging, pod.isRightCharging, pod.isCaseCharging))
    }

    @Test
    fun huaweiFdeeServiceDataIsReadAsCaseLeftRight() = runBlocking {
        // Unregistered layout (flag bit 0 clear): bytes 13, 14, 15 are the case, left and right.
        val data = ByteArray(16).also { it[13] = (0x80 or 50).toByte(); it[14] = 90; it[15] = 85 }
        // Empty manufacturer data leaves the FDEE service data as the only input; its key is the
        // full 128-bit UUID string.
        val result = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, emptyMap(),
            mapOf("0000fdee-0000-1000-8000-00805f9b34fb" to data))
        val pod = factory.createPod(result, PodFactory.PodSelectionMode.AUTO)!!.device as GenericNonApplePods

        assertEquals(listOf(0.9f, 0.85f, 0.5f), listOf(pod.leftBatteryPercent, pod.rightBatteryPercent, pod.caseBatteryPercent))
        assertTrue(pod.isCaseCharging)
        assertFalse(pod.isLeftCharging)
    }

    @Test
    fun singleUnitAppleModelGivesOneLevelAndCharging() = runBlocking {
        // AirPods Max (0x0A20): one level in the battery byte's high nibble, charging in bit 4 of the next.
        val message = bytes(0x07, 0x19, 0x01, 0x0A, 0x20, 0x62, 0x80, 0x10, 0x00) + ByteArray(19)
        val pod = factory.createPod(scan(0x004C to message), PodFactory.PodSelectionMode.AUTO)!!.device as SingleApplePods

        assertEquals(PodDevice.AirPodsModel.AIRPODS_MAX, pod.model)
        assertEquals(0.8f, pod.batteryLevel)
        assertTrue(pod.isCharging)
    }

    @Test
    fun fe2cFrameIsReadOnlyForAHeadsetBoundToABeatsStudioModel() = runBlocking {
        // Bytes 8, 9, 10 are the left, right and case levels, top bit charging; 127 is no level.
        val data = ByteArray(11).also { it[8] = (0x80 or 50).toByte(); it[9] = 60; it[10] = 0xFF.toByte() }
        val result = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, emptyMap(),
            mapOf("0000fe2c-0000-1000-8000-00805f9b34fb" to data))
        // A manager of its own, so that the model bound below is seen by this factory; its Moshi
        // setup matches podFactory's default.
        val models = DeviceModelManager(RefreshSignalBus()).apply { moshi = Moshi.Builder().build() }
        // This local factory shadows the field, since the factory built in wire() knows nothing of
        // this manager.
        val factory = podFactory(RuntimeEnvironment.getApplication(), models)
        // A safe call, because an unbound headset may yield no device at all, and null is not an
        // MtkBeatsPod either.
        assertTrue(factory.createPod(result, PodFactory.PodSelectionMode.AUTO)?.device !is MtkBeatsPod)

        // Binds the model to the scan's own address, which is the address the next createPod call
        // presents.
        models.storeUserModel(PodDevice.AirPodsModel.BEATS_STUDIO_BUDS, result.address, "Beats Studio Buds")
        val pod = factory.createPod(result, PodFactory.PodSelectionMode.AUTO)!!.device as MtkBeatsPod
        assertEquals(PodDevice.AirPodsModel.BEATS_STUDIO_BUDS, pod.model)
        // 0xFF has the top bit set and 127 in the rest, so the case has no level but counts as
        // charging; 0x80 or 50 gives left 0.5, charging.
        assertEquals(listOf(0.5f, 0.6f, null), listOf(pod.leftBatteryPercent, pod.rightBatteryPercent, pod.caseBatteryPercent))
        assertEquals(listOf(true, false, true), listOf(pod.isLeftCharging, pod.isRightCharging, pod.isCaseCharging))
    }

    /**
     * Takes Ints so that values above 0x7F can be written; toByte wraps them, so 0x80 becomes
     * -128.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * Every scan has the same address and an RSSI of -50, so repeated calls describe one headset.
     */
    private fun scan(vararg manufacturerData: Pair<Int, ByteArray>) =
        BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, mapOf(*manufacturerData))

    companion object {
        /** The recognition graph as the app component's providers 18 to 44 build it. */
        fun podFactory(
            app: Application,
            models: DeviceModelManager = DeviceModelManager(RefreshSignalBus()).apply { moshi = Moshi.Builder().build() },
        ): PodFactory {
            // One BoundDeviceContextProvider over models goes to the identity resolver, the Apple
            // factory and PodFactory, so a model stored in models is visible to all three.
            val context = BoundDeviceContextProvider(models)
            val identities = RouteIdentityResolver(context)
            // Each factory gets its parsers and decoders here, so a parser left out of this list
            // is also missing from every test that uses podFactory.
            val registry = PodFactoryRegistry(
                AppleFactory(MessageExtractor(), context, CandidateRegistry(AppleModelParser.all()), CandidateSelector(BleDeviceManager.Factory())),
                NormalDeviceFactory(models),
                BrandDeviceFactory(models, BrandEarphoneInfoLoader(EarphoneRepository.getInstance(app))),
                HqbPodsFactory(identities, PayloadDecoder()),
                MtkPodsFactory(identities, BatteryDecoder()),
                NonApplePodsFactory(identities, ParserRegistry(SamsungBudsParser(), RedmiBudsParser(), VivoScanParser(), HuaweiFdeeDecoder(), OplusScanParser())),
            )
            return PodFactory(context, registry)
        }
    }
}
