package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.List;

/** Kotlin sequence helpers under the name the app's Java calls them. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** [seed], then [next] of each element in turn (generateSequence). */
    public static GeneratedSequence generate(Function1 next, Object seed) {
        return new GeneratedSequence(seed, next);
    }

    public static Sequence takeWhile(Sequence sequence, Function1 predicate) {
        return SequencesKt.takeWhile(sequence, predicate);
    }

    public static Sequence take(Sequence sequence, int count) {
        return SequencesKt.take(sequence, count);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
