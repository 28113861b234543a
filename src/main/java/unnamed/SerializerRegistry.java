/*
 * Builds, once at class load, a lookup from Kotlin class references to built-in serializers. It
 * covers String, each primitive type and its array, the unsigned types, Unit and Nothing.
 * Durations, instants, UUIDs and unsigned arrays are added in separate try blocks. A class that
 * cannot be loaded drops only its own entry and does not fail the whole initializer. The map is
 * built only after every put has run.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public abstract class SerializerRegistry {
    /**
     * Keys come from ClassReferences.kotlinClass, so lookups must use the same kind of Kotlin
     * class reference.
     */
    public static final BuildingMap BUILTIN_SERIALIZERS;
    static {
        BuildingMap serializers = new BuildingMap();
        // Only the String entry here is keyed by an ordinary Java class.
        serializers.put(ClassReferences.kotlinClass(String.class), BuiltinSerializersKt.serializer(StringCompanion.INSTANCE));
        // Primitive entries use the TYPE fields, so their keys are the primitive classes such as
        // char, not the boxed wrappers.
        serializers.put(ClassReferences.kotlinClass(Character.TYPE), BuiltinSerializersKt.serializer(CharCompanion.INSTANCE));
        // Array types get dedicated codecs rather than reusing their element serializers.
        serializers.put(ClassReferences.kotlinClass(char[].class), CharArrayCodec.INSTANCE);
        serializers.put(ClassReferences.kotlinClass(Double.TYPE), BuiltinSerializersKt.serializer(DoubleCompanion.INSTANCE));
        serializers.put(ClassReferences.kotlinClass(double[].class), DoubleArrayCodec.INSTANCE);
        serializers.put(ClassReferences.kotlinClass(Float.TYPE), BuiltinSerializersKt.serializer(FloatCompanion.INSTANCE));
        serializers.put(ClassReferences.kotlinClass(float[].class), FloatArrayCodec.INSTANCE);
        serializers.put(ClassReferences.kotlinClass(Long.TYPE), BuiltinSerializersKt.serializer(LongCompanion.INSTANCE));
        serializers.put(ClassReferences.kotlinClass(long[].class), LongArrayCodec.INSTANCE);
        // Unsigned value types take their serializers from their own companions.
        serializers.put(ClassReferences.kotlinClass(ULongValue.class), BuiltinSerializersKt.serializer(ULongValue.Companion));
        serializers.put(ClassReferences.kotlinClass(Integer.TYPE), BuiltinSerializersKt.serializer(IntCompanion.INSTANCE));
        serializers.put(ClassReferences.kotlinClass(int[].class), IntArrayCodec.INSTANCE);
        serializers.put(ClassReferences.kotlinClass(UIntValue.class), BuiltinSerializersKt.serializer(UIntValue.Companion));
        serializers.put(ClassReferences.kotlinClass(Short.TYPE), BuiltinSerializersKt.serializer(ShortCompanion.INSTANCE));
        serializers.put(ClassReferences.kotlinClass(short[].class), ShortArrayCodec.INSTANCE);
        serializers.put(ClassReferences.kotlinClass(UShortValue.class), BuiltinSerializersKt.serializer(UShortValue.Companion));
        serializers.put(ClassReferences.kotlinClass(Byte.TYPE), BuiltinSerializersKt.serializer(ByteCompanion.INSTANCE));
        serializers.put(ClassReferences.kotlinClass(byte[].class), ByteArrayCodec.INSTANCE);
        serializers.put(ClassReferences.kotlinClass(UByteValue.class), BuiltinSerializersKt.serializer(UByteValue.Companion));
        serializers.put(ClassReferences.kotlinClass(Boolean.TYPE), BuiltinSerializersKt.serializer(BooleanCompanion.INSTANCE));
        serializers.put(ClassReferences.kotlinClass(boolean[].class), BooleanArrayCodec.INSTANCE);
        serializers.put(ClassReferences.kotlinClass(Unit.class), BuiltinSerializersKt.serializer(Unit.INSTANCE));
        // Void is the JVM class for Kotlin's Nothing, so this key holds the Nothing codec.
        serializers.put(ClassReferences.kotlinClass(Void.class), NothingCodec.INSTANCE);
        try {
            // The never-taken throw makes ClassNotFoundException legal in the catch clause. The
            // guard that matters is NoClassDefFoundError, raised when the class cannot be loaded.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassReferences.kotlinClass(DurationValue.class), BuiltinSerializersKt.serializer(DurationValue.Companion));
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassReferences.kotlinClass(Instant2.class), BuiltinSerializersKt.serializer(Instant2.Companion));
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassReferences.kotlinClass(UuidValue.class), BuiltinSerializersKt.serializer(UuidValue.Companion));
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassReferences.kotlinClass(ULongArrayValue.class), ULongArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassReferences.kotlinClass(UIntArrayValue.class), UIntArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassReferences.kotlinClass(UShortArrayValue.class), UShortArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassReferences.kotlinClass(UByteArrayValue.class), UByteArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        // build() runs once every optional put has either succeeded or been skipped, and its
        // result is the only map published.
        BUILTIN_SERIALIZERS = serializers.build();
    }
}
