package app.navigation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * 底部弹窗单例组件
 */
object BottomSheetSingletons {
    /**
     * 通用底部弹窗 ColumnScope
     */
    val bottomSheetLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { }
}
