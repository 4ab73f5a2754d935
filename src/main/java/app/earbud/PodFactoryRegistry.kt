/*
 * Indexes the six device factories by every selection mode each one lists in supportedTypes. This
 * gives PodFactory a single lookup from mode to factory.
 */
package app.earbud

import app.brand.BrandDeviceFactory
import app.earbud.PodFactory.PodSelectionMode
import app.earbuds.NonApplePodsFactory
import app.pods.HqbPodsFactory
import apple.AppleFactory
import bean.mtk.MtkPodsFactory
import device.NormalDeviceFactory

class PodFactoryRegistry(
    appleFactory: AppleFactory,
    normalDeviceFactory: NormalDeviceFactory,
    brandDeviceFactory: BrandDeviceFactory,
    hqbPodsFactory: HqbPodsFactory,
    mtkPodsFactory: MtkPodsFactory,
    nonApplePodsFactory: NonApplePodsFactory,
) {
    /**
     * put overwrites, so if two factories list the same mode, the one later in this list wins.
     */
    val factoriesByType: Map<PodSelectionMode, DeviceFactory> = buildMap {
        listOf<DeviceFactory>(
            appleFactory,
            normalDeviceFactory,
            brandDeviceFactory,
            hqbPodsFactory,
            mtkPodsFactory,
            nonApplePodsFactory,
        ).forEach { device ->
            device.supportedTypes.forEach { type -> put(type, device) }
        }
    }
}
