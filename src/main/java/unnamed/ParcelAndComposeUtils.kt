/*
 * Reads length-prefixed fields from a Parcel, emits Compose rows, dots, labels, a segmented score
 * chart and a sign-in screen, and supplies small helpers for serial descriptors, index checks,
 * system properties and hex text. A parcel object is read in three steps: readObjectHeader returns
 * its end offset, one typed reader runs per field header (each going through readFieldSize), and
 * enforceDataEnd checks that end offset. Every composable here derives a dirty bit set from
 * changed and defaults, either builds its nodes or skips, and then stores its arguments in a
 * restart holder. Objects filled field by field are followed by VarHandle.storeStoreFence before
 * they are handed on.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.RuntimeShader
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.DelegatableNode
import java.lang.invoke.VarHandle
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.coroutines.CoroutineContext
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import androidx.compose.runtime.Composer as z00
import androidx.compose.runtime.Composer as h01
import androidx.compose.ui.Modifier as fx1
import androidx.compose.ui.Modifier as cx1
import androidx.compose.ui.graphics.vector.ImageVector as qb1
import androidx.compose.material3.Typography as fu3
import androidx.compose.ui.hapticfeedback.HapticFeedback as k51
import androidx.compose.ui.geometry.Rect as lo2
import androidx.compose.ui.unit.IntRect as ng1
import androidx.compose.ui.layout.Measurable as qv1
import androidx.compose.ui.layout.LayoutIdParentData as im1
import androidx.compose.ui.layout.LayoutCoordinates as dm1
import androidx.compose.ui.node.DelegatableNode as tf0
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as mg3
import androidx.compose.ui.input.pointer.PointerEventPass as wg2
import androidx.compose.ui.input.pointer.PointerInputChange as fh2
import androidx.compose.ui.input.pointer.PointerInputScope as kh2
import androidx.compose.ui.input.pointer.PointerInputScope as ng3
import androidx.compose.ui.graphics.ShaderBrush as p73
import dagger.hilt.internal.GeneratedComponent as v01
import kotlinx.coroutines.channels.BufferOverflow as up
import kotlinx.serialization.descriptors.SerialKind as uo0
import unnamed.ChartDimens
import unnamed.SignInHolder
import unnamed.SignInState
import unnamed.StatusTone
import unnamed.SyncButtonState
import unnamed.SignInHolder as t83
import unnamed.SignInState as s83
import unnamed.SyncButtonState as e41
import unnamed.StatusTone as c61
import unnamed.ChartDimens as n41

/** Parcel readers, Compose layout helpers, and small runtime utilities. */
abstract class ParcelAndComposeUtils {

    companion object {
        const val NO_FLAGS: Int = 0

        @JvmField
        var fallbackLoader: qb1? = null

        @JvmField
        var cachedLoader: qb1? = null

        /**
         * Starts as null, a third state apart from true and false, so an unset value can be told
         * from an explicit false.
         */
        @JvmField
        var debugEnabled: Boolean? = null

        /**
         * Called with the offset returned by readObjectHeader once all fields are read. Any
         * position other than end, whether short of it or past it, raises o03 carrying the parcel.
         */
        @JvmStatic
        fun enforceDataEnd(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw o03(FormatUtils.formatMessage("Overread allowed size end=", end), parcel)
            }
        }

        /**
         * Fills the three fields of a fresh StateTriple in the order i, j, k. The store-store
         * fence keeps those writes from being reordered after any later store that publishes the
         * holder.
         */
        @JvmStatic
        fun createStateHolder(clock: wm2, channel: fs0, compose: nz0): StateTriple {
            val holder = StateTriple()
            holder.i = clock
            holder.j = channel
            holder.k = compose
            VarHandle.storeStoreFence()
            return holder
        }

        /**
         * A v01 holder is cast straight to targetType, and Class.cast throws ClassCastException on
         * a mismatch. A w01 is unwrapped through d() and checked again, so chains of w01 recurse
         * until a v01 or another type is reached.
         */
        @JvmStatic
        fun castComponent(holder: Any, targetType: Class<*>): Any? = when {
            holder is v01 -> targetType.cast(holder)
            holder is w01 -> castComponent(holder.d(), targetType)
            else -> throw IllegalStateException(
                "Given component holder ${holder.javaClass} does not implement ${v01::class.java} or ${w01::class.java}",
            )
        }

        /**
         * Yields w only when layout.i() is an im1; any other result, including null, gives null.
         */
        @JvmStatic
        fun unwrapValue(layout: qv1): Any? = (layout.i() as? im1)?.w

        /**
         * Mixes four parts with the factor 31: the hash of descriptor.b(), the content hash of
         * typeParams, a running hash over each element's b(), and a second running hash over each
         * element's c(), with null counted as 0. Element order matters, so two descriptors with
         * the same elements in swapped positions hash differently.
         */
        @JvmStatic
        fun hashDescriptor(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            var result = descriptor.b().hashCode()
            result = result * 31 + typeParams.contentHashCode()

            var nameHash = 1
            var i = descriptor.d()
            while (i > 0) {
                // The counter runs from d() down to 1 while the index d() minus counter runs
                // upward: with d() = 3 the indices are 0, 1, 2.
                nameHash = (nameHash * 31) + (descriptor.i(descriptor.d() - i--).b()?.hashCode() ?: 0)
            }
            result = result * 31 + nameHash

            var kindHash = 1
            var j = descriptor.d()
            while (j > 0) {
                kindHash = (kindHash * 31) + (descriptor.i(descriptor.d() - j--).c()?.hashCode() ?: 0)
            }
            result = result * 31 + kindHash
            return result
        }

        /**
         * Compares raw bits. The upper and lower 32-bit halves of e must match, and e must equal
         * f, g and h, so all four packed values are the same long with both halves equal.
         */
        @JvmStatic
        fun allEqual(corners: jz2): Boolean =
            (corners.e ushr 32) == (corners.e and 0xffffffffL) &&
                corners.e == corners.f && corners.e == corners.g && corners.e == corners.h

        /**
         * A factor of 1 or more, or NaN, returns color untouched. Below 1, the value from
         * bx.d(color) is multiplied by factor and passed back with color to bx.c; e.g. factor 0.5
         * halves that value.
         */
        @JvmStatic
        fun scaleColor(factor: Float, color: Long): Long =
            if (factor.isNaN() || factor >= 1f) {
                color
            } else {
                bx.c(bx.d(color) * factor, color)
            }

        /**
         * Walks the n chain starting at the parent of receiver's i and returns the first node
         * whose k shares a bit with type. A node with bit 2 of k set stops the walk with null,
         * even when it also matches. receiver must be an ex1 or the cast throws.
         */
        @JvmStatic
        fun findNode(receiver: tf0, type: Int): ex1? {
            val node = receiver as ex1
            val parent = node.i.n
            // l on the starting node is tested first as a filter: if it shares no bit with type,
            // the chain is not walked at all.
            if (parent == null || parent.l and type == 0) return null
            var current = parent
            while (current != null) {
                val k = current.k
                if (k and 2 != 0) return null
                if (k and type != 0) return current
                current = current.n
            }
            return null
        }

