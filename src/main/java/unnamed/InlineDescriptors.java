/*
 * Checks whether a serial descriptor is inline and is one of four known descriptors.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class InlineDescriptors {
   public static final Set inlineDescriptors;

   static {
      // The set is built once, at class initialization, from the descriptors of four serializers.
      inlineDescriptors = SetBuilders.setOfArray(new SerialDescriptor[]{BuiltinSerializersKt.serializer(DaySpecSerializer.Companion).getDescriptor(), BuiltinSerializersKt.serializer(DayMinutesSerializer.Companion).getDescriptor(), BuiltinSerializersKt.serializer(DaysSnapshotSerializer.Companion).getDescriptor(), BuiltinSerializersKt.serializer(ExperimentSerializer.Companion).getDescriptor()});
   }

   public static final boolean isInlineSerializable(SerialDescriptor descriptor) {
      // Both conditions must hold; a non-inline descriptor returns false without the set lookup.
      return descriptor.isInline() && inlineDescriptors.contains(descriptor);
   }
}
