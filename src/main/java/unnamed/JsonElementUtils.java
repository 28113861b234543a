/*
 * Helpers for kotlinx.serialization JSON: a checked cast to JsonPrimitive, and a serializer
 * descriptor named for unquoted literals.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonElementUtils {
    public static final JsonPrimitive asJsonPrimitive(JsonElement jsonElement) {
        if (jsonElement instanceof JsonPrimitive) {
            return (JsonPrimitive) jsonElement;
        }
        // Any other element type raises IllegalArgumentException naming its class via
        // ClassReferences.a.
        throw new IllegalArgumentException("Element " + ClassReferences.a(jsonElement.getClass()) + " is not a JsonPrimitive");
    }

    public static final UIntDescriptor unquotedLiteralSerializer =
            UiHelpersKt.buildSerializer("kotlinx.serialization.json.JsonUnquotedLiteral", BuiltinSerializersKt.serializer(sd3.a));
}
