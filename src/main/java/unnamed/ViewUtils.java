/*
 * Static helpers of several unrelated kinds: a Compose update banner driven by
 * ServiceWorkViewModel's download state, and protobuf readers that walk a ProtoReader tag by tag.
 * It also holds a lifecycle-owner lookup up the view tree, float-into-long bit packing, map-entry
 * formatting and byte-array concatenation. readPackageMap calls readVersionInfo and
 * readMessageNode on nested messages.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.TextUnitType;
import androidx.core.viewtree.ViewTree;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import dev.welmerio.halo.R;

import java.io.EOFException;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class ViewUtils {
    public static final int STABLE = 0;

    /**
     * Draws nothing when the download state is idle, otherwise a banner plus a failure dialog.
     * changed and defaults follow the Compose calling convention: bit 0 of defaults means no
     * modifier was passed, and the low bits of changed describe the modifier argument. Each exit
     * after startRestartGroup must reach endRestartGroup and register a restart lambda so the
     * scope can recompose this call with the same arguments.
     */
    public static final void UpdateBanner(Modifier modifier, ServiceWorkViewModel vm, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1253646241);
        int modifierDefaulted = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier is marked with 6 instead of being compared; a passed one is
            // compared, 4 meaning changed and 2 unchanged.
            dirty = changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        }
        // The view model is always resolved from the owner unless the group is skipped.
        int dirtyWithViewModel = dirty | 0x10;
        ServiceWorkViewModel currentViewModel;
        // 0x13 keeps bit 0, the modifier's low state bit and the always-set 0x10; the group may
        // skip only when the result is 18. Example: changed 0 with an unchanged modifier gives
        // dirty 2, then 18, so shouldExecute may skip.
        if (composerImpl.shouldExecute((dirtyWithViewModel & 0x13) != 18, dirtyWithViewModel & 1)) {
            composerImpl.startDefaults();
            // With bit 0 of changed set and valid defaults, the defaults block is skipped and the
            // passed view model kept; otherwise the modifier default and view model are resolved
            // anew.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                currentViewModel = vm;
            } else {
                currentModifier = modifierDefaulted != 0 ? Modifier.Companion : currentModifier;
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                // Without a store owner, the call reports an illegal-state error and returns
                // before drawing anything.
                if (owner == null) {
                    CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The view model comes from the owner's store, using a factory and extras derived
                // from that same owner.
                ViewModelProvider.Factory factory = UiKit.createViewModelFactory(OwnerUtil.defaultFactory(owner), composerImpl);
                CreationExtras extras = OwnerUtil.defaultExtras(owner);
                currentViewModel = (ServiceWorkViewModel) ViewModelKt.get(owner, Reflection.getOrCreateKotlinClass(ServiceWorkViewModel.class), null, factory, extras);
            }
            composerImpl.endDefaults();
            // Collects the view model's state flow as lifecycle-aware Compose state; reading its
            // value below ties this call to state changes.
            State state = FlowExtKt.collectAsStateWithLifecycle(currentViewModel.getState(), (LifecycleOwner) null, null, null, composerImpl, 0, 7);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered flag for the failure dialog, created once as false. Each rememberedValue
            // call reads the next slot, so these calls must keep the same order on every
            // composition.
            Object dialogValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dialogValue == empty) {
                dialogValue = MathUtils.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(dialogValue);
            }
            MutableState dialogShown = (MutableState) dialogValue;
            // The resume effect is rebuilt when a different view model instance arrives, so it
            // never holds a stale one.
            boolean vmChanged = composerImpl.changedInstance(currentViewModel);
            Object effectValue = composerImpl.rememberedValue();
            if (vmChanged || effectValue == empty) {
                BannerResumeEffect effectLambda = new BannerResumeEffect((byte) 15);
                effectValue = effectLambda;
                effectLambda.captured = currentViewModel;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(effectValue);
            }
            Function1 effect = (Function1) effectValue;
            // Keyed on the constant Unit, so recomposition does not restart the effect; the
            // remembered lambda is what runs on resume.
            LifecycleEffectKt.LifecycleResumeEffect(Unit.INSTANCE, (LifecycleOwner) null, effect, composerImpl, 6, 2);
            DownloadState downloadState = (DownloadState) state.getValue();
            BannerContent content;
            // Maps each download state to banner text and two flags; UpdateFailure is the only
            // state that sets both. An idle state maps to null, which hides the banner.
            if (downloadState.equals(IdleState.INSTANCE)) {
                content = null;
            } else if (downloadState instanceof UpdateAvailableState) {
                content = new BannerContent("Update \u00b7 " + ((UpdateAvailableState) downloadState).release.getVersionName(), true, false);
            } else if (downloadState instanceof DownloadProgress) {
                Number progress = ((DownloadProgress) downloadState).percent;
                // A known percent is truncated by intValue, so 42.9 shows as "Downloading 42%"; an
                // unknown percent shows an ellipsis instead.
                String str = progress != null ? "Downloading " + progress.intValue() + "%" : "Downloading\u2026";
                content = new BannerContent(str, false, false);
            } else if (downloadState instanceof UpdateReadyState) {
                content = new BannerContent("Install " + ((UpdateReadyState) downloadState).release.getVersionName(), true, false);
            } else if (downloadState instanceof NeedsInstallPermission) {
                content = new BannerContent("Allow updates", true, false);
            } else if (downloadState instanceof CheckingState) {
                content = new BannerContent("Installing\u2026", false, false);
            } else if (downloadState instanceof ProgressState) {
                content = new BannerContent("Confirm update", true, false);
            } else {
                // Any other subtype reaches the no-branch-matched error.
                if (!(downloadState instanceof UpdateFailure)) {
                    CoroutineErrors.throwNoWhenBranchMatched();
                    return;
                }
                content = new BannerContent("Update failed", true, true);
            }
            // Idle path: the restart group is closed and its restart lambda registered before
            // returning. No layout node is emitted, yet the call can still recompose when the
            // state changes.
            if (content == null) {
                ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    UpdateBannerLambda restart = new UpdateBannerLambda((byte) 0);
                    restart.modifier = currentModifier;
                    restart.viewModel = currentViewModel;
                    restart.defaults = (byte) defaults;
                    VarHandle.storeStoreFence();
                    recomposeScope.updateScope(restart);
                    return;
                }
                return;
            }
            // The non-short-circuit | makes all three changed checks run, since each consumes a
            // composer slot; skipping one would misalign the slots on the next composition.
            boolean clickChanged = composerImpl.changed(state) | composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(context);
            Object clickValue = composerImpl.rememberedValue();
            if (clickChanged || clickValue == empty) {
                BannerClickLambda clickLambda = new BannerClickLambda((byte) 3);
                clickValue = clickLambda;
                clickLambda.viewModel = currentViewModel;
                clickLambda.context = context;
                clickLambda.state = state;
                clickLambda.dialogShown = dialogShown;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(clickValue);
            }
            Function0 onClick = (Function0) clickValue;
            // The following steps inline a Box. They use a top-start measure policy and a reusable
            // layout node that is created on first insertion and reused afterwards. The node's
            // measure policy, composition locals, key hash and modifier are then written through
            // the node setters, and endNode closes it.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, currentModifier);
            NodeSetters setters = NodeSetters.instance;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeSetters setters1 = NodeSetters.instance;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The error color is passed only when isError is set, and the click handler only when
            // clickable is set; otherwise each argument is null.
            MathUtils.Banner(content.text, null, content.isError ? ColorUtils.box(ChartDimens.errorColor) : null, content.clickable ? onClick : null, composerImpl, 0);
            // The state is read again so the dialog receives the failure object itself; any other
            // state leaves failure null.
            DownloadState currentState = (DownloadState) state.getValue();
            UpdateFailure failure;
            if (currentState instanceof UpdateFailure) {
                failure = (UpdateFailure) currentState;
            } else {
                failure = null;
            }
            // The dialog shows only while the flag is true and the state is still a failure, so
            // leaving the failure state hides it even if the flag stays set.
            boolean showDialog = (Boolean) dialogShown.getValue() && failure != null;
            Object dismissValue = composerImpl.rememberedValue();
            // Remembered without keys, since it captures only dialogShown, which is itself
            // remembered for the life of this call site.
            if (dismissValue == empty) {
                DismissLambda dismissLambda = new DismissLambda((byte) 14);
                dismissValue = dismissLambda;
                dismissLambda.state = dialogShown;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            Shape shape = RoundedCornerShapes.of(14.0F);
            long containerColor = ChartDimens.surfaceColor;
            BorderStroke border = ModifierHelpers.border(1.0F, ChartDimens.outlineColor);
            // Rebuilt on every execution so it always carries the current failure (possibly null),
            // the view model and the flag.
            FailureDialogLambda dialogContent = new FailureDialogLambda((byte) 2);
            dialogContent.failure = failure;
            dialogContent.viewModel = currentViewModel;
            dialogContent.dialogShown = dialogShown;
            VarHandle.storeStoreFence();
            // The dialog gets a 14-unit rounded shape, the surface color and a 1-unit outline
            // border; the Box node is closed right after.
            Dialogs.AlertDialog(showDialog, onDismiss, null, null, null, shape, containerColor, 0.0F, border, ChartDrawing.composableLambda(-1586415924, dialogContent, composerImpl), composerImpl, 100663344);
            composerImpl.endNode();
        } else {
            // Skip path: nothing is drawn again and the passed view model is kept for the restart
            // lambda.
            composerImpl.skipToGroupEnd();
            currentViewModel = vm;
        }
        // The restart lambda captures the modifier, view model and defaults so a recomposition
        // reruns this call with them.
        ScopeUpdateScope recomposeScope2 = composerImpl.endRestartGroup();
        if (recomposeScope2 != null) {
            UpdateBannerLambda restart2 = new UpdateBannerLambda((byte) 1);
            restart2.modifier = currentModifier;
            restart2.viewModel = currentViewModel;
            restart2.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            recomposeScope2.updateScope(restart2);
        }
    }

    // Reads a protobuf-encoded version message.
    public static VersionInfo readVersionInfo(ProtoReader input) throws EOFException {
        // Each tag packs a field number and a wire type: iR >>> 3 is the field, iR & 7 the type,
        // and a tag of 0 ends the message. Example: tag 34 is field 4 with type 2, the title.
        // Fields 1 and 2 keep varints, and 4, 6 and 8 keep strings. Fields 3, 5 and 7 are read
        // only to advance, and unknown fields are skipped. A repeated field keeps its last value;
        // an absent one keeps 0 or the empty string.
        long primaryId = 0L;
        String title = "";
        String subtitle = "";
        String detail = "";
        long secondaryId = 0L;
        while (true) {
            int iR = input.readTag();
            if (iR == 0) break;

            switch (iR >>> 3) {
                case 1:
                    // Each checkWireType call gets the field number, the expected wire type (0 for
                    // varint, 2 for length-delimited) and the type taken from the tag.
                    ProtoReader.checkWireType(1, 0, iR & 7);
                    primaryId = input.readVarint();
                    break;
                case 2:
                    ProtoReader.checkWireType(2, 0, iR & 7);
                    secondaryId = input.readVarint();
                    break;
                case 3:
                    ProtoReader.checkWireType(3, 0, iR & 7);
                    input.readVarint();
                    break;
                case 4:
                    ProtoReader.checkWireType(4, 2, iR & 7);
                    title = input.readString();
                    break;
                case 5:
                    ProtoReader.checkWireType(5, 0, iR & 7);
                    input.readVarint();
                    break;
                case 6:
                    ProtoReader.checkWireType(6, 2, iR & 7);
                    subtitle = input.readString();
                    break;
                case 7:
                    ProtoReader.checkWireType(7, 0, iR & 7);
                    input.readVarint();
                    break;
                case 8:
                    ProtoReader.checkWireType(8, 2, iR & 7);
                    detail = input.readString();
                    break;
                default:
                    input.skipField(iR & 7);
                    break;
            }
        }
        VersionInfo ret = new VersionInfo();
        ret.primaryId = primaryId;
        ret.secondaryId = secondaryId;
        ret.title = title;
        ret.subtitle = subtitle;
        ret.detail = detail;
        // Fence so the object's fields are written before the reference reaches the caller.
        VarHandle.storeStoreFence();
        return ret;
    }

    // Consumes a protobuf message whose fields are not kept.
    public static MessageNode readMessageNode(ProtoReader input) throws EOFException {
        // Reads every field to move the reader past the message. Fields 1 and 2 are strings, 3 a
        // varint and 4 bytes. Field 6 is a nested message whose field-1 bytes are read and whose
        // other fields are skipped. The returned node is built the same way whatever the input
        // held.
        while (true) {
            int iR = input.readTag();
            if (iR == 0) break;

            switch (iR >>> 3) {
                case 1:
                    ProtoReader.checkWireType(1, 2, iR & 7);
                    input.readString();
                    break;
                case 2:
                    ProtoReader.checkWireType(2, 2, iR & 7);
                    input.readString();
                    break;
                case 3:
                    ProtoReader.checkWireType(3, 0, iR & 7);
                    input.readVarint();
                    break;
                case 4:
                    ProtoReader.checkWireType(4, 2, iR & 7);
                    input.readBytes();
                    break;
                case 6:
                    ProtoReader.checkWireType(6, 2, iR & 7);
                    // readMessage gives a reader over just the nested message, so the inner loop
                    // stops at that message's end rather than the outer one's.
                    ProtoReader input2 = input.readMessage();
                    while (true) {
                        int iR2 = input2.readTag();
                        if (iR2 == 0) break;

                        switch (iR2 >>> 3) {
                            case 1:
                                ProtoReader.checkWireType(1, 2, iR2 & 7);
                                input2.readBytes();
                                break;
                            default:
                                input2.skipField(iR2 & 7);
                                break;
                        }
                    }
                    break;
                default:
                    input.skipField(iR & 7);
                    break;
            }
        }

        return new MessageNode((byte) 11);
    }

    // Reads a protobuf package entry and stores the last one under its id.
    public static void readPackageMap(ProtoReader input, HashMap ret) throws EOFException {
        // Holds the entry from the latest field 2; an earlier one is discarded when another field
        // 2 follows.
        PackageEntry outerReturnObj = null;
        // Defaults to 0 when field 1 is absent, so such an entry is stored under key 0.
        int nid = 0;
        while (true) {
            int iR = input.readTag();
            if (iR == 0) break;

            switch (iR >>> 3) {
                case 1:
                    ProtoReader.checkWireType(1, 0, iR & 7);
                    // The varint is narrowed to int, keeping the low 32 bits: 4294967301 becomes
                    // 5.
                    nid = (int) input.readVarint();
                    break;
                case 2:
                    ProtoReader.checkWireType(2, 2, iR & 7);
                    // Field 2 is a nested entry message read through its own reader. Its fields 1
                    // and 2 give id and text, and 3 builds NamedValue pairs. Fields 4 and 5 reuse
                    // the version and node readers, 6 and 8 are read only to advance, and 7 and 9
                    // collect strings.
                    ProtoReader input2 = input.readMessage();
                    ArrayList namedValues = new ArrayList<>();
                    ArrayList primaryStrings = new ArrayList<>();
                    ArrayList secondaryStrings = new ArrayList<>();
                    ArrayList versions = new ArrayList<>();
                    ArrayList nodes = new ArrayList<>();
                    int id = 0;
                    String text = "";
                    while (true) {
                        int iR2 = input2.readTag();
                        if (iR2 == 0) {
                            break;
                        }
                        switch (iR2 >>> 3) {
                            case 1:
                                ProtoReader.checkWireType(1, 0, iR2 & 7);
                                id = (int) input2.readVarint();
                                break;
                            case 2:
                                ProtoReader.checkWireType(2, 2, iR2 & 7);
                                text = input2.readString();
                                break;
                            case 3:
                                ProtoReader.checkWireType(3, 2, iR2 & 7);
                                ProtoReader input3 = input2.readMessage();
                                // A NamedValue gets an empty name and value 0 when its fields are
                                // absent.
                                long x = 0L;
                                String y = "";
                                while (true) {
                                    int iR3 = input3.readTag();
                                    if (iR3 == 0) {
                                        break;
                                    }
                                    switch (iR3 >>> 3) {
                                        case 1:
                                            ProtoReader.checkWireType(1, 2, iR3 & 7);
                                            y = input3.readString();
                                            break;
                                        case 2:
                                            ProtoReader.checkWireType(2, 0, iR3 & 7);
                                            x = input3.readVarint();
                                            break;
                                        default:
                                            input3.skipField(iR3 & 7);
                                            break;
                                    }
                                }
                                NamedValue namedValue = new NamedValue();
                                namedValue.name = y;
                                namedValue.value = x;
                                VarHandle.storeStoreFence();
                                namedValues.add(namedValue);
                                break;
                            case 4:
                                ProtoReader.checkWireType(4, 2, iR2 & 7);
                                // Each readMessage call gives a fresh reader, so readVersionInfo
                                // consumes exactly one nested message.
                                versions.add(readVersionInfo(input2.readMessage()));
                                break;
                            case 5:
                                ProtoReader.checkWireType(5, 2, iR2 & 7);
                                nodes.add(readMessageNode(input2.readMessage()));
                                break;
                            case 6:
                                ProtoReader.checkWireType(6, 0, iR2 & 7);
                                input2.readVarint();
                                break;
                            case 7:
                                ProtoReader.checkWireType(7, 2, iR2 & 7);
                                primaryStrings.add(input2.readString());
                                break;
                            case 8:
                                ProtoReader.checkWireType(8, 0, iR2 & 7);
                                input2.readVarint();
                                break;
                            case 9:
                                ProtoReader.checkWireType(9, 2, iR2 & 7);
                                secondaryStrings.add(input2.readString());
                                break;
                            default:
                                input2.skipField(iR2 & 7);
                                break;
                        }
                    }

                    PackageEntry o = new PackageEntry();
                    o.id = id;
                    o.text = text;
                    // The entry gets read-only views over the lists built for this entry.
                    o.namedValues = Collections.unmodifiableList(namedValues);
                    Collections.unmodifiableList(primaryStrings);
                    Collections.unmodifiableList(secondaryStrings);
                    o.versions = Collections.unmodifiableList(versions);
                    Collections.unmodifiableList(nodes);
                    VarHandle.storeStoreFence();
                    outerReturnObj = o;
                    break;
                default:
                    input.skipField(iR & 7);
                    break;
            }
        }

        // Nothing is added when no field 2 appeared; otherwise the entry replaces any earlier one
        // under the same id in the map.
        if (outerReturnObj != null) {
            ret.put(nid, outerReturnObj);
        }
    }

    public static final boolean longsEqual(long a10, long b10) {
        return a10 == b10;
    }

    // Walks up the view hierarchy until a view tagged with a lifecycle owner is found.
    public static final LifecycleOwner findLifecycleOwner(View view) {
        // The walk follows the disjoint-parent link where a view has one, so it can leave a
        // detached subtree for its logical parent. It returns null once a parent is not a View.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            // A tag of another type is treated as absent, and the walk continues upward.
            LifecycleOwner owner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Narrows the double to float first, so precision beyond float is lost before packing.
     */
    public static final long packDoubleWithFlag(double d10) {
        // 4294967296 is 1L << 32, so the high half of the result is 1.
        return packFloatBits((float) d10, 4294967296L);
    }

    public static final long packIntWithFlag(int i5) {
        // The int is converted to float, so values past 2^24 round: 16777217 packs as 16777216.
        return packFloatBits(i5, 4294967296L);
    }

    public static final long packFloatBits(float f, long j2) {
        // & binds before |, so the raw bits are masked to 32 bits first; without the mask, a
        // negative float's sign extension would fill the high half. Example: 1.0f has bits
        // 0x3F800000, giving 0x13F800000 with the flag.
        long packed = j2 | Float.floatToRawIntBits(f) & 4294967295L;
        TextUnitType.Companion companion = TextUnitType.Companion;
        return packed;
    }

    /**
     * Writes formatted pairs as "key : value" in iterator order, separated by a comma, a newline
     * and two spaces, with no leading or trailing separator; an empty iterator writes nothing.
     */
    public static final void appendMapEntries(StringBuilder sb2, Iterator it, ValueFormatter formatter) throws IOException {
        if (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            sb2.append(ValueFormatter.format(next.getKey()));
            sb2.append((CharSequence) " : ");
            sb2.append(ValueFormatter.format(next.getValue()));
            while (it.hasNext()) {
                sb2.append((CharSequence) ",\n  ");
                Map.Entry next2 = (Map.Entry) it.next();
                sb2.append(ValueFormatter.format(next2.getKey()));
                sb2.append((CharSequence) " : ");
                sb2.append(ValueFormatter.format(next2.getValue()));
            }
        }
    }

    /**
     * Works in two passes: it sums the lengths, then copies each array at its running offset. No
     * arrays give an empty result, and a null element throws NullPointerException. A total above
     * Integer.MAX_VALUE wraps negative, and the allocation then throws NegativeArraySizeException.
     */
    public static byte[] concatBytes(byte[]... bArr) {
        int iLength = 0;
        for (byte[] bArr2 : bArr) {
            iLength += bArr2.length;
        }
        byte[] bArrCopyOf = new byte[iLength];
        int iLength2 = 0;
        for (byte[] bArr3 : bArr) {
            int iLength3 = bArr3.length;
            System.arraycopy(bArr3, 0, bArrCopyOf, iLength2, iLength3);
            iLength2 += iLength3;
        }
        return bArrCopyOf;
    }
}
