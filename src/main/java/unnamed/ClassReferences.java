package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Small helpers that the app's files call under this name.
 */
public final class ClassReferences {
    private ClassReferences() {
    }

    /** The Kotlin class of a Java class (its simpleName is read for logs). */
    public static <T> KClass<T> getKotlinClass(Class<T> cls) {
        return JvmClassMappingKt.getKotlinClass(cls);
    }
}
