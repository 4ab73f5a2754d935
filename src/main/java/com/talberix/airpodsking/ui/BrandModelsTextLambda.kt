/*
 * Renders the given string as a plain Material 3 Text composable.
 */
package com.talberix.airpodsking.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun BrandModelsTextLambda(text: String) = Text(text)
