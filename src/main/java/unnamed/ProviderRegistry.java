/*
 * Builds a list of providers at class load from an iterator over a single DefaultProvider, wrapped
 * in a SequenceAdapter.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {

    public static final List providers;

    static {
        Iterator<ServiceProvider> it;
        try {
            it = Arrays.asList(new ServiceProvider[]{new DefaultProvider()}).iterator();
        } catch (Throwable th) {
            // Any failure creating the provider surfaces as a ServiceConfigurationError that keeps
            // the original as its cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        it.getClass();

        SequenceAdapter sequence = new SequenceAdapter((byte) 3);
        sequence.iterator = it;
        VarHandle.storeStoreFence();
        providers = Sequences.toList(Sequences.once(sequence));
    }
}
