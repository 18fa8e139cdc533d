package com.daltenor.octi.ui

/**
 * In-memory UI state van het tafel-aanmaak-formulier.
 */
data class CreateTableUiState(
    val mode: String,
    val bases: Int,
    val basesLocked: Boolean,
    val superProngs: Boolean,
    val edgeless: Boolean,
    val modifiersEnabled: Boolean,
    val rated: Boolean,
    val ratedEnabled: Boolean,
    val variantCode: String,
)
