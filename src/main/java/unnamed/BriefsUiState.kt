package unnamed

/**
 * The brief tab's state (BriefsViewModel). The screens call it BriefState (HomeScreens) and
 * IllnessUiState (TrendsPanelLambda), its cases BriefLoading, BriefLoaded/IllnessLoaded and
 * BriefFailure.
 */
sealed interface BriefsUiState

object BriefsLoading : BriefsUiState

data class BriefsLoaded(@JvmField val content: InsightsState) : BriefsUiState

data class BriefsFailure(@JvmField val status: StatusMessage) : BriefsUiState
