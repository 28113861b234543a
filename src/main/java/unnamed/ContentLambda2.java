/*
 * Implements a two-argument composable lambda whose behavior is fixed by the kind byte given at
 * construction. Kind 0 emits one layout node. It remembers an effect lambda bound to owner and
 * attaches it to modifier. It writes brush, locals, compound-key hash and the materialized
 * modifier onto the node, then runs stateHolder and measurePolicy's render with content before
 * ending the node. Every other kind passes its five fields to TimeoutRunner.updateAnimatedState.
 * The five public fields are cast per kind, so callers must fill them with the types that kind
 * expects before invoke runs.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;

public final class ContentLambda2 implements ComposableLambda2 {
   public Object modifier;
   public ValueHolder4 owner;
   public Object stateHolder;
   public Object measurePolicy;
   public Object content;
   /**
    * Selects the branch in invoke; being final, it keeps one instance on the same branch for its
    * whole life.
    */
   public final byte $$delegateFlag;

   public ContentLambda2(byte kind) {
      this.$$delegateFlag = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.$$delegateFlag;
      switch(kind) {
      case 0: {
         ModifierChain modifier = (ModifierChain)this.modifier;
         LayoutState owner = (LayoutState)this.owner;
         ComposableContent stateHolder = (ComposableContent)this.stateHolder;
         ContentRenderer measurePolicy = (ContentRenderer)this.measurePolicy;
         Function0 content = (Function0)this.content;
         Composer2 composer = (Composer2)first;
         int changed = (Integer)second;
         // changedArgs is false only when the low two bits are exactly 2: changed=2 gives false,
         // while changed=3 or 0 gives true. forceFlag keeps bit 0.
         boolean changedArgs = (changed & 3) != 2;
         int forceFlag = changed & 1;
         ActiveComposer active = (ActiveComposer)composer;
         // When shouldExecute declines, the else branch skips the whole group instead of emitting
         // the node.
         if (active.shouldExecute(forceFlag, changedArgs)) {
            ComposeSettings settings = LocalSettings.INSTANCE;
            Object remembered = active.rememberedValue();
            Composer2.Companion.getClass();
            // On first execution the slot holds EmptyComposition.EMPTY, so a kind-8 StoreLambda
            // bound to owner is built and stored, and later runs reuse it. The fence orders the
            // owner write before the lambda is published.
            if (remembered == EmptyComposition.EMPTY) {
               StoreLambda store = new StoreLambda((byte)8);
               remembered = store;
               store.owner = owner;
               VarHandle.storeStoreFence();
               active.updateRememberedValue(remembered);
            }

            ModifierChain withEffect = FlowHelper.withEffect(modifier, (Function1)remembered);
            PaletteDefaults.Companion.getClass();
            LayoutPolicy policy = ColorUtils2.toBrush(ColorPalette.DEFAULT, true);
            int keyHash = Long.hashCode(active.compoundKeyHash);
            LocalsMap locals = active.currentCompositionLocalMap();
            ModifierChain materialized = ModifierMaterializer.materialize(active, withEffect);
            NodeLayoutDefaults.Companion.getClass();
            NodeKeys keys = NodeKeys.INSTANCE;
            // Starts a reusable node, creating a fresh LayoutNode.X only while inserting and
            // otherwise reusing the existing node.
            active.startReusableNode();
            if (active.inserting) {
               active.createNode(LayoutNode.X);
            } else {
               active.useNode();
            }

            ComposerEffects.set(active, NodeKeys.BRUSH, policy);
            ComposerEffects.set(active, NodeKeys.LOCALS, locals);
            Integer hash = keyHash;
            ComposerEffects.set(active, NodeKeys.HASH, hash);
            NodeKeys nodeKeys = NodeKeys.INSTANCE;
            // Properties are written between startReusableNode and end(true); the modifier goes in
            // after finishNode, and the children run before end closes the node.
            ComposerEffects.finishNode(active);
            ComposerEffects.set(active, NodeKeys.MODIFIER, materialized);
            stateHolder.invoke(active, Integer.valueOf(0));
            measurePolicy.render(content, active, 6);
            active.end(true);
         } else {
            active.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         TransitionModel state = (TransitionModel)this.modifier;
         TextFieldConfig config = (TextFieldConfig)this.owner;
         Object stateHolder = this.stateHolder;
         Object measurePolicy = this.measurePolicy;
         SubscriptionHandle handle = (SubscriptionHandle)this.content;
         Composer2 composer = (Composer2)first;
         ((Integer)second).getClass();
         // second is only null-checked through getClass; the call passes ChangedFlags.update(1)
         // instead of the received value.
         TimeoutRunner.updateAnimatedState(state, config, stateHolder, measurePolicy, handle, composer, ChangedFlags.update(1));
         return Unit.INSTANCE;
      }
      }
   }
}
