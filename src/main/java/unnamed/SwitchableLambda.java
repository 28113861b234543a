/*
 * Composable body whose output depends on kind. Kind 0 places two menu items. Every other kind
 * builds a layout node holding a button and a popup, and the popup's content is a fresh kind-0
 * instance that shares this callback and stateHolder. Each helper lambda is built only when
 * impl.L() returns the empty marker (for the second menu item, also when impl.i(callback) returns
 * true), and it is then passed to impl.g0. Otherwise the object returned by impl.L() is used as
 * is. When impl.O returns false, impl.R() is called instead of the body.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;

public final class SwitchableLambda implements ComposeFunction3 {
    /**
     * Selects the branch in invoke: 0 for the two menu items, any other value for the
     * button-and-popup layout.
     */
    public final byte kind;
    public AnimationJob callback;
    public MutableValue stateHolder;

    /**
     * callback and stateHolder are not set here. The creator assigns them before invoke runs, as
     * the default branch does for its inner instance, and both branches read them.
     */
    public SwitchableLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        byte kind = this.kind;
        rv3 unit = rv3.a;
        VariantPolicy emptyMarker = Composer2Holder.empty;
        // defaultChanged stays false, so the kind-0 ternary reduces to the same test that the
        // default branch writes directly.
        boolean defaultChanged = false;
        switch (kind) {
            case 0:
                {
                    AnimationJob callback = this.callback;
                    MutableValue stateHolder = this.stateHolder;
                    ComposeRowScope scope = (ComposeRowScope) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    // changed is false only when flags & 0x11 equals 16, that is, bit 4 is set and
                    // bit 0 is clear. Flags 16 gives false; flags 17 or 0 give true.
                    boolean changed = (flags & 0x11) != 16 ? true : defaultChanged;
                    // Only bit 0 of flags goes to impl.O, alongside changed.
                    int flags2 = flags & 1;
                    h01 impl = (h01) composer;
                    if (impl.O(flags2, changed)) {
                        ComposeSettings settings = LocalSettings.current;
                        SlotStorage storageA = oh1.k;
                        Object cached = impl.L();
                        Composer2.Companion.getClass();
                        // A StateLambda of kind 6 over stateHolder is created only when the slot
                        // value is the empty marker.
                        if (cached == emptyMarker) {
                            StateLambda stateLambda = new StateLambda((byte) 6);
                            cached = stateLambda;
                            stateLambda.state = stateHolder;
                            // The fence keeps the field store ahead of the store that publishes
                            // the lambda through impl.g0.
                            VarHandle.storeStoreFence();
                            impl.g0(cached);
                        }
                        MenuComponents.item(storageA, (wy0) cached, null, false, null, null, impl, 196662, 476);
                        SlotStorage storageB = oh1.l;
                        // This lambda captures callback as well as stateHolder, so it is also
                        // rebuilt when impl.i(callback) returns true, not only on the empty
                        // marker.
                        boolean changedCallback = impl.i(callback);
                        Object cached2 = impl.L();
                        if (changedCallback || cached2 == emptyMarker) {
                            CallbackLambda callbackLambda = new CallbackLambda((byte) 28);
                            cached2 = callbackLambda;
                            callbackLambda.callback = callback;
                            callbackLambda.state = stateHolder;
                            VarHandle.storeStoreFence();
                            impl.g0(cached2);
                        }
                        MenuComponents.item(storageB, (wy0) cached2, null, false, null, null, impl, 6, 508);
                    } else {
                        impl.R();
                    }
                    break;
                }
            default:
                {
                    MutableValue stateHolder = this.stateHolder;
                    AnimationJob callback = this.callback;
                    ContentScope scope = (ContentScope) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    // Same rule as in kind 0: changed is false only when flags & 0x11 equals 16.
                    boolean changed = (flags & 0x11) != 16;
                    int flags2 = flags & 1;
                    h01 impl = (h01) composer;
                    if (impl.O(flags2, changed)) {
                        ComposeSettings settings = LocalSettings.current;
                        zn3.a(null, null, impl, 0, 3);
                        cx1 companion = fx1.Companion;
                        AlignmentHolder.Companion.getClass();
                        uv1 policy = ColorUtils2.policyFor(ColorPalette.base, false);
                        // Long.hashCode XORs the high and low halves, so a value of 0x1_0000_0002
                        // gives 3.
                        int hashCode = Long.hashCode(impl.T);
                        ee2 locals = impl.m();
                        fx1 composed = ComposeUtils.materialize(impl, companion);
                        NodeLayoutDefaults.Companion.getClass();
                        NodeKeys nodeKeys = NodeKeys.instance;
                        impl.Z();
                        if (impl.S) {
                            impl.l(LayoutNode.X);
                        } else {
                            impl.j0();
                        }
                        ComposerEffects.set(impl, NodeKeys.policyKey, policy);
                        ComposerEffects.set(impl, NodeKeys.localsKey, locals);
                        Integer hashBoxed = hashCode;
                        ComposerEffects.set(impl, NodeKeys.hashKey, hashBoxed);
                        NodeKeys nodeKeys2 = NodeKeys.instance;
                        ComposerEffects.applyHash(impl);
                        ComposerEffects.set(impl, NodeKeys.modifierKey, composed);
                        Object cached = impl.L();
                        Composer2.Companion.getClass();
                        // StateLambda kinds 7 and 8, both over stateHolder, sit in two separate
                        // slots. Kind 7 becomes the button action and kind 8 the popup action.
                        if (cached == emptyMarker) {
                            StateLambda stateLambda = new StateLambda((byte) 7);
                            cached = stateLambda;
                            stateLambda.state = stateHolder;
                            VarHandle.storeStoreFence();
                            impl.g0(cached);
                        }
                        wy0 buttonAction = (wy0) cached;
                        ErrorWrapper.button(1572870, oh1.j, impl, buttonAction, null, null, null, false);
                        // stateHolder must hold a Boolean here or the cast fails. Its value is
                        // read on every pass and passed as popup's first argument.
                        boolean booleanValue = (Boolean) stateHolder.getValue();
                        Object cached2 = impl.L();
                        if (cached2 == emptyMarker) {
                            StateLambda stateLambda = new StateLambda((byte) 8);
                            cached2 = stateLambda;
                            stateLambda.state = stateHolder;
                            VarHandle.storeStoreFence();
                            impl.g0(cached2);
                        }
                        wy0 popupAction = (wy0) cached2;
                        kz2 corner = ShapeFactory.rounded(14.0F);
                        long fillValue = ChartDimens.fill;
                        StrokeSpec spanFill = ComposeUtils.border(1.0F, ChartDimens.stroke);
                        // Unlike the helper lambdas, this kind-0 instance is built anew on each
                        // pass and passed with 662991183 to ChartDrawing.composable. It shares
                        // callback and stateHolder, so the menu items act on the same state as the
                        // button.
                        SwitchableLambda inner = new SwitchableLambda((byte) 0);
                        inner.callback = callback;
                        inner.stateHolder = stateHolder;
                        VarHandle.storeStoreFence();
                        MenuComponents.popup(booleanValue, popupAction, null, null, null, corner, fillValue, 0.0F, spanFill, ChartDrawing.composable(662991183, inner, impl), impl, 100663344);
                        impl.q(true);
                    } else {
                        impl.R();
                    }
                    break;
                }
        }
        // Both branches return the same rv3.a value.
        return unit;
    }
}
