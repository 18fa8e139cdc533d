package com.daltenor.octi

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.daltenor.octi.ui.OctiAppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

/** The settings file as the view model uses it: what one start writes, the next start reads. */
@RunWith(AndroidJUnit4::class)
class ClientConfigStoreTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun settingsSessionAndInstallIdSurviveARestart() {
        val file = ClientConfigStore.configFileForDirectory(tmp.root)
        val first = OctiAppViewModel(ClientConfigStore(file))
        first.toggleTheme()
        first.toggleSfxMuted()
        first.configStore.preferences().setSessionToken("tok-1")
        first.configStore.save()
        first.close()

        val second = OctiAppViewModel(ClientConfigStore(file))
        assertEquals(OctiThemeId.ROSEWOOD_IVORY, second.theme.value)
        assertTrue(second.sfxMuted.value)
        assertTrue(second.isAuthenticated.value)
        assertEquals(36, first.installId.value.length)
        assertEquals(first.installId.value, second.installId.value)
        second.close()
    }

    @Test
    fun aBrokenFileLoadsTheDefaults() {
        val file = ClientConfigStore.configFileForDirectory(tmp.root)
        file.writeText("{\"theme\":\"ROSEWOOD_IVORY\",")
        val store = ClientConfigStore(file)
        assertFalse(store.load())
        assertEquals(OctiThemeId.OBSIDIAN_BRASS, store.preferences().theme)
        assertFalse(store.preferences().isSfxMuted)
        assertEquals("", store.preferences().sessionToken)
        assertEquals("en", store.language)
    }
}
