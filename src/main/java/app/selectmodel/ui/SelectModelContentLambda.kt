/*
 * Binds a fixed text, a confirm callback, an input state and a view model into one object whose
 * composable invoke renders SelectModelContent.
 */
package app.selectmodel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ap.ui.selectmodel.SelectModelViewModel

class SelectModelContentLambda(
    private val text: String,
    private val onConfirm: () -> Unit,
    private val inputState: State<String>,
    private val viewModel: SelectModelViewModel
)
{

    @Composable
    operator fun invoke()
    {
        // Reading inputState.value here makes invoke recompose whenever that state changes.
        SelectModelContent(text = text,
            prompt_hint = inputState.value,
            onTextChange = SetModelFlagAction(viewModel),
            onConfirm = onConfirm)
    }
}
