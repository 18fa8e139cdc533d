/*
 * Builds the three bottom-bar items Board, Online and Stats, each highlighted when the passed tab
 * matches its own. A click selects that tab on the view model, and for Online and Stats also
 * starts the refreshes that tab needs.
 */
package com.daltenor.octi

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.daltenor.octi.ui.OctiAppViewModel

/**
 * The caller collects currentTab, so the highlights recompose whenever the tab changes.
 * NavigationBarItem needs RowScope, so this must run inside the bar's row.
 */
@Composable
fun RowScope.OctiNavBarItems(viewModel: OctiAppViewModel, currentTab: OctiAppViewModel.AppTab) {
    // Board only switches tabs, so returning to it fetches nothing new.
    NavigationBarItem(
        selected = currentTab == OctiAppViewModel.AppTab.BOARD,
        onClick = { viewModel.selectTab(OctiAppViewModel.AppTab.BOARD) },
        icon = { Icon(Icons.Filled.Home, contentDescription = "Board") },
        label = { Text("Board") },
    )
    // The lobby refresh runs on every click, even when Online is already selected, so lobby state
    // is re-requested each time.
    NavigationBarItem(
        selected = currentTab == OctiAppViewModel.AppTab.ONLINE_LOBBY,
        onClick = {
            viewModel.selectTab(OctiAppViewModel.AppTab.ONLINE_LOBBY)
            viewModel.refreshLobbyState()
        },
        icon = { Icon(Icons.Filled.Lock, contentDescription = "Online") },
        label = { Text("Online") },
    )
    // Both fetches run on every click with fixed literal arguments, so changing what Stats loads
    // means editing these calls.
    NavigationBarItem(
        selected = currentTab == OctiAppViewModel.AppTab.ARCHIVE_LEADERBOARD,
        onClick = {
            viewModel.selectTab(OctiAppViewModel.AppTab.ARCHIVE_LEADERBOARD)
            viewModel.refreshLeaderboard("2P", 50)
            viewModel.refreshArchivedGames("", "", 20, 0)
        },
        icon = { Icon(Icons.Filled.Star, contentDescription = "Stats") },
        label = { Text("Stats") },
    )
}
