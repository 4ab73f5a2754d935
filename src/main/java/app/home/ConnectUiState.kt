package app.home

/** The card's button: its text and style, whether switching is offered, and what a tap does. */
data class ConnectUiState(
    val showSwitch: Boolean,
    val buttonText: String,
    val usePrimaryActionStyle: Boolean,
    val onActionClick: () -> Unit,
)
