/*
 * Checks what HaloTheme puts into composition locals: the animations flag follows the system
 * animator duration scale, and the haptic player follows LocalInspectionMode. The content copies
 * both locals into plain variables on each composition. Inspection mode is then flipped through
 * snapshot state, so the theme recomposes and the copied player is replaced.
 */
package dev.welmerio.halo.shell

import android.provider.Settings
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HaloTheme
import unnamed.HapticLocals
import unnamed.MotionLocals
import unnamed.VibrationPlayer

/** The motion settings HaloTheme provides through MotionTokens.provideMotionSettings. */
@RunWith(RobolectricTestRunner::class)
class HaloThemeTest {
    @get:Rule val compose = createComposeRule()

    /** An animator duration scale of 0 turns animations off; the player is on the phone's vibrator, the disabled one in inspection mode. */
    @Test fun motionSettingsFollowTheSystem() {
        // Written before setContent so the theme reads the zero scale on its first composition.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, "animator_duration_scale", 0f)
        // Snapshot state: changing it later recomposes the provider and the theme under it.
        var inspection by mutableStateOf(false)
        var animate: Boolean? = null
        var player: VibrationPlayer? = null
        compose.setContent {
            CompositionLocalProvider(LocalInspectionMode provides inspection) {
                HaloTheme {
                    animate = MotionLocals.animationsEnabled.current
                    player = HapticLocals.local.current
                }
            }
        }
        // Lets the first composition run so both captured values are set.
        compose.waitForIdle()
        assertEquals(false, animate)
        assertNotNull(player!!.vibrator)
        // The flip recomposes the theme, and the next waitForIdle lets the new player reach the
        // variable.
        inspection = true
        compose.waitForIdle()
        assertSame(VibrationPlayer.disabledInstance, player)
    }
}
