/*
 * Holds a named key with an enabled flag and a merger function. Every constructor ends up setting
 * a name and a merger, and enabled stays false unless a constructor sets it.
 */
package unnamed;

public final class AccessibilityKey {
   public final String name;
   public boolean enabled;
   public final ComposableLambda2 merger;

   public AccessibilityKey(String name) {
      this(name, new DefaultMerger((byte) 6));
   }

	@Override
	public final String toString() {
		return StringConcat.concat("AccessibilityKey: ", this.name);
	}

	public AccessibilityKey(String name, ComposableLambda2 merger) {
	   super();
	   this.name = name;
	   this.merger = merger;
	}

	public AccessibilityKey(String name, int marker) {
	   this(name);
	   this.enabled = true;
	}

	public AccessibilityKey(String name, boolean enabled, ComposableLambda2 merger) {
		this(name, merger);
		this.enabled = enabled;
	}
}
