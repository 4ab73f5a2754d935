/*
 * Holds int handles for boolean entry names under the 0x7f04 prefix; isDarkMode and isTablet are
 * identifiers, not flag values.
 */
package com.talberix.core;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;

  public static final int isDarkMode = 0x7f040006;

  public static final int isTablet = 0x7f040007;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f040008;
}
