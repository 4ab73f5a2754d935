/*
 * Hosts the earphones Compose screen in a Hilt-injected fragment. onCreate builds
 * EarphonesViewModel through its Factory from the application and the injected DeviceModelManager,
 * scoped to this fragment. onCreateView then returns a ComposeView that renders
 * BeautifulEarphonesScreen under the app theme.
 */
package com.talberix.airpodsking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.ap.ui.compose.earphones.EarphonesViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.bluetooth.model.DeviceModelManager
import javax.inject.Inject
import app.theme.ApplyTheme as PodsKingTheme
import com.ap.ui.compose.earphones.BeautifulEarphonesScreen

@AndroidEntryPoint
class EarphonesFragment : Hilt_EarphonesFragment() {

    @Inject lateinit var bleDeviceModelManager: DeviceModelManager

    private lateinit var viewModel: EarphonesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        val factory = EarphonesViewModel.Factory(application, bleDeviceModelManager)
        // Hilt has already filled bleDeviceModelManager by onCreate. The provider returns the same
        // view model while this fragment's store lives.
        viewModel = ViewModelProvider(this, factory)[EarphonesViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed together with the fragment's view tree lifecycle, not
            // the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PodsKingTheme { BeautifulEarphonesScreen(viewModel, requireContext()) } }
        }
    }
}
