package com.talberix.airpodsking.ui.fragment

import androidx.compose.runtime.Composer
import com.ap.ui.compose.earphones.BeautifulEarphonesScreen
import kotlin.jvm.internal.Lambda

/**
 * Compose content of [EarphonesFragment]: the earphones screen bound to the fragment's view model.
 */
class EarphonesContentLambda(private val fragment: EarphonesFragment) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The two parameters are the Composer and the changed flags; changed is not passed on, and the
     * screen gets a fixed value instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        BeautifulEarphonesScreen(fragment.viewModel, fragment.requireContext(), composer, 72)
    }
}
