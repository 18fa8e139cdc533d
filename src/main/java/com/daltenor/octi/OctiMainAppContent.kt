/*
 * Builds the app's root Compose UI from the view model's state flows, each collected as state, so
 * a change in tab, theme, mute flag, banner or dialog flag recomposes the tree. While
 * awaitingMatchStart is true, only the splash is drawn. Otherwise a Scaffold holds the top bar
 * with its actions and the self-update banner, a navigation bar, the selected tab's screen and any
 * dialogs whose flags are set. User input goes back mostly through view model calls, such as the
 * setters that clear a dialog flag on dismiss and confirmMatchStart from the splash.
 */
package com.daltenor.octi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.daltenor.octi.ui.AccountIdentitiesDialog
import com.daltenor.octi.ui.ArchiveScreen
import com.daltenor.octi.ui.CreateTableDialog
import com.daltenor.octi.ui.LobbyScreen
import com.daltenor.octi.ui.NewGameSetupDialog
import com.daltenor.octi.ui.OctiAppViewModel
import com.daltenor.octi.ui.OctiBoardCanvas
import com.daltenor.octi.ui.OctiReserveHud
import com.daltenor.octi.ui.SsoSignInDialog
import com.daltenor.octi.ui.theme.OctiTheme
import com.daltenor.selfupdate.SelfUpdateController
import com.daltenor.selfupdate.ui.SelfUpdateBanner
import com.daltenor.selfupdate.ui.rememberSelfUpdateController

/**
 * Root layout of the app: top bar with the self-update banner, bottom navigation,
 * the screen of the selected tab and any open dialogs. While the view model awaits the start of
 * the match, the splash stands in their place; its Start button starts the match and then calls
 * [onSplashStartRequested].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OctiMainAppContent(viewModel: OctiAppViewModel, onSplashStartRequested: () -> Unit = {}) {
    // One controller is handed to both the banner and the update-check action, so the banner
    // reflects checks started from the top bar.
    val updateController = rememberSelfUpdateController(
        enabled = true
    )

    // Reading each delegated value subscribes this composable to that flow, so any new emission
    // triggers a recomposition here.
    val currentTab by viewModel.currentTab.collectAsState()
    val theme by viewModel.theme.collectAsState()
    val sfxMuted by viewModel.sfxMuted.collectAsState()
    val statusBanner by viewModel.statusBanner.collectAsState()

    // Each dialog has its own flag and they are checked separately, so several dialogs can be
    // composed at once if more than one flag is true.
    val showNewGameDialog by viewModel.showNewGameDialog.collectAsState()
    val showSsoDialog by viewModel.showSsoDialog.collectAsState()
    val showAccountDialog by viewModel.showAccountDialog.collectAsState()
    val showCreateTableDialog by viewModel.showCreateTableDialog.collectAsState()
    // Gates the whole screen: while true, none of the Scaffold below is composed.
    val awaitingMatchStart by viewModel.awaitingMatchStart.collectAsState()

    // Used as the Scaffold container colour. The Box below paints the same colour again over the
    // padded content area.
    val backgroundWindow = OctiTheme.colors.windowBg

    // The early return skips the Scaffold, tabs and dialogs entirely. Dialog flags set while
    // waiting take effect only after this flag turns false.
    if (awaitingMatchStart) {
        OctiSplash(statusBanner) {
            // The view model is updated before the host callback runs, so the host sees the match
            // already confirmed.
            viewModel.confirmMatchStart()
            onSplashStartRequested()
        }
        return
    }

    Scaffold(
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The title and actions get values collected above rather than the view model's
                // flows. They redraw only when this composable recomposes.
                TopAppBar(
                    title = { OctiTopAppBarTitle(statusBanner) },
                    actions = {
                        OctiTopAppBarActions(viewModel, updateController, theme, sfxMuted)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = OctiTheme.colors.panelCardBg,
                        titleContentColor = OctiTheme.colors.accentBrass
                    )
                )
                // Self-update banner below the top app bar
                SelfUpdateBanner(controller = updateController, modifier = Modifier.fillMaxWidth())
            }
        },
        bottomBar = {
            NavigationBar(
                containerColor = OctiTheme.colors.panelCardBg,
                contentColor = OctiTheme.colors.textPrimary
            ) {
                // Receives the collected tab, so the navigation bar stays in step with the same
                // value that picks the content below.
                OctiNavBarItems(viewModel, currentTab)
            }
        },
        containerColor = backgroundWindow
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(OctiTheme.colors.windowBg)
        ) {
            // Content of the selected tab
            when (currentTab) {
                // On the board tab, the HUD keeps its natural height and weight(1f) gives the
                // canvas all the remaining height after the 8dp padding and gap.
                OctiAppViewModel.AppTab.BOARD -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Primary game board canvas renderer
                        OctiBoardCanvas(
                            viewModel = viewModel,
                            modifier = Modifier.fillMaxWidth().weight(1f)
                        )
                        // Reserve HUD statuses
                        OctiReserveHud(viewModel, Modifier.fillMaxWidth())
                    }
                }
                // The lobby and archive screens fill the padded Box and get the same view model
                // instance as the board.
                OctiAppViewModel.AppTab.ONLINE_LOBBY -> {
                    LobbyScreen(viewModel, Modifier.fillMaxSize())
                }
                OctiAppViewModel.AppTab.ARCHIVE_LEADERBOARD -> {
                    ArchiveScreen(viewModel, Modifier.fillMaxSize())
                }
            }
        }

        // Dialogs
        if (showNewGameDialog) {
            // Dismissing only clears the flag. The dialog disappears on the next recomposition,
            // when this branch is no longer taken.
            NewGameSetupDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowNewGameDialog(false) }
            )
        }
        // Same pattern as the new-game dialog: the flag's setter is the only dismiss path wired
        // here.
        if (showSsoDialog) {
            SsoSignInDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowSsoDialog(false) }
            )
        }
        if (showAccountDialog) {
            AccountIdentitiesDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowAccountDialog(false) }
            )
        }
        if (showCreateTableDialog) {
            CreateTableDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowCreateTableDialog(false) }
            )
        }
    }
}

/** The start-match prompt: the app's icon and name, the match about to start and a Start button. */
@Composable
private fun OctiSplash(statusBanner: String, onStart: () -> Unit) {
    // Spacing with CenterVertically groups the icon, name, banner and button in the vertical
    // middle, 16dp apart.
    Column(
        modifier = Modifier.fillMaxSize().background(OctiTheme.colors.windowBg).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the launcher icon as decorative for accessibility
        // services.
        Image(painterResource(R.mipmap.ic_launcher), contentDescription = null, modifier = Modifier.size(96.dp))
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.displayMedium, color = OctiTheme.colors.accentBrass)
        // Unlike the top bar title, the banner text is drawn here even when it is empty.
        Text(statusBanner, color = OctiTheme.colors.textSecondary)
        Button(
            onClick = onStart,
            colors = ButtonDefaults.buttonColors(containerColor = OctiTheme.colors.accentBrass, contentColor = OctiTheme.colors.windowBg)
        ) { Text("Start") }
    }
}

