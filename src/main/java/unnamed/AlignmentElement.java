/*
 * Modifier element holding an alignment, orientation, flag and two functions. create builds an
 * AlignmentNode from them, and update pushes them into an existing node. equals and hashCode cover
 * the same five fields, so elements that compare equal also hash alike.
 */
package unnamed;

public final class AlignmentElement extends ModifierNode {

	public ComponentBundle alignment;
	public Orientation direction;
	public boolean flag;
	public ComposeFunction3 first;
	public ComposeFunction3 second;

	@Override
	public final boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		}
		if (anObject != null) {
			Class anObjectClass = anObject.getClass();
			// The exact class is required, so a subclass instance is never equal.
			if (AlignmentElement.class == anObjectClass) {
				AlignmentElement other = (AlignmentElement) anObject;
				if (Intrinsics.areEqual(alignment, other.alignment) && direction == other.direction && flag == other.flag &&
						Intrinsics.areEqual(first, other.first) && Intrinsics.areEqual(second, other.second)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final ComposeViewRef create() {
		ComponentBundle alignment = this.alignment;
		Orientation direction = this.direction;
		boolean flag = this.flag;
		ComposeFunction3 first = this.first;
		ComposeFunction3 second = this.second;
		// The node always gets DEFAULT_ALIGNMENT and a null third argument; the element's own
		// alignment is set as a field afterwards.
		AlignmentNode mNode = new AlignmentNode(DEFAULT_ALIGNMENT, flag, null, direction);
		mNode.alignment = alignment;
		mNode.first = first;
		mNode.second = second;
		return mNode;
	}

	@Override
	public final void update(ComposeViewRef alignmentNode) {
		AlignmentNode node = (AlignmentNode) alignmentNode;
		ComponentBundle alignment = this.alignment;
		Orientation direction = this.direction;
		boolean flag = this.flag;
		ComposeFunction3 first = this.first;
		ComposeFunction3 second = this.second;
		// Only the alignment is compared, and the result is passed on to updateNode. The two
		// functions are always reassigned, whether or not they changed.
		boolean z = !Intrinsics.areEqual(node.alignment, alignment);
		if (z) {
			node.alignment = alignment;
		}
		node.first = first;
		node.second = second;
		node.updateNode(DEFAULT_ALIGNMENT, flag, null, direction, z);
	}

	@Override
	public final int hashCode() {
		// Calls hashCode on each object field, so a null alignment, direction or function throws
		// NullPointerException.
		int result = alignment.hashCode() * 31;
		result = (direction.hashCode() + result) * 31;
		result = ((Boolean.hashCode(flag) + result) * 961 + 1237) * 31;
		result = (first.hashCode() + result) * 31;
		return (second.hashCode() + result) * 31 + 1237;
	}

	public static final AlignmentElementCompanion Companion = new AlignmentElementCompanion();
	/**
	 * One shared configuration is used by every node this element creates or updates.
	 */
	public static final AlignmentConfig DEFAULT_ALIGNMENT = new AlignmentConfig((byte) 19);
}
