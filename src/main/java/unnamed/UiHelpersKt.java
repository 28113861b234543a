/*
 * Static helpers for a Jetpack Compose Android UI: they query the layout tree, look up and cancel
 * coroutine jobs held in a context, map key events, add styling spans to Spannable text, restore
 * saved state for remembered values, and emit composables that draw charts, progress steps and a
 * sync screen. The composable functions open a restart group with a fixed key and build a dirty
 * bitmask from changed checks. They then either emit content or skip to the group end, and finally
 * store an updater in the returned RecomposeScope so the function can run again with the same
 * arguments. Remembered objects are read with rememberedValue and replaced through
 * updateRememberedValue only when an input changed or the slot still holds the EMPTY sentinel, so
 * the order of slot reads must stay the same on every pass. syncScreen resolves a SyncViewModel,
 * collects its state through collectAsStateWithLifecycle and hands the view model's stop and start
 * references to syncScreenContent.
 */
package unnamed;

import android.os.Bundle;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import com.google.android.gms.common.api.internal.BasePendingResult;

import dev.welmerio.halo.R;
import dev.welmerio.halo.core.ApiError;
import dev.welmerio.halo.core.Envelope;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.KSerializer;

public abstract class UiHelpersKt {

	/**
	 * Returns one entry per child of the measurer's layout node, in child order. Whether each
	 * entry comes from node.k() or node.l() is decided once, by isNodeActive on the parent node,
	 * before the loop runs.
	 */
	public static final ArrayList childNodes(LayoutMeasurer layoutMeasurer) {
		// Dereferences the argument, so a null measurer fails here with a NullPointerException
		// before any cast.
		layoutMeasurer.getClass();
		// Only LayoutMeasurerImpl is accepted; any other implementation fails this cast with a
		// ClassCastException.
		LayoutNode layoutNode = ((LayoutMeasurerImpl) layoutMeasurer).getLayoutNode();
		boolean isNodeActive = isNodeActive(layoutNode);
		List children = layoutNode.m();
		LayoutNodeList list;
		NodeArray nodeArray;
		// The result is presized from the backing NodeArray, and the loop bound is read from that
		// same array, so the output has exactly as many entries as the array reports.
		ArrayList arrayList = new ArrayList<>((nodeArray = (NodeArray) (list = (LayoutNodeList) children).vector).size);
		int count = nodeArray.size;
		for (int i = 0; i < count; i++) {
			LayoutNode node = (LayoutNode) list.get(i);
			arrayList.add(isNodeActive ? node.k() : node.l());
		}
		return arrayList;
	}

	/**
	 * Builds a caret-shaped rectangle for text offset i. The cursor rect comes from cursorLookup
	 * after mapping i from original to transformed offsets; without a lookup it starts from
	 * AnchorRange.ZERO. The width is drawScope.toPixels(2.0f), and the vertical edges are kept
	 * from the cursor rect.
	 */
	public static final AnchorRange layoutRectFor(CanvasOps drawScope, int i, TextLayoutHolder textLayoutResult, LayoutLookup cursorLookup, boolean z, int containerWidth) {
		AnchorRange anchorRect;
		if (cursorLookup != null) {
			anchorRect = cursorLookup.getCursorRect(textLayoutResult.offsetMapping.originalToTransformed(i));
		} else {
			AnchorRange.Companion.getClass();
			anchorRect = AnchorRange.ZERO;
		}
		int caretWidthPx = drawScope.toPixels(2.0f);
		float left = anchorRect.left;
		float right;
		// When z is set, the rectangle is mirrored across the container: with left 10,
		// containerWidth 100 and width 3, right becomes 90 and left becomes 87. Without z the same
		// input gives left 10 and right 13.
		if (z) {
			right = containerWidth - left;
			left = right - caretWidthPx;
		} else {
			right = left + caretWidthPx;
		}
		return new AnchorRange(left, anchorRect.top, right, anchorRect.bottom);
	}

	/**
	 * Returns the job stored under ContextKeys.JOB. If the context has none,
	 * CoroutineErrors.throwWithContext is called with the message prefix and the context, and null
	 * is returned only if that call comes back.
	 */
	public static final Worker2 getCurrentJob(ModifierChain context) {
		Worker2 job = (Worker2) context.find(ContextKeys.JOB);
		if (job != null) {
			return job;
		}
		CoroutineErrors.throwWithContext(context, "Current context doesn't contain Job in it: ");
		return null;
	}

	/**
	 * Only the key code goes into the id, so a press and a release of the same key produce the
	 * same long.
	 */
	public static final long getKeyEventId(KeyEvent keyEvent) {
		return ComposeUtilsKt.packIntToLong(keyEvent.getKeyCode());
	}

