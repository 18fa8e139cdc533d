package com.daltenor.octi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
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
import com.daltenor.selfupdate.ui.SelfUpdateBanner
import com.daltenor.selfupdate.ui.rememberSelfUpdateController

/**
 * Root layout of the app: top bar with the self-update banner, bottom navigation,
 * the screen of the selected tab and any open dialogs.
 */
@Composable
fun OctiMainAppContent(viewModel: OctiAppViewModel) {
    // One controller instance is shared by the top bar actions and the banner below it, so both
    // act on the same update state.
    val updateController = rememberSelfUpdateController(
        enabled = true
    )

    // Each collected flow recomposes this layout when its value changes; the dialog flags below
    // work the same way.
    val currentTab by viewModel.currentTab.collectAsState()
    val theme by viewModel.theme.collectAsState()
    val sfxMuted by viewModel.sfxMuted.collectAsState()
    val statusBanner by viewModel.statusBanner.collectAsState()

    val showNewGameDialog by viewModel.showNewGameDialog.collectAsState()
    val showSsoDialog by viewModel.showSsoDialog.collectAsState()
    val showAccountDialog by viewModel.showAccountDialog.collectAsState()
    val showCreateTableDialog by viewModel.showCreateTableDialog.collectAsState()

    val backgroundWindow = OctiTheme.colors.windowBg

    Scaffold(
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The bar and the banner sit in one Column, so Scaffold measures both as the top
                // bar and innerPadding includes the banner's height.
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
                // Kotlin requires this when over the AppTab enum to cover every tab, so a new tab
                // needs a branch here.
                OctiAppViewModel.AppTab.BOARD -> {
                    // The board takes weight 1f, so it gets whatever height is left after the HUD
                    // is measured at its natural size.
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
            // Each dialog only clears its own flag on dismiss. The flags are independent, so more
            // than one dialog can be shown at once.
            NewGameSetupDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowNewGameDialog(false) }
            )
        }
        // Shown only while the view model's flag is true; dismissing clears that flag.
        if (showSsoDialog) {
            SsoSignInDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowSsoDialog(false) }
            )
        }
        // Shown only while the view model's flag is true; dismissing clears that flag.
        if (showAccountDialog) {
            AccountIdentitiesDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowAccountDialog(false) }
            )
        }
        // Shown only while the view model's flag is true; dismissing clears that flag.
        if (showCreateTableDialog) {
            CreateTableDialog(
                viewModel = viewModel,
                onDismiss = { viewModel.setShowCreateTableDialog(false) }
            )
        }
    }
}
