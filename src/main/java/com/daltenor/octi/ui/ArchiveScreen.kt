/*
 * Shows a panel that switches between a leaderboard and a list of archived games for one of three
 * modes. It reads both lists from the view model as Compose state. Two remembered local values,
 * the selected mode and which view is showing, decide what is drawn and which load call each
 * control makes. Every chip and the refresh button ask the view model to reload data for the
 * current mode and view, and the screen only renders what the collected state holds. A replay
 * button hands a game id back to the view model.
 */
package com.daltenor.octi.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.daltenor.octi.ui.theme.OctiTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArchiveScreen(viewModel: OctiAppViewModel, modifier: Modifier = Modifier) {
    // Calling collectAsState without an initial value requires these to be StateFlows, and each
    // new emission recomposes the screen with the latest list or page.
    val leaderboard by viewModel.leaderboardRows.collectAsState()
    val archivePage by viewModel.archivedGamesPage.collectAsState()
    // Plain remember keeps these two values only while the screen stays in composition, so leaving
    // it or a configuration change resets them to "2P" and the leaderboard view. Nothing here
    // requests a load on first composition, so the lists show whatever the view model already
    // holds until a control is tapped.
    var selectedMode by remember { mutableStateOf("2P") }
    var showLeaderboard by remember { mutableStateOf(true) }

    Column(
        modifier = modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelCardBg),
            border = BorderStroke(1.dp, OctiTheme.colors.panelCardBorder)
        ) {
            // SpaceBetween pushes the view chips and the mode controls to opposite edges, and
            // FlowRow wraps the second row below the first when the width runs out.
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Selecting a view also reloads it for the current mode, so a mode chosen while
                // the other view was showing is fetched when the user switches.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    FilterChip(selected = showLeaderboard, onClick = { showLeaderboard = true; viewModel.refreshLeaderboard(selectedMode, 50) }, label = { Text("排行榜", color = OctiTheme.colors.textPrimary) })
                    // The archive tab label is a title followed by the page total, so it also reads
                    // as a count of archived games.
                    FilterChip(selected = !showLeaderboard, onClick = { showLeaderboard = false; viewModel.refreshArchivedGames(selectedMode, "", 20, 0) }, label = { Text("存档 ${archivePage.total}", color = OctiTheme.colors.textPrimary) })
                }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    // Choosing a mode reloads only the view that is showing, using the same fixed
                    // arguments the view chips pass.
                    listOf("2P", "4P", "OFK").forEach { mode ->
                        FilterChip(selected = selectedMode == mode, onClick = { selectedMode = mode; if (showLeaderboard) viewModel.refreshLeaderboard(mode, 50) else viewModel.refreshArchivedGames(mode, "", 20, 0) }, label = { Text(mode, color = OctiTheme.colors.textPrimary) })
                    }
                    // Repeats the active view's load without changing the mode or the view.
                    OutlinedButton(onClick = { if (showLeaderboard) viewModel.refreshLeaderboard(selectedMode, 50) else viewModel.refreshArchivedGames(selectedMode, "", 20, 0) }) { Text("刷新", color = OctiTheme.colors.textPrimary) }
                }
            }
        }

        // weight(1f) gives this card all the height left in the Column after the controls card, so
        // the list scrolls inside it instead of growing the screen.
        Card(
            modifier = Modifier.fillMaxWidth().weight(1f),
            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelCardBg),
            border = BorderStroke(1.dp, OctiTheme.colors.panelCardBorder)
        ) {
            if (showLeaderboard) {
                LazyColumn(modifier = Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Items are addressed by index with no key, so rows are matched by position
                    // when the list changes.
                    items(leaderboard.size) { i ->
                        val row = leaderboard[i]
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelSurface),
                            border = BorderStroke(1.dp, OctiTheme.colors.panelDivider)
                        ) {
                            Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                Text("#${row.rank} ${row.handle}  Elo ${row.elo}", color = OctiTheme.colors.textPrimary)
                                Text(
                                    "games=${row.gamesPlayed} W/L/D=${row.wins}/${row.losses}/${row.draws}",
                                    color = OctiTheme.colors.textSecondary
                                )
                            }
                        }
                    }
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(archivePage.games.size) { i ->
                        val row = archivePage.games[i]
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelSurface),
                            border = BorderStroke(1.dp, OctiTheme.colors.panelDivider)
                        ) {
                            Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                // An empty variant falls back to the mode, and handles are joined
                                // with " vs ". For example, variant "", mode "4P", players A and B
                                // and result R give "4P A vs B R". An empty player list leaves
                                // only the surrounding spaces.
                                Text("${row.variant.ifEmpty { row.mode }} ${row.players.joinToString(" vs ") { it.handle }} ${row.result}", color = OctiTheme.colors.textPrimary)
                                Text(
                                    "plies=${row.plyCount} ended=${if (row.endedAt > 0) java.text.DateFormat.getDateTimeInstance().format(java.util.Date(row.endedAt * 1000)) else "-"}",
                                    color = OctiTheme.colors.textSecondary
                                )
                                // Only the row's game id is passed, and what opens for replay is
                                // decided by the view model.
                                OutlinedButton(onClick = { viewModel.openArchivedGameForReplay(row.gameId) }) { Text("回放", color = OctiTheme.colors.textPrimary) }
                            }
                        }
                    }
                }
            }
        }
    }
}
