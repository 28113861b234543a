package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import java.time.Instant;

/**
 * Trend screen content: an outer column with an optional badge and the day card, then a spaced
 * inner column of the remaining cards.
 */
public final class TrendChartContent implements ComposeFunction3 {
	public StateHolder3 modifier;
	public WearerDayState state;
	public NoArgFunction colors;
	public WearerDay summary;
	public Instant first;
	public NullableResult band;
	public NoArgFunction onClick;
	public OneArgFunction onLongClick;
	
	@Override
	public Object invoke(Object v, Object v2, Object v3) {
		StateHolder3 m = modifier;
		WearerDayState s = state;
		NoArgFunction c = colors;
		WearerDay day = summary;
		Instant origin = first;
		NullableResult forecast = band;
		NoArgFunction click = onClick;
		OneArgFunction longClick = onLongClick;
		
		ContentScope scope = (ContentScope) v;
		ComposeContext composer = (ComposeContext) v2;
		int i = (Integer) v3;
		scope.getClass();
		// False only when bit 4 is set and bit 0 is clear in the flags; with bit 0 it decides
		// whether the body runs or is skipped.
		boolean b = (i & 17) != 16;
		int i2 = i & 1;
		ComposerState impl = (ComposerState) composer;
		if (impl.shouldRun(i2, b)) {
			ComposeSettings composeSettings = LocalSettings.current;
			SessionConfig sessionConfig = ModifierChain.Companion;
			FillElement fill = androidx.compose.foundation.layout.b.b;
			sessionConfig.register(fill);
			ModifierChain padded = ChartDrawing.paddingEach(ArrangementImpl.withScroll(fill, m, true), 0f, 0f, 0f, 24f, 7);
			VerticalArrangement top = ArrangementImpl.TOP;
			LayoutDefaults.Companion.getClass();
			HorizontalAlignment start = ColorPalette.startAlignment;
			ColumnPolicy policy = DefaultHolder.rememberDefault(top, start, impl, 0);
			int hash = Long.hashCode(impl.compoundHash);
			LocalValues locals = impl.currentLocals();
			ModifierChain composed = ComposeUtils.withComposedModifier(impl, padded);
			NodeLayoutDefaults.Companion.getClass();
			NodeKeys keys = NodeKeys.INSTANCE;
			// A node is created while inserting and reused otherwise; the setters then apply
			// policy, locals, hash and modifier in this order.
			impl.startNode();
			boolean z = impl.inserting;
			ValueFactory factory = LayoutNode.X;
			if (z) impl.createNode(factory); else impl.reuseNode();
			NodeSetter setPolicy = NodeKeys.setMeasurePolicy;
			ComposerEffects.update(impl, setPolicy, policy);
			NodeSetter setLocals = NodeKeys.setLocals;
			ComposerEffects.update(impl, setLocals, locals);
			Integer boxedHash = hash;
			NodeSetter setHash = NodeKeys.setHash;
			ComposerEffects.update(impl, setHash, boxedHash);
			NodeKeys keys2 = NodeKeys.INSTANCE;
			ComposerEffects.flush(impl);
			NodeSetter setModifier = NodeKeys.setModifier;
			ComposerEffects.update(impl, setModifier, composed);
			// Both branches open a group with its own key, so the slot layout stays aligned
			// whether or not the notice shows.
			if (s.notice != null) {
				impl.startGroup(957970073);
				boolean loading = s.loading;
				MeasureHelper.badge(ChartDrawing.paddingEach(ChartDrawing.paddingSymmetric(sessionConfig, 20.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13), null, null, c, loading, true, impl, 196608, 6);
				impl.endGroup(false);
			} else {
				impl.startGroup(958140604);
				impl.endGroup(false);
			}
			int stability = WearerDayState.STABILITY;
			WearerDayCompanion dayCompanion = WearerDay.Companion;
			// Both cards get the state's stability bits plus 64.
			int flags = stability | 64;
			DashboardComposablesKt.WearerDayCard(s, day, origin, forecast, click, impl, flags);

			// Inner column holding the remaining cards.
			ModifierChain innerPadding = ChartDrawing.paddingSymmetric(sessionConfig, 20.0f, 0.0f, 2);
			// Remaining cards are spaced 12 apart with the same start alignment.
			ColumnPolicy innerPolicy = DefaultHolder.rememberDefault(ArrangementImpl.spacedBy(12.0f), start, impl, 0);
			int innerHash = Long.hashCode(impl.compoundHash);
			LocalValues innerLocals = impl.currentLocals();
			ModifierChain innerComposed = ComposeUtils.withComposedModifier(impl, innerPadding);
			impl.startNode();
			if (impl.inserting) impl.createNode(factory); else impl.reuseNode();
			ComposerEffects.update(impl, setPolicy, innerPolicy);
			ComposerEffects.update(impl, setLocals, innerLocals);
			PathUtils.applyKeyHash(innerHash, impl, setHash, impl);
			ComposerEffects.update(impl, setModifier, innerComposed);
			DashboardComposablesKt.RingStatusCard(s, day, longClick, impl, flags);
			DashboardComposablesKt.DashboardCard(day, impl, 8);
			ErrorWrapper.render(DashboardComposablesKt.weekdays, null, null, impl, 0);
			// Closes the inner column, then the outer one; the order must mirror the two startNode
			// calls.
			impl.endGroup(true);
			impl.endGroup(true);
		} else {
			// A skipped pass keeps the content emitted earlier.
			impl.skipRest();
		}
		return UnitValue.INSTANCE;
	}
}
