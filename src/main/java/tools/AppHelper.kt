package tools

import android.app.Activity

/** Helper MainActivity builds in onCreate over itself (the screen it serves). */
class AppHelper(@JvmField val activity: Activity)
