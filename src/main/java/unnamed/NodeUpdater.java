package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Compose's Updater.set (inline and name-mangled in Kotlin) for Java code that emits layout nodes.
 */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Applies setter with value to the current node when inserting or when value changed. */
    public static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
