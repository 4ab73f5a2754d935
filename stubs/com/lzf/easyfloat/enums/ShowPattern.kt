// Stand-in for EasyFloat's ShowPattern (com.github.princekin-f:EasyFloat, not served by a reachable registry):
// when a floating window is shown.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
