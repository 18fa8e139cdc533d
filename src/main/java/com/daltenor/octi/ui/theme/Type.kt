package com.daltenor.octi.ui.theme

import androidx.compose.material3.Typography

/** Material 3's default type scale; the app ships no font of its own. */
val octiTypography = Typography()
