/*
 * Implements one Comparator whose kind byte picks the rule. Kind 0 orders byte arrays; kinds 1 to
 * 3 order OrderedItem, lg1 and LayoutNode values; kind 4 passes WorkSpec pairs to Schedulers.b;
 * any other kind uses LayoutTreeOrdering.defaultPolicy. Casts follow the kind, so arguments of the
 * wrong type throw ClassCastException.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.work.impl.Schedulers;
import androidx.work.impl.model.WorkSpec;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
   public final byte kind;

   public MultiComparator(byte kind) {
      this.kind = kind;
   }

   public final int compare(Object o1, Object o2) {
      switch (this.kind) {
         case 0:
            byte[] left = (byte[])o1;
            byte[] right = (byte[])o2;
            int result;
            // Shorter arrays sort first whatever their bytes; for equal lengths the first
            // differing signed byte decides, e.g. {1,2} vs {1,5} gives -3, and {9} vs {1,1} gives
            // -1.
            if (left.length == right.length) {
               result = 0;
               int position = 0;

               while (position < left.length) {
                  byte leftByte = left[position];
                  byte rightByte = right[position];
                  if (leftByte != rightByte) {
                     result = leftByte - rightByte;
                     break;
                  }

                  position++;
               }
            } else {
               result = left.length - right.length;
            }

            return result;
         case 1:
            OrderedItem firstItem = (OrderedItem)o1;
            OrderedItem secondItem = (OrderedItem)o2;
            return oh1.n(firstItem.order, secondItem.order);
         case 2:
            ig1 firstRange = (lg1)o1;
            ig1 secondRange = (lg1)o2;
            // Orders by j minus i of each value, smaller difference first.
            return firstRange.j - firstRange.i - (secondRange.j - secondRange.i);
         case 3:
            LayoutNode firstNode = (LayoutNode)o1;
            LayoutNode secondNode = (LayoutNode)o2;
            float firstDepth = firstNode.N.p.M;
            float secondDepth = secondNode.N.p.M;
            // The float read through N.p.M decides; only when the two are exactly equal does oh1.n
            // on v() break the tie.
            return firstDepth == secondDepth
               ? oh1.n(firstNode.v(), secondNode.v())
               : Float.compare(firstDepth, secondDepth);
         case 4:
            return Schedulers.b((WorkSpec)o1, (WorkSpec)o2);
         default:
            return ((Number)LayoutTreeOrdering.defaultPolicy.invoke(o1, o2)).intValue();
      }
   }
}
