/*
 * Serializable hint texts, image id and optional positive/negative resource ids, all defaulted.
 */
package permissions

import java.io.Serializable

data class HintData(
    val hintTitle: String = "",
    val description: String = "",
    val title: String = "",
    val image: Int = -1,
    val positiveRes: Int? = null,
    val negativeRes: Int? = null
) : Serializable
