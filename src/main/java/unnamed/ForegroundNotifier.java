package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * Moves running work into the foreground.
 */
public interface ForegroundNotifier {

    /**
     * Returns an sq1 for the work identified by id instead of blocking.
     */
    sq1 setForegroundAsync(Context context, UUID id, pw0 info);
}
