/*
 * Base for dispatchers that also act as a coroutine context element under the interceptor key. A
 * static DispatcherKey pairs that key with a factory. find and filter test a requested key against
 * this element's key, and for a DispatcherKey they also ask the factory whether this element
 * matches. Dispatch goes through a shared helper and yield goes to a default holder.
 * limitedParallelism wraps this dispatcher in a bounded one that has its own queue and lock.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class CoroutineDispatcherBase extends ContextElementBase implements DispatchInterceptor {
	public static final DispatcherKey key;

	static {
		MutationPolicy interceptorKey = MutationPolicy.INTERCEPTOR_KEY;
		DispatcherFactory factory;
		DispatcherKey dispatcherKey;
		factory = new DispatcherFactory((byte) 13);
		dispatcherKey = new DispatcherKey();
		dispatcherKey.factory = factory;
		dispatcherKey.key = interceptorKey;
		// The fence makes the fields of the fully built key visible before the key is published in
		// the static field.
		VarHandle.storeStoreFence();
		key = dispatcherKey;
	}

	public CoroutineDispatcherBase() {
		MutationPolicy interceptorKey = MutationPolicy.INTERCEPTOR_KEY;
		super(0);
		elementKey = interceptorKey;
	}

	public void dispatchYield(ModifierChain context, Runnable block) {
		context.getClass();
		block.getClass();
		DispatcherHolder.DEFAULT.dispatchYield(context, block);
	}

	public void dispatch(ModifierChain context, Runnable block) {
		DispatchHelpers.safeDispatch(this, context, block);
	}

	public boolean isDispatchNeeded(ModifierChain context) {
		// Every dispatcher except the unconfined one asks for dispatch.
		return !(this instanceof UnconfinedDispatcher);
	}

	public CoroutineDispatcherBase limitedParallelism(int parallelism) {
		MathUtils.checkParallelism(parallelism);
		BoundedDispatcher limited = new BoundedDispatcher();
		DelegatingDispatcher delegating = this instanceof DelegatingDispatcher ? (DelegatingDispatcher) this : null;
		// Only a DelegatingDispatcher becomes its own delegate; any other dispatcher falls back to
		// the main dispatcher.
		limited.delegate = delegating == null ? CoroutineDefaults.mainDispatcher : delegating;
		limited.base = this;
		limited.parallelism = parallelism;
		limited.queue = new TaskQueue();
		limited.lock = new Object();
		VarHandle.storeStoreFence();
		return limited;
	}

	@Override
	public final DispatchInterceptor find(CoroutineContextKey key) {
		key.getClass();
		if (key instanceof DispatcherKey) {
			DispatcherKey dispatcherKey = (DispatcherKey) key;
			CoroutineContextKey elementKey = this.elementKey;
			// A match needs either the same key object or a DispatcherKey whose base key equals
			// this element's key. Even then, the factory may return null to reject the match.
			if (elementKey == dispatcherKey || dispatcherKey.key == elementKey) {
				DispatchInterceptor interceptor = (DispatchInterceptor) dispatcherKey.factory.invoke(this);
				if (interceptor != null) {
					return interceptor;
				}
			}
		} else if (MutationPolicy.INTERCEPTOR_KEY == key) {
			return this;
		}
		return null;
	}

	@Override
	public final ModifierChain filter(CoroutineContextKey key) {
		ModifierChain result = this;
		key.getClass();
		if (key instanceof DispatcherKey) {
			DispatcherKey dispatcherKey = (DispatcherKey) key;
			CoroutineContextKey elementKey = this.elementKey;
			if (elementKey != dispatcherKey && dispatcherKey.key != elementKey) {
				return this;
			}
			if ((DispatchInterceptor) dispatcherKey.factory.invoke(this) == null) {
				return result;
			}
		} else if (MutationPolicy.INTERCEPTOR_KEY != key) {
			return result;
		}
		// A matched key yields the empty context, so filter removes this element; an unmatched key
		// returns this element unchanged.
		result = EmptyContext.INSTANCE;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append('@');
		sb.append(ChartDrawing.toHexAddress(this));
		return sb.toString();
	}
}
