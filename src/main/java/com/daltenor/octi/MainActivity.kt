package com.daltenor.octi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.daltenor.octi.ui.OctiAppViewModel
import com.daltenor.octi.ui.theme.OctiMaterialTheme
import java.io.File

/**
 * Host Activity. Wires [com.daltenor.octi.ui.OctiAppViewModel] to Compose.
 */
class MainActivity : ComponentActivity() {

    lateinit var appViewModel: OctiAppViewModel
        private set
    private var isFacebookAuthEnabled = false
    /**
     * Registered while the activity is being constructed, because activity-result launchers must
     * be registered before the activity reaches the started state.
     */
    private val facebookNativeAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (!this::appViewModel.isInitialized) return@registerForActivityResult
            val data = result.data
            val extras = data?.extras
            val resultBundle = extras?.getBundle("com.facebook.platform.protocol.RESULT_ARGS")
            // Top-level extras are checked before the nested result bundle, and the first non-null
            // value wins. If nothing is found the value falls back to an empty string, so the when
            // below can test it with isNotEmpty.
            val token = extras?.getString("access_token")
                ?: extras?.getString("com.facebook.platform.extra.ACCESS_TOKEN")
                ?: resultBundle?.getString("access_token")
                ?: resultBundle?.getString("com.facebook.platform.extra.ACCESS_TOKEN")
                ?: ""
            val error = extras?.getString("error_message")
                ?: extras?.getString("error_description")
                ?: extras?.getString("com.facebook.platform.status.ERROR_DESCRIPTION")
                ?: resultBundle?.getString("com.facebook.platform.status.ERROR_DESCRIPTION")
                ?: resultBundle?.getString("error_message")
                ?: extras?.getString("error")
                ?: ""

