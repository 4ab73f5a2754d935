/*
 * Holds fixed composable content reused by the selection screen: a blue check-circle icon meant
 * for AnimatedVisibility content, a centered two-line loading message about initializing the
 * database and unpacking earphone data on first use, and an empty content lambda.
 */
package app.selectmodel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Each lambda is stored in an object property, so it is created once and callers pass the same
 * instance on every recomposition.
 */
internal object ComposableSingletons {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as the content of
     * AnimatedVisibility; the null contentDescription marks the icon as decorative for
     * accessibility services.
     */
    val checkIconContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFF007AFF)
        )
    }

    /**
     * Fills the width and centers both lines horizontally, stacking them from the top of the
     * column.
     */
    val loadingTextContent: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "正在初始化数据库",
                color = Color(0xFF007AFF),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // Puts an 8dp gap between the bold title and the smaller explanatory line.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "首次使用需要解压耳机数据",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * Draws nothing, for slots that need a composable but should show no content.
     */
    val emptyStateContent: @Composable (() -> Unit) = {}
}
