package app.widget;

import com.talberix.airpodsking.shortcut.SimpleShortcutAppWidget;

/** Injects the fields of a {@link SimpleShortcutAppWidget}. */
public interface SimpleShortcutWidgetComponent {
  void injectSimpleShortcutAppWidget(SimpleShortcutAppWidget widget);
}