            // The order of these branches decides the outcome. A token succeeds even when an error
            // string is also present. A cancel counts only when neither is present, so
            // RESULT_CANCELED that carries an error message still reports that message. Any other
            // result becomes the generic failure text.
            when {
                token.isNotEmpty() -> appViewModel.completeNativeSocialAuth("facebook", token)
                error.isNotEmpty() ->
                    appViewModel.failNativeSocialAuth(
                        UiText.res(R.string.auth_fb_failed_with_reason, "Facebook sign-in failed: %1\$s", error),
                    )
                result.resultCode == RESULT_CANCELED -> appViewModel.cancelBrowserAuth()
                else ->
                    appViewModel.failNativeSocialAuth(
                        UiText.res(R.string.auth_fb_failed_generic, "Could not complete Facebook sign-in."),
                    )
            }
        }

    /**
     * The grant result goes back to the view model, which starts this request through the
     * recordAudioPermissionLauncher set in onCreate.
     */
    private val recordAudioPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (this::appViewModel.isInitialized) appViewModel.onRecordAudioPermissionResult(granted)
        }

    /** True while the splash is showing; cleared by the splash start action or by Back/Escape. */
    var isSplashActive = true

    /**
     * Every resource lookup in this activity goes through the context returned by
     * OctiLocaleHelper.wrapContext.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(OctiLocaleHelper.wrapContext(newBase))
    }

    /**
     * Tries each package in list order and launches the first one whose proxy activity resolves.
     * It returns false when the flag is off or no package resolves, so the view model can tell
     * that no native flow was started.
     */
    private fun launchNativeFacebookProxyAuth(clientId: String): Boolean {
        if (!isFacebookAuthEnabled) return false
        val packageNames = listOf(
            "com.facebook.katana",
            "com.facebook.wakizashi",
        )
        for (packageName in packageNames) {
            val intent = Intent().apply {
                setClassName(packageName, "com.facebook.katana.ProxyAuth")
                putExtra("client_id", clientId)
                putExtra("scope", "public_profile,email")
                putExtra("e2e", "{}")
                putExtra("response_type", "token,signed_request,graph_domain")
                putExtra("return_scopes", "true")
                putExtra("default_audience", "friends")
                putExtra("legacy_override", "v19.0")
                putExtra("auth_type", "rerequest")
            }
            // A throw from resolving or launching is swallowed, so the loop moves on to the next
            // package instead of failing the sign-in.
            try {
                if (packageManager.resolveActivity(intent, 0) != null) {
                    facebookNativeAuthLauncher.launch(intent)
                    return true
                }
            } catch (_: Throwable) {
                // Try the next package.
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait-only.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Route hardware volume keys to the media stream.
        volumeControlStream = AudioManager.STREAM_MUSIC

        // Sync ViewModel construction.
        appViewModel = OctiAppViewModel(
            ClientConfigStore(ClientConfigStore.configFileForDirectory(filesDir ?: File("."))),
        )
        // This runs right after construction, so the model has its redirect preference before any
        // deep link below is handled.
        appViewModel.preferDeepLinkRedirect = true
        // Returns true only when a native flow was actually launched. Another provider, an empty
        // clientId or the disabled flag all give false. The fourth argument is ignored.
        appViewModel.nativeSocialAuthLauncher = { provider, isRegister, clientId, _ ->
            if (
                isFacebookAuthEnabled &&
                provider.equals("facebook", ignoreCase = true) &&
                clientId.isNotEmpty()
            ) {
                launchNativeFacebookProxyAuth(clientId)
            } else {
                false
            }
        }
        appViewModel.asyncBotThinkingEnabled = true
        // Joining voice asks for the microphone.
        appViewModel.recordAudioPermissionLauncher = { recordAudioPermissionRequest.launch(Manifest.permission.RECORD_AUDIO) }

        // Crash reporting, keyed by the install id.
        val storageRoot = filesDir ?: File(".")
        // The install id is read from the view model so crash reports are keyed to it. The same
        // storageRoot is then passed to the view model on the next lines.
        OctiCrashReporter.installGlobalHandler(storageRoot, BuildConfig.VERSION_NAME, appViewModel.installId.value)
        appViewModel.netClient.setCrashReporter(OctiCrashReporter.getInstance())
        appViewModel.storageRootDir = storageRoot
        // Called here on cold start and again in every onResume.
        appViewModel.flushPendingTelemetry(sendDeviceInfo = true)

        // Cold start shows the splash; the player starts the match.
        appViewModel.requireStartMatchPrompt = true
        // Works together with requireStartMatchPrompt. Confirming the start, as onKeyDown does for
        // Back or Escape on the splash, ends this waiting state.
        appViewModel.beginAwaitingMatchStart()

        // Copy string Intent extras into the external-arguments model.
        val overrides = buildMap<String, String> {
            // Only String-valued extras are copied, because getString gives null for other types
            // and those keys are skipped. For example, a Boolean extra never reaches
            // applyExternalArguments.
            intent?.extras?.keySet()?.forEach { key ->
                intent?.extras?.getString(key)?.let { put(key, it) }
            }
        }
        appViewModel.applyExternalArguments(overrides)

        // Consume octi:// deep links from the launch intent.
        intent?.dataString?.let { uri ->
            if (uri.startsWith("octi://")) appViewModel.handleOAuthRedirectUri(uri)
        }

        // Returning users already signed in: refresh the profile.
        if (appViewModel.isAuthenticated.value) {
            // Runs after the deep-link handling above, so it reflects the authentication state at
            // that point.
            appViewModel.refreshMyProfileAsync()
        }

        // The theme is collected as Compose state, so a theme change recomposes the whole tree
        // under the new mode.
        setContent {
            val themeMode by appViewModel.theme.collectAsState()
            OctiMaterialTheme(themeMode) {
                OctiMainAppContent(
                    viewModel = appViewModel,
                    onSplashStartRequested = { isSplashActive = false }
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (this::appViewModel.isInitialized) {
            intent.dataString?.let { uri ->
                if (uri.startsWith("octi://")) appViewModel.handleOAuthRedirectUri(uri)
            }
        }
    }

    /**
     * Back or Escape on the splash screen dismisses the splash. Volume keys go to the view model
     * first, which takes them for push-to-talk.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the splash is showing, Back and Escape are consumed here, so neither the view
        // model nor the system sees them. They also confirm the match start.
        if (isSplashActive) {
            if (keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK) {
                isSplashActive = false
                appViewModel.confirmMatchStart()
                return true
            }
        }
        // The view model receives the key with a pressed flag; if it returns true, the event is
        // consumed and the default handling is skipped.
        if (this::appViewModel.isInitialized && appViewModel.onHardwareKeyEvent(keyCode, true)) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Key-up takes the same route with the flag set to false, so the view model sees both
        // edges of each press.
        if (this::appViewModel.isInitialized && appViewModel.onHardwareKeyEvent(keyCode, false)) return true
        return super.onKeyUp(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate on cold start, so the telemetry flush and profile
        // refresh happen a second time on launch.
        if (this::appViewModel.isInitialized) {
            appViewModel.onAppForegrounded()
            appViewModel.flushPendingTelemetry(sendDeviceInfo = true)
            if (appViewModel.isAuthenticated.value) {
                appViewModel.refreshMyProfileAsync()
            }
        }
    }

    override fun onStop() {
        // Notifies the view model before super.onStop.
        if (this::appViewModel.isInitialized) appViewModel.onAppBackgrounded()
        super.onStop()
    }

    override fun onDestroy() {
        // close runs only when the activity is finishing. A destroy the system triggers without
        // finishing leaves the model open.
        if (isFinishing && this::appViewModel.isInitialized) appViewModel.close()
        super.onDestroy()
    }
}
