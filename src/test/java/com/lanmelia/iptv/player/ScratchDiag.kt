package com.lanmelia.iptv.player

import android.app.Activity
import android.content.Intent
import app.dispatch.AppState
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.views.activities.LanguagesActivity
import com.lanmelia.iptv.player.views.activities.OnboardingActivity
import com.lanmelia.iptv.player.views.activities.PermissionsActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ScratchDiag {
    @Before fun reset() { AppDatabase.instance = null; AppState.currentUser = null }

    fun shot(a: Activity, name: String) {
        for (i in 0 until 5) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        val root = a.window.decorView
        println("DIAG $name decorbg=" + Integer.toHexString((root.background as? android.graphics.drawable.ColorDrawable)?.color ?: 0) + " " + root.background)
        val bmp = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bmp))
        java.io.FileOutputStream("/tmp/firstrun-png/$name.png").use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test fun shots() {
        val app = RuntimeEnvironment.getApplication()
        shot(Robolectric.buildActivity(OnboardingActivity::class.java).setup().get(), "onboarding")
        shot(Robolectric.buildActivity(LanguagesActivity::class.java, Intent(app, LanguagesActivity::class.java).putExtra("key_from_activity", "splash")).setup().get(), "languages")
        shot(Robolectric.buildActivity(PermissionsActivity::class.java).setup().get(), "permissions")
    }
}
