/*
 * Packs many small one-argument callbacks into a single UnaryFunction class: the byte kind, fixed
 * at construction, picks which switch branch every invoke runs. Each branch casts the argument to
 * the one type it expects, so an argument of another type throws ClassCastException, and a null
 * Character in the character tests fails on unboxing. The branches cover descriptor setup,
 * drawing, single-character tests, JSON element registration, formatting, date arithmetic and
 * listener-store upkeep. Branches that only have side effects return UnitValue.INSTANCE. Any kind
 * above 28, or any negative byte, falls to the default branch.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class ByteDispatchFunction implements UnaryFunction {
    /**
     * Chosen once per instance, so the same instance always runs the same branch.
     */
    public final byte kind;

    public ByteDispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object object) {
        switch (this.kind) {
            case 0: {
                final DescriptorBuilder builder = (DescriptorBuilder) object;
                final PropertyRef[] properties = DelegatedProperties.properties;
                // Stores UnitValue.INSTANCE under flagKey; the entry carries no data beyond the
                // key itself.
                builder.add(DescriptorFields.flagKey, UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 1: {
                final DescriptorBuilder builder2 = (DescriptorBuilder) object;
                final PropertyRef[] properties2 = DelegatedProperties.properties;
                final AccessibilityKey key = DescriptorFields.valueKey;
                final PropertyRef property = DelegatedProperties.properties[3];
                // A fresh ElementEncoder is made on every call. The store-store fence keeps its
                // construction writes ordered before the builder receives the reference.
                final ElementEncoder encoder = new ElementEncoder();
                VarHandle.storeStoreFence();
                builder2.add(key, encoder);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final DrawingScope s = (DrawingScope) object;
                // Draws a rounded-rectangle outline in lineColor with offset and size arguments of
                // 0L. The radius of 2 and the stroke width of 1 are both converted with toPx
                // before use.
                final long color = ChartDimens.lineColor;
                final float radius = s.toPx(2.0f);
                // The corner radius carries the same value in both packed halves.
                DrawingScope.drawRoundRectDefault(s, color, 0L, 0L,
                        (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                        new StrokeStyle(s.toPx(1.0f), 0.0f, 0, 0, 30), 230);
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Accepts every ValueChecker without reading it.
                final ValueChecker valueChecker = (ValueChecker) object;
                return Boolean.TRUE;
            }
            case 4: {
                final Character c = (Character) object;
                final char charValue = c;
                // True only for a hyphen.
                return charValue == '-';
            }
            case 5: {
                final Character c2 = (Character) object;
                final char charValue2 = c2;
                return charValue2 == '-';
            }
            case 6: {
                final Character c3 = (Character) object;
                final char charValue3 = c3;
                // Accepts the letter T in either case.
                return charValue3 == 'T' || charValue3 == 't';
            }
            case 7: {
                final Character c4 = (Character) object;
                final char charValue4 = c4;
                return charValue4 == ':';
            }
            case 8: {
                final Character c5 = (Character) object;
                final char charValue5 = c5;
                return charValue5 == ':';
            }
            case 9: {
                final Character c6 = (Character) object;
                final char charValue6 = c6;
                // ':' is the character right after '9' in ASCII, so the test accepts exactly '0'
                // through '9'. For example, '7' passes and ':' fails.
                return '0' <= charValue6 && charValue6 < ':';
            }
            case 10: {
                final PolymorphicRegistry registry = (PolymorphicRegistry) object;
                // Registers the five JSON element kinds by name, each with its own ValueProvider
                // kind wrapped by ErrorWrapper.wrap; the registry receives them in this order.
                PolymorphicRegistry.register(registry, "JsonPrimitive", ErrorWrapper.wrap(new ValueProvider((byte) 25)));
                PolymorphicRegistry.register(registry, "JsonNull", ErrorWrapper.wrap(new ValueProvider((byte) 26)));
                PolymorphicRegistry.register(registry, "JsonLiteral", ErrorWrapper.wrap(new ValueProvider((byte) 27)));
                PolymorphicRegistry.register(registry, "JsonObject", ErrorWrapper.wrap(new ValueProvider((byte) 28)));
                PolymorphicRegistry.register(registry, "JsonArray", ErrorWrapper.wrap(new ValueProvider((byte) 29)));
                return UnitValue.INSTANCE;
            }
            case 11: {
                return JsonObject.a((Map.Entry) object);
            }
            case 12: {
                final Throwable t = (Throwable) object;
                // Unwraps one level and returns null when the throwable has no cause.
                return t.getCause();
            }
            case 13: {
                final SelectionRequest selectionRequest = (SelectionRequest) object;
                return UnitValue.INSTANCE;
            }
            case 14: {
                final List list = (List) object;
                return UnitValue.INSTANCE;
            }
            case 15: {
                final ValueHolder apply = (ValueHolder) object;
                return UnitValue.INSTANCE;
            }
            case 16: {
                final CompositionLocalMap2 entry = (CompositionLocalMap2) object;
                // Steps to the parent only when the parent is itself a CompositionLocalMap2; any
                // other parent type, or no parent, ends the walk with null.
                final DelayRunner parent = entry.parent;
                return parent instanceof CompositionLocalMap2 ? (CompositionLocalMap2) parent : null;
            }
            case 17: {
                final CompositionLocalMap2 entry2 = (CompositionLocalMap2) object;
                // Renders the entry as key=value; for example, key "a" with value 1 gives "a=1".
                return entry2.key + "=" + entry2.value;
            }
            case 18: {
                final StartListeningFor startListeningFor = (StartListeningFor) object;
                // Nothing happens while listening is disabled or the store is disposed.
                if (startListeningFor.get_enabled()) {
                    final Store store = startListeningFor.store;
                    if (!store.disposed) {
                        final UnaryFunction block = startListeningFor.factory.current();
                        // With a pending value, the store is only reset and its pending fields
                        // stay as they are. With no current block, every pending field is cleared
                        // before the reset. Otherwise factory and key are cleared, the source is
                        // bound, and the block is kept as pendingBlock.
                        if (startListeningFor.factory.pendingValue() != null) {
                            store.reset();
                        } else if (block == null) {
                            store.pendingFactory = null;
                            store.pendingKey = null;
                            store.pendingBlock = null;
                            store.reset();
                        } else {
                            store.pendingFactory = null;
                            store.pendingKey = null;
                            // Both packed 32-bit halves hold Integer.MAX_VALUE.
                            store.bindSource(startListeningFor, 9223372034707292159L, 0L);
                            store.pendingBlock = block;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                final StartListeningFor startListeningFor2 = (StartListeningFor) object;
                if (startListeningFor2.get_enabled()) {
                    final NodeKey keyRef = startListeningFor2.keyRef;
                    if (keyRef != null) {
                        final Store store2 = startListeningFor2.store;
                        final LookupMap entries = store2.entries;
                        PendingEffect effect = null;
                        if (entries != null) {
                            // entries may be null; in that case no effect is found and nothing
                            // further runs.
                            effect = (PendingEffect) entries.get(keyRef);
                        }
                        if (effect != null) {
                            final EffectWrapper effectWrapper = store2.effectWrapper;
                            if (effectWrapper != null) {
                                // The wrapper is told about the key before the effect is attached
                                // and served, so it always sees the key first.
                                effectWrapper.accept(keyRef);
                            }
                            store2.attach(effect);
                            effect.serve();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                final Long n = (Long) object;
                return UnitValue.INSTANCE;
            }
            case 21: {
                final TextLayoutRange textLayoutRange = (TextLayoutRange) object;
                // Formats a half-open range; for example, start 3 and end 7 give "[3, 7)".
                return KtUtils.concat("[", textLayoutRange.start, ", ", textLayoutRange.end, ")");
            }
            case 22: {
                final DescriptorBuilder builder3 = (DescriptorBuilder) object;
                return UnitValue.INSTANCE;
            }
            case 23: {
                final FlagHolder flagHolder = (FlagHolder) object;
                // Sets all three flags at once: enabled and pending on, expanded off.
                flagHolder.enabled = true;
                flagHolder.expanded = false;
                flagHolder.pending = true;
                return UnitValue.INSTANCE;
            }
            case 24: {
                // Runs the last callback when one is set; a null last does nothing.
                final Callback last = ((Holder2) object).last;
                if (last != null) {
                    last.invoke();
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                return TimeFormats.formatSignedDelta((Double) object);
            }
            case 26: {
                final Double n4 = (Double) object;
                // Uses one decimal place and Locale.US, so the separator is always '.'; for
                // example, 3.14159 gives "3.1".
                return String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[] { n4 }, 1));
            }
            case 27: {
                final LocalDate localDate = (LocalDate) object;
                // LocalDate and ZonedDateTime are immutable, so these two branches return new
                // values and leave the argument unchanged.
                return localDate.plusDays(1L);
            }
            case 28: {
                final ZonedDateTime zonedDateTime = (ZonedDateTime) object;
                return zonedDateTime.plusHours(1L);
            }
            default: {
                // Every kind outside 0 to 28 lands here. The pending work runs, with true, only
                // when it exists.
                final Pending pending = (Pending) object;
                final LayoutNode stack = pending.stack;
                try {
                    if (pending.exists()) {
                        pending.run(true);
                    }
                    return UnitValue.INSTANCE;
                } catch (Throwable e) {
                    // Any throwable from the check or the run is handed to Z on the LayoutNode
                    // read from pending.stack before the method exits with an exception.
                    stack.Z(e);
                    throw null;
                }
            }
        }
    }
}
