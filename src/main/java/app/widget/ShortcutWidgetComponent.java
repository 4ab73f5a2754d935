/*
 * Declares no return value; the widget passed in is filled in place.
 */
package app.widget;

import com.talberix.airpodsking.shortcut.FullShortcutAppWidget;

/** Injects the fields of a {@link FullShortcutAppWidget}. */
public interface ShortcutWidgetComponent {
  void injectFullShortcutAppWidget(FullShortcutAppWidget widget);
}
