/*
 * Defines three fixed sub-tab values whose ordinals follow declaration order, starting with
 * LEADERBOARD at zero.
 */
package com.daltenor.octi.ui

enum class ArchiveSubTab {
    LEADERBOARD,
    ARCHIVE,
    ROBOTS,
}
