/*
 * Click callback that starts ModelDetailActivity from the held context, putting the model's rowId
 * under model_id and a fixed false under is_selection_mode.
 */
package com.ap.ui.compose.earphones

import android.content.Context
import android.content.Intent
import app.data.EarphoneModelEntity
import com.ap.ui.compose.earphones.activity.ModelDetailActivity

internal class ModelDetailNavigator(private val context: Context) : Function1<EarphoneModelEntity, Unit> {
    override fun invoke(model: EarphoneModelEntity) {
        val intent = Intent(context, ModelDetailActivity::class.java).apply {
            putExtra("model_id", model.rowId)
            putExtra("is_selection_mode", false)
        }
        context.startActivity(intent)
    }
}
