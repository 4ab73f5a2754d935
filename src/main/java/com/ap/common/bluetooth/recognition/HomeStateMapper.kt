/*
 * Turns each HomeState case into the matching DeviceUiState, copying the title, subtitle and
 * device fields across. For the stored case, livePod is taken from livePodForPresentation.
 */
package com.ap.common.bluetooth.recognition

internal object HomeStateMapper {
    /**
     * The when has no else branch, so a new HomeState case will not compile until it is mapped
     * here.
     */
    fun toUiState(homeState: HomeState): DeviceUiState {
        return when (homeState) {
            // Idle carries no fields, so a new DeviceUiState.Idle is built on each call.
            HomeState.Idle -> DeviceUiState.Idle()
            is HomeState.HistoryDisconnected -> DeviceUiState.HistoryDisconnected(
                title = homeState.title,
                subtitle = homeState.subtitle,
                deviceModel = homeState.deviceModel,
                deviceInfo = homeState.deviceInfo,
                brandInfo = homeState.brandInfo
            )

            is HomeState.ConnectedIdentified -> DeviceUiState.Connected(
                device = homeState.device,
                title = homeState.title,
                subtitle = homeState.subtitle,
                podDevice = homeState.podDevice
            )

            is HomeState.ConnectedStoredIdentified -> DeviceUiState.ConnectedStored(
                device = homeState.device,
                title = homeState.title,
                subtitle = homeState.subtitle,
                storedModel = homeState.storedModel,
                deviceInfo = homeState.deviceInfo,
                livePod = homeState.livePodForPresentation
            )

            is HomeState.ConnectedUnidentified -> DeviceUiState.ConnectedUnidentified(
                device = homeState.device,
                title = homeState.title,
                subtitle = homeState.subtitle
            )
        }
    }
}
