package com.daltenor.octi.ui

import com.daltenor.octi.OctiDir

/**
 * One chip in the stack-comp pod row, identified by its [rank] and [podIndex].
 */
data class StackPodChipSpec(
    val rank: Int,
    val podIndex: Int,
    val ownerLabel: String,
    val configStr: String,
    val labelText: String,
    val isClaimed: Boolean,
    val normalDirs: List<OctiDir>,
    val superDirs: List<OctiDir>,
)
