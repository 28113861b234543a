/*
 * Zero-argument factory whose result depends on kind. Some branches build fresh objects such as a
 * layout node or a path measure wrapper, and some return constants, Unit, false or null. Several
 * return serializers exposed by data classes, and two throw because a required composition local
 * is absent. Any kind above 28, and any negative byte, reaches the default branch.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.Build;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.checkin.data.MeDto;
import dev.welmerio.halo.feature.dashboard.data.NightDto;
import dev.welmerio.halo.feature.dashboard.data.OuraOverviewDto;
import dev.welmerio.halo.feature.insights.data.MessageDto;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ValueFactory implements Function0 {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new node on each call, since results are not cached.
                return new LayoutNode(3);
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 4 and 5 all yield null.
                return null;
            case 3:
                // Throws on every call, so this kind never yields a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 4:
            case 5:
                return null;
            case 6: {
                ThemeValue current = ThemeDefaults.current;
                return ThemePresets.fallback;
            }
            case 7:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 8:
                return Boolean.FALSE;
            case 9:
                SpringSpec.Companion.getClass();
                return SpringSpecs.INSTANCE;
            case 10:
                return MeDto.tagListSerializer();
            case 11:
                return MessageDto.numberListSerializer();
            case 12:
                return MessageDto.sourceListSerializer();
            case 13:
                return MessageDto.toolCallListSerializer();
            case 14: {
                float minimum = SizeDefaults.minimum;
                return NoOpValue.INSTANCE;
            }
            case 15: {
                // The scope is cancelled before it is returned, so the caller receives an already
                // cancelled scope.
                ContextScope scope = ComposeUtils.createScope(EmptyContext.INSTANCE);
                ComposeUtils.cancelScope(scope, null);
                return scope;
            }
            case 16:
                // Joins a fixed label prefix with the device model from Build.MODEL, so the text
                // differs per device.
                return Format.concat("Halo \u00B7 ", Build.MODEL);
            case 17:
                return NightDto.hypnogramSerializer();
            case 18:
                return NightDto.hrvSerializer();
            case 19:
                return NightDto.heartRateSerializer();
            case 20:
                return NightDto.sleepContributorsSerializer();
            case 21: {
                // Builds a descriptor for kotlin.Unit with OBJECT kind, no type parameters and an
                // element count taken from a new builder.
                DescriptorKind structureKind = DescriptorKind.OBJECT;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                SimpleSerialDescriptor descriptor = null;
                // A blank name or CLASS kind fails with IllegalArgumentException. With this fixed
                // name and OBJECT kind, the descriptor branch is the one reached.
                if (!TextChecks.isBlank("kotlin.Unit")) {
                    if (structureKind != DescriptorKind.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        int elementCount = builder.elementNames.size();
                        List typeParameterList = ArrayOps.toList(typeParameters);
                        descriptor = new SimpleSerialDescriptor("kotlin.Unit", structureKind, elementCount, typeParameterList, builder);
                    } else {
                        CoroutineErrors.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    CoroutineErrors.throwIllegalArgument("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 22:
                return OuraOverviewDto.wearersSerializer();
            case 23: {
                // Pairs a color built from a fixed ARGB constant with edges that are all zero.
                long color = ColorValues.fromArgb(4284900966L);
                EdgeValues edges = new EdgeValues(0.0f, 0.0f, 0.0f, 0.0f);
                return new ColorWithEdges(color, edges);
            }
            case 24:
                // A new PathMeasure is wrapped on each call.
                return new PathMeasureWrapper(new PathMeasure());
            case 25:
                return PhoneSyncState.cursorMapSerializer();
            case 26:
                return PhoneSyncState.reportMapSerializer();
            case 27:
                return PhoneSyncState.syncOutcomeSerializer();
            case 28:
                return PhoneSyncState.epochMapSerializer();
            // Reached by kinds 29 through 127 and by negative bytes.
            default:
                return PhoneSyncState.lastOutcomeSerializer();
        }
    }
}
