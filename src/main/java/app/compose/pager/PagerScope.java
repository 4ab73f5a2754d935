/*
 * Empty marker interface that is marked to Compose as stable for recomposition.
 */
package app.compose.pager;

import androidx.compose.runtime.Stable;

@Stable
public interface PagerScope {
}
