/*
 * Node element carrying one provider function: create builds a ProviderNodeImpl wired to a
 * ProviderLink, and update swaps the provider into an existing node. Equality and hash rest on the
 * provider.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class ProviderElement extends NodeElement {
   public Function0 provider;

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else {
         if (!(other instanceof ProviderElement)) {
            return false;
         }

         // Providers compare by reference, so two elements holding equal but distinct provider
         // objects differ.
         equal = this.provider == ((ProviderElement)other).provider;
      }

      return equal;
   }

   @Override
   public final ComposeViewRef create() {
      Function0 provider = this.provider;
      ProviderNodeImpl node = new ProviderNodeImpl();
      node.provider = provider;
      // The kind-2 factory refers back to node, and the link built around it is both attached to
      // and stored on the node; the fences order these writes before the node is returned.
      NodeFactoryLambda factory = new NodeFactoryLambda((byte)2);
      factory.node = node;
      VarHandle.storeStoreFence();
      PointerEventClassifier registry = NodeRegistryHolder.INSTANCE;
      ProviderLink link = new ProviderLink(null, null, factory);
      node.attachLink(link);
      node.link = link;
      VarHandle.storeStoreFence();
      return node;
   }

   @Override
   public final void update(ComposeViewRef node) {
      ((ProviderNodeImpl)node).provider = this.provider;
   }

   @Override
   public final int hashCode() {
      return this.provider.hashCode();
   }

   public ProviderElement() {
   }
}
