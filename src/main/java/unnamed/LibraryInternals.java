package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Hand-ons to members that the served libraries keep package-private, private or protected (the
 * copies in the app reach them directly because R8 merged them into the app's classes). Each is
 * reached by its served name on the served class, so it reads and calls the real member.
 */
public final class LibraryInternals {
    private LibraryInternals() {
    }

    /** The value of the field named [name] declared on target's class or one of its superclasses. */
    public static Object field(Object target, String name) {
        return staticField(target.getClass(), name, target);
    }

    /** The value of the static field named [name] on [owner] (or of target's field when given). */
    public static Object staticField(Class<?> owner, String name, Object target) {
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Declared further up.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name + " on " + owner.getName());
    }

    /** The static field named [name] on the served class named [className] (a library-private object's INSTANCE). */
    public static Object staticField(String className, String name) {
        try {
            return staticField(Class.forName(className), name, null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the method named [name] taking args.length parameters on target's class or a superclass. */
    public static Object call(Object target, String name, Object... args) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    try {
                        return method.invoke(target, args);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw Sneaky.<RuntimeException>rethrow(e.getCause());
                    }
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + target.getClass().getName());
    }

    /** A new instance of the served class named [className], through its constructor taking args.length parameters. */
    public static Object construct(String className, Object... args) {
        try {
            for (java.lang.reflect.Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (constructor.getParameterCount() == args.length) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no constructor on " + className);
    }

    private static final class Sneaky {
        @SuppressWarnings("unchecked")
        static <T extends Throwable> T rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
