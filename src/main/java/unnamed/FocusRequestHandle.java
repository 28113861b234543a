/*
 * A focus requester handle whose visitChildren asks focus targets to take focus. Calling it on the
 * DEFAULT or CANCEL sentinel fails with an error, and a handle with no registered nodes only
 * prints a warning. Otherwise, for each registered node it walks the subtree below that node. It
 * uses kind bit 1024 to prune entries, stopping that node's walk at the first FocusTarget whose
 * tryFocus(7) returns true.
 */
package unnamed;

public final class FocusRequestHandle {
	public static final FocusRequestHandleCompanion Companion = new FocusRequestHandleCompanion();
	public static final FocusRequestHandle DEFAULT = new FocusRequestHandle();
	public static final FocusRequestHandle CANCEL = new FocusRequestHandle();
	public static final FocusRequestHandle RESERVED = new FocusRequestHandle();
	/**
	 * Holds the request nodes registered with this handle, starting with room for 16.
	 */
	public final NodeArray children = new NodeArray(new FocusRequestNode[16]);
	
	public static void visitChildren(FocusRequestHandle node) {
		FocusMove.Companion.getClass();
		node.getClass();
		
		Companion.getClass();
		// DEFAULT and CANCEL cannot request focus. RESERVED and ordinary handles take the search
		// path.
		if (node != DEFAULT) {
			if (node == CANCEL) {
				CoroutineErrors.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
			} else {
				NodeArray b = node.children;
				int size = b.size;
				// With no registered nodes, the call prints a warning and returns without failing.
				if (size == 0) {
					System.out.println("FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
					return;
				}

				Object[] content = b.content;
				for (int j = 0; j < size; j++) {
					Object child = content[j];
					FocusRequestNode requestNode = (FocusRequestNode) child;

					// Each registered node is expected to be attached before its subtree is
					// visited.
					if (!((NodeEntry) requestNode).node.attached) StateChecks.report("visitChildren called on an unattached node");

					NodeArray stack = new NodeArray(new NodeEntry[16]);
					NodeEntry c = ((NodeEntry) requestNode).node;

					NodeEntry c2 = c.child;
					// Seeds the stack with the node's direct child if it has one. Otherwise it
					// seeds it with the child layout nodes collected from the node.
					if (c2 == null) ComposeUtils.collectChildLayoutNodes(stack, c);
					else stack.add(c2);

					// Depth-first search for the first focus target that accepts the request.
					search:
					while (true) {
						if (stack.size == 0) break;

						NodeEntry next = (NodeEntry) stack.removeAt(stack.size - 1);
						// If next's childKindMask lacks bit 1024, next's child layout nodes are
						// pushed and next itself is not examined further.
						if ((next.childKindMask & 1024) == 0) {
							ComposeUtils.collectChildLayoutNodes(stack, next);
							continue;
						}

						// Walks next's child chain to the first entry whose own kindMask has bit
						// 1024. Only that entry is explored, and then the chain is left.
						for (NodeEntry entry = next; entry != null; entry = entry.child) {
							if ((entry.kindMask & 1024) != 0) {
								NodeArray pending = null;
								NodeEntry current = entry;

								while (current != null) {
									if (current instanceof FocusTarget) {
										// A target that accepts ends the search for the current
										// registered node only. The loop then moves to the next
										// registered node.
										if (((FocusTarget) current).tryFocus(7)) break search;
									} else if ((current.kindMask & 1024) != 0 && current instanceof ParentNode) {
										// If a delegating parent has exactly one delegate with bit
										// 1024, that delegate is followed directly. If it has
										// several, all of them go onto pending and are visited
										// last in, first out.
										int count = 0;

										for (NodeEntry delegate = ((ParentNode) current).firstDelegate; delegate != null; delegate = delegate.child) {
											if ((delegate.kindMask & 1024) != 0) {
												count++;
												if (count == 1) {
													current = delegate;
												} else {
													if (pending == null) pending = new NodeArray(new NodeEntry[16]);
													if (current != null) {
														pending.add(current);
														current = null;
													}

													pending.add(delegate);
												}
											}
										}
										if (count == 1) continue;
									}

									// Takes the most recently pending delegate, or ends this entry
									// when pending is empty or was never created.
									current = (pending == null || pending.size == 0) ? null : (NodeEntry) pending.removeAt(pending.size - 1);
								}

								break;
							}
						}
					}
				}
			}
		} else {
			CoroutineErrors.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
		}
	}
}