        /**
         * Any nonzero int reads as true. The field must declare exactly 4 bytes, or checkFieldSize
         * throws before anything is read.
         */
        @JvmStatic
        fun readBooleanField(parcel: Parcel, fieldHeader: Int): Boolean {
            checkFieldSize(parcel, fieldHeader, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readIntField(parcel: Parcel, fieldHeader: Int): Int {
            checkFieldSize(parcel, fieldHeader, 4)
            return parcel.readInt()
        }

        /**
         * Longs need a field size of exactly 8, while the int and boolean readers above require 4.
         */
        @JvmStatic
        fun readLongField(parcel: Parcel, fieldHeader: Int): Long {
            checkFieldSize(parcel, fieldHeader, 8)
            return parcel.readLong()
        }

        /** The size sits in the upper 16 bits of the header unless they are all set, then it follows as an int. */
        @JvmStatic
        fun readFieldSize(parcel: Parcel, fieldHeader: Int): Int =
            if ((fieldHeader and 0xffff.inv()) != -65536) {
                (fieldHeader shr 16).toChar().code
            } else {
                // Reached only when the upper 16 bits are all ones, i.e. the header masks to
                // 0xFFFF0000; an extra int then holds the size, e.g. header 0xFFFF0003 followed by
                // 70000. Otherwise a header such as 0x00080003 yields size 8 from its upper half,
                // read as an unsigned 0..65535 value.
                parcel.readInt()
            }

        /**
         * Produces the class name, '@' and the identity hash as at least seven hex digits, e.g.
         * hash 0x1a2b gives Foo@0001a2b.
         */
        @JvmStatic
        fun describeIdentity(obj: Any): String {
            // Anonymous classes have an empty simple name, so their full binary name is used
            // instead.
            val className = if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName
            val hash = String.format("%07x", System.identityHashCode(obj))
            return FormatUtils.concatParts(className, "@", hash)
        }

        /**
         * Moves past the whole field without looking at its content. The size, including an
         * extended int size, comes from readFieldSize.
         */
        @JvmStatic
        fun skipField(parcel: Parcel, fieldHeader: Int) {
            val size = readFieldSize(parcel, fieldHeader)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * Int.MAX_VALUE passes through unchanged. Otherwise the result is floored at 0, e.g. (5,
         * 8) gives 0 and (8, 5) gives 3.
         */
        @JvmStatic
        fun subtractClamped(a: Int, b: Int): Int =
            if (a == Int.MAX_VALUE) a else (a - b).coerceAtLeast(0)

        /**
         * Returns defaultValue when the property is absent or reading it throws SecurityException.
         * A value that ce3.j0 cannot turn into a Long, or one outside minValue..maxValue
         * inclusive, throws IllegalStateException. defaultValue itself is not range-checked.
         */
        @JvmStatic
        fun getLongProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            rh3.a
            val property = try { System.getProperty(propertyName) } catch (e: SecurityException) { null }
                ?: return defaultValue
            val parsed = ce3.j0(property)
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$property'")
            check(parsed in minValue..maxValue) {
                "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
            }
            return parsed
        }

        /**
         * Bit 8 of mask raises the upper limit from 0x1FFFFE (2097150) to Int.MAX_VALUE, and the
         * lower limit is always 1. Both limits lie within Int range, so the final toInt keeps the
         * parsed value exactly. For example, a property of 4096 with mask 0 returns 4096, while
         * 3000000 with mask 0 throws.
         */
        @JvmStatic
        fun getIntProperty(propertyName: String, defaultValue: Int, mask: Int): Int {
            val max = if (mask and 8 != 0) Int.MAX_VALUE.toLong() else 0x1FFFFEL
            return getLongProperty(propertyName, defaultValue.toLong(), 1L, max).toInt()
        }

        /**
         * a, b, c and d map to left, top, right and bottom in that order. toRectF and fromRectF
         * use the same order, so an lo2 round-trips through RectF unchanged.
         */
        @JvmStatic
        fun toRect(rect: ng1): Rect = Rect(rect.a, rect.b, rect.c, rect.d)

        @JvmStatic
        fun toRectF(rect: lo2): RectF = RectF(rect.a, rect.b, rect.c, rect.d)

        @JvmStatic
        fun fromRectF(rect: RectF): lo2 = lo2(rect.left, rect.top, rect.right, rect.bottom)

        @JvmStatic
        fun describeSerialDescriptor(descriptor: SerialDescriptor): String {
            val indices = bq0.b0(0, descriptor.d())
            val prefix = descriptor.b() + "("
            val transform = p31(12.toByte())
            transform.j = descriptor
            // The descriptor is written into the transform before the fence, so the p31 handed to
            // tw.o0 already holds it. The prefix is b() followed by '(' and ')' is passed as the
            // closing text.
            VarHandle.storeStoreFence()
            return tw.o0(indices, ", ", prefix, ")", transform, 24)
        }

        /**
         * Checks that the next int is an object header and returns the absolute offset where the
         * object's data ends. The caller later hands that offset to enforceDataEnd.
         */
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val fieldHeader = parcel.readInt()
            val fieldSize = readFieldSize(parcel, fieldHeader)
            // Taken after readFieldSize, so any extended size int is already consumed and the
            // object's data starts here.
            val headerEnd = parcel.dataPosition()
            // Only the low 16 bits of the header are compared against the fixed tag; the upper
            // bits carry the size.
            if (fieldHeader.toChar() != '\u4F45') {
                val headerHex = Integer.toHexString(fieldHeader)
                throw o03("Expected object header. Got 0x$headerHex", parcel)
            }
            val end = headerEnd + fieldSize
            // end < headerEnd catches Int overflow of headerEnd + size, and end > dataSize rejects
            // an object claiming more bytes than the parcel holds. For example, headerEnd 40 with
            // size 100 in a 120-byte parcel throws.
            if (end < headerEnd || end > parcel.dataSize()) {
                throw o03("Size read is invalid start=$headerEnd end=$end", parcel)
            }
            return end
        }

        /**
         * Maps two corners of the box returned by pp0.t(layout, true) through layout.f and builds
         * an lo2 from the first and second mapped points.
         */
        @JvmStatic
        fun transformBounds(layout: dm1): lo2 {
            val bounds = pp0.t(layout, true)
            val topLeft = layout.f(bounds.d())
            val right = bounds.c
            val bottom = bounds.d
            // Packs right into the upper 32 bits and bottom into the lower 32 as raw float bits,
            // e.g. right 10f gives an upper half of 0x41200000.
            val bottomRight = layout.f(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
            )
            // Each mapped point is unpacked the same way: the upper half is its first float and
            // the lower half its second.
            return lo2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt()),
            )
        }

        /**
         * Reads the field size and fails unless it matches expectedSize exactly. The message gives
         * both sizes plus the actual one in hex, e.g. a boolean field declaring 8 bytes reports
         * expected 4, got 8 (0x8).
         */
        @JvmStatic
        fun checkFieldSize(parcel: Parcel, fieldHeader: Int, expectedSize: Int) {
            val size = readFieldSize(parcel, fieldHeader)
            if (size != expectedSize) {
                val sizeHex = Integer.toHexString(size)
                throw o03(
                    FormatUtils.appendParts(
                        FormatUtils.formatSizes("Expected size ", expectedSize, " got ", size, " (0x"),
                        sizeHex,
                        ")",
                    ),
                    parcel,
                )
            }
        }

        /**
         * Draws a full-width row with a border tinted from tone.i, a dot in tone.i, and the text.
         * Each parameter owns a 3-bit slot of changed: text bits 1–3, tone bits 4–6, modifier bits
         * 7–9. Bit 2 of defaults means no modifier was passed.
         */
        @JvmStatic
        fun StatusText(text: String, tone: c61, modifier: fx1?, composer: z00, changed: Int, defaults: Int) {
            val h = composer as h01
            h.X(-1898790061)
            // If the caller left text's slot empty, h.g(text) picks 4 for a difference or 2 for a
            // match; a caller that already filled the slot keeps its bits.
            val textDirty = if ((changed and 6) == 0) changed or (if (h.g(text)) 4 else 2) else changed
            val modifierDefault = defaults and 4
            val dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                // A defaulted modifier gets 0x180, both upper bits of its slot, so it never counts
                // as changed. Otherwise h.g(modifier) sets 256 or 128.
                dirty = textDirty or 0x180
            } else {
                dirty = textDirty or (if (h.g(modifier)) 256 else 128)
            }
            // dirty and 0x93 equals 146 only when bit 0 is clear and each slot carries its lowest
            // bit. For example, text 2, tone 0x10 from the caller and modifier 0x180 give 0x192,
            // which masks to 146; any other mix passes true as the second argument to h.O. Tone's
            // slot is filled only by changed.
            if (h.O(dirty and 1, (dirty and 0x93) != 146)) {
                if (modifierDefault != 0) {
                    // The default is substituted before use, so the restart holder stores
                    // currentModifier rather than the null parameter.
                    currentModifier = fx1.Companion
                }
                val semantic = e10.a
                val shape = lz2.a(14.0f)
                val container = xd0.J(
                    nv1.l(
                        fq.i(nv1.p(Sizes.fillMaxWidth(currentModifier, 1.0f), shape), n41.b, oh1.q),
                        ut3.a(1.0f, bx.c(0.45f, tone.i)),
                        shape,
                    ),
                    16.0f,
                )
                val rowPolicy = uz2.a(f44.r0(12.0f), t7.k, h, 0)
                val keyHash = h.T.hashCode()
                val locals = h.m()
                val materialized = ut3.P(h, container)
                h.Z()
                // Every node in this file opens the same way: h.Z, then h.l with LayoutNode.X when
                // h.S is true or h.j0 otherwise. Writes then go through p00.e, p00.d, p00.f, io3.e
                // and p00.c in that order, and a later h.q(true) closes the node.
                if (h.S) h.l(LayoutNode.X) else h.j0()
                io3.i(h, p00.e, rowPolicy)
                io3.i(h, p00.d, locals)
                io3.i(h, p00.f, keyHash)
                io3.e(h)
                io3.i(h, p00.c, materialized)
                // The dot uses tone.i directly, while the border above passes it through bx.c with
                // 0.45f.
                po0.o(tone.i, xd0.N(fx1.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 8.0f, h, 432, 0)
                val style = (h.k(iu3.a) as fu3).j
                tm3.b(text, null, n41.i, 0L, 0L, null, 0L, 0, false, 0, 0, style, h, dirty and 0xe, 0, 131066)
                h.q(true)
            } else {
                h.R()
            }
            // Restart block used when this scope recomposes.
            val scope = h.s()
            // The holder takes text, tone, currentModifier, and changed and defaults truncated to
            // a byte. The fence orders these writes before the holder is assigned to scope.d.
            if (scope != null) {
                val restart = f51()
                restart.i = text
                restart.j = tone
                restart.k = currentModifier
                restart.l = changed.toByte()
                restart.m = defaults.toByte()
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /**
         * Builds a bordered, clickable row holding a ring indicator, a filled dot inside the ring
         * only while selected, and a column with the title and an optional body. Slots: title 1–3,
         * selected 4–6, onSelected 7–9, modifier 10–12, body 13–15, role 16–18. Defaults bit 0x10
         * marks body and bit 0x20 marks role as not passed.
         */
        @JvmStatic
        fun ToggleRow(
            title: String,
            selected: Boolean,
            onSelected: wy0,
            modifier: cx1?,
            body: String?,
            role: Int,
            composer: z00,
            changed: Int,
            defaults: Int,
        ) {
            val h = composer as h01
            h.X(283287757)
            // selected and onSelected are always compared, giving 32/16 and 256/128, while title
            // is compared only when the caller left its slot empty.
            val baseDirty = (if ((changed and 6) == 0) changed or (if (h.g(title)) 4 else 2) else changed) or
                (if (h.h(selected)) 32 else 16) or
                (if (h.i(onSelected)) 256 else 128)
            // The modifier slot is always marked 0xc00 (both upper bits), so the modifier never
            // counts as changed.
            val modifierDirty = baseDirty or 0xc00
            val bodyDefault = defaults and 0x10
            var currentBody = body
            // A defaulted body adds 0x6c00, which covers both the modifier's 0xc00 and 0x6000 for
            // body's own slot. A passed body is compared, giving 16384 for a difference and 8192
            // for a match.
            val bodyDirty = if (bodyDefault != 0) {
                baseDirty or 0x6c00
            } else {
                modifierDirty or (if (h.g(body)) 16384 else 8192)
            }
            // A defaulted role is never compared and gets 65536; a passed role gets 131072 when
            // h.e reports a difference.
            val roleBits = if ((defaults and 0x20) == 0 && h.e(role)) 131072 else 65536
            var dirty = bodyDirty or roleBits
            var currentRole = role
            val currentModifier: cx1?
            if (h.O(dirty and 1, (0x12493 and dirty) != 74898)) {
                h.T()
                // Bit 0 of changed together with h.y() returning false keeps the passed body and
                // role. Otherwise defaults are filled in: body becomes null when defaulted and
                // role becomes 3.
                if ((changed and 1) != 0 && !h.y()) {
                    h.R()
                    if ((defaults and 0x20) != 0) {
                        // Clearing 0x70000 empties role's slot, which forces the click key check
                        // below to compare currentRole through h.e.
                        dirty = dirty and 0x70000.inv()
                    }
                    currentModifier = modifier
                } else {
                    currentModifier = fx1.Companion
                    if (bodyDefault != 0) {
                        currentBody = null
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                        currentRole = 3
                    }
                }
                h.r()
                val semantic = e10.a
                val shape = lz2.a(14.0f)
                val indication = h.k(l51.a) as k51
                val clipped = nv1.p(
                    Sizes.defaultMinSize(
                        Sizes.fillMaxWidth(currentModifier, 1.0f),
                        0.0f,
                        56.0f,
                        1,
                    ),
                    shape,
                )
                val background = n41.c
                val shapeFill = oh1.q
                val bordered = nv1.l(
                    fq.i(clipped, background, shapeFill),
                    ut3.a(1.0f, if (selected) n41.e else n41.d),
                    shape,
                )
                val roleValue = iy2.a(currentRole)
                // The click holder is rebuilt when role changed, selected's slot is 32, indication
                // differs, or onSelected's slot is 256. For role, a cleared slot (0) xor 0x30000
                // gives 196608, which is above 131072, so h.e(currentRole) decides; a slot of
                // 131072 meets the second test directly; 65536 counts as unchanged.
                val clickChanged =
                    ((((0x70000 and dirty) xor 0x30000) > 131072 && h.e(currentRole)) || (0x30000 and dirty) == 131072) or
                        ((dirty and 0x70) == 32) or
                        h.i(indication) or
                        ((dirty and 0x380) == 256)
                var onClickBlock = h.L()
                // The value from h.L() is kept unless a key changed or it is the x00.b sentinel.
                // In that case a new h51 capturing role, selected, indication and onSelected
                // replaces it through h.g0.
                if (clickChanged || onClickBlock == x00.b) {
                    val click = h51()
                    onClickBlock = click
                    click.i = currentRole.toByte()
                    click.j = selected
                    click.k = indication
                    click.l = onSelected
                    VarHandle.storeStoreFence()
                    h.g0(onClickBlock)
                }
                // ba.N receives the bordered modifier, selected, the role value and the click
                // holder, and xd0.K then wraps the result with 16 and 12.
                val clickable = xd0.K(ba.N(bordered, selected, false, roleValue, onClickBlock as wy0, 10), 16.0f, 12.0f)
                val centerVertically = t7.l
                val rowPolicy = uz2.a(f44.r0(12.0f), centerVertically, h, 48)
                val rowKeyHash = h.T.hashCode()
                val rowLocals = h.m()
                val rowModifier = ut3.P(h, clickable)
                h.Z()
                val inserting = h.S
                val nodeFactory = LayoutNode.X
                if (inserting) h.l(nodeFactory) else h.j0()
                val setMeasurePolicy = p00.e
                io3.i(h, setMeasurePolicy, rowPolicy)
                val setLocals = p00.d
                io3.i(h, setLocals, rowLocals)
                val setKeyHash = p00.f
                io3.i(h, setKeyHash, rowKeyHash)
                io3.e(h)
                val setModifier = p00.c
                io3.i(h, setModifier, rowModifier)

                val companion = fx1.Companion
                val indicatorSize = Sizes.size(companion, 20.0f)
                // The ring border is n41.e when selected and n41.k otherwise, matching the n41.e
                // of the inner dot drawn only when selected.
                val indicatorBorder = ut3.a(2.0f, if (selected) n41.e else n41.k)
                val circle = lz2.a
                val indicator = nv1.l(indicatorSize, indicatorBorder, circle)
                val boxPolicy = qo.c(t7.f, false)
                val boxKeyHash = h.T.hashCode()
                val boxLocals = h.m()
                val boxModifier = ut3.P(h, indicator)
                h.Z()
                if (h.S) h.l(nodeFactory) else h.j0()
                io3.i(h, setMeasurePolicy, boxPolicy)
                io3.i(h, setLocals, boxLocals)
                FormatUtils.applyKeyHash(boxKeyHash, h, setKeyHash, h)
                io3.i(h, setModifier, boxModifier)
                // Each branch opens its own h.W group with a distinct key, and both are closed by
                // the single h.q(false) below.
                if (selected) {
                    h.W(1718949310)
                    qo.a(
                        fq.i(nv1.p(Sizes.size(companion, 10.0f), circle), n41.e, shapeFill),
                        h,
                        0,
                    )
                } else {
                    h.W(1747889291)
                }
                // h.q(false) ends the h.W group, and the next h.q(true) ends the indicator box
                // node.
                h.q(false)
                h.q(true)

                val weight = mn1(1.0f, true)
                val columnPolicy = wx.a(f44.c, t7.n, h, 0)
                val columnKeyHash = h.T.hashCode()
                val columnLocals = h.m()
                val columnModifier = ut3.P(h, weight)
                h.Z()
                if (h.S) h.l(nodeFactory) else h.j0()
                io3.i(h, setMeasurePolicy, columnPolicy)
                io3.i(h, setLocals, columnLocals)
                FormatUtils.applyKeyHash(columnKeyHash, h, setKeyHash, h)
                io3.i(h, setModifier, columnModifier)
                val titleStyle = (h.k(iu3.a) as fu3).j
                tm3.b(title, null, n41.i, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, h, dirty and 0xe, 0, 131066)
                // (dirty shr 12) and 0xe moves body's bits 13–15 down to 1–3, the same position
                // title's slot has when passed as dirty and 0xe.
                if (currentBody != null) {
                    h.W(2048391835)
                    val bodyStyle = d61.g
                    tm3.b(
                        currentBody,
                        null,
                        n41.j,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        h,
                        (dirty shr 12) and 0xe,
                        0,
                        131066,
                    )
                } else {
                    h.W(2048453339)
                }
                // h.q(false) ends the body group, then the two h.q(true) calls end the column node
                // and the row node.
                h.q(false)
                h.q(true)
                h.q(true)
            } else {
                h.R()
                currentModifier = modifier
            }
            // Stores currentBody and currentRole, which hold the filled-in defaults, plus changed
            // and defaults truncated to bytes.
            val scope = h.s()
            if (scope != null) {
                val restart = i51()
                restart.i = title
                restart.j = selected
                restart.k = onSelected
                restart.l = currentModifier
                restart.m = currentBody
                restart.n = currentRole.toByte()
                restart.o = changed.toByte()
                restart.p = defaults.toByte()
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /**
         * Lays out a full-width row with the title, carrying mn1(1.0f, true), followed by the
         * body, both styled with style k. Title gets no computed slot: only body is compared (32
         * or 16), and the modifier slot is always 0x180.
         */
        @JvmStatic
        fun TitledText(title: String, body: String, modifier: cx1?, composer: z00, changed: Int) {
            val h = composer as h01
            h.X(1877153632)
            val dirty = changed or (if (h.g(body)) 32 else 16) or 0x180
            val currentModifier: cx1?
            if (h.O(dirty and 1, (dirty and 0x93) != 146)) {
                currentModifier = fx1.Companion
                val semantic = e10.a
                val filled = Sizes.fillMaxWidth(currentModifier, 1.0f)
                val rowPolicy = uz2.a(f44.r0(16.0f), t7.k, h, 0)
                val keyHash = h.T.hashCode()
                val locals = h.m()
                val materialized = ut3.P(h, filled)
                h.Z()
                if (h.S) h.l(LayoutNode.X) else h.j0()
                io3.i(h, p00.e, rowPolicy)
                io3.i(h, p00.d, locals)
                io3.i(h, p00.f, keyHash)
                io3.e(h)
                io3.i(h, p00.c, materialized)
                val typography = iu3.a
                val titleStyle = (h.k(typography) as fu3).k
                val titleColor = n41.j
                // Title's change bits are passed as the constant 6 instead of being taken from
                // dirty.
                tm3.b(title, mn1(1.0f, true), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, h, 6, 0, 131064)
                val bodyStyle = (h.k(typography) as fu3).k
                tm3.b(body, null, n41.i, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, h, (dirty shr 3) and 0xe, 0, 131066)
                h.q(true)
            } else {
                h.R()
                currentModifier = modifier
            }
            val scope = h.s()
            if (scope != null) {
                val restart = sa(9.toByte())
                restart.k = title
                restart.l = body
                restart.j = currentModifier
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /**
         * Draws a row of six pieces built alike, colouring the first activeCount with n41.e and
         * the rest with n41.d. For example, 2 gives two n41.e and four n41.d; 0 or less leaves all
         * six n41.d, and 6 or more colours all of them. activeCount owns bits 1–3 and modifier
         * bits 7–9; bits 4–6 come only from changed.
         */
        @JvmStatic
        fun ProgressDots(activeCount: Int, changed: Int, composer: z00, modifier: fx1?) {
            val h = composer as h01
            h.X(1012136891)
            val dirty = changed or (if (h.e(activeCount)) 4 else 2) or (if (h.g(modifier)) 256 else 128)
            if (h.O(dirty and 1, (dirty and 0x93) != 146)) {
                val semantic = e10.a
                val filled = Sizes.fillMaxWidth(modifier, 1.0f)
                // The semantics holder w3 captures activeCount. It is rebuilt only when the
                // count's slot reads 4, a difference, or when the stored value is still x00.b.
                val countChanged = (dirty and 0xe) == 4
                var semanticsBlock = h.L()
                if (countChanged || semanticsBlock == x00.b) {
                    val describe = w3(3.toByte())
                    semanticsBlock = describe
                    describe.j = activeCount
                    VarHandle.storeStoreFence()
                    h.g0(semanticsBlock)
                }
                val described = r53.a(filled, semanticsBlock as yy0)
                val rowPolicy = uz2.a(f44.r0(4.0f), t7.k, h, 0)
                val keyHash = h.T.hashCode()
                val locals = h.m()
                val materialized = ut3.P(h, described)
                h.Z()
                if (h.S) h.l(LayoutNode.X) else h.j0()
                io3.i(h, p00.e, rowPolicy)
                io3.i(h, p00.d, locals)
                io3.i(h, p00.f, keyHash)
                io3.e(h)
                io3.i(h, p00.c, materialized)
                h.W(-778858247)
                // The six pieces are emitted inside one h.W group, which the h.q(false) after the
                // loop closes.
                for (index in 0 until 6) {
                    val weight = mn1(1.0f, true)
                    qo.a(
                        fq.i(
                            nv1.p(Sizes.height(weight, 4.0f), lz2.a),
                            if (index < activeCount) n41.e else n41.d,
                            oh1.q,
                        ),
                        h,
                        0,
                    )
                }
                h.q(false)
                h.q(true)
            } else {
                h.R()
            }
            val scope = h.s()
            if (scope != null) {
                val restart = oq0(2.toByte())
                restart.j = activeCount
                restart.k = modifier
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /**
         * Draws label inside a clickable box, with text in n41.e when enabled and n41.k when not.
         * Slots: label 1–3 (from changed only), onClick 4–6, modifier 7–9, enable 10–12. Defaults
         * bit 4 marks modifier and bit 8 marks enable as not passed.
         */
        @JvmStatic
        fun ClickableLabel(
            label: String,
            onClick: wy0,
            modifier: fx1?,
            enable: Boolean,
            composer: z00,
            changed: Int,
            defaults: Int,
        ) {
            val h = composer as h01
            h.X(1202900702)
            // onClick is compared only when the caller left its slot empty, giving 32 or 16; the
            // modifier is likewise compared only when its slot is empty.
            var dirty = if ((changed and 0x30) == 0) (if (h.i(onClick)) 32 else 16) or changed else changed
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (h.g(modifier)) 256 else 128)
            }
            val enableDefault = defaults and 8
            // A defaulted enable marks 0xc00 and later becomes true; a passed one gives 2048 or
            // 1024 from h.h.
            val fullDirty = if (enableDefault != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (h.h(enable)) 2048 else 1024)
            }
            var currentEnable = enable
            // 0x493 keeps bit 0 and the low bit of each of the four slots, and 1170 (0x492) means
            // every slot is marked unchanged or static. For example, 0x2 | 0x10 | 0x180 | 0xc00
            // masks to 0x492.
            if (h.O(fullDirty and 1, (fullDirty and 0x493) != 1170)) {
                if (modifierDefault != 0) {
                    currentModifier = fx1.Companion
                }
                if (enableDefault != 0) {
                    currentEnable = true
                }
                val semantic = e10.a
                val indication = h.k(l51.a) as k51
                val clipped = nv1.p(Sizes.defaultMinSize(currentModifier, 0.0f, 48.0f, 1), lz2.a(14.0f))
                val roleValue = iy2.a(0)
                // The click holder h41 captures indication and onClick and is rebuilt when
                // indication differs or onClick's slot is 32. Enable is applied outside the
                // holder, through nv1.o.
                val clickChanged = h.i(indication) or ((fullDirty and 0x70) == 32)
                var onClickBlock = h.L()
                if (clickChanged || onClickBlock == x00.b) {
                    val click = h41(1.toByte())
                    onClickBlock = click
                    click.j = indication
                    click.k = onClick
                    VarHandle.storeStoreFence()
                    h.g0(onClickBlock)
                }
                val clickable = xd0.L(nv1.o(clipped, currentEnable, null, roleValue, onClickBlock as wy0, 10), 12.0f, 0.0f, 2)
                val boxPolicy = qo.c(t7.f, false)
                val keyHash = h.T.hashCode()
                val locals = h.m()
                val materialized = ut3.P(h, clickable)
                h.Z()
                if (h.S) h.l(LayoutNode.X) else h.j0()
                io3.i(h, p00.e, boxPolicy)
                io3.i(h, p00.d, locals)
                io3.i(h, p00.f, keyHash)
                io3.e(h)
                io3.i(h, p00.c, materialized)
                val style = (h.k(iu3.a) as fu3).m
                tm3.b(
                    label,
                    null,
                    if (currentEnable) n41.e else n41.k,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    h,
                    6,
                    0,
                    131066,
                )
                h.q(true)
            } else {
                h.R()
            }
            val scope = h.s()
            if (scope != null) {
                val restart = g51()
                restart.i = label
                restart.j = onClick
                restart.k = currentModifier
                restart.l = currentEnable
                // changed is truncated to a short, which keeps enable's bits at 10–12; a byte
                // would drop them.
                restart.m = changed.toShort()
                restart.n = defaults.toByte()
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /**
         * Draws a full-width bordered row with a dot in n41.e and the text in n41.j. text owns
         * bits 1–3 and the modifier's slot is always 0x30; the mask 0x13 and the value 18 test bit
         * 0 and the low bit of those two slots.
         */
        @JvmStatic
        fun NoticeRow(text: String, modifier: cx1?, composer: z00, changed: Int) {
            val h = composer as h01
            h.X(-60506712)
            val dirty = changed or (if (h.g(text)) 4 else 2) or 0x30
            val currentModifier: cx1?
            if (h.O(dirty and 1, (dirty and 0x13) != 18)) {
                currentModifier = fx1.Companion
                val semantic = e10.a
                val shape = lz2.a(14.0f)
                val bordered = nv1.l(
                    fq.i(
                        nv1.p(
                            Sizes.defaultMinSize(
                                Sizes.fillMaxWidth(currentModifier, 1.0f),
                                0.0f,
                                52.0f,
                                1,
                            ),
                            shape,
                        ),
                        n41.c,
                        oh1.q,
                    ),
                    ut3.a(1.0f, n41.d),
                    shape,
                )
                var semanticsBlock = h.L()
                // The semantics holder po(29) has no keys: it is built once, when h.L() returns
                // x00.b, and then kept.
                if (semanticsBlock == x00.b) {
                    semanticsBlock = po(29.toByte())
                    h.g0(semanticsBlock)
                }
                val merged = xd0.K(r53.b(bordered, true, semanticsBlock as yy0), 16.0f, 8.0f)
                val rowPolicy = uz2.a(f44.r0(12.0f), t7.l, h, 48)
                val keyHash = h.T.hashCode()
                val locals = h.m()
                val materialized = ut3.P(h, merged)
                h.Z()
                if (h.S) h.l(LayoutNode.X) else h.j0()
                io3.i(h, p00.e, rowPolicy)
                io3.i(h, p00.d, locals)
                io3.i(h, p00.f, keyHash)
                io3.e(h)
                io3.i(h, p00.c, materialized)
                po0.o(n41.e, null, 8.0f, h, 384, 2)
                val style = (h.k(iu3.a) as fu3).m
                tm3.b(text, null, n41.j, 0L, 0L, null, 0L, 0, false, 0, 0, style, h, dirty and 0xe, 0, 131066)
                h.q(true)
            } else {
                h.R()
                currentModifier = modifier
            }
            val scope = h.s()
            if (scope != null) {
                val restart = v5(16.toByte())
                restart.j = text
                restart.k = currentModifier
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /**
         * Passes 16, 1 and up.DROP_OLDEST to nh1.c and stores the result in a before the fence
         * publishes the bus.
         */
        @JvmStatic
        fun createEventBus(): dz1 {
            val bus = dz1()
            bus.a = nh1.c(16, 1, up.DROP_OLDEST)
            VarHandle.storeStoreFence()
            return bus
        }

        /**
         * Builds a jz2 from the four edges, reusing one radius value for all four corners.
         */
        @JvmStatic
        fun createRoundRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            cornerRadius: Long,
        ): jz2 {
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
            // Unpacking to floats and repacking yields the same upper and lower halves. For
            // example, radii 8f and 4f give 0x4100000040800000 for each corner.
            val packedRadius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
            return jz2(left, top, right, bottom, packedRadius, packedRadius, packedRadius, packedRadius)
        }

        /**
         * Draws a sized box holding a layer whose pointer handler k23 and draw holder co2 both
         * capture the arcs, and a centred column with the score, a caption and, for a selected
         * entry, its share of the total. Slots: score 1–3, entries 4–6, modifier 7–9, size 10–12,
         * label 13–15.
         */
        @JvmStatic
        fun SleepScoreChart(
            score: Int?,
            entries: List<*>,
            modifier: fx1?,
            size: Float,
            label: String?,
            composer: z00,
            changed: Int,
        ) {
            val h = composer as h01
            h.X(1205792712)
            // 0x6180 marks the modifier's slot and label's slot as static. Size's slot is filled
            // only by changed.
            val dirty = changed or
                (if (h.g(score)) 4 else 2) or
                (if (h.g(entries)) 32 else 16) or
                0x6180 or
                (if (h.g(null)) 131072 else 65536)
            var sweepDuration = 0
            val currentModifier: fx1?
            val currentLabel: String?
            if (h.O(dirty and 1, (0x12493 and dirty) != 74898)) {
                val companion = fx1.Companion
                val semantic = e10.a
                val indication = h.k(l51.a) as k51
                val glowFlag = h.k(b61.d) as Boolean
                val glowEnabled: Boolean = glowFlag
                val entriesBits = dirty and 0x70
                val entriesChanged = entriesBits == 32
                val empty = x00.b

                var selectionState = h.L()
                // The selection holder is recreated from eq0.H(null) whenever entries' slot reads
                // 32, so a new list starts with a fresh holder rather than one tied to old
                // indices.
                if (entriesChanged || selectionState == empty) {
                    selectionState = eq0.H(null)
                    h.g0(selectionState)
                }
                val selectedIndex = selectionState as c02
                val entriesTransition = po0.N(wa2(entries, score), 0, h, 0, 2)

                // sweepDuration is (n − 1) × 110 + 400 for n entries, e.g. 5 entries give 840 and
                // 1 entry gives 400; an empty list keeps 0.
                var entryCount = entries.size
                if (entryCount > 0) {
                    entryCount--
                    sweepDuration = entryCount * 110 + 400
                }
                val scoreBits = dirty and 0xe
                val durationKeysChanged = entriesChanged or (scoreBits == 4)
                var durationValue = h.L()
                if (durationKeysChanged || durationValue == empty) {
                    // With glowEnabled the holder starts at 0, otherwise at sweepDuration. Both
                    // this holder and the progress holder below are rebuilt when score or entries
                    // change.
                    durationValue = oh1.a(if (glowEnabled) 0.0f else sweepDuration.toFloat())
                    h.g0(durationValue)
                }
                val durationAnimatable = durationValue as ye
                val progressKeysChanged = entriesChanged or (scoreBits == 4)
                var progressValue = h.L()
                if (progressKeysChanged || progressValue == empty) {
                    // Starts at 0 with glowEnabled and at 1 without it.
                    progressValue = oh1.a(if (glowEnabled) 0.0f else 1.0f)
                    h.g0(progressValue)
                }
                val progressAnimatable = progressValue as ye

                val effectKeysChanged = h.h(glowEnabled) or
                    entriesChanged or
                    h.i(durationAnimatable) or
                    h.e(sweepDuration) or
                    h.i(progressAnimatable) or
                    h.i(indication) or
                    (scoreBits == 4)
                var effectValue = h.L()
                // j23 takes glowEnabled, entries, both holders, sweepDuration, score and
                // indication. Each appears in the key check above, so a change in any of them
                // rebuilds it.
                if (effectKeysChanged || effectValue == empty) {
                    effectValue = j23(
                        glowEnabled,
                        entries,
                        durationAnimatable,
                        sweepDuration,
                        progressAnimatable,
                        score,
                        indication,
                        null,
                    )
                    h.g0(effectValue)
                }
                val effectBlock = effectValue as mz0
                val parentContext = h.R
                // The vl1 holder pairs the parent context h.R with the effect block. It is rebuilt
                // when entries, score or glowFlag compare as different through h.g, independent of
                // the dirty bits.
                val launchKeysChanged = h.g(entries) or h.g(score) or h.g(glowFlag)
                var launched = h.L()
                if (launchKeysChanged || launched == empty) {
                    launched = vl1(parentContext, effectBlock)
                    h.g0(launched)
                }

                val shaderKeyChanged = h.h(glowEnabled)
                var shaderValue = h.L()
                if (shaderKeyChanged || shaderValue == empty) {
                    // The shader exists only while glowEnabled is true and is null otherwise. The
                    // brush holder below follows it and is also null for a null shader.
                    shaderValue = if (glowEnabled) {
                        // Brightness at a point is strength × exp(−d²/width²) applied to tint,
                        // where d is the distance from the circle of the given radius around
                        // center. At d equal to width it falls to about 0.37 of strength.
                        RuntimeShader("\nuniform float2 center;\nuniform float radius;\nuniform float width;\nuniform float strength;\nlayout(color) uniform half4 tint;\n\nhalf4 main(float2 p) {\n    float d = abs(length(p - center) - radius);\n    float g = exp(-(d * d) / (width * width)) * strength;\n    return tint * half(g);\n}\n")
                    } else {
                        null
                    }
                    h.g0(shaderValue)
                }
                val shader = shaderValue as RuntimeShader?
                val shaderChanged = h.g(shader)
                var brushValue = h.L()
                if (shaderChanged || brushValue == empty) {
                    brushValue = if (shader != null) pp(shader) else null
                    h.g0(brushValue)
                }
                val shaderBrush = brushValue as p73?

                // Arc start angle and sweep for each entry, with a 4 degree gap between arcs.
                var arcsValue = h.L()
                // Worked case: weights 1, 1 and 2 sum to 4, the gap is 4, and 360 − 12 leaves 348,
                // so the arcs are (2, 87), (93, 87) and (184, 174). They end at 358, leaving half
                // a gap before 360. A single entry uses gap 0 and gets (0, 360).
                if (entriesChanged || arcsValue == empty) {
                    val weights = ArrayList<Float>(uw.U(entries, 10))
                    for (item in entries) {
                        weights.add((item as SleepContributorItem).c)
                    }
                    var weightSum = 0.0f
                    for (weight in weights) {
                        weightSum = weight + weightSum
                    }
                    // An empty list or a weight sum of 0 or below skips the division and stores
                    // do0.i instead.
                    if (!weights.isEmpty() && !(weightSum <= 0.0f)) {
                        val gap = if (weights.size > 1) 4.0f else 0.0f
                        val available = 360.0f - weights.size * gap
                        val arcs = ArrayList<wa2>(uw.U(weights, 10))
                        arcsValue = arcs
                        var start = gap / 2.0f
                        for (weight in weights) {
                            val sweep = weight / weightSum * available
                            arcs.add(wa2(start, sweep))
                            start = sweep + gap + start
                        }
                    } else {
                        arcsValue = do0.i
                    }
                    h.g0(arcsValue)
                }
                val arcs = arcsValue as List<*>

                // selected indexes entries directly, so it must be below entries.size. The
                // selected entry's d replaces score, and its b replaces the caption.
                val selected = selectedIndex.value as Int?
                val selectedEntry: SleepContributorItem? =
                    if (selected != null) entries[selected] as SleepContributorItem else null
                val displayedScore = po0.M(if (selectedEntry != null) selectedEntry.d else score, h)
                var weightTotal = 0.0
                // total sums the c weights in double and narrows the result to float; only the
                // share line uses it.
                for (item in entries) {
                    weightTotal += (item as SleepContributorItem).c.toDouble()
                }
                val total = weightTotal.toFloat()

                val descriptionKeysChanged = (scoreBits == 4) or entriesChanged
                var descriptionValue = h.L()
                if (descriptionKeysChanged || descriptionValue == empty) {
                    // For example, score 82 and one entry with b "Deep" and d 20 give "Sleep score
                    // 82. Deep 20"; a null score reads "not available".
                    val builder = StringBuilder("Sleep score ")
                    builder.append(score?.toString() ?: "not available")
                    for (item in entries) {
                        val entry = item as SleepContributorItem
                        builder.append(". ")
                        builder.append(entry.b)
                        builder.append(' ')
                        builder.append(entry.d)
                    }
                    descriptionValue = builder.toString()
                    h.g0(descriptionValue)
                }
                val description = descriptionValue as String
                val sized = Sizes.size(companion, size)
                val descriptionChanged = h.g(description)
                var semanticsBlock = h.L()
                if (descriptionChanged || semanticsBlock == empty) {
                    val describe = id0(23.toByte())
                    semanticsBlock = describe
                    describe.j = description
                    VarHandle.storeStoreFence()
                    h.g0(semanticsBlock)
                }
                val described = r53.b(sized, false, semanticsBlock as yy0)
                val boxPolicy = qo.c(t7.f, false)
                val boxKeyHash = h.T.hashCode()
                val boxLocals = h.m()
                val boxModifier = ut3.P(h, described)
                h.Z()
                val inserting = h.S
                val nodeFactory = LayoutNode.X
                if (inserting) h.l(nodeFactory) else h.j0()
                val setMeasurePolicy = p00.e
                io3.i(h, setMeasurePolicy, boxPolicy)
                val setLocals = p00.d
                io3.i(h, setLocals, boxLocals)
                val setKeyHash = p00.f
                io3.i(h, setKeyHash, boxKeyHash)
                io3.e(h)
                val setModifier = p00.c
                io3.i(h, setModifier, boxModifier)

                val canvasCompanion = fx1.Companion
                val fill: FillElement = Sizes.fillMaxSize
                canvasCompanion.c(fill)
                // The pointer handler is keyed on arcs, selectedIndex and indication, and ig3.a
                // also receives entries alongside it.
                val pointerKeysChanged = h.i(arcs) or h.g(selectedIndex) or h.i(indication)
                var pointerHandler = h.L()
                if (pointerKeysChanged || pointerHandler == empty) {
                    val handler = k23()
                    pointerHandler = handler
                    handler.a = arcs
                    handler.b = indication
                    handler.c = selectedIndex
                    VarHandle.storeStoreFence()
                    h.g0(pointerHandler)
                }
                val pointerModifier = ig3.a(fill, entries, pointerHandler as PointerInputEventHandler)
                val drawKeysChanged = h.i(progressAnimatable) or
                    h.i(shader) or
                    h.g(shaderBrush) or
                    (scoreBits == 4) or
                    h.i(arcs) or
                    h.g(entriesTransition) or
                    h.g(selectedIndex) or
                    entriesChanged or
                    h.i(durationAnimatable)
                var drawBlock = h.L()
                // The draw holder co2 takes nine values and is rebuilt when any key differs. Score
                // and entries enter the check through their dirty slots, not a fresh comparison.
                if (drawKeysChanged || drawBlock == empty) {
                    val draw = co2(1.toByte())
                    drawBlock = draw
                    draw.j = progressAnimatable
                    draw.k = shader
                    draw.l = shaderBrush
                    draw.m = score
                    draw.n = arcs
                    draw.o = entriesTransition
                    draw.p = entries
                    draw.q = durationAnimatable
                    draw.r = selectedIndex
                    VarHandle.storeStoreFence()
                    h.g0(drawBlock)
                }
                ut3.b(pointerModifier, drawBlock as yy0, h, 0)

                val centerHorizontally = t7.o
                val columnPolicy = wx.a(f44.c, centerHorizontally, h, 48)
                val columnKeyHash = h.T.hashCode()
                val columnLocals = h.m()
                val columnModifier = ut3.P(h, canvasCompanion)
                h.Z()
                if (h.S) h.l(nodeFactory) else h.j0()
                io3.i(h, setMeasurePolicy, columnPolicy)
                io3.i(h, setLocals, columnLocals)
                FormatUtils.applyKeyHash(columnKeyHash, h, setKeyHash, h)
                io3.i(h, setModifier, columnModifier)
                // With no selected entry, a null score shows an em dash in n41.k; any displayed
                // number uses n41.i.
                val scoreText = displayedScore?.toString() ?: "\u2014"
                // d61.a is chosen when nj0.b(size, 140.0f) is 0 or more, and d61.b otherwise.
                val scoreStyle = if (nj0.b(size, 140.0f) >= 0) d61.a else d61.b
                val scoreColor = if (displayedScore == null) n41.k else n41.i
                currentModifier = companion
                tm3.b(scoreText, null, scoreColor, 0L, 0L, null, 0L, 0, false, 0, 0, scoreStyle, h, 0, 0, 131066)
                currentLabel = "Sleep score"
                // Locale.ROOT keeps the uppercasing independent of the device language, e.g. it
                // avoids the Turkish dotless i.
                val caption = (if (selectedEntry != null) selectedEntry.b else "Sleep score").uppercase(Locale.ROOT)
                val captionBase = d61.e
                val percentStyle = d61.f
                val captionStyle = sn3.a(captionBase, 0L, 0L, null, null, percentStyle.a.h, 0L, null, null, 16777087)
                val captionColor = n41.j
                tm3.b(caption, null, captionColor, 0L, 0L, cj3.a(3), 0L, 0, false, 0, 0, captionStyle, h, 0, 0, 130042)
                // Shown only with a selection and a positive total. c / total × 100 goes through
                // nv1.Y and gets the "% of score" suffix, e.g. c 2 of total 8 gives 25f.
                if (selectedEntry != null && total > 0.0f) {
                    h.W(1237563053)
                    tm3.b(
                        FormatUtils.numberWithSuffix(nv1.Y(selectedEntry.c / total * 100.0f), "% of score"),
                        null,
                        n41.k,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        percentStyle,
                        h,
                        0,
                        0,
                        131066,
                    )
                    h.q(false)
                } else {
                    h.W(1237770102)
                    h.q(false)
                }
                h.q(true)
                h.q(true)
            } else {
                h.R()
                currentModifier = modifier
                // On the skipped path, the passed modifier and label go to the restart holder; on
                // the run path, fx1.Companion and the fixed caption text go instead.
                currentLabel = label
            }
            val scope = h.s()
            if (scope != null) {
                val restart = fe3(2.toByte())
                restart.k = score
                restart.j = entries
                restart.m = currentModifier
                restart.n = size
                restart.l = currentLabel
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /**
         * Shows a centred, padded column with a title, a text block, a sign-in button and, when
         * the state carries an error, a StatusText. The view model comes from the caller when it
         * is reused, and otherwise from the owner returned by is1.a.
         */
        @JvmStatic
        fun SignInScreen(viewModel: t83?, composer: z00, changed: Int) {
            val h = composer as h01
            h.X(-1820477524)
            // Only bit 1 is added here, so the (dirty and 3) != 2 test turns false only when bit 0
            // of changed is clear.
            val dirty = changed or 2
            val currentViewModel: t83?
            if (h.O(dirty and 1, (dirty and 3) != 2)) {
                h.T()
                // With bit 0 set and h.y() false, the passed view model is kept. Otherwise one is
                // obtained for class t83 from the owner returned by is1.a(h).
                if ((changed and 1) != 0 && !h.y()) {
                    h.R()
                    currentViewModel = viewModel
                } else {
                    val owner = is1.a(h)
                    // Without an owner, wx0.r receives the message and the function returns before
                    // any restart holder is stored.
                    if (owner == null) {
                        wx0.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val viewModelScope = UiKit.createViewModelFactory(ln3.j(owner), h)
                    val extras = ln3.i(owner)
                    currentViewModel = oq3.g(wo2.a(t83::class.java), owner, viewModelScope, extras, h) as t83
                }
                h.r()
                val semantic = e10.a
                // state reads the view model's e. Its value is cast to s83, whose a selects Busy
                // or Idle for the button and whose b is the error text.
                val state = zo0.u(currentViewModel!!.e, h)
                val context = h.k(ca.b) as Context
                val companion = fx1.Companion
                val fill: FillElement = Sizes.fillMaxSize
                companion.c(fill)
                val padded = xd0.J(ut3.Z(fill), 24.0f)
                val arrangement = f44.e
                val columnPolicy = wx.a(arrangement, t7.o, h, 54)
                val keyHash = h.T.hashCode()
                val locals = h.m()
                val materialized = ut3.P(h, padded)
                h.Z()
                if (h.S) h.l(LayoutNode.X) else h.j0()
                io3.i(h, p00.e, columnPolicy)
                io3.i(h, p00.d, locals)
                io3.i(h, p00.f, keyHash)
                io3.e(h)
                io3.i(h, p00.c, materialized)
                po0.a(null, 112.0f, h, 48, 1)
                val typography = iu3.a
                val titleStyle = (h.k(typography) as fu3).b
                val titleColor = n41.i
                tm3.b(
                    "Halo",
                    xd0.N(companion, 0.0f, 24.0f, 0.0f, 0.0f, 13),
                    titleColor,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    h,
                    6,
                    0,
                    131064,
                )
                val bodyStyle = (h.k(typography) as fu3).j
                val bodyColor = n41.j
                tm3.b(
                    "Your ring, your nights. Sign in with the Google account you use for Cove.",
                    xd0.N(companion, 0.0f, 16.0f, 0.0f, 32.0f, 5),
                    bodyColor,
                    0L,
                    0L,
                    cj3.a(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    h,
                    6,
                    0,
                    130040,
                )
                // The sign-in holder n51 captures the view model and the Context and is rebuilt
                // when either differs.
                val clickChanged = h.i(currentViewModel) or h.i(context)
                var onClickBlock = h.L()
                if (clickChanged || onClickBlock == x00.b) {
                    val signIn = n51(13.toByte())
                    onClickBlock = signIn
                    signIn.j = currentViewModel
                    signIn.k = context
                    VarHandle.storeStoreFence()
                    h.g0(onClickBlock)
                }
                bq0.c(
                    "Sign in with Google",
                    onClickBlock as wy0,
                    Sizes.fillMaxWidth(companion, 1.0f),
                    if ((state.value as s83).a) e41.Busy else e41.Idle,
                    "Signing in",
                    null,
                    false,
                    null,
                    h,
                    24966,
                    224,
                )
                val error = (state.value as s83).b
                if (error == null) {
                    h.W(-190809061)
                    h.q(false)
                } else {
                    h.W(-190809060)
                    // changed 48 is 0x30, which marks tone's slot as static for the constant
                    // c61.Failed.
                    StatusText(error, c61.Failed, xd0.N(companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), h, 48, 0)
                    h.q(false)
                }
                h.q(true)
            } else {
                h.R()
                currentViewModel = viewModel
            }
            val scope = h.s()
            if (scope != null) {
                val restart = th2(7.toByte())
                restart.j = currentViewModel
                VarHandle.storeStoreFence()
                scope.d = restart
            }
        }

        /** Keeps reading pointer events until no pointer in the latest event is pressed. */
        @JvmStatic
        suspend fun mg3.awaitAllPointersUp(pass: wg2) {
            // An empty change list counts as all pointers up and returns at once. The first check
            // uses the changes already held by scope, so the loop may finish without suspending.
            var changes: List<*> = currentEvent.changes
            while (true) {
                var anyPressed = false
                for (index in 0 until changes.size) {
                    if ((changes[index] as fh2).d) {
                        anyPressed = true
                        break
                    }
                }
                if (!anyPressed) return
                changes = a(pass).a
            }
        }

        /**
         * Captures the caller's coroutine context and hands it, with block, wrapped in ow0 to Q0
         * of node. node must be an ng3, or the cast throws ClassCastException.
         */
        @JvmStatic
        suspend fun runPointerInputScope(node: kh2, block: mz0) {
            val context = coroutineContext
            (node as ng3).Q0(ow0(context, block, null, 0.toByte()))
        }

        /**
         * Rejects a blank serialName or the kind oe3.e through wx0.o, returning null if that call
         * returns. Otherwise it builds an r63 whose element count is read from the builder after
         * builderAction has run.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: uo0,
            typeParameters: Array<SerialDescriptor>,
            builderAction: yy0,
        ): r63? {
            if (vd3.r0(serialName)) {
                wx0.o("Blank serial names are prohibited")
                return null
            }
            if (kind == oe3.e) {
                wx0.o("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                return null
            }
            val builder = ev(serialName)
            // builderAction must run before builder.b.size is read; otherwise the elements it adds
            // would be missing from the count passed to r63.
            builderAction.invoke(builder)
            return r63(serialName, kind, builder.b.size, ni.Q0(typeParameters), builder)
        }

        /**
         * Runs the same checks as buildSerialDescriptor but no action, so the count is whatever
         * builder.b holds right after ev(serialName).
         */
        @JvmStatic
        fun buildEmptySerialDescriptor(
            serialName: String,
            kind: uo0,
            typeParameters: Array<SerialDescriptor>,
        ): r63? {
            if (vd3.r0(serialName)) {
                wx0.o("Blank serial names are prohibited")
                return null
            }
            if (kind == oe3.e) {
                wx0.o("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                return null
            }
            val builder = ev(serialName)
            return r63(serialName, kind, builder.b.size, ni.Q0(typeParameters), builder)
        }

        /**
         * Valid indices are 0 until size. For example, size 3 accepts 0, 1 and 2 and rejects 3,
         * which checkPositionIndex accepts.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                wx0.h(FormatUtils.formatRange(index, size, "index: ", ", size: "))
            }
        }

        /**
         * Also allows index equal to size, the position just past the last element.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                wx0.h(FormatUtils.formatRange(index, size, "index: ", ", size: "))
            }
        }

        /**
         * The bounds check runs first and throws IndexOutOfBoundsException, e.g. for from 2, to 5,
         * size 3. From 5, to 2, size 3 passes it and reaches the ordering check.
         */
        @JvmStatic
        fun checkPositionIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    FormatUtils.formatSizes("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString(),
                )
            }
            if (fromIndex > toIndex) {
                wx0.o(FormatUtils.formatRange(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        /**
         * Every reader below follows one pattern: take the size, remember the position, return
         * null for size 0, read the value, then jump to start + size. The jump means the next
         * field header is read from the right place even if the value used fewer bytes.
         */
        @JvmStatic
        fun readBundle(parcel: Parcel, fieldHeader: Int): Bundle? {
            val size = readFieldSize(parcel, fieldHeader)
            val start = parcel.dataPosition()
            // start is taken after readFieldSize, so an extended size int is not counted in the
            // jump.
            if (size == 0) return null
            val bundle = parcel.readBundle()
            parcel.setDataPosition(start + size)
            return bundle
        }

        @JvmStatic
        fun readByteArray(parcel: Parcel, fieldHeader: Int): ByteArray? {
            val size = readFieldSize(parcel, fieldHeader)
            val start = parcel.dataPosition()
            if (size == 0) return null
            val bytes = parcel.createByteArray()
            parcel.setDataPosition(start + size)
            return bytes
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, fieldHeader: Int, parcelableCreator: Parcelable.Creator<*>): Parcelable? {
            val size = readFieldSize(parcel, fieldHeader)
            val start = parcel.dataPosition()
            if (size == 0) return null
            // However many bytes createFromParcel consumes, setDataPosition afterwards realigns
            // the parcel to start + size.
            val value = parcelableCreator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(start + size)
            return value
        }

        @JvmStatic
        fun readString(parcel: Parcel, fieldHeader: Int): String? {
            val size = readFieldSize(parcel, fieldHeader)
            val start = parcel.dataPosition()
            if (size == 0) return null
            val value = parcel.readString()
            parcel.setDataPosition(start + size)
            return value
        }

        @JvmStatic
        fun readTypedArray(parcel: Parcel, fieldHeader: Int, parcelableCreator: Parcelable.Creator<*>): Array<*>? {
            val size = readFieldSize(parcel, fieldHeader)
            val start = parcel.dataPosition()
            if (size == 0) return null
            val value = parcel.createTypedArray(parcelableCreator)
            parcel.setDataPosition(start + size)
            return value
        }

        @JvmStatic
        fun readTypedList(parcel: Parcel, fieldHeader: Int, parcelableCreator: Parcelable.Creator<*>): ArrayList<*>? {
            val size = readFieldSize(parcel, fieldHeader)
            val start = parcel.dataPosition()
            if (size == 0) return null
            // createTypedArrayList reads its own element count from the parcel; the field size
            // only sets where reading continues.
            val value = parcel.createTypedArrayList(parcelableCreator)
            parcel.setDataPosition(start + size)
            return value
        }

        /**
         * Decodes pairs of hex digits into bytes after dropping every character for which fq.v is
         * true. Case does not matter, since Character.digit accepts both. For example, "0aFF"
         * gives bytes 0x0A and 0xFF (−1).
         */
        @JvmStatic
        fun decodeHex(value: String): ByteArray? {
            return try {
                val hex = buildString { value.forEach { char -> if (!fq.v(char)) append(char) } }
                // An odd length, or any character that is not a hex digit, goes through wx0.o and
                // then yields null.
                if (hex.length % 2 == 0) {
                    ByteArray(hex.length / 2) { index ->
                        val high = Character.digit(hex[index shl 1], 16)
                        val low = Character.digit(hex[(index shl 1) + 1], 16)
                        if (high < 0 || low < 0) {
                            wx0.o("not hex")
                            // This return leaves decodeHex itself, because the ByteArray
                            // constructor's init lambda is inline.
                            return null
                        }
                        ((high shl 4) or low).toByte()
                    }
                } else {
                    wx0.o("odd hex length")
                    null
                }
            } catch (failure: Throwable) {
                // Any throwable, including one from wx0.o, passes through rethrow unchanged.
                throw rethrow(failure)
            }
        }

        /**
         * Declared as returning Nothing, so throw rethrow(failure) type-checks as an expression
         * inside the catch.
         */
        private fun rethrow(failure: Throwable): Nothing = throw failure
    }

    /**
     * Returns an eb2 created with 0 whose f points back at this instance; createAlternateHandler
     * does the same with 1.
     */
    fun createHandler(): eb2 {
        val handler = eb2(0.toByte())
        handler.f = this
        VarHandle.storeStoreFence()
        return handler
    }

    /**
     * A null item is ignored, and a non-null item that is not a wy1 makes the cast throw.
     * target.i.l must be an ArrayList; items are appended in call order and duplicates are kept.
     */
    open fun addItem(target: nq2, item: Any?) {
        val entry = item as wy1?
        if (entry != null) {
            @Suppress("UNCHECKED_CAST")
            (target.i.l as ArrayList<Any?>).add(entry)
        }
    }

    fun createAlternateHandler(): eb2 {
        val handler = eb2(1.toByte())
        handler.f = this
        VarHandle.storeStoreFence()
        return handler
    }
}

/*
 * What the lost names above stand for. Classes are imported under their lost names (z00/h01
 * Composer, fx1/cx1 Modifier, t83 SignInHolder, s83 SignInState, c61 StatusTone, e41
 * SyncButtonState, n41 ChartDimens, fu3 Typography, k51 HapticFeedback, lo2 geometry Rect, ng1
 * IntRect, qv1 Measurable, im1 LayoutIdParentData, dm1 LayoutCoordinates, tf0 DelegatableNode, mg3
 * AwaitPointerEventScope, wg2 PointerEventPass, fh2 PointerInputChange, kh2/ng3 PointerInputScope,
 * p73 ShaderBrush, v01/w01 Hilt's GeneratedComponent/GeneratedComponentManager, up BufferOverflow,
 * uo0 SerialKind, qb1 ImageVector). Below: the lost members of those classes and the lost static
 * holders (R8 merged served top-level functions into them), each handing on to the served call;
 * ComposeCalls makes the calls Kotlin can't make itself (composables with an explicit Composer,
 * module-internal members). Then the lambda classes these functions build (restart, click,
 * semantics, draw, pointer and effect blocks), whose classes were lost.
 */

private typealias ex1 = Modifier.Node
private typealias w01 = GeneratedComponentManager<*>
private typealias jz2 = RoundRect
private typealias r63 = SerialDescriptor
private typealias wa2 = Pair<Any?, Any?>
private typealias ye = Animatable<Float, AnimationVector1D>
private typealias c02 = MutableState<Any?>
private typealias mz0 = suspend CoroutineScope.() -> Unit
private typealias wy0 = () -> Unit
private typealias yy0 = (Any?) -> Unit
private typealias FillElement = Modifier
private typealias dz1 = SharedFlowHolder
private typealias eb2 = HandlerRef
private typealias nq2 = ItemTarget
private typealias wy1 = Any
private typealias wm2 = Any
private typealias fs0 = Any
private typealias nz0 = Any

/** Three values filled in one after the other (createStateHolder); what they were is lost. */
class StateTriple {
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
}

/** A shared flow of events (createEventBus). */
class SharedFlowHolder {
    @JvmField var a: MutableSharedFlow<Any?>? = null
}

/** A handler pointing back at its ParcelAndComposeUtils (createHandler: kind 0, createAlternateHandler: 1). */
class HandlerRef(@JvmField val kind: Byte) {
    @JvmField var f: ParcelAndComposeUtils? = null
}

/** What addItem appends to: i.l is its item list. */
class ItemTarget {
    @JvmField val i: ItemList = ItemList()
}

class ItemList {
    @JvmField var l: Any? = ArrayList<Any?>()
}

/** SafeParcelReader.ParseException (play-services-basement, not served): the message with the parcel's position and size. */
private class o03(message: String, parcel: Parcel) :
    RuntimeException("$message Parcel: pos=${parcel.dataPosition()} size=${parcel.dataSize()}")

private object FormatUtils {
    fun formatMessage(text: String, value: Int): String = text + value
    fun concatParts(a: String, b: String, c: String): String = a + b + c
    fun appendParts(builder: StringBuilder, a: String, b: String): String = builder.append(a).append(b).toString()
    fun formatSizes(a: String, i: Int, b: String, j: Int, c: String): StringBuilder = StringBuilder(a).append(i).append(b).append(j).append(c)
    fun formatRange(i: Int, j: Int, a: String, b: String): String = a + i + b + j
    fun numberWithSuffix(value: Int, suffix: String): String = "$value$suffix"

    /** Sets the node's composite key hash (ComposeUiNode.SetCompositeKeyHash). */
    fun applyKeyHash(hash: Int, h: Composer, setter: Function2<*, *, Unit>, unused: Composer) = io3.i(h, setter, hash)
}

// Composer members under their lost names.
private fun Composer.X(key: Int) = startRestartGroup(key)
private fun Composer.O(skipBit: Int, shouldRun: Boolean) = shouldExecute(shouldRun, skipBit)
private fun Composer.R() = skipToGroupEnd()
private val Composer.R: CoroutineContext get() = applyCoroutineContext
private fun Composer.s() = endRestartGroup()
private fun Composer.T() = startDefaults()
private val Composer.T: Long get() = compositeKeyHashCode
private fun Composer.r() = endDefaults()
private fun Composer.y() = defaultsInvalid
private fun Composer.W(key: Int) = startReplaceGroup(key)
private fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()
private fun Composer.g(value: Any?) = changed(value)
private fun Composer.h(value: Boolean) = changed(value)
private fun Composer.e(value: Int) = changed(value)
private fun Composer.i(value: Any?) = changedInstance(value)
private fun Composer.L() = rememberedValue()
private fun Composer.g0(value: Any?) = updateRememberedValue(value)
private fun Composer.Z() = startReusableNode()
private val Composer.S: Boolean get() = inserting
private fun <T> Composer.l(factory: () -> T) = createNode(factory)
private fun Composer.j0() = useNode()
private fun Composer.m() = currentCompositionLocalMap
private fun <T> Composer.k(local: androidx.compose.runtime.CompositionLocal<T>) = consume(local)
private var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block)

// Lost members of served classes.
private fun GeneratedComponentManager<*>.d(): Any = generatedComponent()
private fun Measurable.i(): Any? = parentData
private val LayoutIdParentData.w: Any get() = layoutId
private fun SerialDescriptor.b(): String = serialName
private fun SerialDescriptor.c(): SerialKind = kind
private fun SerialDescriptor.d(): Int = elementsCount
private fun SerialDescriptor.i(index: Int): SerialDescriptor = getElementDescriptor(index)
private val RoundRect.e: Long get() = topLeftCornerRadius.packedValue
private val RoundRect.f: Long get() = topRightCornerRadius.packedValue
private val RoundRect.g: Long get() = bottomRightCornerRadius.packedValue
private val RoundRect.h: Long get() = bottomLeftCornerRadius.packedValue
private fun jz2(left: Float, top: Float, right: Float, bottom: Float, tl: Long, tr: Long, br: Long, bl: Long) =
    RoundRect(left, top, right, bottom, CornerRadius(tl), CornerRadius(tr), CornerRadius(br), CornerRadius(bl))
private val Modifier.Node.i: Modifier.Node get() = node
private val Modifier.Node.n: Modifier.Node? get() = ComposeCalls.parent(this)
private val Modifier.Node.k: Int get() = ComposeCalls.kindSet(this)
private val Modifier.Node.l: Int get() = ComposeCalls.aggregateChildKindSet(this)
private val IntRect.a: Int get() = left
private val IntRect.b: Int get() = top
private val IntRect.c: Int get() = right
private val IntRect.d: Int get() = bottom
private val lo2.a: Float get() = left
private val lo2.b: Float get() = top
private val lo2.c: Float get() = right
private val lo2.d: Float get() = bottom
private fun lo2.d(): Long = topLeft.packedValue
private fun LayoutCoordinates.f(position: Long): Long = localToScreen(offset(position)).packedValue
private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
private val PointerInputChange.d: Boolean get() = pressed
private suspend fun AwaitPointerEventScope.a(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)
private val PointerEvent.a: List<PointerInputChange> get() = changes
private suspend fun PointerInputScope.Q0(block: suspend AwaitPointerEventScope.() -> Unit) = awaitPointerEventScope(block)
private val ClassSerialDescriptorBuilder.b: List<String> get() = ComposeCalls.elementNames(this)
private fun ev(serialName: String): ClassSerialDescriptorBuilder = ComposeCalls.descriptorBuilder(serialName)
private fun r63(name: String, kind: SerialKind, count: Int, params: List<SerialDescriptor>, builder: ClassSerialDescriptorBuilder): SerialDescriptor =
    ComposeCalls.descriptor(name, kind, count, params, builder)
private val StatusTone.i: Long get() = color
private val SignInHolder.e get() = uiState
private val SignInState.a: Boolean get() = busy
private val SignInState.b: String? get() = error
private val SleepContributorItem.b: String get() = label
private val SleepContributorItem.c: Float get() = weight
private val SleepContributorItem.d: Int get() = value
private val TextStyle.a: SpanStyle get() = toSpanStyle()
private val SpanStyle.h: TextUnit get() = letterSpacing
private fun Modifier.c(other: Modifier): Modifier = then(other)
private val Typography.b: TextStyle get() = displayMedium
private val Typography.j: TextStyle get() = bodyLarge
private val Typography.k: TextStyle get() = bodyMedium
private val Typography.m: TextStyle get() = labelLarge

/** A block run with the caller's context as an awaitPointerEventScope body (runPointerInputScope). */
private fun ow0(context: CoroutineContext, block: mz0, unused: Any?, kind: Byte): suspend AwaitPointerEventScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val body = block as suspend AwaitPointerEventScope.() -> Unit
    body()
}

// Static holders under their lost names.
private object e10 { val a = Unit }
private object pp0 {
    /** The layout's own bounds (its corners are mapped to the screen by transformBounds). */
    fun t(layout: LayoutCoordinates, clip: Boolean) = lo2(0f, 0f, layout.size.width.toFloat(), layout.size.height.toFloat())
}
private object x00 { val b: Any? = Composer.Empty }
private object rh3 { val a = Unit }
private object LayoutNode { val X: () -> Any = ComposeCalls.nodeConstructor() }
private object p00 {
    val c: Function2<*, *, Unit> = ComposeCalls.nodeSetter(0)
    val d: Function2<*, *, Unit> = ComposeCalls.nodeSetter(1)
    val e: Function2<*, *, Unit> = ComposeCalls.nodeSetter(2)
    val f: Function2<*, *, Unit> = ComposeCalls.nodeSetter(3)
}
private object io3 {
    /** Updater.set: applies value to the node when inserting or when it differs from the remembered one. */
    @Suppress("UNCHECKED_CAST")
    fun <V> i(h: Composer, setter: Function2<*, *, Unit>, value: V) {
        if (h.inserting || h.rememberedValue() != value) {
            h.updateRememberedValue(value)
            h.apply(value, setter as Any?.(V) -> Unit)
        }
    }

    /** Compose 1.9 has no step here after the key hash. */
    fun e(h: Composer) = Unit
}
private object ca { val b = LocalContext }
private object l51 { val a = LocalHapticFeedback }
private object b61 { val d = MotionLocals.animationsEnabled }
private object iu3 { val a = ComposeCalls.localTypography() }
private object eq0 { fun H(value: Any?): MutableState<Any?> = mutableStateOf(value) }
private object do0 { val i: List<Any?> = emptyList() }
private object uw { fun U(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default }
private object ni { fun Q0(items: Array<SerialDescriptor>) = items.toList() }
private object vd3 { fun r0(text: String) = text.isBlank() }
private object ce3 { fun j0(text: String) = text.toLongOrNull() }
private object oe3 { val e: SerialKind = StructureKind.CLASS }
private object nh1 { fun c(replay: Int, extra: Int, overflow: BufferOverflow) = MutableSharedFlow<Any?>(replay, extra, overflow) }
private object nj0 { fun b(a: Float, b: Float) = a.compareTo(b) }
private object cj3 { fun a(textAlign: Int) = textAlign }
private object tw {
    fun o0(items: Iterable<Int>, separator: String, prefix: String, postfix: String, transform: (Int) -> CharSequence, mask: Int) =
        items.joinToString(separator, prefix, postfix, transform = transform)
}
private object wx0 {
    fun r(message: String): Unit = throw IllegalStateException(message)
    fun o(message: String): Unit = throw IllegalArgumentException(message)
    fun h(message: String): Unit = throw IndexOutOfBoundsException(message)
}
private object wo2 { fun a(type: Class<*>): KClass<*> = type.kotlin }
private object is1 { fun a(h: Composer): ViewModelStoreOwner? = ComposeCalls.currentOwner(h) }
private object ln3 {
    fun j(owner: ViewModelStoreOwner) = OwnerUtil.defaultFactory(owner)
    fun i(owner: ViewModelStoreOwner) = OwnerUtil.defaultExtras(owner)
}
private object oq3 {
    @Suppress("UNCHECKED_CAST")
    fun g(type: KClass<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, h: Composer): ViewModel =
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[type as KClass<ViewModel>]
}
private object zo0 { fun u(flow: kotlinx.coroutines.flow.StateFlow<*>, h: Composer) = ComposeCalls.collectAsState(flow, h) }
private object bx {
    fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    fun d(color: Long): Float = Color(color.toULong()).alpha
}
private object lz2 {
    val a: Shape = CircleShape
    fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
private object oh1 {
    val q: Shape = RectangleShape
    fun a(initial: Float): Animatable<Float, AnimationVector1D> = Animatable(initial)
}
private object f44 {
    val c: Arrangement.Vertical = Arrangement.Top
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    fun r0(space: Float) = Arrangement.spacedBy(space.dp)
}
private object t7 {
    val f = Alignment.Center
    val k = Alignment.Top
    val l = Alignment.CenterVertically
    val n = Alignment.Start
    val o = Alignment.CenterHorizontally
}
private object uz2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, h: Composer, changed: Int) =
        ComposeCalls.rowPolicy(arrangement, alignment, h, changed)
}
private object wx {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, h: Composer, changed: Int) =
        ComposeCalls.columnPolicy(arrangement, alignment, h, changed)
}
private object qo {
    fun c(alignment: Alignment, propagateMinConstraints: Boolean) = ComposeCalls.boxPolicy(alignment, propagateMinConstraints)
    fun a(modifier: Modifier, h: Composer, changed: Int) = ComposeCalls.box(modifier, h)
}
private fun mn1(weight: Float, fill: Boolean): Modifier = ComposeCalls.weight(weight, fill)
/** The size modifiers (foundation-layout's SizeKt, reached as androidx.compose.foundation.layout.b); sizes in dp. */
private object Sizes {
    val fillMaxSize: Modifier = Modifier.fillMaxSize()
    /** The mask's bit 1 leaves minWidth at its default, unspecified. */
    fun defaultMinSize(modifier: Modifier?, minWidth: Float, minHeight: Float, mask: Int) =
        (modifier ?: Modifier).defaultMinSize(minHeight = minHeight.dp)
    fun fillMaxWidth(modifier: Modifier?, fraction: Float) = (modifier ?: Modifier).fillMaxWidth(fraction)
    fun height(modifier: Modifier?, height: Float) = (modifier ?: Modifier).height(height.dp)
    fun size(modifier: Modifier?, size: Float) = (modifier ?: Modifier).size(size.dp)
}
private object xd0 {
    fun J(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun K(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    fun L(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    fun N(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
private object nv1 {
    fun p(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    fun l(modifier: Modifier, border: BorderStroke, shape: Shape) = modifier.border(border, shape)
    fun o(modifier: Modifier, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit, mask: Int) =
        modifier.clickable(enabled = enabled, onClickLabel = label, role = role, onClick = onClick)
    fun Y(value: Float) = value.roundToInt()
}
private object ba {
    /** Modifier.selectable; the mask's bit 2 leaves enabled at its default, true. */
    fun N(modifier: Modifier, selected: Boolean, enabled: Boolean, role: Role?, onClick: () -> Unit, mask: Int) =
        modifier.selectable(selected = selected, enabled = enabled || mask and 2 != 0, role = role, onClick = onClick)
}
private object fq {
    fun i(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    fun v(char: Char) = char.isWhitespace()
}
private object ut3 {
    fun a(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))
    fun P(h: Composer, modifier: Modifier) = h.materialize(modifier)
    fun Z(modifier: Modifier) = modifier.systemBarsPadding()
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, onDraw: yy0, h: Composer, changed: Int) = ComposeCalls.canvas(modifier, onDraw as (DrawScope) -> Unit, h)
}
private object r53 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: yy0) = modifier.semantics(false, block as SemanticsPropertyReceiver.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, merge: Boolean, block: yy0) = modifier.semantics(merge, block as SemanticsPropertyReceiver.() -> Unit)
}
private object ig3 {
    fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler) = modifier.pointerInput(key, handler)
}
private object iy2 {
    /** Role by its index (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
    fun a(role: Int): Role? = when (role) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        else -> null
    }
}
private object sn3 {
    fun a(base: TextStyle, color: Long, fontSize: Long, weight: Any?, style: Any?, letterSpacing: TextUnit, lineHeight: Long, a: Any?, b: Any?, mask: Int) =
        base.copy(letterSpacing = letterSpacing)
}
private object tm3 {
    /** material3 Text; only text, modifier, colour, alignment and style are passed by these callers. */
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Int?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, h: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposeCalls.text(text, modifier, color, textAlign, style, h)
}
private object po0 {
    /** A filled circle, size wide, in color (the status dot). */
    fun o(color: Long, modifier: Modifier?, size: Float, h: Composer, changed: Int, mask: Int) =
        ComposeCalls.box((modifier ?: Modifier).size(size.dp).background(Color(color.toULong()), CircleShape), h)

    /** A vertical gap, height tall. */
    fun a(modifier: Modifier?, height: Float, h: Composer, changed: Int, mask: Int) = ComposeCalls.spacer((modifier ?: Modifier).height(height.dp), h)
    fun <T> N(target: T, label: Int, h: Composer, changed: Int, mask: Int) = ComposeCalls.transition(target, h)
    fun M(target: Int?, h: Composer): Int? = ComposeCalls.animatedInt(target, h)
}
private object bq0 {
    fun b0(from: Int, to: Int) = from until to
    fun c(label: String, onClick: () -> Unit, modifier: Modifier, state: SyncButtonState, busyLabel: String, doneLabel: String?, x: Boolean, colors: Any?,
          h: Composer, changed: Int, changed1: Int) = ComposeCalls.stateButton(label, onClick, modifier, state, busyLabel, h)
}

/** The sizes of the score chart's and rows' text (their styles were lost). */
private object d61 {
    val a = TextStyle(fontSize = 44.sp, lineHeight = 48.sp, fontWeight = FontWeight.SemiBold)
    val b = TextStyle(fontSize = 32.sp, lineHeight = 36.sp, fontWeight = FontWeight.SemiBold)
    val e = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium)
    val f = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.8.sp)
    val g = TextStyle(fontSize = 13.sp, lineHeight = 18.sp)
}

private fun restartFlags(changed: Byte) = ComposeCalls.updateChangedFlags((changed.toInt() and 0xff) or 1)

// Restart blocks: each runs its function again with what it was called with.
private class f51 : (Composer, Int) -> Unit {
    var i: String = ""
    var j: StatusTone = StatusTone.Good
    var k: Modifier? = null
    var l: Byte = 0
    var m: Byte = 0
    override fun invoke(c: Composer, x: Int) = ParcelAndComposeUtils.StatusText(i, j, k, c, restartFlags(l), m.toInt() and 0xff)
}
private class i51 : (Composer, Int) -> Unit {
    var i: String = ""
    var j = false
    var k: () -> Unit = {}
    var l: Modifier? = null
    var m: String? = null
    var n: Byte = 0
    var o: Byte = 0
    var p: Byte = 0
    override fun invoke(c: Composer, x: Int) =
        ParcelAndComposeUtils.ToggleRow(i, j, k, l, m, n.toInt(), c, restartFlags(o), p.toInt() and 0xff)
}
private class sa(kind: Byte) : (Composer, Int) -> Unit {
    var j: Modifier? = null
    var k: String = ""
    var l: String = ""
    override fun invoke(c: Composer, x: Int) = ParcelAndComposeUtils.TitledText(k, l, j, c, restartFlags(0))
}
private class oq0(kind: Byte) : (Composer, Int) -> Unit {
    var j = 0
    var k: Modifier? = null
    override fun invoke(c: Composer, x: Int) = ParcelAndComposeUtils.ProgressDots(j, restartFlags(0), c, k)
}
private class g51 : (Composer, Int) -> Unit {
    var i: String = ""
    var j: () -> Unit = {}
    var k: Modifier? = null
    var l = true
    var m: Short = 0
    var n: Byte = 0
    override fun invoke(c: Composer, x: Int) =
        ParcelAndComposeUtils.ClickableLabel(i, j, k, l, c, ComposeCalls.updateChangedFlags(m.toInt() or 1), n.toInt() and 0xff)
}
private class v5(kind: Byte) : (Composer, Int) -> Unit {
    var j: String = ""
    var k: Modifier? = null
    override fun invoke(c: Composer, x: Int) = ParcelAndComposeUtils.NoticeRow(j, k, c, restartFlags(0))
}
private class fe3(kind: Byte) : (Composer, Int) -> Unit {
    var j: List<*> = emptyList<Any>()
    var k: Int? = null
    var l: String? = null
    var m: Modifier? = null
    var n = 0f
    override fun invoke(c: Composer, x: Int) = ParcelAndComposeUtils.SleepScoreChart(k, j, m, n, l, c, restartFlags(0))
}
private class th2(kind: Byte) : (Composer, Int) -> Unit {
    var j: SignInHolder? = null
    override fun invoke(c: Composer, x: Int) = ParcelAndComposeUtils.SignInScreen(j, c, restartFlags(0))
}

// Click blocks.
/** ToggleRow's row: a tick, then onSelected. */
private class h51 : () -> Unit {
    var i: Byte = 0
    var j = false
    var k: HapticFeedback? = null
    var l: () -> Unit = {}
    override fun invoke() {
        k?.performHapticFeedback(if (j) HapticFeedbackType.ToggleOff else HapticFeedbackType.ToggleOn)
        l()
    }
}

/** ClickableLabel: a tick, then onClick. */
private class h41(kind: Byte) : () -> Unit {
    var j: HapticFeedback? = null
    var k: () -> Unit = {}
    override fun invoke() {
        j?.performHapticFeedback(HapticFeedbackType.ContextClick)
        k()
    }
}

/** The sign-in button: the view model signs in with Google from this context. */
private class n51(kind: Byte) : () -> Unit {
    var j: SignInHolder? = null
    var k: Context? = null
    override fun invoke() = j!!.signIn(k!!)
}

// Semantics blocks.
/** ProgressDots: the step reached, of six. */
private class w3(kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    var j = 0
    override fun invoke(s: SemanticsPropertyReceiver) {
        s.progressBarRangeInfo = ProgressBarRangeInfo(j.toFloat(), 0f..6f, 5)
    }
}

/** NoticeRow: read as one node. */
private class po(kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s: SemanticsPropertyReceiver) = Unit
}

/** SleepScoreChart: the score and each part, as one description. */
private class id0(kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    var j: String = ""
    override fun invoke(s: SemanticsPropertyReceiver) {
        s.contentDescription = j
    }
}

/** joinToString's transform for a descriptor's elements: "name: serialName" (SerialDescriptorImpl.toString). */
private class p31(kind: Byte) : (Int) -> CharSequence {
    var j: SerialDescriptor? = null
    override fun invoke(index: Int): CharSequence = j!!.getElementName(index) + ": " + j!!.getElementDescriptor(index).serialName
}

/** LaunchedEffect's remembered job (LaunchedEffectImpl, internal to the runtime): runs task while remembered. */
private class vl1(parent: CoroutineContext, private val task: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private val scope = CoroutineScope(parent)
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(block = task)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() = onForgotten()
}

/** A brush drawing with the glow shader. */
private class pp(private val shader: RuntimeShader) : ShaderBrush() {
    override fun createShader(size: Size): Shader = shader
}

private const val ARC_DELAY_MS = 110f
private const val ARC_SWEEP_MS = 400f

/**
 * The score chart's entrance: with animations on, the arcs sweep in one after another (each
 * ARC_DELAY_MS after the one before, taking ARC_SWEEP_MS), a tick marks the end, and then the glow
 * fades in. With animations off both holders already stand at their end values.
 */
private fun j23(
    animate: Boolean,
    entries: List<*>,
    elapsed: Animatable<Float, AnimationVector1D>,
    sweepDuration: Int,
    glow: Animatable<Float, AnimationVector1D>,
    score: Int?,
    haptic: HapticFeedback,
    unused: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (animate && entries.isNotEmpty()) {
        elapsed.animateTo(sweepDuration.toFloat(), tween(sweepDuration, easing = LinearEasing))
        if (score != null) haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
        glow.animateTo(1f, tween(600))
    }
}

/** The score chart's taps: a tap on an arc selects its entry (a tick), a tap on the selected one or elsewhere clears it. */
private class k23 : PointerInputEventHandler {
    var a: List<*> = emptyList<Any>()
    var b: HapticFeedback? = null
    var c: MutableState<Any?>? = null

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { position ->
            val dx = position.x - size.width / 2f
            val dy = position.y - size.height / 2f
            // Angles run clockwise from the top, as the arcs are drawn.
            val angle = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 450.0) % 360.0).toFloat()
            val hit = a.indexOfFirst { arc ->
                val start = (arc as Pair<*, *>).first as Float
                angle >= start && angle <= start + arc.second as Float
            }
            val selected = if (hit < 0 || c!!.value == hit) null else hit
            if (selected != null) b?.performHapticFeedback(HapticFeedbackType.SegmentTick)
            c!!.value = selected
        }
    }
}

/**
 * Draws the score ring: a track, then each entry's arc (from the top, clockwise) as far as the
 * entrance has reached it, its colour stronger the higher the entry's value; a selected entry's arc
 * is wider and the others fade. Once the glow holder rises, the glow shader rings the arcs.
 */
private class co2(kind: Byte) : (DrawScope) -> Unit {
    var j: Animatable<Float, AnimationVector1D>? = null
    var k: RuntimeShader? = null
    var l: ShaderBrush? = null
    var m: Int? = null
    var n: List<*> = emptyList<Any>()
    var o: Any? = null
    var p: List<*> = emptyList<Any>()
    var q: Animatable<Float, AnimationVector1D>? = null
    var r: MutableState<Any?>? = null

    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = size.minDimension * 0.09f
        val radius = (size.minDimension - stroke) / 2f
        val topLeft = Offset(center.x - radius, center.y - radius)
        val arcSize = Size(radius * 2f, radius * 2f)
        drawCircle(Color(ChartDimens.TRACK.toULong()), radius, center, style = Stroke(stroke))
        val accent = Color(ChartDimens.accent.toULong())
        val glow = j!!.value
        val shader = k
        if (shader != null && l != null && m != null && glow > 0f) {
            shader.setFloatUniform("center", center.x, center.y)
            shader.setFloatUniform("radius", radius)
            shader.setFloatUniform("width", stroke)
            shader.setFloatUniform("strength", 0.6f * glow)
            shader.setColorUniform("tint", accent.toArgb())
            drawRect(l!!)
        }
        val elapsed = q!!.value
        val selected = r!!.value as Int?
        n.forEachIndexed { index, arc ->
            val (start, sweep) = arc as Pair<*, *>
            val reached = ((elapsed - index * ARC_DELAY_MS) / ARC_SWEEP_MS).coerceIn(0f, 1f)
            if (reached > 0f) {
                val value = (p.getOrNull(index) as SleepContributorItem?)?.value ?: 0
                val alpha = if (selected == null || selected == index) 0.35f + 0.65f * (value / 100f).coerceIn(0f, 1f) else 0.2f
                drawArc(
                    accent.copy(alpha = alpha), -90f + start as Float, (sweep as Float) * reached, false, topLeft, arcSize,
                    style = Stroke(if (selected == index) stroke * 1.3f else stroke),
                )
            }
        }
    }
}
