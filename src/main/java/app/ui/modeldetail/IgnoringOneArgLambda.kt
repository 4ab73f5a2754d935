/*
 * A shared no-op callback that accepts an AirPods model and ignores it.
 */
package app.ui.modeldetail

import app.earbud.PodDevice

internal object IgnoringOneArgLambda : (PodDevice.AirPodsModel) -> Unit {
    override fun invoke(p1: PodDevice.AirPodsModel) {}
}