/** The app's name over the view model's status banner. */
@Composable
fun OctiTopAppBarTitle(statusBanner: String) {
    Column {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
        // An empty banner is left out. Otherwise it is limited to one ellipsized line so a long
        // message cannot grow the bar.
        if (statusBanner.isNotEmpty()) {
            Text(statusBanner, style = MaterialTheme.typography.bodySmall, color = OctiTheme.colors.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** New game, theme toggle, sound mute toggle and the update check. */
@Composable
fun RowScope.OctiTopAppBarActions(viewModel: OctiAppViewModel, updateController: SelfUpdateController?, theme: OctiThemeId, sfxMuted: Boolean) {
    val tint = OctiTheme.colors.accentBrass
    // This only raises the view model flag. The dialog itself is composed by the main content when
    // the flag is collected as true.
    IconButton(onClick = { viewModel.setShowNewGameDialog(true) }) {
        Icon(Icons.Filled.Add, contentDescription = "New game", tint = tint)
    }
    IconButton(onClick = { viewModel.toggleTheme() }) {
        // A filled star marks OBSIDIAN_BRASS and an outlined star every other theme. The
        // description exposes the enum name, for example "Theme: OBSIDIAN_BRASS".
        Icon(
            if (theme == OctiThemeId.OBSIDIAN_BRASS) Icons.Filled.Star else Icons.Outlined.Star,
            contentDescription = "Theme: ${theme.name}",
            tint = tint
        )
    }
    IconButton(onClick = { viewModel.toggleSfxMuted() }) {
        // The outlined bell means muted and the filled bell means sound on, with matching
        // descriptions.
        Icon(
            if (sfxMuted) Icons.Outlined.Notifications else Icons.Filled.Notifications,
            contentDescription = if (sfxMuted) "Sound off" else "Sound on",
            tint = tint
        )
    }
    // With a null controller the button is disabled, and the ?. call makes any click a no-op.
    IconButton(onClick = { updateController?.checkForUpdates() }, enabled = updateController != null) {
        Icon(Icons.Filled.Refresh, contentDescription = "Check for updates", tint = tint)
    }
}
