// Stand-in for EasyFloat's SidePattern: which edge a floating window docks to. The app keeps the default.
package com.lzf.easyfloat.enums

/**
 * EasyFloat's SidePattern also has edge and auto-dock values.
 */
enum class SidePattern { DEFAULT }
