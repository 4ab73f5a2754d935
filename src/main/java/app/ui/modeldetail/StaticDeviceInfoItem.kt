/*
 * Renders a heading block for a known device model: a bold title taken from the model's
 * displayName() and a secondary line that prefixes the given device name with a label. Unlike the
 * state-driven header, its inputs are plain constructor values rather than observable state.
 */
package app.ui.modeldetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.earbud.PodDevice

class StaticDeviceInfoItem(private val deviceInfo: PodDevice.AirPodsModel, private val deviceName: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 机型名称/别名
            Text(
                text = deviceInfo.displayName(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            // The spacer and second line are unconditional, so an empty deviceName still shows the
            // label on its own.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "设备：${deviceName}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
