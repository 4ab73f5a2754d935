/*
 * Read-only contract that exposes an integer count and a float ratio.
 */
package app.compose.pager;

public interface Metrics {

    int getCount();

    float getRatio();
}
