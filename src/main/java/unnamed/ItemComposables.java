/*
 * Composes an item container as one layout node. ItemLayout resolves the default modifier and
 * key2, fixes the content, both width slots and the policy, and delegates to ItemContent.
 * ItemContent remembers a policy state, a measure policy, an item list and a policy wrapper, each
 * keyed on which arguments changed, then creates or reuses the node and sets its properties. Both
 * functions compute dirty bits from the caller's changed flags, skip the body when nothing
 * relevant changed, and register a restart block with the original arguments. drawIfVisible
 * measures unweighted children and reports them to a callback.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemComposables {

    public static final int UNSET_INDEX;

    static {
        // Reading the two Companion fields makes the JVM initialize CrossAlignment and
        // LayoutDefaults when this class loads; the getClass calls only dereference them.
        UNSET_INDEX = 0;
        CrossAlignmentCompanion alignmentCompanion = CrossAlignment.Companion;
        LayoutDefaults.Companion.getClass();
        alignmentCompanion.getClass();
    }

    /**
     * Bit 1 of default2 selects the default modifier and bit 4 the default key2. Each dirty slot
     * is three bits wide, starting at bit 1.
     */
    public static final void ItemLayout(Modifier modifier, Arrangement arrangement, Key2 key2, ItemAlignment content, int minItemWidth, int maxItemWidth, TrendRange itemSpacingDp, Composer composer, int changed, int default2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1303174015);
        // Marks which arguments changed since the last composition.
        int dirty;
        // A defaulted modifier is marked static (6). Otherwise it is compared only when the caller
        // left its slot at 0, giving 4 when it differs from the last composition and 2 when it is
        // the same.
        if ((default2 & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }

        // Arrangement has no default bit and is compared on every call, giving 32 for different
        // and 16 for same.
        dirty |= composerImpl.changed(arrangement) ? 32 : 16;

        if ((default2 & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(key2) ? 256 : 128;
        }

        // 224256 is 3072 + 24576 + 196608, which marks the content slot and both width slots as
        // static because the body overwrites those arguments.
        dirty |= 224256;

        // 599187 keeps bit 0 and the low bit of each of the seven slots. Skipping is possible only
        // when the result is exactly 599186, meaning no force bit and every slot reads same or
        // static. For example, modifier 2, arrangement 16, key2 128 and itemSpacingDp 524288, on
        // top of 224256, give 599186.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            if ((default2 & 1) != 0) {
                modifier = Modifier.Companion;
            }

            if ((default2 & 4) != 0) {
                key2 = ArrangementImpl.standard;
            }

            LayoutDefaults.Companion.getClass();
            ComposeSettings settings = LocalSettings.settings;
            ItemPolicy.Companion.getClass();
            ItemPolicy policy = ItemPolicy.DEFAULT;
            content = Alignments.defaultAlignment;
            // These replacements happen before the restart block below captures the arguments, so
            // a restart passes defaultAlignment and Integer.MAX_VALUE instead of the caller's
            // values.
            minItemWidth = Integer.MAX_VALUE;
            maxItemWidth = Integer.MAX_VALUE;
            // The forwarded flags keep the modifier, arrangement and key2 slots (masks 14, 112,
            // 896). They add 1572864, marking policy static, and 12807168, marking itemSpacing,
            // content and both width slots static in ItemContent's eight-slot layout.
            ItemContent(modifier, arrangement, key2, content, policy, itemSpacingDp, composerImpl, dirty & 14 | 1572864 | dirty & 112 | dirty & 896 | 12807168);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            ItemLayoutRestart restartLambda = new ItemLayoutRestart();
            restartLambda.arg1 = modifier;
            restartLambda.arg2 = arrangement;
            restartLambda.arg3 = key2;
            restartLambda.arg4 = content;
            restartLambda.arg5 = minItemWidth;
            restartLambda.arg6 = maxItemWidth;
            restartLambda.arg7 = itemSpacingDp;
            restartLambda.arg8 = changed;
            // default2 is stored as a byte, and both bits it uses, 1 and 4, fit. The raw changed
            // flags are kept instead of dirty, so a restart recomputes dirty from scratch.
            restartLambda.arg9 = (byte) default2;
            scope.restartBlock = restartLambda;
        }
    }

    /**
     * Uses eight dirty slots: 0 modifier, 1 arrangement, 2 key2, 3 content, 4 and 5 the constant
     * Integer.MAX_VALUE, 6 policy and 7 itemSpacing.
     */
    public static final void ItemContent(Modifier modifier, Arrangement arrangement, Key2 key2, ItemAlignment content, ItemPolicy policy, TrendRange itemSpacing, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1956591841);
        // Marks which arguments changed since the last composition.
        int dirty = changed;
        // Each slot is compared only when the caller left it at 0, which means unknown.
        if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(arrangement) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(key2) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(content) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInt(Integer.MAX_VALUE) ? 16384 : 8192;
        }

        if ((changed & 196608) == 0) {
            dirty |= composerImpl.changedInt(Integer.MAX_VALUE) ? 131072 : 65536;
        }

        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.changed(policy) ? 1048576 : 524288;
        }

        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.changedInstance(itemSpacing) ? 8388608 : 4194304;
        }

        // 4793491 adds the low bit of slot 7 (4194304) to the seven-slot mask that ItemLayout
        // uses.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
            ComposeSettings settings = LocalSettings.settings;
            // 3670016 covers the three bits of slot 6, and only the exact value 1048576
            // (different) counts as a change. The static value ItemLayout sends there, 1572864,
            // therefore never rebuilds the state.
            int policyBits = dirty & 3670016;
            boolean policyChanged = policyBits == 1048576;
            // The four remembered values that follow occupy consecutive slots, so these
            // rememberedValue calls must run in this order on every composition.
            Object rememberedState = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // EMPTY means nothing has been remembered yet, so the first composition always creates
            // the state.
            if (policyChanged || rememberedState == empty) {
                PolicyMode state = policy.mode;
                PolicyState fn = new PolicyState();
                rememberedState = fn;
                fn.mode = state;
                composerImpl.updateRememberedValue(rememberedState);
            }

            PolicyState policyState = (PolicyState) rememberedState;
            // Shifting by 3 moves arrangement into slot 0's position, so the masks 14, 112, 896,
            // 7168 and 57344 read arrangement, key2, content and the two width slots.
            int shifted = dirty >> 3;
            // A term is true when its slot reads different, or when the slot is unknown or has its
            // top bit set and the composer then reports a change. The non-short-circuit | lets
            // every changed call run each time, which keeps the composer's reads aligned.
            boolean layoutChanged = ((shifted & 14 ^ 6) > 4 && composerImpl.changed(arrangement) || (shifted & 6) == 4)
                    | ((shifted & 112 ^ 48) > 32 && composerImpl.changed(key2) || (shifted & 48) == 32)
                    | ((shifted & 896 ^ 384) > 256 && composerImpl.changed(content) || (shifted & 384) == 256)
                    | ((shifted & 7168 ^ 3072) > 2048 && composerImpl.changedInt(Integer.MAX_VALUE) || (shifted & 3072) == 2048)
                    | ((shifted & 57344 ^ 24576) > 16384 && composerImpl.changedInt(Integer.MAX_VALUE) || (shifted & 24576) == 16384)
                    | composerImpl.changed(policyState);

            Object rememberedLayout = composerImpl.rememberedValue();
            // The measure policy is rebuilt from the current arrangement spacing and key2 sizing
            // only when a layout input changed or nothing was remembered yet.
            if (layoutChanged || rememberedLayout == empty) {
                float spacing = arrangement.getSpacing();

                CrossAlignment.Companion.getClass();
                WrappedCrossAlignment holder = new WrappedCrossAlignment();
                holder.alignment = content;

                float sizing = key2.getSizing();
                ItemMeasurePolicy created = new ItemMeasurePolicy();
                created.arrangement = arrangement;
                created.key2 = key2;
                created.spacing = spacing;
                created.alignment = holder;
                created.sizing = sizing;
                created.policyState = policyState;

                composerImpl.updateRememberedValue(created);
                rememberedLayout = created;
            }

            ItemMeasurePolicy layout = (ItemMeasurePolicy) rememberedLayout;
            // The items are rebuilt when policy reads different, when slot 7 (mask 29360128) reads
            // 8388608, or when slot 5 (mask 458752) reads 131072.
            boolean itemsChanged = policyChanged
                    | (dirty & 29360128) == 8388608
                    | (dirty & 458752) == 131072;

            Object rememberedItems = composerImpl.rememberedValue();
            if (itemsChanged || rememberedItems == empty) {
                ArrayList items = new ArrayList();
                SpacingContent content2 = new SpacingContent((byte) 1);
                content2.content = itemSpacing;
                // The list always holds exactly one entry, a TrendRange around a SpacingContent
                // that carries itemSpacing.
                items.add(new TrendRange(-1192950673, true, content2));

                policy.mode.ordinal();

                composerImpl.updateRememberedValue(items);
                rememberedItems = items;
            }

            List items = (List) rememberedItems;
            // Unlike the remembered values, the outer content is built anew on every composition
            // from the remembered list.
            ItemsContent content3 = new ItemsContent((byte) 0);
            content3.items = items;
            TrendRange outer = new TrendRange(1271844412, true, content3);

            // The wrapper is recreated only when the composer sees a different measure policy; an
            // unchanged policy keeps the same wrapper.
            boolean layoutKeyChanged = composerImpl.changed(layout);
            Object rememberedPolicy = composerImpl.rememberedValue();
            if (layoutKeyChanged || rememberedPolicy == empty) {
                PolicyWrapper wrapper = new PolicyWrapper();
                wrapper.policy = layout;

                composerImpl.updateRememberedValue(wrapper);
                rememberedPolicy = wrapper;
            }

            Brush measurePolicy = (Brush) rememberedPolicy;
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = FlowBuilder.materializeModifier(composerImpl, modifier);

            NodeLayoutDefaults.Companion.getClass();
            NodeKeys nodeKeys = NodeKeys.INSTANCE;
            composerImpl.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is reused
            // and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNode.X);
            } else {
                composerImpl.useNode();
            }

            ComposerEffects.set(composerImpl, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ComposerEffects.set(composerImpl, NodeKeys.SET_LOCALS, localMap);
            ComposerEffects.set(composerImpl, NodeKeys.SET_KEY_HASH, keyHash);
            nodeKeys = NodeKeys.INSTANCE;
            ComposerEffects.markUpdated(composerImpl);
            ComposerEffects.set(composerImpl, NodeKeys.SET_MODIFIER, materialized);
            // Runs after all node properties are set and hands over the outer content together
            // with the composer.
            PathUtils.endNode(0, outer, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // This restart block keeps the raw changed flags and the original arguments, so a
            // restart recomputes dirty from them.
            ArgsLambda restartLambda = new ArgsLambda((byte) 1);
            restartLambda.arg1 = modifier;
            restartLambda.arg2 = arrangement;
            restartLambda.arg3 = key2;
            restartLambda.arg4 = content;
            restartLambda.arg5 = policy;
            restartLambda.arg6 = itemSpacing;
            restartLambda.arg7 = changed;
            scope.restartBlock = restartLambda;
        }
    }

    public static final void drawIfVisible(Measurable drawIfVisible, ItemMeasurePolicy placeholder, long constraints, ComposeCallback onPlaced) {
        // Only a child whose parent-data weight is exactly 0 is measured with the given
        // constraints and passed to onPlaced. A weighted child is only queried for intrinsics: its
        // max intrinsic width at unbounded height is fed into minIntrinsicHeight.
        if (CacheChecks.weight(CacheChecks.parentData(drawIfVisible)) == 0.0F) {
            CacheChecks.parentData(drawIfVisible);
            SizedLayout placeable = drawIfVisible.measure(constraints);
            onPlaced.invoke(placeable);
            placeable.getWidth();
            placeable.getHeight();
        } else {
            drawIfVisible.minIntrinsicHeight(drawIfVisible.maxIntrinsicWidth(Integer.MAX_VALUE));
        }
    }
}
