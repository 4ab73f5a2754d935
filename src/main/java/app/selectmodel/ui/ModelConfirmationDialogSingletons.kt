/*
 * Holds ready-made composable lambdas for a model confirmation dialog: an info hint row and the
 * contents of its cancel and confirm buttons. Because they are vals of an object, each lambda is
 * created once and shared by every caller. The button lambdas take a RowScope receiver so they fit
 * a row-based content slot.
 */
package app.selectmodel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ModelConfirmationDialogSingletons {

    // Hint row: info icon in a tinted circle, followed by the model matching notice
    val infoHintRow: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // A 24dp circle tinted with the same blue at 15% alpha; the 14dp icon centered in it
            // leaves 5dp on each side.
            Box(modifier = Modifier.size(24.dp).clip(CircleShape).background(Color(0xFF007AFF).copy(alpha = 0.15f)), contentAlignment = Alignment.Center) {
                // A null content description keeps screen readers off the icon, since the text
                // beside it carries the message.
                Icon(imageVector = Icons.Default.Info, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color(0xFF007AFF))
            }
            // The row's top alignment keeps the icon level with the first line when this text
            // wraps at its 20sp line height.
            Text(text = "\u578b\u53f7\u6b63\u786e\u5339\u914d\u624d\u53ef\u4ee5\u6b63\u5e38\u89e3\u6790\u8033\u673a\u6570\u636e", color = Color(0xFF007AFF), fontSize = 14.sp, lineHeight = 20.sp, style = MaterialTheme.typography.bodyMedium)
        }
    }

    // Content of the outlined cancel button
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "\u53d6\u6d88", fontSize = 17.sp, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    }

    // Content of the confirm button: gradient background with centered label
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(Color(0xFF007AFF), Color(0xFF5AC8FA)))), contentAlignment = Alignment.Center) {
            // fillMaxSize lets the left-to-right blue gradient cover the whole content area behind
            // this white label.
            Text(text = "\u786e\u8ba4", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
    }
}
