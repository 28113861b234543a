/*
 * Turns pointer input over a calendar grid into date selection: invoke starts a
 * DateUpdateCoroutine with the handler's grid settings, entries, vibration player and selection,
 * and dateAt maps a pointer position to a cell's date. Columns are weeks and rows are weekdays,
 * both measured from fixed dp margins.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.LocalDate;
import java.util.Map;

public final class CalendarPointerHandler implements PointerInputEventHandler {

    public float cellSize;
    public int weekCount;
    public LocalDate startDate;
    public Map entries;
    public VibrationPlayer vibrationPlayer;
    public MutableValue selection;

    // Maps a pointer position to the date of the cell under it, or null when there is none.
    public static final LocalDate dateAt(Path2 scope, float cellSize, int weekCount, LocalDate startDate, Map entries, long position) {
        PointerScopeImpl pointerScope = (PointerScopeImpl) scope;
        float cellPx = pointerScope.getDensity() * cellSize;
        // Example: density 2 and cellSize 20 give 40 px cells; x 116 gives (116 - 36) / 40 = week
        // 2 and y 112 gives (112 - 32) / 40 = day 2, so the date is startDate plus 16 days.
        int week = (int) ((Float.intBitsToFloat((int) (position >> 32)) - pointerScope.getDensity() * 18.0F) / cellPx);
        int day = (int) ((Float.intBitsToFloat((int) (position & 4294967295L)) - pointerScope.getDensity() * 16.0F) / cellPx);
        if (week < 0 || week >= weekCount || day < 0 || day >= 7) {
            return null;
        }
        LocalDate date = startDate.plusDays(week * 7L + day);
        // A cell inside the grid whose date has no entry also yields null.
        if (entries.containsKey(date)) {
            return date;
        }
        return null;
    }

    @Override
    public final Object invoke(Path2 scope, Continuation continuation) {
        Object result = ParcelAndComposeUtils.runWithContext(scope, new DateUpdateCoroutine(scope, this.cellSize, this.weekCount, this.startDate, this.entries, this.vibrationPlayer, this.selection, null), continuation);
        // The suspension marker is passed through so the caller suspends; any completed result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
