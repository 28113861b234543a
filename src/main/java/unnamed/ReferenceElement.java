/*
 * Modifier element carrying one function reference. create copies it into a new ReferenceNode, and
 * update overwrites the node's copy.
 */
package unnamed;

final class ReferenceElement extends ModifierNode {
	public ReferenceElement() {
		super();
	}

	@Override
	public final boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		} else return anObject instanceof ReferenceElement && this.reference == ((ReferenceElement) anObject).reference;
	}

	@Override
	public final ComposeViewRef create() {
		ComposeFunction3 reference = this.reference;
		ReferenceNode referenceNode;
		(referenceNode = new ReferenceNode()).reference = reference;
		return referenceNode;
	}

	@Override
	public final void update(ComposeViewRef referenceNode) {
		((ReferenceNode) referenceNode).reference = reference;
	}

	@Override
	public final int hashCode() {
		// Throws NullPointerException when reference is null.
		return this.reference.hashCode();
	}

	public ComposeFunction3 reference;
}
