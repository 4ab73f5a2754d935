/*
 * Holds reusable composable lambdas for the model detail screen: two back-arrow icons, two 100 dp
 * spacers for lazy list items, an info hint card and the gradient label of the select-model
 * button. Each is a stored val, so callers pass the same lambda instance on every recomposition.
 * surfaceItemLambda nests infoHintRowLambda as its Surface content, so changing the hint row also
 * changes the card.
 */
package app.ui.modeldetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ModelDetailLambdas {
    /**
     * A white arrow whose content description is read by accessibility services.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "返回",
            tint = Color.White
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy list item's content. It
     * leaves 100 dp of empty space.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /**
     * The same icon as backIconLambda, kept as a separate instance.
     */
    val secondBackIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "返回",
            tint = Color.White
        )
    }

    /**
     * Content of surfaceItemLambda's card: a 20 dp primary-tinted icon and a hint that the model
     * must match for parsing to work. The two are placed 12 dp apart inside 16 dp padding.
     */
    val infoHintRowLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Text's direct parameters take precedence over style, so the 13 sp fontSize overrides
            // bodyMedium's size.
            Text(
                text = "型号正确匹配才可以正常解析",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * The padding comes after fillMaxWidth in the modifier, so the 20 dp and 8 dp margins sit
     * outside the rounded card. The card is filled with primaryContainer at 30% alpha.
     */
    val surfaceItemLambda: @Composable LazyItemScope.() -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
            content = infoHintRowLambda
        )
    }

    /**
     * Identical to spacerLambda. It reserves 100 dp at the end of the list.
     */
    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /**
     * The RowScope receiver fits a button's content slot. The Box fills the whole slot and paints
     * a two-color horizontal gradient behind the centered label.
     */
    val selectModelButtonLambda: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color(0xFF007AFF), Color(0xFF5AC8FA))
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The explicit fontSize and fontWeight override the values from titleMedium.
            Text(
                text = "选择此型号",
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
