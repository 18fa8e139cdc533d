package com.daltenor.octi.ui

import androidx.compose.runtime.MutableState

import com.daltenor.octi.OctiBotEngine
import com.daltenor.octi.OctiGameMode

// State read and write helpers used by the new-game setup dialog.

internal fun readGameMode(mode: MutableState<OctiGameMode>): OctiGameMode = mode.value

/**
 * Assigning value notifies Compose, so every composable that read this state during composition
 * recomposes with the new mode.
 */
internal fun writeGameMode(mode: MutableState<OctiGameMode>, newMode: OctiGameMode) {
    mode.value = newMode
}

private fun readThreeBases(threeBases: MutableState<Boolean>): Boolean = threeBases.value

internal fun writeThreeBases(threeBases: MutableState<Boolean>, enabled: Boolean) {
    threeBases.value = enabled
}

private fun readUseSuperProngs(useSuperProngs: MutableState<Boolean>): Boolean = useSuperProngs.value

private fun writeUseSuperProngs(useSuperProngs: MutableState<Boolean>, enabled: Boolean) {
    useSuperProngs.value = enabled
}

private fun readEdgeless(edgeless: MutableState<Boolean>): Boolean = edgeless.value

private fun writeEdgeless(edgeless: MutableState<Boolean>, enabled: Boolean) {
    edgeless.value = enabled
}

private fun readVsBot(vsBot: MutableState<Boolean>): Boolean = vsBot.value

private fun writeVsBot(vsBot: MutableState<Boolean>, enabled: Boolean) {
    vsBot.value = enabled
}

/**
 * Calling this inside a composable registers a state read, so that caller recomposes when
 * writeDifficulty assigns a new value.
 */
internal fun readDifficulty(difficulty: MutableState<OctiBotEngine.BotDifficulty>): OctiBotEngine.BotDifficulty =
    difficulty.value

internal fun writeDifficulty(
    difficulty: MutableState<OctiBotEngine.BotDifficulty>,
    newDifficulty: OctiBotEngine.BotDifficulty
) {
    difficulty.value = newDifficulty
}
