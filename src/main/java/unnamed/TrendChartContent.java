/*
 * Composable body that lays out a vertically scrolling dashboard column. It shows an optional
 * badge when the snapshot has a message, then the TodayCard, then an inner column of section
 * cards. Each column is emitted by hand: build a measure policy, read the composite key hash and
 * the current composition locals, and materialize the modifier. Then start a reusable node, create
 * or reuse it, and apply the policy, locals, hash and modifier setters before emitting children.
 * The fields hold the inputs captured when the lambda was built and are read on each invocation.
 */
package unnamed;

import dev.welmerio.halo.feature.ring.sync.SyncReport;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrendChartContent implements Function3<BoxScope, Composer, Integer, Unit> {
	public ScrollState modifier;
	public WearerSnapshot state;
	public Function0 colors;
	public DayState summary;
	public Instant first;
	public SyncReport band;
	public Function0 onClick;
	public Function1 onLongClick;

	public TrendChartContent(ScrollState modifier, WearerSnapshot state, Function0 colors, DayState summary, Instant first, SyncReport band, Function0 onClick, Function1 onLongClick) {
		this.modifier = modifier;
		this.state = state;
		this.colors = colors;
		this.summary = summary;
		this.first = first;
		this.band = band;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
	}
	
	@Override
	public Unit invoke(BoxScope v, Composer v2, Integer v3) {
		ScrollState m = modifier;
		WearerSnapshot s = state;
		Function0 c = colors;
		DayState day = summary;
		Instant origin = first;
		SyncReport forecast = band;
		Function0 click = onClick;
		Function1 longClick = onLongClick;
		
		BoxScope scope = v;
		Composer composer = v2;
		int i = (Integer) v3;
		scope.getClass();
		// The body runs unless bits 0 and 4 of the changed flags equal exactly 16. In that case
		// the composer may skip the whole group.
		boolean b = (i & 17) != 16;
		int i2 = i & 1;
		Composer impl = composer;
		if (impl.shouldExecute(b, i2)) {
			Modifier.Companion sessionConfig = Modifier.Companion;
			// The outer column fills the available size with fraction 1.0.
			Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
			sessionConfig.then(fill);
			// Makes the filled area scrollable by m, then adds padding around the column.
			Modifier padded = ChartDrawing.paddingEach(ArrangementImpl.withScroll(fill, m, true), 0f, 0f, 0f, 24f, 7);
			Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
			Alignment.Horizontal start = Alignment.Companion.getStart();
			// The outer column stacks children from the top and aligns them to the start edge.
			MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, start, impl, 0);
			int hash = Long.hashCode(impl.getCompositeKeyHashCode());
			CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
			Modifier composed = ComposedModifierKt.materializeModifier(impl, padded);
			NodeKeys keys = NodeKeys.INSTANCE;
			// On first composition (inserting) a new node is created with factory; on
			// recomposition the existing node is reused. Each startReusableNode is closed by one
			// of the endNode calls at the end.
			impl.startReusableNode();
			boolean z = impl.getInserting();
			Function0 factory = ComposeUiNode.Companion.getConstructor();
			if (z) impl.createNode(factory); else impl.useNode();
			Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			ComposerEffects.update(impl, setPolicy, policy);
			Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			ComposerEffects.update(impl, setLocals, locals);
			Integer boxedHash = hash;
			Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			ComposerEffects.update(impl, setHash, boxedHash);
			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			NodeKeys keys2 = NodeKeys.INSTANCE;
			ComposerEffects.update(impl, setModifier, composed);
			// Both branches open a replace group with their own key. This keeps the group
			// structure consistent when message changes between null and non-null.
			if (s.message != null) {
				impl.startReplaceGroup(957970073);
				boolean loading = s.connected;
				// The badge gets horizontal padding of 20 and then a further paddingEach with 8 as
				// its top value. c and s.connected are passed through to it.
				MeasureHelper.badge(ChartDrawing.paddingEach(ChartDrawing.paddingSymmetric(sessionConfig, 20.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13), null, null, c, loading, true, impl, 196608, 6);
				impl.endReplaceGroup();
			} else {
				impl.startReplaceGroup(958140604);
				impl.endReplaceGroup();
			}
			int stability = WearerSnapshot.$stable;
			int flags = stability | 64;
			DashboardComposablesKt.TodayCard(s, day, origin, forecast, click, impl, flags);

			// Inner column holding the remaining cards.
			Modifier innerPadding = ChartDrawing.paddingSymmetric(sessionConfig, 20.0f, 0.0f, 2);
			// The inner column spaces its children 12 apart. It reuses the factory and the four
			// setters taken for the outer node.
			MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(ArrangementImpl.spacedBy(12.0f), start, impl, 0);
			int innerHash = Long.hashCode(impl.getCompositeKeyHashCode());
			CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
			Modifier innerComposed = ComposedModifierKt.materializeModifier(impl, innerPadding);
			impl.startReusableNode();
			if (impl.getInserting()) impl.createNode(factory); else impl.useNode();
			ComposerEffects.update(impl, setPolicy, innerPolicy);
			ComposerEffects.update(impl, setLocals, innerLocals);
			ComposerEffects.update(impl, setHash, innerHash);
			ComposerEffects.update(impl, setModifier, innerComposed);
			DashboardComposablesKt.SnapshotSectionCard(s, day, longClick, impl, flags);
			DashboardComposablesKt.DayStateSectionCard(day, impl, 8);
			ErrorWrapper.render(DashboardComposablesKt.weekdays, null, null, impl, 0);
			// The first endNode closes the inner column and the second closes the outer one.
			// Dropping either call would unbalance the composer's node stack.
			impl.endNode();
			impl.endNode();
		} else {
			impl.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
