/*
 * The byte variant selects among several small behaviours: an equality policy, a centre
 * arrangement, scale calculation on packed float pairs, an SSL socket matcher and adapter builder,
 * a composable that draws a drawable, and list helpers. The static helpers at the end turn
 * ring-reading states into progress text or small integer codes. describeRingState and
 * ringStateCode check the states in the same order, and both use formatReadingCount-style counting
 * only for the text.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLSocket;

public class VariantPolicy implements EquivalencePolicy, ZeroValueProvider, SocketPlatform, Arrangement, Key2, ListProvider, OptionalMeasurePolicy, CoroutineContextKey, LongBinaryOp, SharedConstants {
    public static final VariantPolicy VARIANT_0;
    public static final VariantPolicy VARIANT_1;
    public static final VariantPolicy VARIANT_2;
    public static final VariantPolicy VARIANT_4;
    public static final VariantPolicy VARIANT_5;

    /**
     * Read only by toString and apply; every other method behaves the same for all instances.
     */
    public final byte variant;

    public VariantPolicy(byte variant) {
        this.variant = variant;
    }

    @Override
    public final float getZeroFraction() {
        return 0.0F;
    }

    @Override
    public final String toString() {
        // Only variants 2, 12, 18 and 19 have fixed names; the others fall back to Object's
        // default class-and-hash text.
        switch (variant) {
            case 2:
                return "StructuralEqualityPolicy";
            case 12:
                return "Arrangement#Center";
            case 18:
                return "Empty";
            case 19:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean matches(SSLSocket sslSocket) {
        // Matches on the prefix of the socket class name, so any class under that package
        // qualifies.
        return StringUtils.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    @Override
    public final long apply(long srcSize, long dstSize) {
        switch (variant) {
            case 21:
                {
                    // Variant 21 always uses ScaleMath.minRatio, without comparing the sizes
                    // first.
                    float scale = ScaleMath.minRatio(srcSize, dstSize);
                    return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
                }
            default:
                {
                    long packed;
                    // The fixed constant is used when the source fits inside the destination on
                    // both axes; for example, 100×50 inside 200×100 skips minRatio.
                    if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                            && Float.intBitsToFloat((int) (srcSize & 0xffffffffL))
                            <= Float.intBitsToFloat((int) (dstSize & 0xffffffffL))) {
                        // a scale of 1.0 on both axes
                        packed = 4575657222473777152L;
                    } else {
                        float scale = ScaleMath.minRatio(srcSize, dstSize);
                        packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
                    }
                    return packed;
                }
        }
    }

    @Override
    public final SocketAdapter buildCertificateChainCleaner(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapterCompanion companion = OpenSslSocketAdapter.Companion;
        Class socketClass = sslSocket.getClass();
        companion.getClass();
        Class clazz = socketClass;
        // Walks up the superclass chain to the first class whose simple name is OpenSSLSocketImpl,
        // throwing AssertionError when the chain runs out.
        while (!clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }

        OpenSslSocketAdapter adapter = new OpenSslSocketAdapter();
        adapter.socketClass = clazz;
        // setUseSessionTickets must be declared on the found class itself, while the getMethod
        // lookups also accept inherited public methods; any missing method raises
        // NoSuchMethodException from this call.
        Method setUseSessionTickets = clazz.getDeclaredMethod("setUseSessionTickets", Boolean.TYPE);
        setUseSessionTickets.getClass();
        adapter.setUseSessionTickets = setUseSessionTickets;
        // setHostname is resolved only so that a missing method fails here; its Method object is
        // not kept.
        clazz.getMethod("setHostname", String.class);
        adapter.getAlpnSelectedProtocol = clazz.getMethod("getAlpnSelectedProtocol");
        adapter.setAlpnProtocols = clazz.getMethod("setAlpnProtocols", byte[].class);

        // Publishes the adapter's reflective fields before it is returned.
        VarHandle.storeStoreFence();
        return adapter;
    }

    @Override
    public final void arrangeHorizontal(DensityProvider density, int totalSize, int[] sizes, Direction direction, int[] outPositions) {
        // The boolean passed to placeCenter is true only for right-to-left rows; vertical
        // arrangement always passes false.
        if (direction == Direction.Ltr) {
            ArrangementImpl.placeCenter(totalSize, sizes, outPositions, false);
            return;
        }
        ArrangementImpl.placeCenter(totalSize, sizes, outPositions, true);
    }

    @Override
    public final MeasureOutput intrinsicMeasure(MeasureInput input, MeasureRequest request) {
        return null;
    }

    @Override
    public final void arrangeVertical(DensityProvider density, int totalSize, int[] sizes, int[] outPositions) {
        ArrangementImpl.placeCenter(totalSize, sizes, outPositions, false);
    }

    /**
     * Composable that draws the drawable behind a modifier; the draw callback is remembered and
     * rebuilt only when the drawable changes.
     */
    public final void showDrawable(Drawable drawable, Composer composer, int changed) {
        ComposerImpl h = (ComposerImpl) composer;
        h.startRestartGroup(257732500);
        // Adds 4 to the changed bits when the drawable differs from the last composition, and 2
        // otherwise. shouldExecute receives bit 0 and whether the low two bits differ from 2; when
        // it returns false, the group is skipped.
        int dirty = changed | (h.changed(drawable) ? 4 : 2);
        if (h.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ProvidableLocal compositionLocal = LocalHolders.primaryLocal;
            Modifier modifier = androidx.compose.foundation.layout.b.h(Modifier.Companion, LayoutSpecs.DEFAULT_SPEC);
            boolean drawableChanged = h.changed(drawable);
            Object remembered = h.rememberedValue();
            if (!drawableChanged) {
                Composer.Companion.getClass();
            }
            // A new TaggedLambda(6) holding the drawable replaces the remembered callback when the
            // drawable changed or nothing has been remembered yet.
            if (drawableChanged || remembered == ComposerDefaults.EMPTY) {
                TaggedLambda drawCallback = new TaggedLambda((byte) 6);
                remembered = drawCallback;
                drawCallback.target = drawable;
                VarHandle.storeStoreFence();
                h.updateRememberedValue(remembered);
            }
            ColorUtils2.render(ArrangementImpl.drawBehind(modifier, (ComposeCallback) remembered), h, 0);
        } else {
            h.skipToGroupEnd();
        }

        // When a restart scope exists, its update block is set to a SwitchLambda3(25) capturing
        // this instance and the same drawable.
        RecomposeScope scope = h.endRestartGroup();
        if (scope != null) {
            SwitchLambda3 lambda = new SwitchLambda3((byte) 25);
            lambda.first = this;
            lambda.second = drawable;
            VarHandle.storeStoreFence();
            scope.updateBlock = lambda;
        }
    }

    /**
     * Returns an immutable one-element list holding a new de0 built from the value.
     */
    public List listOf(zb value) {
        return Collections.singletonList(new de0(value));
    }

    public List emptyList() {
        return Collections.emptyList();
    }

    static {
        VARIANT_0 = new VariantPolicy((byte) 0);
        VARIANT_1 = new VariantPolicy((byte) 1);
        VARIANT_2 = new VariantPolicy((byte) 2);
        VARIANT_4 = new VariantPolicy((byte) 4);
        VARIANT_5 = new VariantPolicy((byte) 5);
    }

    public static String formatReadingCount(int count, Locale lang, String countLabel) {
        // Formats the count with the locale's grouping, so 1234 in an English locale gives 1,234.
        // countLabel goes right before the noun with no space added, so a count of 3 with label
        // "new " gives "3 new readings".
        String amount = String.format(lang, "%,d", Arrays.copyOf(new Object[] { Integer.valueOf(count) }, 1));
        String subject;
        // Only exactly 1 takes the singular; 0 and negative counts read as plural.
        if (count == 1) {
            subject = "reading";
        } else {
            subject = "readings";
        }
        return new StringBuilder(amount).append(" ").append(countLabel).append(subject).toString();
    }

    public static String describeRingState(NullableResult state) {
        Locale lang = Locale.getDefault();
        lang.getClass();
        // A null state gives null text. For example, a FinishedState with count 2 and message
        // "done" gives "2 new readings · done".
        if (state == null) return null;
        if (Intrinsics.areEqual(state, SearchingState.INSTANCE)) return "Looking for your ring";
        if (state instanceof Sample) {
            int count = ((Sample) state).count;
            // A sample count of 0 or below drops the count suffix.
            if (count > 0) {
                return "Reading the ring \u00b7 ".concat(formatReadingCount(count, lang, ""));
            }
            return "Reading the ring";
        }
        if (Intrinsics.areEqual(state, UploadingState.INSTANCE)) return "Sending to Cove";
        if (state instanceof FinishedState) {
            FinishedState res = (FinishedState) state;
            int count = res.count;
            String message = res.message;
            if (message != null) {
                if (count > 0) return PathUtils.concat(formatReadingCount(count, lang, "new "), " \u00b7 ", message);
                return message;
            }
            if (count > 0) return formatReadingCount(count, lang, "new ");
            return "Nothing new";
        }
        // Any unmatched state goes to ContinuationStub.noWhenBranchMatched before the null return.
        ContinuationStub.noWhenBranchMatched();
        return null;
    }

    /**
     * Codes follow the order of describeRingState: searching 0, sampling 1, uploading 2, and
     * finished without a message 3. A null state and a finished state with a message both give
     * null.
     */
    public static Integer ringStateCode(NullableResult state) {
        if (state == null) return null;
        if (Intrinsics.areEqual(state, SearchingState.INSTANCE)) return 0;
        if (state instanceof Sample) return 1;
        if (Intrinsics.areEqual(state, UploadingState.INSTANCE)) return 2;
        if (!(state instanceof FinishedState)) {
            ContinuationStub.noWhenBranchMatched();
            return null;
        }
        if (((FinishedState) state).message == null) return 3;
        return null;
    }
}
