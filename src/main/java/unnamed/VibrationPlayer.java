/*
 * Plays a HapticPattern on an optional Vibrator. If every primitive in the pattern is supported,
 * it composes them with their scale and delay; otherwise it plays the pattern's predefined effect,
 * using the shared usage attributes in both cases. Support is asked of the vibrator once per
 * pattern and remembered in primitiveCache. With a null vibrator, as in disabledInstance, or a
 * device without a vibrator, vibrate does nothing.
 */
package unnamed;

import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class VibrationPlayer {
    public static final VibrationCompanion Companion = new VibrationCompanion();
    public static final VibrationAttributes usageAttributes;
    public static final VibrationPlayer disabledInstance;

    static {
        VibrationAttributes createForUsage = VibrationAttributes.createForUsage(18);
        usageAttributes = createForUsage;
        disabledInstance = new VibrationPlayer(null);
    }

    public final Vibrator vibrator;
    /**
     * Maps each pattern to whether all its primitives are supported; lookups depend on the
     * pattern's equals and hashCode.
     */
    public final HashMap primitiveCache;
    public final StateLock lock;

    public VibrationPlayer(Vibrator vibrator) {
        this.vibrator = vibrator;
        primitiveCache = new HashMap();
        lock = new StateLock((byte) 2, false);
    }

    public final void vibrate(HapticPattern pattern) {
        Iterable primitives = pattern.primitives;
        Vibrator vibrator = this.vibrator;
        if (vibrator != null && vibrator.hasVibrator()) {
            HashMap cache = primitiveCache;
            Boolean isSupported = (Boolean) cache.get(pattern);
            // On a cache miss, primitive ids are collected in pattern order into an int array; for
            // example, steps with ids 1, 7, 7 give [1, 7, 7]. The answer is then stored so a later
            // equal pattern skips the query.
            if (isSupported == null) {
                Iterable<HapticStep> newPattern = (Iterable<HapticStep>) primitives;
                ArrayList primitiveIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(newPattern, 10));
                for (HapticStep primitive : newPattern) {
                    primitiveIds.add(primitive.primitiveId);
                }
                Collection ids = primitiveIds;
                int numPrimitives = ids.size();
                int[] primitiveIdsArray = new int[numPrimitives];
                Iterator i = ids.iterator();
                int index = 0;
                while (i.hasNext()) {
                    primitiveIdsArray[index] = ((Number) i.next()).intValue();
                    index++;
                }
                isSupported = vibrator.areAllPrimitivesSupported(Arrays.copyOf(primitiveIdsArray, numPrimitives));
                cache.put(pattern, Boolean.valueOf(isSupported.booleanValue()));
            }
            VibrationEffect effect;
            if (isSupported.booleanValue()) {
                VibrationEffect.Composition composition = VibrationEffect.startComposition();
                Iterable<HapticStep> newPattern = (Iterable<HapticStep>) primitives;
                for (HapticStep primitive : newPattern) {
                    composition.addPrimitive(primitive.primitiveId, primitive.scale, primitive.delay);
                }
                effect = composition.compose();
            } else {
                effect = VibrationEffect.createPredefined(pattern.predefinedEffect);
            }
            vibrator.vibrate(effect, usageAttributes);
        }
    }
}
