package unnamed;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.dashboard.data.NightDto;
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto;

import java.lang.invoke.VarHandle;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Composable content whose behaviour depends on mode. Mode 0 draws the comparison section and the
 * extra night values. Any other mode draws one item per dashboard tab.
 */
public final class NightSummaryContent implements nz0 {
    public int index;
    public Object item;
    public List items;

    public final byte mode;

    public NightSummaryContent(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // In mode 0, index counts the other nights, items holds ComparisonRow values and item is
        // the NightDto. Otherwise items holds the tabs, index is the selected position and item is
        // the select callback.
        byte mode = this.mode;
        rv3 unit = rv3.a;
        int unchangedFlag = 2;
        switch (mode) {
            case 0: {
                vh horizontalStart = f44.a;
                yx receiver = (yx) p0;
                z00 composerA = (z00) p1;
                int rowChanged = (Integer) p2;
                receiver.getClass();
                // invalid is false only when the masked bits read exactly 16. For example, 16
                // gives false, while 17 or 0 gives true.
                boolean invalid = (rowChanged & 17) != 16;
                int condFlag = rowChanged & 1;
                h01 composer = (h01) composerA;
                if (composer.O(condFlag, invalid)) {
                    c72 contextA = e10.a;
                    // With fewer than 5 nights, a fixed placeholder replaces the count-based text.
                    HaloUtilsKt.SectionHeader("Against your usual",
                            null,
                            this.index >= 5 ? PathUtils.joinAround(this.index, "your other ", " nights") : "your usual shows after 5 nights",
                            null,
                            composer, 6, 10);
                    // This W call is paired with the q(false) after the loop.
                    composer.W(-478361461);
                    Iterable<ComparisonRow> rowItems = (Iterable<ComparisonRow>) this.items;
                    for (ComparisonRow row : rowItems) {
                        HaloUtilsKt.ComparisonCard(row.title,
                                row.value,
                                row.baseline,
                                row.change,
                                row.changeText,
                                null,
                                row.tone,
                                false,
                                null,
                                composer, 0, 416);
                    }
                    composer.q(false);
                    NightDto night = (NightDto) this.item;
                    NightSummaryDto summary = night.getSummary();
                    Number hrNum = summary.getAverageHeartRate();
                    wa2 heartRate = null;
                    // A value missing from the summary leaves its entry null.
                    if (hrNum != null) {
                        heartRate = new wa2("Average heart rate", PathUtils.joinSuffix(nv1.X(hrNum.doubleValue()), " bpm"));
                    }
                    String lowestAt = summary.getLowestHeartRateAt();
                    wa2 lowest = null;
                    if (lowestAt != null) {
                        Object parsed;
                        try {
                            // A parse failure is caught and turned into a value by pp0.F. An fs2
                            // result counts as no time, which shows an em dash.
                            parsed = OffsetDateTime.parse(lowestAt);
                        } catch (Throwable th) {
                            parsed = pp0.F(th);
                        }
                        OffsetDateTime time = (OffsetDateTime) (parsed instanceof fs2 ? null : parsed);
                        // The time is formatted in its own parsed offset, not the device zone.
                        // Locale.US keeps the AM/PM text fixed, so an offset time of 03:05 shows
                        // "3:05 AM".
                        String formatted = time != null ? time.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)) : null;
                        lowest = new wa2("Lowest at", formatted == null ? "\u2014" : formatted);
                    }
                    Number brNum = summary.getAverageBreath();
                    wa2 breathing = null;
                    if (brNum != null) {
                        Object[] formatArgs = {brNum.doubleValue()};
                        // Locale.US forces a dot as the separator, so 14.26 becomes "14.3 /min".
                        breathing = new wa2("Breathing", String.format(Locale.US, "%.1f", Arrays.copyOf(formatArgs, 1)) + " /min");
                    }
                    Number disturbances = summary.getBreathDisturbances();
                    wa2 disturbanceCount = null;
                    if (disturbances != null) {
                        // intValue truncates, so 3.7 shows as "3".
                        disturbanceCount = new wa2("Breathing disturbances", String.valueOf(disturbances.intValue()));
                    }
                    // The entries stay in this fixed order: heart rate, lowest, breathing,
                    // disturbances.
                    wa2[] labelItems = {heartRate, lowest, breathing, disturbanceCount};
                    ArrayList nonNullList = ni.K0(labelItems);
                    // When nothing extra was recorded, only an empty group with its own key is
                    // emitted and no section is drawn.
                    if (nonNullList.isEmpty()) {
                        composer.W(-1942795747);
                        composer.q(false);
                    } else {
                        composer.W(-1943621246);
                        yh vertical = f44.r0(4.0F);
                        cx1 columnCompanion = fx1.Companion;
                        v7.Companion.getClass();
                        xx columnMeasure = wx.a(vertical, t7.n, composer, 0);
                        c72 contextS = e10.a;
                        int id = Long.hashCode(composer.T);
                        ee2 scope = composer.m();
                        fx1 itemMod = ut3.P(composer, columnCompanion);
                        q00.Companion.getClass();
                        p00 setFlags = p00.a;
                        // The sequence Z, then l or j0 depending on composer.S, then the io3
                        // setters, is repeated for the column, each row and each cell. Each such
                        // node is closed by exactly one q(true).
                        composer.Z();
                        boolean inserting = composer.S;
                        rm1 nodeFactory = LayoutNode.X;
                        if (inserting) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        io3.i(composer, p00.e, columnMeasure);
                        io3.i(composer, p00.d, scope);
                        Integer itemIndex = id;
                        io3.i(composer, p00.f, itemIndex);
                        p00 slot7 = p00.a;
                        io3.e(composer);
                        io3.i(composer, p00.c, itemMod);
                        HaloUtilsKt.SectionHeader("Also recorded", null, "no history from Cove yet", null, composer, 390, 10);
                        composer.W(1031417075);
                        // Extra values are laid out two per row.
                        for (List<wa2> row3 : (ArrayList<List<wa2>>) tw.c0(nonNullList, 2)) {
                            cx1 rowCompanion = fx1.Companion;
                            float weight = 1.0F;
                            fx1 rowModifier = androidx.compose.foundation.layout.b.c(rowCompanion, 1.0F);
                            v7.Companion.getClass();
                            wz2 rowMeasure = uz2.a(horizontalStart, t7.k, composer, 0);
                            c72 rowContext = e10.a;
                            int rowHash = Long.hashCode(composer.T);
                            ee2 rowScope = composer.m();
                            fx1 selectedMod = ut3.P(composer, rowModifier);
                            q00.Companion.getClass();
                            p00 setFlag7 = p00.a;
                            composer.Z();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            io3.i(composer, p00.e, rowMeasure);
                            io3.i(composer, p00.d, rowScope);
                            Integer rowHashBoxed = rowHash;
                            io3.i(composer, p00.f, rowHashBoxed);
                            p00 setFlagsComposableRow = p00.a;
                            io3.e(composer);
                            io3.i(composer, p00.c, selectedMod);
                            composer.W(-659203302);
                            // Each value is drawn above its label, and each cell gets weight 1 so
                            // two cells share the row.
                            for (wa2 cell : row3) {
                                String label = (String) cell.i;
                                String value = (String) cell.j;
                                fx1 cellCompanion = fx1.Companion;
                                // With a weight of 1.0 this check never fails, and the clamp below
                                // always leaves cellWeight at 1.0.
                                if (!(1.0F > 0.0)) {
                                    od1.a("invalid weight; must be greater than zero");
                                }
                                float cellWeight = Float.MAX_VALUE;
                                if (!(1.0F > Float.MAX_VALUE)) {
                                    cellWeight = 1.0F;
                                }
                                mn1 nodeColumn = new mn1(cellWeight, true);
                                cellCompanion.c(nodeColumn);
                                v7.Companion.getClass();
                                wz2 cellMeasure = uz2.a(horizontalStart, t7.m, composer, 48);
                                c72 cellContext = e10.a;
                                int cellHash = Long.hashCode(composer.T);
                                ee2 cellScope = composer.m();
                                fx1 maxHeight2 = ut3.P(composer, nodeColumn);
                                q00.Companion.getClass();
                                p00 contextA2 = p00.a;
                                composer.Z();
                                if (composer.S) {
                                    composer.l(nodeFactory);
                                } else {
                                    composer.j0();
                                }
                                io3.i(composer, p00.e, cellMeasure);
                                io3.i(composer, p00.d, cellScope);
                                Integer cellHashBoxed = cellHash;
                                io3.i(composer, p00.f, cellHashBoxed);
                                p00 setFlags2 = p00.a;
                                io3.e(composer);
                                io3.i(composer, p00.c, maxHeight2);
                                sn3 valueStyle = TextStyles.tinyText;
                                tm3.b(value, null, ChartDimens.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                                String str = Format.joinPrefix("  ", label);
                                sn3 labelStyle = TextStyles.captionText;
                                long labelColor = ChartDimens.textSecondary;
                                hn3.Companion.getClass();
                                tm3.b(str, null, labelColor, 0L, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 24960, 110586);
                                composer.q(true);
                            }
                            // This closes the cell-loop group opened by W(-659203302).
                            composer.q(false);
                            // A lone value in the last row gets a spacer so it keeps half the width.
                            if (row3.size() == 1) {
                                // The spacer branch and the no-spacer branch use different keys,
                                // so each keeps its own group.
                                composer.W(-659188598);
                                fx1 spacerCompanion = fx1.Companion;
                                if (!(1.0F > 0.0)) {
                                    od1.a("invalid weight; must be greater than zero");
                                }
                                // The spacer takes the same weight as a cell, matching a missing
                                // second value.
                                mn1 nodeColumnA2 = new mn1(weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                                spacerCompanion.c(nodeColumnA2);
                                yo0.n(composer, nodeColumnA2);
                            } else {
                                composer.W(1040015891);
                            }
                            // This closes the spacer group and then the row node.
                            composer.q(false);
                            composer.q(true);
                        }
                        // These close the row-loop group, the column node and the non-empty branch
                        // group, in that order.
                        composer.q(false);
                        composer.q(true);
                        composer.q(false);
                    }
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                ArrayList tabs = (ArrayList) this.items;
                int selectedIndex = this.index;
                yy0 onSelect = (yy0) this.item;
                xz2 rowScope = (xz2) p0;
                z00 composerA = (z00) p1;
                int changedInput = (Integer) p2;
                rowScope.getClass();
                // When bits 1 and 2 are clear, rowScope's state is computed: 4 if composer.g
                // reports it, otherwise 2.
                int changed = (changedInput & 6) == 0 ? changedInput | (((h01) composerA).g(rowScope) ? 4 : unchangedFlag) : changedInput;
                // The body is skipped only when the bits under 0x13 read exactly 18. For example,
                // 18 skips while 19 or 20 runs.
                boolean invalid = (changed & 0x13) != 18;
                int condFlag = changed & 1;
                h01 composer = (h01) composerA;
                if (composer.O(condFlag, invalid)) {
                    c72 local = e10.a;
                    int position = 0;
                    for (Object element : tabs) {
                        int nextPosition = position + 1;
                        // position becomes negative only after int overflow, and this is handled
                        // by nh1.N followed by a throw.
                        if (position < 0) {
                            nh1.N();
                            throw null;
                        }
                        DashboardTab tab = (DashboardTab) element;
                        boolean selected = position == selectedIndex;
                        // The single | evaluates both checks every time, so neither key is
                        // skipped.
                        boolean keysChanged = composer.g(onSelect) | composer.e(position);
                        Object remembered = composer.L();
                        // A new callback is built when onSelect or position changed or nothing is
                        // stored yet. Otherwise the stored one is reused, so the click handler
                        // stays the same instance.
                        remember: {
                            if (!keysChanged) {
                                z00.Companion.getClass();
                                if (remembered != x00.b) {
                                    break remember;
                                }
                            }
                            IndexedCallback click = new IndexedCallback((byte) 1);
                            remembered = click;
                            click.callback = onSelect;
                            click.index = position;
                            // The fence orders the field writes before the object is handed on, so
                            // a reader never sees the fields unset.
                            VarHandle.storeStoreFence();
                            composer.g0(remembered);
                        }
                        wy0 onClick = (wy0) remembered;
                        TabContent iconContent = new TabContent((byte) 0);
                        iconContent.tab = tab;
                        VarHandle.storeStoreFence();
                        wz icon = xd0.U(-1311571296, iconContent, composer);
                        TabContent labelContent = new TabContent((byte) 1);
                        labelContent.tab = tab;
                        VarHandle.storeStoreFence();
                        wz label = xd0.U(1083123107, labelContent, composer);
                        long selectedIconColor = ChartDimens.accent;
                        long selectedTextColor = ChartDimens.textPrimary;
                        long indicatorColor = ChartDimens.accentContainer;
                        long unselectedIconColor = ChartDimens.textMuted;
                        bx.Companion.getClass();
                        long disabledIconColor = bx.g;
                        c72 colorContext = e10.a;
                        // Default colors are built once and cached in colorScheme.Y, so later tabs
                        // and compositions reuse them.
                        kx colorScheme = (kx) composer.k(mx.a);
                        x02 defaults = colorScheme.Y;
                        if (defaults == null) {
                            lx unselectedToken;
                            lx disabledToken;
                            // The last two entries are the k12.e and k12.f colors passed through
                            // bx.c with 0.38F.
                            defaults = new x02(mx.c(colorScheme, k12.a), mx.c(colorScheme, k12.d), mx.c(colorScheme, k12.b),
                                    mx.c(colorScheme, unselectedToken = k12.e), mx.c(colorScheme, disabledToken = k12.f),
                                    bx.c(0.38F, mx.c(colorScheme, unselectedToken)),
                                    bx.c(0.38F, mx.c(colorScheme, disabledToken)));
                            colorScheme.Y = defaults;
                        }
                        // 16L marks an unspecified color, which falls back to the scheme's default.
                        long selectedIcon = selectedIconColor != 16L ? selectedIconColor : defaults.a;
                        long selectedText = selectedTextColor != 16L ? selectedTextColor : defaults.b;
                        long indicator = indicatorColor != 16L ? indicatorColor : defaults.c;
                        long unselectedText;
                        // A given unselectedIconColor is used for both icon and text. Only the 16L
                        // case takes separate defaults d and e, and disabled works the same way
                        // with f and g.
                        if (unselectedIconColor != 16L) {
                            unselectedText = unselectedIconColor;
                        } else {
                            unselectedIconColor = defaults.d;
                            unselectedText = defaults.e;
                        }
                        long disabledText;
                        if (disabledIconColor != 16L) {
                            disabledText = disabledIconColor;
                        } else {
                            disabledIconColor = defaults.f;
                            disabledText = defaults.g;
                        }
                        // Only bits 1 to 3 of changed are forwarded, combined with the fixed
                        // 0x180c00.
                        i12.b(rowScope, selected, onClick, icon, null, false, label, false,
                                new x02(selectedIcon, selectedText, indicator, unselectedIconColor, unselectedText,
                                        disabledIconColor, disabledText),
                                composer, changed & 0xe | 0x180c00);
                        position = nextPosition;
                    }
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
