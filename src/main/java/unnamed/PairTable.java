/*
 * Holds nine shared constant pairs, each built once at class load from two byte-tagged callbacks
 * through createPair.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class PairTable {
   /**
    * ENTRY_A pairs tags 12 and 29; the other entries use consecutive tags from 13 through 28.
    */
   public static final PairEntry ENTRY_A = createPair(new ByteCallback((byte) 12), new ByteCallback((byte) 29));
   public static final PairEntry ENTRY_B = createPair(new ByteCallback((byte) 13), new ByteCallback((byte) 14));
   public static final PairEntry ENTRY_C = createPair(new ByteCallback((byte) 15), new ByteCallback((byte) 16));
   public static final PairEntry ENTRY_D = createPair(new ByteCallback((byte) 17), new ByteCallback((byte) 18));
   public static final PairEntry ENTRY_E = createPair(new ByteCallback((byte) 19), new ByteCallback((byte) 20));
   public static final PairEntry ENTRY_F = createPair(new ByteCallback((byte) 21), new ByteCallback((byte) 22));
   public static final PairEntry ENTRY_G = createPair(new ByteCallback((byte) 23), new ByteCallback((byte) 24));
   public static final PairEntry ENTRY_H = createPair(new ByteCallback((byte) 25), new ByteCallback((byte) 26));
   public static final PairEntry ENTRY_I = createPair(new ByteCallback((byte) 27), new ByteCallback((byte) 28));

   public static final PairEntry createPair(ComposeCallback first, ComposeCallback second) {
      PairEntry entry = new PairEntry();
      entry.first = first;
      entry.second = second;
      // The fence makes both field writes visible before the entry reference is handed out to
      // other threads.
      VarHandle.storeStoreFence();
      return entry;
   }
}
