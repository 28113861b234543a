package unnamed

/** Where the day's rating save stands (CheckinUiState.ratingSave); Kotlin callers say SaveStatus. */
enum class SaveState { Idle, Saving, Saved }
