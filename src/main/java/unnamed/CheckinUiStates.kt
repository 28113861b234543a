package unnamed

import java.time.LocalDate

/** The Kotlin form of CheckinUiState.copy: named arguments, each defaulting to this state's value. */
fun CheckinUiState.copy(
    loading: Boolean = this.loading,
    loadFailed: Boolean = this.loadFailed,
    refreshing: Boolean = this.refreshing,
    error: String? = this.error,
    wakeDay: LocalDate? = this.wakeDay,
    calendarDay: LocalDate? = this.calendarDay,
    editingDay: LocalDate? = this.editingDay,
    rating: Int? = this.rating,
    ratingQueued: Boolean = this.ratingQueued,
    ratingSave: SaveState = this.ratingSave,
    drinks: Int? = this.drinks,
    lateCaffeine: Boolean = this.lateCaffeine,
    sick: Boolean = this.sick,
    savingTags: Set<*> = this.savingTags,
    undo: UndoState? = this.undo,
    history: List<*> = this.history,
): CheckinUiState = CheckinUiState(
    loading, loadFailed, refreshing, error, wakeDay, calendarDay, editingDay, rating, ratingQueued,
    ratingSave, drinks, lateCaffeine, sick, savingTags, undo, history,
)