	/**
	 * Lazily attaches one PoolingHolder to the view as a tag under a fixed resource id. Later
	 * calls return that same holder, so listeners added by any caller share one list per view.
	 */
	public static final PoolingHolder getPoolingContainerListener(View view) {
		PoolingHolder tag = (PoolingHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
		if (tag == null) {
			tag = new PoolingHolder();
			tag.listeners = new ArrayList<>();
			// The fence orders the write of the new listener list before the holder is published
			// through setTag, so a reader that gets the tag also sees its list.
			VarHandle.storeStoreFence();
			view.setTag(R.id.pooling_container_listener_holder_tag, tag);
		}
		return tag;
	}

	/**
	 * Bundle.getBundle returns null both when the key is absent and when its value is not a
	 * Bundle, so both cases reach the error path with a message that names the key.
	 */
	public static final Bundle getRequiredBundle(String str, Bundle bundle) {
		Bundle bundle2 = bundle.getBundle(str);
		if (bundle2 != null) {
			return bundle2;
		}
		CoroutineErrors.throwWithMessage(PathUtils.concat("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
		return null;
	}

	/**
	 * Maps the KeyEvent action: ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and any other
	 * action, such as ACTION_MULTIPLE, gives 0.
	 */
	public static final int getKeyActionType(KeyEvent keyEvent) {
		int action = keyEvent.getAction();
		FocusDirectionKeysCompanion companion = FocusDirectionKeys.Companion;
		if (action == 0) {
			companion.getClass();
			return 2;
		} else if (action == 1) {
			companion.getClass();
			return 1;
		} else {
			companion.getClass();
			return 0;
		}
	}

	/**
	 * DeferredBriefDto jobs take their own internal completion path with z and the handler. Other
	 * jobs receive the handler's onCancelling flag, z, and the handler wrapped in a
	 * MultiCaseLambda that forwards to its invoke(Throwable) method.
	 */
	public static final DisposableHandle invokeOnJobCompletion(Worker2 job, boolean z, CompletionHandler completionHandler) {
		return job instanceof DeferredBriefDto ? ((DeferredBriefDto) job).invokeOnCompletionInternal(z, completionHandler) : job.invokeOnCompletion(completionHandler.onCancelling(), z, new MultiCaseLambda(1, completionHandler, CompletionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 15));
	}

	/**
	 * True only for the values 1 and 2; zero, negatives and any other value give false.
	 */
	public static final boolean isStableState(int value) {
		FocusDirection.Companion.getClass();
		return value == 1 || value == 2;
	}

	/**
	 * A context that holds no job counts as active, so this returns true. Otherwise the job's own
	 * isActive result is returned.
	 */
	public static final boolean isActiveJob(ModifierChain context) {
		Worker2 job = (Worker2) context.find(ContextKeys.JOB);
		boolean isActive = true;
		if (job != null) {
			isActive = job.isActive();
		}
		return isActive;
	}

	/**
	 * Decides activity from the ordinal of an enum reached through the node. Ordinals 1 and 3 are
	 * active, and 0 and 2 are not. Ordinal 4 defers to the parent node and recurses until an
	 * ancestor has another ordinal. A node with ordinal 4 and no parent, or any unlisted ordinal,
	 * goes to an error helper.
	 */
	public static final boolean isNodeActive(LayoutNode layoutNode) {
		int ordinal = layoutNode.N.d.ordinal();
		switch (ordinal) {
			case 0:
				return false;
			case 1:
			case 3:
				return true;
			case 2:
				return false;
			case 4:
				LayoutNode parent = layoutNode.u();
				if (parent != null) {
					return isNodeActive(parent);
				}
				CoroutineErrors.throwWithMessage("no parent for idle node");
				return false;
			default:
				CoroutineErrors.throwNoBranch();
				return false;
		}
	}

	/**
	 * NaN counts as near zero. Otherwise the test is strictly below 0.5 in magnitude, so 0.49 and
	 * -0.49 pass while 0.5 and -0.5 do not.
	 */
	public static final boolean isNearlyZero(float f) {
		return Float.isNaN(f) || Math.abs(f) < 0.5f;
	}

	/**
	 * Blends two transform values with fraction f. The color goes through ColorMath.lerpColor,
	 * each half of the packed offset and the blur radius go through CacheChecks.lerp, and the
	 * offset is then packed again.
	 */
	public static final TransformValue lerpTransform(TransformValue transformValue, TransformValue transformValue2, float f) {
		long color = ColorMath.lerpColor(transformValue.color, transformValue2.color, f);
		long offset1 = transformValue.offset;
		long offset2 = transformValue2.offset;
		// Shifting right by 32 and casting to int keeps the high half, which holds the x float's
		// raw bits. The next line masks with 0xffffffffL to take the y bits from the low half.
		float x = CacheChecks.lerp(Float.intBitsToFloat((int) (offset1 >> 32)), Float.intBitsToFloat((int) (offset2 >> 32)), f);
		float y = CacheChecks.lerp(Float.intBitsToFloat((int) (offset1 & 0xffffffffL)), Float.intBitsToFloat((int) (offset2 & 0xffffffffL)), f);
		// Two floats packed into one long: x in the high bits, y in the low bits
		long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
		float blurRadius = CacheChecks.lerp(transformValue.blurRadius, transformValue2.blurRadius, f);
		return new TransformValue(color, offset, blurRadius);
	}

	/**
	 * Measures every item and keeps the largest width when z is true and the smallest when z is
	 * false, because a width replaces the current pick when (a > f2) equals z. For widths 3, 7 and
	 * 5, z true gives 7 and z false gives 3. An empty array leaves f2 as NaN, so the fallback f is
	 * returned.
	 */
	public static final float selectExtremeWidth(CanvasOps drawScope, boolean z, MeasuredItem[] measuredItemArr, float f) {
		float f2 = Float.NaN;
		for (MeasuredItem item : measuredItemArr) {
			float a = drawScope.measure(item);
			// A NaN pick is always replaced by the next width, so the first measured item seeds
			// the search. With z true a tie keeps the earlier width, while with z false a tie
			// makes a > f2 false and the later width wins.
			if (Float.isNaN(f2) || z == a > f2) {
				f2 = a;
			}
		}
		return Float.isNaN(f2) ? f : f2;
	}

	/**
	 * The comparison is exact and case-sensitive, so "get" or "Head" count as non-read methods. A
	 * null argument fails at the dereference.
	 */
	public static final boolean isNonReadMethod(String string) {
		string.getClass();
		return !string.equals("GET") && !string.equals("HEAD");
	}

	/**
	 * Uses the automatic saver and passes a copy of the inputs, so later changes to the caller's
	 * array do not reach the stored entry. The caller's flag bits are shifted left by 6 and masked
	 * with 0x1c00, then 0x180 is added; for example, i = 0x70 gives 0x1c00 | 0x180 = 0x1d80.
	 */
	public static final Object rememberSaveableWithDefaults(Object[] objArr, Function0 function0, Composer composer, int i) {
		ProvideContextKey marker = EmptyComposition.marker;
		Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
		SaveableRegistry autoSaver = DefaultSavers.AUTO;
		autoSaver.getClass();
		return rememberSaveableInternal(copyOf, autoSaver, function0, composer, 0x180 | ((i << 6) & 0x1c00));
	}

	/**
	 * Restores or creates a value tied to the current composite key and keeps it in two remembered
	 * slots: a SaveableEntry holding the value and its inputs, then a SaveableRegistration that is
	 * rebuilt when anything it captures changes. The registration is passed to
	 * ComposeCallback.sideEffect on every pass. The flag argument i is not read here.
	 */
	public static final Object rememberSaveableInternal(Object[] objArr, SaveableRegistry saveableRegistry, Function0 function0, Composer composer, int i) {
		ProvideContextKey marker = EmptyComposition.marker;
		long compositeKey = CompositeKeys.currentCompositeKey(composer);
		ToggleSyncJob.checkRadix(36);
		// The composite key is written in base 36 and used as the registry key. For example, 1295
		// becomes "zz", and a negative key gets a leading minus sign.
		String key = Long.toString(compositeKey, 36);
		key.getClass();
		saveableRegistry.getClass();
		LocalKey localRegistry = SaveableLocals.LOCAL_REGISTRY;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		SaveableHolder holder = (SaveableHolder) composerImpl.consume(localRegistry);
		Object remembered = composerImpl.rememberedValue();
		Composer.Companion.getClass();
		Object value = null;
		SentinelValue empty = ComposerDefaults.EMPTY;
		// Runs only on the first pass for this slot. A restored value is passed through the
		// saver's restore function. If nothing was saved for the key, or restore returns null, the
		// value falls back to function0's result.
		if (remembered == empty) {
			Object restored;
			Object restoredValue;
			if (holder != null && (restored = holder.consumeRestored(key)) != null) {
				restoredValue = ((Function1) saveableRegistry.restore).invoke(restored);
			} else {
				restoredValue = null;
			}
			Object initialValue = restoredValue == null ? function0.invoke() : restoredValue;
			SaveableEntry newEntry = new SaveableEntry();
			newEntry.saver = saveableRegistry;
			newEntry.registry = holder;
			newEntry.key = key;
			newEntry.value = initialValue;
			newEntry.inputs = objArr;
			EntryValueProvider valueProvider = new EntryValueProvider((byte) 17);
			valueProvider.entry = newEntry;
			// The fences order the writes of the entry's fields before the provider is attached to
			// it, and that attachment before the entry is stored in the slot table.
			VarHandle.storeStoreFence();
			newEntry.valueProvider = valueProvider;
			VarHandle.storeStoreFence();
			composerImpl.updateRememberedValue(newEntry);
			remembered = newEntry;
		}
		SaveableEntry entry = (SaveableEntry) remembered;
		// The stored value is reused only when the new inputs equal the stored ones element by
		// element under Arrays.equals. Otherwise, and also when the stored value is null,
		// function0 produces the value for this pass.
		if (Arrays.equals(objArr, entry.inputs)) {
			value = entry.value;
		}
		if (value == null) {
			value = function0.invoke();
		}
		// Bitwise | rather than || makes every changed check run on every pass, so the composer
		// reads its slots in the same order whether or not an earlier check already reported a
		// change.
		boolean changed = composerImpl.changedInstance(entry) | composerImpl.changedInstance(saveableRegistry) | composerImpl.changedInstance(holder) | composerImpl.changed(key) | composerImpl.changedInstance(value) | composerImpl.changedInstance(objArr);
		Object registration = composerImpl.rememberedValue();
		if (changed || registration == empty) {
			SaveableRegistration newRegistration = new SaveableRegistration();
			registration = newRegistration;
			newRegistration.entry = entry;
			newRegistration.saver = saveableRegistry;
			newRegistration.registry = holder;
			newRegistration.key = key;
			newRegistration.value = value;
			newRegistration.inputs = objArr;
			VarHandle.storeStoreFence();
			composerImpl.updateRememberedValue(registration);
		}
		ComposeCallback.sideEffect((Function0) registration, composerImpl);
		return value;
	}

	/**
	 * Same as the default variant, but with the caller's saver, and the flag bits are shifted by 3
	 * instead of 6. For example, i = 0x380 gives 0x1c00 | 0x180.
	 */
	public static final Object rememberSaveableWithRegistry(Object[] objArr, SaveableRegistry saveableRegistry, Function0 function0, Composer composer, int i) {
		ProvideContextKey marker = EmptyComposition.marker;
		return rememberSaveableInternal(Arrays.copyOf(objArr, objArr.length), saveableRegistry, function0, composer, 0x180 | ((i << 3) & 0x1c00));
	}

	/**
	 * Converts the packed unit value j to pixels. For the first unit type, a font scale up to 1.05
	 * uses density.toPx; above it the value is scaled against f, so value 14, toSp(f) value 28 and
	 * f 40 give 20. For the second type the value is multiplied by f (1.5 and 16 give 24). Any
	 * other type yields NaN.
	 */
	public static final float toFloatPixels(long j, float f, DensityProvider density) {
		TextUnitType.Companion.getClass();
		return TextUnitType.matches(TextUnit.getType(j), 4294967296L) ? !(density.getFontScale() > 1.05d) ? density.toPx(j) : (TextUnit.getValue(j) / TextUnit.getValue(density.toSp(f))) * f : TextUnitType.matches(TextUnit.getType(j), 8589934592L) ? TextUnit.getValue(j) * f : Float.NaN;
	}

	public static final void applyForegroundColor(Spannable spannable, long j, int i, int i2) {
		// The packed color 16 is skipped, so no span is added for it. Flag 33 is
		// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either boundary is not covered by
		// the span.
		if (j != 16) {
			spannable.setSpan(new ForegroundColorSpan(ColorMath.toArgb(j)), i, i2, 33);
		}
	}

	/**
	 * The first unit type gets an AbsoluteSizeSpan in whole pixels (dip set to false), rounded
	 * from density.toPx. The second type gets a RelativeSizeSpan holding the raw unit value. Other
	 * types add no span.
	 */
	public static final void applyTextSize(Spannable spannable, long j, DensityProvider density, int i, int i2) {
		TextUnitType.Companion.getClass();
		if (TextUnitType.matches(TextUnit.getType(j), 4294967296L)) {
			spannable.setSpan(new AbsoluteSizeSpan(MathHelper.roundToInt(density.toPx(j)), false), i, i2, 33);
		} else if (TextUnitType.matches(TextUnit.getType(j), 8589934592L)) {
			spannable.setSpan(new RelativeSizeSpan(TextUnit.getValue(j)), i, i2, 33);
		}
	}

	/**
	 * A null set adds nothing. Otherwise each item's Locale is collected in order into a
	 * LocaleList that covers the range i to i2 through one LocaleSpan. The initial list capacity
	 * comes from collectionSizeOrDefault and does not affect the result.
	 */
	public static final void applyLocales(Spannable spannable, LocaleSet localeSet, int i, int i2) {
		if (localeSet == null) {
			return;
		}
		ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(localeSet, 10));
		for (LocaleItem item : (List<LocaleItem>) localeSet.locales) {
			arrayList.add(item.locale);
		}
		Locale[] elements = (Locale[]) arrayList.toArray(new Locale[0]);
		Locale[] copyOf = Arrays.copyOf(elements, elements.length);
		LocaleList localeList = new LocaleList(copyOf);
		spannable.setSpan(new LocaleSpan(localeList), i, i2, 33);
	}

	/**
	 * Bridges a Play services pending result to a task. The forwarder holds both the pending
	 * result and the TaskSource, is passed to basePendingResult.a, and the source's task is
	 * returned to the caller.
	 */
	public static Task toTask(BasePendingResult basePendingResult) {
		TaskSource taskSource = new TaskSource();
		ResultForwarder forwarder = new ResultForwarder((byte) 1);
		forwarder.result = basePendingResult;
		forwarder.source = taskSource;
		VarHandle.storeStoreFence();
		basePendingResult.a(forwarder);
		return taskSource.task;
	}

	/**
	 * Non-null data is returned even when the envelope also carries an error. Null data throws
	 * IllegalStateException with the error's message, or with "Empty response" when there is no
	 * error or its message is null.
	 */
	public static final Object getDataOrThrow(Envelope envelope) {
		envelope.getClass();
		Object data = envelope.getData();
		if (data == null) {
			ApiError error = envelope.getError();
			if (error != null) {
				String message = error.getMessage();
				if (message == null) {
					message = "Empty response";
				}
				throw new IllegalStateException(message.toString());
			}
			throw new IllegalStateException("Empty response".toString());
		}
		return data;
	}

	/**
	 * Draws a box sized from the modifier and f2, with a canvas whose drawer is built from the
	 * value f, the animated value, stroke width f3 and color j, and then runs the content
	 * function2 inside the box. The bit 0x430 is always forced on in dirty, whatever the caller
	 * passed.
	 */
	public static final void animatedIndicator(Float f, Modifier modifier, float f2, long j, float f3, Function2 function2, Composer composer, int i) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-1375389007);
		int dirty = i | (composerImpl.changed(f) ? 4 : 2) | 0x430;
		Modifier currentModifier;
		if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
			composerImpl.startDefaults();
			int dirty2;
			// If bit 1 of i is set and the defaults are still valid, the caller's modifier is
			// kept. Otherwise the modifier becomes Modifier.Companion and the color j is replaced
			// by ChartDimens.PRIMARY before anything is drawn.
			if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
				dirty2 = dirty & ~0x1c00;
				currentModifier = modifier;
			} else {
				currentModifier = Modifier.Companion;
				j = ChartDimens.PRIMARY;
				dirty2 = dirty & ~0x1c00;
			}
			composerImpl.endDefaults();
			ProvideContextKey marker = EmptyComposition.marker;
			int valueChanged = dirty2 & 0xe;
			// The animation target is f, and the bits in valueChanged tell animateAsState whether
			// f changed in this pass.
			AnimatedValue animatedValue = AnimationUtils.animateAsState(f, 0, composerImpl, valueChanged, 2);
			Modifier sizedModifier = androidx.compose.foundation.layout.b.h(currentModifier, f2);
			LayoutAlignment.Companion.getClass();
			MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, false);
			int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
			CompositionLocalMap localMap = composerImpl.currentLocalMap();
			Modifier materialized = ComposeUtils.materializeModifier(composerImpl, sizedModifier);
			NodeLayoutDefaults.Companion.getClass();
			NodeKeys nodeKeys = NodeKeys.INSTANCE;
			// Starts the layout node. A fresh node is created only while inserting; on
			// recomposition the existing one is reused. Its measure policy, locals, hash and
			// modifier are then written in a fixed order.
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(LayoutNode.X);
			} else {
				composerImpl.useNode();
			}
			ComposerEffects.set(composerImpl, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
			ComposerEffects.set(composerImpl, NodeKeys.SET_LOCALS, localMap);
			Integer hash = hashCode;
			ComposerEffects.set(composerImpl, NodeKeys.SET_HASH, hash);
			NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
			ComposerEffects.updateHash(composerImpl);
			ComposerEffects.set(composerImpl, NodeKeys.SET_MODIFIER, materialized);
			ModifierCompanion companion = Modifier.Companion;
			FillElement fillElement = androidx.compose.foundation.layout.b.b;
			companion.then(fillElement);
			// The drawer is rebuilt when f changed (valueChanged equals 4, the value set by the
			// changed check above), when the color changed, or when the animated value object
			// changed. The stroke width f3 is not part of this key.
			boolean invalid = valueChanged == 4 | composerImpl.changedLong(j) | composerImpl.changed(animatedValue);
			Object drawer = composerImpl.rememberedValue();
			remember: {
				if (!invalid) {
					Composer.Companion.getClass();
					if (drawer != ComposerDefaults.EMPTY) {
						break remember;
					}
				}
				IndicatorDrawer newDrawer = new IndicatorDrawer();
				drawer = newDrawer;
				newDrawer.strokeWidth = f3;
				newDrawer.value = f;
				newDrawer.color = j;
				newDrawer.animatedValue = animatedValue;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(drawer);
			}
			ComposeUtils.canvas(fillElement, (Function1) drawer, composerImpl, 6);
			function2.invoke(composerImpl, 6);
			// end(true) closes the node group opened by startNode.
			composerImpl.end(true);
		} else {
			composerImpl.skipToGroupEnd();
			currentModifier = modifier;
		}
		// The updater captures the arguments, including the modifier and color chosen above, so a
		// restart of this scope redraws with the same values.
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			IndicatorUpdater updater = new IndicatorUpdater();
			updater.value = f;
			updater.modifier = currentModifier;
			updater.size = f2;
			updater.color = j;
			updater.strokeWidth = f3;
			updater.content = function2;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Wraps the serializer in a provider and returns a registration named str. The registration's
	 * initialized flag is set before the final fence, so a reader that sees the registration also
	 * sees the flag.
	 */
	public static final SerializerRegistration serializerDescriptor(String str, KSerializer kSerializer) {
		kSerializer.getClass();
		SerializerProvider provider = new SerializerProvider();
		provider.serializer = kSerializer;
		VarHandle.storeStoreFence();
		SerializerRegistration serializerRegistration = new SerializerRegistration(str, provider, 1);
		serializerRegistration.initialized = true;
		VarHandle.storeStoreFence();
		return serializerRegistration;
	}

	public static JobImpl newJob() {
		return new JobImpl(null);
	}

	/**
	 * Fills the screen with a surface in the theme's background color. Its content lambda,
	 * SyncScreenBody, receives the state and three callbacks: function0 as onStop, function02 as
	 * onStart and function03 as onClose. The content goes through ChartDrawing.rememberLambda with
	 * a fixed key.
	 */
	public static final void syncScreenContent(RenderState renderState, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, Composer composer, int i) {
		renderState.getClass();
		function0.getClass();
		function02.getClass();
		function03.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(1952554284);
		int dirty;
		// Each parameter's bit group in i is checked separately. Only when the caller left the
		// group at zero does this code call changed or changedInstance, adding the higher bit of
		// the pair for changed and the lower for unchanged (4 or 2, 32 or 16, 256 or 128, 2048 or
		// 1024).
		if ((i & 6) == 0) {
			// When bit 8 of i is clear, the state is compared with changed; when it is set,
			// changedInstance is used instead.
			dirty = (((i & 8) == 0 ? composerImpl.changed(renderState) : composerImpl.changedInstance(renderState)) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((i & 0x30) == 0) {
			dirty |= composerImpl.changedInstance(function0) ? 32 : 16;
		}
		if ((i & 0x180) == 0) {
			dirty |= composerImpl.changedInstance(function02) ? 256 : 128;
		}
		int dirty2 = ((i & 0xc00) == 0 ? dirty | (composerImpl.changedInstance(function03) ? 2048 : 1024) : dirty) | 0x6000;
		Modifier currentModifier;
		if (composerImpl.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
			currentModifier = Modifier.Companion;
			ProvideContextKey marker = EmptyComposition.marker;
			FillElement fillElement = androidx.compose.foundation.layout.b.b;
			currentModifier.then(fillElement);
			long background = ((ThemePalette) composerImpl.consume(ThemeLocals.COLOR_SCHEME)).background;
			SyncScreenBody body = new SyncScreenBody((byte) 5);
			body.state = renderState;
			body.onClose = function03;
			body.onStop = function0;
			body.onStart = function02;
			VarHandle.storeStoreFence();
			Surfaces.surface(fillElement, null, background, 0L, 0.0f, null, ChartDrawing.rememberLambda(-807918031, body, composerImpl), composerImpl, 12582912, 122);
		} else {
			composerImpl.skipToGroupEnd();
			currentModifier = modifier;
		}
		// The updater captures every argument and the original flags i, so the restart uses the
		// same parameters as this call.
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			SyncContentUpdater updater = new SyncContentUpdater((byte) 2);
			updater.state = renderState;
			updater.onStop = function0;
			updater.onStart = function02;
			updater.onClose = function03;
			updater.modifier = currentModifier;
			updater.changed = i;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Resolves a SyncViewModel when none is supplied, collects its state with the lifecycle,
	 * installs a disposable effect and an ON_STOP lifecycle effect bound to that view model, and
	 * renders syncScreenContent with remembered references to the view model's stop() and start().
	 */
	public static final void syncScreen(Function0 function0, SyncViewModel syncWorkViewModel, Composer composer, int i) {
		function0.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-837587568);
		int dirty = i | 0x10;
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			composerImpl.startDefaults();
			// If bit 1 of i is set and the defaults are valid, the view model passed in is used as
			// it is. Otherwise one is fetched from the ViewModelStoreOwner local using its default
			// factory and creation extras.
			if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
			} else {
				ViewModelStoreOwner owner = LocalViewModelStoreOwnerProvider.current(composerImpl);
				// Without an owner, throwMissing is called and the method returns before
				// endDefaults or endRestartGroup is reached.
				if (owner == null) {
					CoroutineErrors.throwMissing("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
					return;
				}
				ViewModelFactory factory = CacheChecks.resolveFactory(ViewModelOwners.defaultFactory(owner), composerImpl);
				CreationExtras creationExtras = ViewModelOwners.defaultExtras(owner);
				syncWorkViewModel = (SyncViewModel) ViewModelFactories.getViewModel(ClassReferences.kotlinClass(SyncViewModel.class), owner, factory, creationExtras, composerImpl);
			}
			SyncViewModel viewModel = syncWorkViewModel;
			composerImpl.endDefaults();
			ProvideContextKey marker = EmptyComposition.marker;
			ReadableValue state = collectAsStateWithLifecycle(viewModel.state, composerImpl);
			// Each remembered callback is keyed only on the view model instance, so a new view
			// model rebuilds the effect and both function references while the same instance
			// reuses them.
			boolean effectInvalid = composerImpl.changedInstance(viewModel);
			Object disposer = composerImpl.rememberedValue();
			SentinelValue empty = ComposerDefaults.EMPTY;
			rememberDisposer: {
				if (!effectInvalid) {
					Composer.Companion.getClass();
					if (disposer != empty) {
						break rememberDisposer;
					}
				}
				ViewModelEffect effect = new ViewModelEffect((byte) 6);
				disposer = effect;
				effect.viewModel = viewModel;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(disposer);
			}
			Function1 function1 = (Function1) disposer;
			// The disposable effect is keyed on UnitValue.INSTANCE.
			ComposeCallback.disposableEffect(UnitValue.INSTANCE, function1, composerImpl);
			LifecycleEvent2 event = LifecycleEvent2.ON_STOP;
			boolean stopInvalid = composerImpl.changedInstance(viewModel);
			Object stopCallback = composerImpl.rememberedValue();
			rememberStop: {
				if (!stopInvalid) {
					Composer.Companion.getClass();
					if (stopCallback != empty) {
						break rememberStop;
					}
				}
				StopCallback callback = new StopCallback((byte) 29);
				stopCallback = callback;
				callback.viewModel = viewModel;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(stopCallback);
			}
			// Registers the StopCallback for the ON_STOP event, so the view model is notified when
			// the lifecycle reaches that event.
			ComposeWidgets.lifecycleEventEffect(event, null, (Function0) stopCallback, composerImpl, 6);
			RenderState value = (RenderState) state.getValue();
			boolean stopRefInvalid = composerImpl.changedInstance(viewModel);
			Object stopRef = composerImpl.rememberedValue();
			rememberStopRef: {
				if (!stopRefInvalid) {
					Composer.Companion.getClass();
					if (stopRef != empty) {
						break rememberStopRef;
					}
				}
				FunctionRefLambda reference = new FunctionRefLambda(0, viewModel, SyncViewModel.class, "stop", "stop()V", 0, (byte) 12);
				composerImpl.updateRememberedValue(reference);
				stopRef = reference;
			}
			Function0 onStop = (Function0) (CallableRef) stopRef;
			boolean startRefInvalid = composerImpl.changedInstance(viewModel);
			Object startRef = composerImpl.rememberedValue();
			rememberStartRef: {
				if (!startRefInvalid) {
					Composer.Companion.getClass();
					if (startRef != empty) {
						break rememberStartRef;
					}
				}
				FunctionRefLambda reference = new FunctionRefLambda(0, viewModel, SyncViewModel.class, "start", "start()V", 0, (byte) 13);
				composerImpl.updateRememberedValue(reference);
				startRef = reference;
			}
			// The flags value 3072 (0xc00) fills the close-callback bit group, so
			// syncScreenContent skips its own changedInstance check for function0 and takes that
			// group's bits from this value.
			syncScreenContent(value, onStop, (Function0) (CallableRef) startRef, function0, null, composerImpl, 3072);
			syncWorkViewModel = viewModel;
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// The updater stores the resolved view model, so the restart call receives that same
			// instance rather than resolving it again.
			Block3 updater = new Block3((byte) 20);
			updater.first = function0;
			updater.second = syncWorkViewModel;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Draws a 72-high canvas of the beat samples. Its semantics description reads "Last minute:
	 * min to max bpm", or "No beats yet" for an empty list. The description is remembered per text
	 * string and the drawer per list.
	 */
	public static final void heartRateSummary(List list, Composer composer, int i) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-69894569);
		int dirty = i | (composerImpl.changed(list) ? 4 : 2);
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			ProvideContextKey marker = EmptyComposition.marker;
			String str;
			if (!list.isEmpty()) {
				Iterator it = list.iterator();
				if (!it.hasNext()) {
					ThrowHelpers.throwEmpty();
					return;
				}
				// Minimum and maximum are found by two scans that use Integer.compareTo, so each
				// bpm must be non-null. For samples 72, 65 and 80 the text is "Last minute: 65 to
				// 80 bpm".
				Integer minBpm = ((BeatSample) it.next()).bpm;
				while (it.hasNext()) {
					Integer bpm = ((BeatSample) it.next()).bpm;
					if (((Comparable) minBpm).compareTo((Object) bpm) > 0) {
						minBpm = bpm;
					}
				}
				Iterator it2 = list.iterator();
				if (!it2.hasNext()) {
					ThrowHelpers.throwEmpty();
					return;
				}
				Integer maxBpm = ((BeatSample) it2.next()).bpm;
				while (it2.hasNext()) {
					Integer bpm = ((BeatSample) it2.next()).bpm;
					if (((Comparable) maxBpm).compareTo((Object) bpm) < 0) {
						maxBpm = bpm;
					}
				}
				str = "Last minute: " + minBpm + " to " + maxBpm + " bpm";
			} else {
				str = "No beats yet";
			}
			Modifier sizedModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(Modifier.Companion, 1.0f), 72.0f);
			boolean descriptionChanged = composerImpl.changed(str);
			Object description = composerImpl.rememberedValue();
			SentinelValue empty = ComposerDefaults.EMPTY;
			rememberDescription: {
				if (!descriptionChanged) {
					Composer.Companion.getClass();
					if (description != empty) {
						break rememberDescription;
					}
				}
				SemanticsDescription semanticsDescription = new SemanticsDescription((byte) 11);
				description = semanticsDescription;
				semanticsDescription.description = str;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(description);
			}
			Modifier semanticsModifier = ColorUtils.semantics(sizedModifier, false, (Function1) description);
			// A value of 4 in the low bits is what the changed check on list set above, so the
			// drawer is rebuilt only when the list changed or the slot is still empty.
			int listChanged = (dirty & 0xe) != 4 ? 0 : 1;
			Object drawer = composerImpl.rememberedValue();
			rememberDrawer: {
				if (listChanged == 0) {
					Composer.Companion.getClass();
					if (drawer != empty) {
						break rememberDrawer;
					}
				}
				ChartDrawer chartDrawer = new ChartDrawer((byte) 1);
				drawer = chartDrawer;
				chartDrawer.points = list;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(drawer);
			}
			ComposeUtils.canvas(semanticsModifier, (Function1) drawer, composerImpl, 0);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			BeatUpdater updater = new BeatUpdater((byte) 1);
			updater.points = list;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Maps time j2 to an x position on a canvas inset by f on both sides. The elapsed time j2
	 * minus j is divided by 60000 and scaled to the inner width. Width 300, inset 10 and a
	 * difference of 30000 give 0.5 × 280 + 10 = 150. Values outside that span are not clamped.
	 */
	public static final float timeToX(float f, DrawScope drawScope, long j, long j2) {
		return (j2 - j) / 60000.0f * (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0f * f) + f;
	}

	/**
	 * Maps i to a y position. The offset of i from d is divided by d2, multiplied by the height
	 * minus twice f2, and subtracted from f. The result goes to ComposeWidgets.clamp with f2 and
	 * the height minus f2 as bounds. Height 200, f2 10, f 190, d 40, d2 120 and i 100 give 190 −
	 * 180 × 0.5 = 100.
	 */
	public static final float valueToY(float f, double d, double d2, DrawScope drawScope, float f2, int i) {
		return ComposeWidgets.clamp(f - (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - 2.0f * f2) * (float) ((i - d) / d2), f2, Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - f2);
	}

	/**
	 * Draws a 148-high bar chart of labeled values with animated bars, a tap handler that reports
	 * selections through function1, and an optional limit f. The bit 0x6c00 is always forced on in
	 * dirty.
	 */
	public static final void valueBarChart(List list, Float f, Function1 function1, Modifier modifier, float f2, Composer composer, int i) {
		list.getClass();
		function1.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-671358342);
		int dirty = i | (composerImpl.changed(list) ? 4 : 2) | (composerImpl.changed(f) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128) | 0x6c00;
		Modifier currentModifier;
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
			currentModifier = Modifier.Companion;
			ProvideContextKey marker = EmptyComposition.marker;
			// An empty list closes the restart group right away, registers an updater with height
			// 148, and returns without drawing anything.
			if (list.isEmpty()) {
				RecomposeScope scope = composerImpl.endRestartGroup();
				if (scope != null) {
					BeatsEmptyUpdater updater = new BeatsEmptyUpdater((byte) 0);
					updater.points = list;
					updater.limit = f;
					updater.onSelect = function1;
					updater.modifier = currentModifier;
					updater.height = 148.0f;
					VarHandle.storeStoreFence();
					scope.updateScope = updater;
					return;
				}
				return;
			}
			TextMeasureHelper textMeasurer = EqualityHelper.rememberTextMeasurer(composerImpl);
			ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
			for (ChartPoint point : (List<ChartPoint>) list) {
				String label = point.label;
				Float value = point.value;
				arrayList.add(new ColoredLabel(label, value));
			}
			// The animation target is the list of label and value pairs, so a change in any label
			// or value starts a new animation.
			AnimatedValue animatedValues = AnimationUtils.animateAsState(arrayList, 0, composerImpl, 0, 2);
			Iterator it = list.iterator();
			if (!it.hasNext()) {
				ThrowHelpers.throwEmpty();
				return;
			}
			Float firstValue = ((ChartPoint) it.next()).value;
			float zero = 0.0f;
			float fMax;
			if (firstValue != null) {
				fMax = firstValue;
			} else {
				fMax = 0.0f;
			}
			while (it.hasNext()) {
				Float nextValue = ((ChartPoint) it.next()).value;
				fMax = Math.max(fMax, nextValue != null ? nextValue.floatValue() : 0.0f);
			}
			// The scale top is the largest value (null counts as 0), raised to at least the limit
			// and at least 1, then rounded up. Values 3.2, null and 7.4 with limit 5 give 8;
			// all-zero values with no limit give 1.
			float fCeil = (float) Math.ceil(Math.max(fMax, Math.max(f != null ? f.floatValue() : zero, 1.0f)));
			Modifier fillWidth = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(currentModifier, 1.0f), 148.0f);
			int listChanged = dirty & 0xe;
			int listDirty = listChanged != 4 ? 0 : 1;
			Object description = composerImpl.rememberedValue();
			SentinelValue empty = ComposerDefaults.EMPTY;
			rememberDescription: {
				if (listDirty == 0) {
					Composer.Companion.getClass();
					if (description != empty) {
						break rememberDescription;
					}
				}
				ChartDrawer chartDrawer = new ChartDrawer((byte) 3);
				description = chartDrawer;
				chartDrawer.points = list;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(description);
			}
			Modifier modifierB = ColorUtils.semantics(fillWidth, false, (Function1) description);
			// The tap handler is rebuilt when the list changed or when function1 changed, which
			// the changed check marks as 256 in bits 0x380.
			int tapDirty = (listChanged != 4 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
			Object tapHandler = composerImpl.rememberedValue();
			rememberTap: {
				if (tapDirty == 0) {
					Composer.Companion.getClass();
					if (tapHandler != empty) {
						break rememberTap;
					}
				}
				TapHandler handler = new TapHandler((byte) 3);
				tapHandler = handler;
				handler.points = list;
				handler.onSelect = function1;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(tapHandler);
			}
			Modifier modifierA = PointerInputs.pointerInput(modifierB, list, (PointerInputEventHandler) tapHandler);
			// The bar drawer depends on the list, the rounded maximum, the text measurer, the
			// animated values and the limit, whose change shows as 32 in bits 0x70. Any of these
			// rebuilds it.
			boolean drawInvalid = listChanged == 4 | composerImpl.changedFloat(fCeil) | composerImpl.changed(textMeasurer) | composerImpl.changed(animatedValues) | (dirty & 0x70) == 32;
			Object drawer = composerImpl.rememberedValue();
			rememberDrawer: {
				if (!drawInvalid) {
					Composer.Companion.getClass();
					if (drawer != empty) {
						break rememberDrawer;
					}
				}
				BarChartDrawer barDrawer = new BarChartDrawer((byte) 0);
				drawer = barDrawer;
				barDrawer.points = list;
				barDrawer.maxValue = fCeil;
				barDrawer.textMeasurer = textMeasurer;
				barDrawer.limit = f;
				barDrawer.animatedValues = animatedValues;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(drawer);
			}
			ComposeUtils.canvas(modifierA, (Function1) drawer, composerImpl, 0);
			// Records the fixed height, so the updater registered below restarts the chart with
			// 148 as well.
			f2 = 148.0f;
		} else {
			composerImpl.skipToGroupEnd();
			currentModifier = modifier;
		}
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			BeatsEmptyUpdater updater = new BeatsEmptyUpdater((byte) 1);
			updater.points = list;
			updater.limit = f;
			updater.onSelect = function1;
			updater.modifier = currentModifier;
			updater.height = f2;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Moves from f toward f3 by the fraction f4 / f2. f4 of zero returns f, and f4 equal to f2
	 * returns f3. For example, f 10, f3 20, f2 4 and f4 1 give 10 + 10 × 0.25 = 12.5. An f2 of
	 * zero divides by zero in floats.
	 */
	public static final float interpolateByRatio(float f, float f2, float f3, float f4) {
		return f - (f - f3) * (f4 / f2);
	}

	/**
	 * Runs function2 with two locals provided: the content color j, and the surrounding text style
	 * merged with style. The merge reads the current text style local first, so nested calls build
	 * on their outer style.
	 */
	public static final void provideContentStyle(long j, TextStyleSpec style, Function2 function2, Composer composer, int i) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-684938728);
		int dirty = (composerImpl.changedLong(j) ? 4 : 2) | i | (composerImpl.changed(style) ? 32 : 16);
		if ((i & 0x180) == 0) {
			dirty |= composerImpl.changedInstance(function2) ? 256 : 128;
		}
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			ProvideContextKey marker = EmptyComposition.marker;
			ProvidableKey[] values = new ProvidableKey[2];
			ProvidableLocal localTextStyle = TextComponents.LOCAL_TEXT_STYLE;
			TextStyleSpec merged = ((TextStyleSpec) composerImpl.consume(localTextStyle)).merge(style);
			values[0] = ContentLocals.CONTENT_COLOR.provides(ColorValues.box(j));
			values[1] = localTextStyle.provides(merged);
			// Shifting dirty right by 3 and masking with 0x70 moves function2's change bits from
			// the 0x380 group into the 0x70 group. For example, 256 becomes 32, and with the added
			// 8 the flags are 40.
			ComposeCallback.provideLocals(values, function2, composerImpl, 8 | dirty >> 3 & 0x70);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			StyleUpdater updater = new StyleUpdater((byte) 0);
			updater.color = j;
			updater.style = style;
			updater.content = function2;
			updater.changed = (short) i;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Draws a legend chart whose height grows with the legend list: 20 per legend entry plus 75.
	 * Three entries give 135. The caller's modifier is used directly.
	 */
	public static final void legendChart(List list, List list2, Modifier modifier, Composer composer, int i) {
		list.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-1696743417);
		int dirty = i | (composerImpl.changed(list) ? 4 : 2) | (composerImpl.changed(modifier) ? 256 : 128);
		RecomposeScope scope;
		LegendUpdater updater;
		// Both the empty-list path and the normal path leave this block with a scope and an
		// updater, and the shared code after it fills in the updater's fields. Only its byte tag
		// differs.
		update: {
			if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
				ProvideContextKey marker = EmptyComposition.marker;
				if (list.isEmpty()) {
					scope = composerImpl.endRestartGroup();
					if (scope != null) {
						updater = new LegendUpdater((byte) 0);
						break update;
					}
					return;
				}
				TextMeasureHelper textMeasurer = EqualityHelper.rememberTextMeasurer(composerImpl);
				ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
				for (LabelItem item : (List<LabelItem>) list) {
					String label = item.label;
					Integer count = item.count;
					arrayList.add(new ColoredLabel(label, count));
				}
				// The labels and counts are animated as one list, with 700 passed to
				// animateAsState.
				AnimatedValue animatedValues = AnimationUtils.animateAsState(arrayList, 700, composerImpl, 48, 0);
				float fSize = 20.0f * list2.size() + 57.0f + 18.0f;
				Modifier fillWidth = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(modifier, 1.0f), fSize);
				int listChanged = dirty & 0xe;
				int listDirty = listChanged != 4 ? 0 : 1;
				Object description = composerImpl.rememberedValue();
				SentinelValue empty = ComposerDefaults.EMPTY;
				rememberDescription: {
					if (listDirty == 0) {
						Composer.Companion.getClass();
						if (description != empty) {
							break rememberDescription;
						}
					}
					ChartDrawer chartDrawer = new ChartDrawer((byte) 4);
					description = chartDrawer;
					chartDrawer.points = list;
					VarHandle.storeStoreFence();
					composerImpl.updateRememberedValue(description);
				}
				Modifier modifierB = ColorUtils.semantics(fillWidth, false, (Function1) description);
				// The drawer is rebuilt when the points changed, the text measurer or animated
				// values changed, or the legend list changed.
				boolean drawInvalid = listChanged == 4 | composerImpl.changed(textMeasurer) | composerImpl.changed(animatedValues) | composerImpl.changed(list2);
				Object drawer = composerImpl.rememberedValue();
				rememberDrawer: {
					if (!drawInvalid) {
						Composer.Companion.getClass();
						if (drawer != empty) {
							break rememberDrawer;
						}
					}
					LegendDrawer legendDrawer = new LegendDrawer((byte) 8);
					drawer = legendDrawer;
					legendDrawer.points = list;
					legendDrawer.textMeasurer = textMeasurer;
					legendDrawer.legend = list2;
					legendDrawer.animatedValues = animatedValues;
					VarHandle.storeStoreFence();
					composerImpl.updateRememberedValue(drawer);
				}
				ComposeUtils.canvas(modifierB, (Function1) drawer, composerImpl, 0);
			} else {
				composerImpl.skipToGroupEnd();
			}
			scope = composerImpl.endRestartGroup();
			if (scope == null) {
				return;
			}
			updater = new LegendUpdater((byte) 1);
		}
		updater.points = list;
		updater.legend = list2;
		updater.modifier = modifier;
		VarHandle.storeStoreFence();
		scope.updateScope = updater;
	}

	/**
	 * Creates a holder with its factory, a sync state that refers back to the holder, fresh sync
	 * flags, and three mutable boolean states, each starting at false. The final fence publishes
	 * these fields together with the returned holder.
	 */
	public static final ColorSchemeHolder createStateHolder(Function1 function1) {
		ColorSchemeHolder holder = new ColorSchemeHolder();
		holder.factory = function1;
		SyncStateHolder syncState = new SyncStateHolder();
		syncState.owner = holder;
		VarHandle.storeStoreFence();
		holder.syncState = syncState;
		holder.flags = new SyncFlags();
		Boolean bool = Boolean.FALSE;
		holder.primaryFlag = EqualityHelper.mutableStateOf(bool);
		holder.secondaryFlag = EqualityHelper.mutableStateOf(bool);
		holder.tertiaryFlag = EqualityHelper.mutableStateOf(bool);
		VarHandle.storeStoreFence();
		return holder;
	}

	/**
	 * Finds the first modifier node carrying SemanticsCarrier in the layout node's chain and
	 * returns its node together with z, the layout node and the node's config, or a new NodeStack
	 * when there is none. If no carrier is found, found stays null and the dereference before the
	 * return throws.
	 */
	public static final NodeParentInfo createSemanticsNode(LayoutNode layoutNode, boolean z) {
		ModifierNodeRef modifierNodeRef = layoutNode.M.f;
		int aggregate = modifierNodeRef.aggregateKinds & 8;
		ModifierNodeRef found = null;
		if (aggregate != 0) {
			// Walk the modifier chain, including delegates, for the first semantics node
			search: for (; modifierNodeRef != null; modifierNodeRef = modifierNodeRef.child) {
				// Only nodes whose kind bits include 8 are searched. Inside one node the search
				// runs depth-first through delegate chains, with an explicit stack for branches.
				if ((modifierNodeRef.kinds & 8) != 0) {
					ModifierNodeRef current = modifierNodeRef;
					NodeArray stack = null;
					while (current != null) {
						if (current instanceof SemanticsCarrier) {
							found = current;
							break search;
						}
						if ((current.kinds & 8) != 0 && current instanceof ParentNode) {
							ModifierNodeRef delegate = ((ParentNode) current).delegate;
							int matches = 0;
							for (; delegate != null; delegate = delegate.child) {
								if ((delegate.kinds & 8) != 0) {
									// The first matching delegate becomes the next node to visit.
									// Further matches push the pending node (once) and then
									// themselves onto a stack that is created only when a second
									// match appears.
									if (++matches == 1) {
										current = delegate;
									} else {
										if (stack == null) {
											stack = new NodeArray(new ModifierNodeRef[16]);
										}
										if (current != null) {
											stack.add(current);
											current = null;
										}
										stack.add(delegate);
									}
								}
							}
							// With exactly one matching delegate, the loop goes on with it
							// directly; otherwise the next node is popped from the stack.
							if (matches == 1) {
								continue;
							}
						}
						current = ComposeUtils.popNode(stack);
					}
				}
				// The walk stops at a node whose aggregate kind bits lack 8, because no node
				// further along the chain can match.
				if ((modifierNodeRef.aggregateKinds & 8) == 0) {
					break;
				}
			}
		}
		found.getClass();
		ModifierNodeRef outerNode = ((ModifierNodeRef) (SemanticsCarrier) found).node;
		NodeStack config = layoutNode.w();
		NodeStack nodeStack = config == null ? new NodeStack() : config;
		return new NodeParentInfo(outerNode, z, layoutNode, nodeStack);
	}

	/**
	 * Emits a layout node with the given modifier and a measure policy that is remembered once as
	 * MeasurePolicies.EMPTY, then runs the slot content inside that node.
	 */
	public static final void layoutContainer(Modifier modifier, SlotStorage slotTable, Composer composer, int i) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-1854833411);
		int dirty = i | (composerImpl.changed(modifier) ? 4 : 2);
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			ProvideContextKey marker = EmptyComposition.marker;
			// The policy is stored on the first pass only and is never replaced, since it is not
			// keyed on any argument.
			Object policy = composerImpl.rememberedValue();
			Composer.Companion.getClass();
			if (policy == ComposerDefaults.EMPTY) {
				policy = MeasurePolicies.EMPTY;
				composerImpl.updateRememberedValue(policy);
			}
			MeasurePolicy measurePolicy = (MeasurePolicy) policy;
			int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
			CompositionLocalMap localMap = composerImpl.currentLocalMap();
			Modifier materialized = ComposeUtils.materializeModifier(composerImpl, modifier);
			NodeLayoutDefaults.Companion.getClass();
			NodeKeys nodeKeys = NodeKeys.INSTANCE;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(LayoutNode.X);
			} else {
				composerImpl.useNode();
			}
			ComposerEffects.set(composerImpl, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
			ComposerEffects.set(composerImpl, NodeKeys.SET_LOCALS, localMap);
			Integer hash = hashCode;
			ComposerEffects.set(composerImpl, NodeKeys.SET_HASH, hash);
			NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
			ComposerEffects.updateHash(composerImpl);
			ComposerEffects.set(composerImpl, NodeKeys.SET_MODIFIER, materialized);
			PathUtils.invokeContent(6, slotTable, composerImpl, true);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			PathUpdater updater = new PathUpdater((byte) 1);
			updater.modifier = modifier;
			updater.content = slotTable;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Draws a full-width row of three pill-shaped segments spaced 4 apart, each with weight 1 and
	 * colored by position relative to num.
	 */
	public static final void stepIndicator(Integer num, Modifier modifier, Composer composer, int i) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(1437800181);
		int dirty = i | (composerImpl.changed(num) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16);
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			ProvideContextKey marker = EmptyComposition.marker;
			Modifier fillWidth = androidx.compose.foundation.layout.b.c(modifier, 1.0f);
			Dp spacing = Arrangements.spacedBy(4.0f);
			LayoutAlignment.Companion.getClass();
			RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(spacing, Alignments.ROW_ALIGNMENT, composerImpl, 0);
			int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
			CompositionLocalMap localMap = composerImpl.currentLocalMap();
			Modifier materialized = ComposeUtils.materializeModifier(composerImpl, fillWidth);
			NodeLayoutDefaults.Companion.getClass();
			NodeKeys nodeKeys = NodeKeys.INSTANCE;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(LayoutNode.X);
			} else {
				composerImpl.useNode();
			}
			ComposerEffects.set(composerImpl, NodeKeys.SET_MEASURE_POLICY, rowPolicy);
			ComposerEffects.set(composerImpl, NodeKeys.SET_LOCALS, localMap);
			Integer hash = hashCode;
			ComposerEffects.set(composerImpl, NodeKeys.SET_HASH, hash);
			NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
			ComposerEffects.updateHash(composerImpl);
			ComposerEffects.set(composerImpl, NodeKeys.SET_MODIFIER, materialized);
			composerImpl.startReplaceGroup(1637812951);
			// With a null num every segment uses the track color. Otherwise steps below num are
			// primary, the step equal to num is primary at half alpha, and later steps use the
			// track color. num 1 gives primary, half primary, track; num 3 or more makes all three
			// primary.
			for (int step = 0; step < 3; step++) {
				long color = num == null ? ChartDimens.TRACK
						: step < num.intValue() ? ChartDimens.PRIMARY : step == num.intValue() ? ColorValues.copyWithAlpha(0.5f, ChartDimens.PRIMARY) : ChartDimens.TRACK;
				ModifierCompanion companion = Modifier.Companion;
				SpacerMarker weight = new SpacerMarker(1.0f, true);
				companion.getClass();
				BoxLayouts.box(ToggleSyncJob.background(MathHelper.clip(androidx.compose.foundation.layout.b.d(weight, 3.0f), ShapeTokens.PILL), color, ColorMath.RECTANGLE), composerImpl, 0);
			}
			// end(false) closes the replace group around the loop, and end(true) then closes the
			// row node.
			composerImpl.end(false);
			composerImpl.end(true);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			Block3 updater = new Block3((byte) 17);
			updater.first = num;
			updater.second = modifier;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Renders a column containing the sync button, a progress step row and a status text. The
	 * shown status can be hidden after a finished sync, the button state and text color are chosen
	 * from that status, and effects track running state and previous status. Passing bit 0x40 in
	 * i2 makes z2 default to true, which selects the primary button style.
	 */
	public static final void syncStatusFooter(SyncStatus chSyncStatus, Function0 function0, ModifierCompanion modifier, String str, String str2, boolean z, boolean z2, long j, Composer composer, int i, int i2) {
		SyncStatus initialStatus = chSyncStatus;
		String fallbackMessage = str;
		function0.getClass();
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-1408226995);
		// The modifier group (0x180) and several later groups are forced on, so only the status,
		// function0, str and, when no default applies, z2 go through changed checks.
		int dirty = (composerImpl.changed(chSyncStatus) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16) | 0x180 | (composerImpl.changed(str) ? 2048 : 1024);
		int dirty1 = 0x36000 | dirty;
		int primaryDefault = i2 & 0x40;
		if (primaryDefault != 0) {
			dirty1 = 0x1b6000 | dirty;
		} else if ((0x180000 & i) == 0) {
			dirty1 |= composerImpl.changedBoolean(z2) ? 1048576 : 524288;
		}
		int dirty2 = dirty1 | 0xc00000;
		ModifierCompanion currentModifier;
		String buttonLabel;
		if (composerImpl.shouldExecute(dirty2 & 1, (0x492493 & dirty2) != 4793490)) {
			currentModifier = Modifier.Companion;
			if (primaryDefault != 0) {
				z2 = true;
			}
			ProvideContextKey marker = EmptyComposition.marker;
			int statusChanged = dirty2 & 0xe;
			int statusDirty = statusChanged != 4 ? 0 : 1;
			Object hiddenState = composerImpl.rememberedValue();
			SentinelValue empty = ComposerDefaults.EMPTY;
			// The hidden flag is recreated as false whenever the status changed, so a newly
			// arriving result starts out visible again.
			if (statusDirty == 0) {
				Composer.Companion.getClass();
				if (hiddenState == empty) {
					hiddenState = EqualityHelper.mutableStateOf(Boolean.FALSE);
					composerImpl.updateRememberedValue(hiddenState);
				}
			} else {
				hiddenState = EqualityHelper.mutableStateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(hiddenState);
			}
			ReadableValue hidden = (MutableValue) hiddenState;
			SessionConfig sessionConfig = (SessionConfig) composerImpl.consume(SessionLocals.LOCAL_CONFIG);
			// Running, current and previous are created once and never reset here. Current and
			// previous start from the status seen on the first pass.
			Object runningState = composerImpl.rememberedValue();
			Composer.Companion.getClass();
			if (runningState == empty) {
				runningState = EqualityHelper.mutableStateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(runningState);
			}
			ReadableValue running = (MutableValue) runningState;
			Object currentState = composerImpl.rememberedValue();
			if (currentState == empty) {
				currentState = EqualityHelper.mutableStateOf(chSyncStatus);
				composerImpl.updateRememberedValue(currentState);
			}
			MutableValue current = (MutableValue) currentState;
			Object previousState = composerImpl.rememberedValue();
			if (previousState == empty) {
				previousState = EqualityHelper.mutableStateOf(chSyncStatus);
				composerImpl.updateRememberedValue(previousState);
			}
			MutableValue previous = (MutableValue) previousState;
			// The status tracker is rebuilt when the status or the session config changed, and it
			// is launched as an effect keyed on the status.
			boolean trackerInvalid = statusChanged == 4 | composerImpl.changedInstance(sessionConfig);
			Object tracker = composerImpl.rememberedValue();
			ReadableValue runningRef;
			MutableValue currentRef;
			if (!trackerInvalid && tracker != empty) {
				runningRef = running;
				currentRef = current;
			} else {
				StatusTracker statusTracker = new StatusTracker(chSyncStatus, runningRef = running, currentRef = current, sessionConfig, null, (byte) 2);
				composerImpl.updateRememberedValue(statusTracker);
				tracker = statusTracker;
			}
			ComposeCallback.launchedEffect(composerImpl, (Function2) tracker, chSyncStatus);
			Boolean isRunning = (Boolean) runningRef.getValue();
			isRunning.booleanValue();
			Object resetter = composerImpl.rememberedValue();
			ReadableValue runningFlag;
			SyncStatus shownStatus;
			if (resetter == empty) {
				resetter = new EffectBlock(runningFlag = runningRef, currentRef, previous, null, (byte) 11);
				shownStatus = null;
				composerImpl.updateRememberedValue(resetter);
			} else {
				runningFlag = runningRef;
				shownStatus = null;
			}
			// The resetter effect is keyed on the running flag's current value, so it starts again
			// each time that flag flips.
			ComposeCallback.launchedEffect(composerImpl, (Function2) resetter, isRunning);
			// The click handler captures the status, the sync callback, the running flag and
			// previous. It is rebuilt when the status changed or when function0 changed, which
			// shows as 32 in bits 0x70.
			int clickDirty = (statusChanged != 4 ? 0 : 1) | ((dirty2 & 0x70) == 32 ? 1 : 0);
			Object clickHandler = composerImpl.rememberedValue();
			if (clickDirty != 0 || clickHandler == empty) {
				SyncClickHandler handler = new SyncClickHandler((byte) 1);
				clickHandler = handler;
				handler.status = chSyncStatus;
				handler.onSync = function0;
				handler.running = runningFlag;
				handler.previous = previous;
				VarHandle.storeStoreFence();
				composerImpl.updateRememberedValue(clickHandler);
			}
			Function0 onClick = (Function0) clickHandler;
			boolean isResult = chSyncStatus instanceof SyncRunning;
			// Only a SyncRunning status launches the hide task, keyed on that status and on 4000L;
			// the task receives the hidden state. Both branches open a replace group with their
			// own key so the slot layout stays consistent whichever branch runs.
			if (isResult) {
				composerImpl.startReplaceGroup(751524954);
				Long delayMillis = 4000L;
				boolean hideInvalid = statusChanged == 4 | composerImpl.changed(hidden);
				Object hideTask = composerImpl.rememberedValue();
				if (hideInvalid || hideTask == empty) {
					hideTask = new EffectTask(chSyncStatus, hidden, null, (byte) 16);
					composerImpl.updateRememberedValue(hideTask);
				}
				ComposeCallback.launchedEffectWithKeys(chSyncStatus, delayMillis, (Function2) hideTask, composerImpl);
				composerImpl.end(false);
			} else {
				composerImpl.startReplaceGroup(751889173);
				composerImpl.end(false);
			}
			// The status is shown unless it is a SyncRunning whose hidden flag is set; in that
			// case shownStatus stays null and the footer looks idle.
			if (!isResult || !(Boolean) hidden.getValue()) {
				shownStatus = initialStatus;
			}
			SyncButtonState buttonState;
			// A null status gives Idle. A SyncRunning with no error gives Done, and one with an
			// error gives Idle. Any other status gives Busy.
			if (shownStatus == null) {
				buttonState = SyncButtonState.Idle;
			} else if (shownStatus instanceof SyncRunning) {
				if (((SyncRunning) shownStatus).error == null) {
					buttonState = SyncButtonState.Done;
				} else {
					buttonState = SyncButtonState.Idle;
				}
			} else {
				buttonState = SyncButtonState.Busy;
			}
			// The status message wins; without one the fallback str is used, and without that an
			// empty string.
			String message = SentinelValue.statusMessage(shownStatus);
			if (message == null) {
				if (str == null) {
					message = "";
				} else {
					message = fallbackMessage;
				}
			}
			long textColor;
			// A failed SyncRunning is shown in the error color, and one with no error and a count
			// above zero in the success color. Other shown statuses use ON_SURFACE, and a hidden
			// or absent status uses SECONDARY.
			if (shownStatus instanceof SyncRunning) {
				SyncRunning result = (SyncRunning) shownStatus;
				if (result.failed) {
					textColor = ChartDimens.ERROR;
				} else if (result.error == null && result.count > 0) {
					textColor = ChartDimens.SUCCESS;
				} else {
					textColor = shownStatus == null ? ChartDimens.SECONDARY : ChartDimens.ON_SURFACE;
				}
			} else {
				textColor = shownStatus == null ? ChartDimens.SECONDARY : ChartDimens.ON_SURFACE;
			}
			Modifier fillWidth = androidx.compose.foundation.layout.b.c(currentModifier, 1.0f);
			Dp spacing = Arrangements.spacedBy(10.0f);
			LayoutAlignment.Companion.getClass();
			ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignments.COLUMN_ALIGNMENT, composerImpl, 0);
			int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
			CompositionLocalMap localMap = composerImpl.currentLocalMap();
			Modifier materialized = ComposeUtils.materializeModifier(composerImpl, fillWidth);
			NodeLayoutDefaults.Companion.getClass();
			NodeKeys nodeKeys = NodeKeys.INSTANCE;
			composerImpl.startNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(LayoutNode.X);
			} else {
				composerImpl.useNode();
			}
			ComposerEffects.set(composerImpl, NodeKeys.SET_MEASURE_POLICY, columnPolicy);
			ComposerEffects.set(composerImpl, NodeKeys.SET_LOCALS, localMap);
			Integer hash = hashCode;
			ComposerEffects.set(composerImpl, NodeKeys.SET_HASH, hash);
			NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
			ComposerEffects.updateHash(composerImpl);
			ComposerEffects.set(composerImpl, NodeKeys.SET_MODIFIER, materialized);
			Modifier buttonModifier = androidx.compose.foundation.layout.b.c(currentModifier, 1.0f);
			// z2 chooses the primary or the secondary button. Both get the same labels, click
			// handler, state and colors, each inside its own replace group.
			if (z2) {
				composerImpl.startReplaceGroup(-1618772809);
				ComposeWidgets.primarySyncButton("Sync now", onClick, buttonModifier, buttonState, "Syncing", "Synced", true, ComposeWidgets.defaultButtonColors(), composerImpl, 1794438, 0);
				composerImpl.end(false);
				buttonLabel = "Sync now";
			} else {
				composerImpl.startReplaceGroup(-1618600263);
				ComposeWidgets.secondarySyncButton("Sync now", onClick, buttonModifier, buttonState, "Syncing", "Synced", true, ComposeWidgets.defaultButtonColors(), composerImpl, 1794438, 0);
				buttonLabel = "Sync now";
				composerImpl.end(false);
			}
			// The step row is always emitted, and a null progress step sets its alpha to 0, so it
			// stays in the layout but is not visible.
			stepIndicator(SentinelValue.progressStep(shownStatus), ComposeCallback.alpha(currentModifier, SentinelValue.progressStep(shownStatus) == null ? 0.0f : 1.0f), composerImpl, 0);
			TextStyleSpec labelStyle = TextStyles.LABEL;
			TextOverflowKind.Companion.getClass();
			Modifier textModifier = androidx.compose.foundation.layout.b.c(currentModifier, 1.0f);
			Object semanticsBlock = composerImpl.rememberedValue();
			if (semanticsBlock == empty) {
				semanticsBlock = new SemanticsBlock((byte) 1);
				composerImpl.updateRememberedValue(semanticsBlock);
			}
			TextComponents.text(message, ColorUtils.semantics(textModifier, false, (Function1) semanticsBlock), textColor, 0L, 0L, null, 0L, 2, false, 2, 2, labelStyle, composerImpl, 0, 221568, 77816);
			composerImpl.end(true);
			// After an executed pass the updater records z as true and j as 4000, whatever the
			// caller passed. On the skip path the caller's values are kept.
			z = true;
			j = 4000L;
		} else {
			composerImpl.skipToGroupEnd();
			buttonLabel = str2;
			currentModifier = modifier;
		}
		RecomposeScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			SyncStatusUpdater updater = new SyncStatusUpdater();
			updater.status = chSyncStatus;
			updater.onSync = function0;
			updater.modifier = currentModifier;
			updater.fallbackMessage = str;
			updater.buttonLabel = buttonLabel;
			updater.enabled = z;
			updater.primary = z2;
			// The delay is narrowed to a short for storage; 4000 fits within the short range.
			updater.delay = (short) (int) j;
			updater.changed = i;
			updater.defaults = (short) i2;
			VarHandle.storeStoreFence();
			scope.updateScope = updater;
		}
	}

	/**
	 * Returns a non-null holder unchanged. For null it reports "Inconsistent composition" through
	 * EmptyComposition and then calls CoroutineErrors.throwUnreachable.
	 */
	public static final Worker2Holder requireComposition(Worker2Holder worker2Holder) {
		if (worker2Holder == null) {
			worker2Holder = null;
		}
		if (worker2Holder != null) {
			return worker2Holder;
		}
		EmptyComposition.reportError("Inconsistent composition");
		CoroutineErrors.throwUnreachable();
		return null;
	}

	/**
	 * Pairs the block with a new Continuation2; the fence publishes both fields before the stub is
	 * returned.
	 */
	public static final ContinuationStub createContinuationStub(SuspendBlock block) {
		block.getClass();
		ContinuationStub stub = new ContinuationStub();
		stub.block = block;
		stub.continuation = new Continuation2();
		VarHandle.storeStoreFence();
		return stub;
	}

	/**
	 * Cancels the context's job with the given exception; a context without a job is left alone.
	 */
	public static final void cancelJob(ModifierChain context, CancellationException cancellationException) {
		Worker2 job = (Worker2) context.find(ContextKeys.JOB);
		if (job != null) {
			job.cancel(cancellationException);
		}
	}

	/**
	 * Returns a state seeded once with the flow's current value. A collector bound to the owner's
	 * lifecycle, with STARTED as the minimum state, feeds that state. The same state object is
	 * returned on every pass, while the collector, producer and launcher are replaced when their
	 * keys change.
	 */
	public static final MutableValue collectAsStateWithLifecycle(StateStream flow, Composer composer) {
		Object[] keys = new Object[4];
		keys[0] = flow;
		LocalKey localOwner = LifecycleKeys.LOCAL_LIFECYCLE_OWNER;
		LifecycleOwner owner = (LifecycleOwner) ((ComposerImpl) composer).consume(localOwner);
		LifecycleState minState = LifecycleState.STARTED;
		ProvideContextKey marker = EmptyComposition.marker;
		Object initialValue = flow.getValue();
		Lifecycle lifecycle = owner.getLifecycle();
		keys[1] = lifecycle;
		keys[2] = minState;
		EmptyContext context = (EmptyContext) (keys[3] = EmptyContext.INSTANCE);
		ComposerImpl composerImpl = (ComposerImpl) composer;
		// The collector is rebuilt when the lifecycle, the minimum state's ordinal, the context or
		// the flow changes.
		boolean collectorInvalid = composerImpl.changedInstance(lifecycle) | composerImpl.changedInt(minState.ordinal()) | composerImpl.changedInstance(context) | composerImpl.changedInstance(flow);
		Object collector = composerImpl.rememberedValue();
		SentinelValue empty = ComposerDefaults.EMPTY;
		rememberCollector: {
			if (!collectorInvalid) {
				Composer.Companion.getClass();
				if (collector != empty) {
					break rememberCollector;
				}
			}
			collector = new EffectBlock(lifecycle, flow, null);
			composerImpl.updateRememberedValue(collector);
		}
		Function2 function2 = (Function2) collector;
		Object stateHolder = composerImpl.rememberedValue();
		Composer.Companion.getClass();
		if (stateHolder == empty) {
			stateHolder = EqualityHelper.mutableStateOf(initialValue);
			composerImpl.updateRememberedValue(stateHolder);
		}
		MutableValue state = (MutableValue) stateHolder;
		Object[] keysCopy = Arrays.copyOf(keys, 4);
		boolean producerChanged = composerImpl.changedInstance(function2);
		Object producer = composerImpl.rememberedValue();
		if (producerChanged || producer == empty) {
			producer = new StateCollector(function2, state, null, (byte) 1);
			composerImpl.updateRememberedValue(producer);
		}
		Function2 function22 = (Function2) producer;
		ModifierChain applyContext = composerImpl.applyContext;
		Object[] effectKeys = Arrays.copyOf(keysCopy, keysCopy.length);
		// The key count goes into the check first, so a change in the number of keys also counts
		// as a change, then each key is compared in order.
		boolean keysChanged = composerImpl.changedInt(effectKeys.length);
		for (Object key : effectKeys) {
			keysChanged |= composerImpl.changed(key);
		}
		Object launcher = composerImpl.rememberedValue();
		// With no key change and a launcher already stored, the existing launcher keeps running
		// and the state is returned as it is. Otherwise a new EffectLauncher is stored with the
		// apply context and the producer.
		if (!keysChanged) {
			Composer.Companion.getClass();
			if (launcher != empty) {
				return state;
			}
		}
		composerImpl.updateRememberedValue(new EffectLauncher(applyContext, function22));
		return state;
	}

	/**
	 * All four edges are inclusive: for a rectangle from 0 to 10 on both axes, the points (10, 5)
	 * and (0, 0) are inside and (10.1, 5) is not.
	 */
	public static final boolean containsPoint(AnchorRange anchorRange, float f, float f2) {
		return anchorRange.left <= f && f <= anchorRange.right && anchorRange.top <= f2 && f2 <= anchorRange.bottom;
	}

	/**
	 * Builds a store holding the value and a factory bound to key. The first fence publishes the
	 * factory's key before the store refers to it, and the second publishes the store's fields.
	 */
	public static final RetainedStore createRetainedStore(RetainedKey key, RetainedValue value) {
		value.getClass();
		RetainedFactory factory = new RetainedFactory();
		factory.key = key;
		VarHandle.storeStoreFence();
		RetainedStore store = new RetainedStore();
		store.value = value;
		store.factory = factory;
		VarHandle.storeStoreFence();
		return store;
	}

	/**
	 * Draws the outline source in color j at full alpha. A rectangle is drawn from its packed
	 * top-left and size. A rounded rectangle uses its path when it has one, otherwise its bounds.
	 * A circle is drawn from its path. Any other source goes to throwNoBranch.
	 */
	public static void drawOutline(DrawScope drawScope, PaintableSource paintableSource, long j) {
		DrawScope.Companion.getClass();
		PaintDefaults paintDefaults = PaintDefaults.INSTANCE;
		if (paintableSource instanceof RectSource) {
			AnchorRange rect = ((RectSource) paintableSource).rect;
			float left = rect.left;
			float top = rect.top;
			// The top-left point and the size are each packed into one long with x or width in the
			// high 32 bits and y or height in the low 32 bits.
			long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
			float width = rect.right - rect.left;
			float height = rect.bottom - rect.top;
			drawScope.drawRect(3, j, topLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
			return;
		}
		boolean isRoundRect = paintableSource instanceof RoundRectSource;
		ImageDefaults fill = ImageDefaults.INSTANCE;
		if (isRoundRect) {
			RoundRectSource roundRectSource = (RoundRectSource) paintableSource;
			PathData path = roundRectSource.path;
			if (path != null) {
				drawScope.drawPath(path, j, 1.0f, fill);
				return;
			}
			RoundedBounds bounds = roundRectSource.roundRect;
			float top = bounds.top;
			float left = bounds.left;
			// Only the x radius of the top-left corner is read, and it fills both halves of the
			// packed radius. Other corners and the y radius are ignored, so rounding is drawn
			// uniformly.
			float radius = Float.intBitsToFloat((int) (bounds.topLeftCornerRadius >> 32));
			long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
			float width = bounds.right - left;
			float height = bounds.bottom - top;
			drawScope.drawRoundRect(j, topLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
					(long) Float.floatToRawIntBits(radius) << 32
					| Float.floatToRawIntBits(radius) & 0xffffffffL, fill);
			return;
		}
		if (paintableSource instanceof CircleSource) {
			drawScope.drawPath(((CircleSource) paintableSource).path, j, 1.0f, fill);
			return;
		}
		CoroutineErrors.throwNoBranch();
	}

	/**
	 * Throws the job's own cancellation exception when the context has a job that is no longer
	 * active; without a job it returns normally.
	 */
	public static final void ensureActive(ModifierChain context) {
		Worker2 job = (Worker2) context.find(ContextKeys.JOB);
		if (job != null && !job.isActive()) {
			throw job.getCancellationException();
		}
	}

	/**
	 * String concatenation renders the object through String.valueOf, so a null argument starts
	 * the message with "null".
	 */
	public static final String saverErrorMessage(Object it) {
		return it + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
	}
}
