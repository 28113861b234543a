/*
 * Gathers several unrelated helpers behind one class whose byte kind picks its behaviour. As a
 * Compose snapshot policy and as a one-argument function over OkHttp bodies it switches on kind.
 * The other members ignore kind: they forward outlined text field drawing to material3 through
 * invokeComposable, hold one partial wake lock in the companion for all instances, turn a
 * Credential Manager sign-in into a SignInSuccess or SignInFailure, and pad or summarize chart
 * values by percentiles. The companion constants hold prebuilt instances, acquire pairs with
 * release, and summarize sorts before it calls percentile, which needs a sorted list.
 */
package unnamed

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.interaction.InteractionSource as InteractionSourceRef
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValues as InsetValues
import androidx.compose.material3.ColorScheme as ColorSchemeRef
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors as FieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.Modifier as ModifierRef
import androidx.compose.ui.graphics.Shape as ShapeRef
import androidx.compose.ui.text.input.VisualTransformation as FieldStyle
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential as CustomCredentialData
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException as CredentialCancelledException
import androidx.credentials.exceptions.GetCredentialException as CredentialRequestException
import androidx.credentials.exceptions.NoCredentialException as NoCredentialAvailableException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import okhttp3.RequestBody
import okhttp3.ResponseBody as TrackedResource
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer as Buffer2
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

/**
 * kind is fixed at construction and is the only per-instance state; equivalent, invoke and
 * toString branch on it, and the other methods ignore it.
 */
class MutationPolicy(
    @JvmField val kind: Byte
) : SnapshotMutationPolicy<Any?>, Function1<Any?, Any?> {

    // Outlined container with animated border and background; the flag arithmetic
    // follows the composer's changed/default bit layout.
    fun EdgeTreatment(
        enabled: Boolean,
        interactionSource: InteractionSourceRef,
        modifier: ModifierRef,
        colors: FieldColors,
        shape: ShapeRef,
        focusedBorderThickness: Float,
        unfocusedBorderThickness: Float,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        // material3's OutlinedTextFieldDefaults.Container with isError false, which this block copied
        // (the same slots, so the same defaults bits: 8 the modifier, 0x40 and 0x80 the thicknesses).
        val modifierDefaulted = defaults and 8
        var resolvedModifier: ModifierRef
        resolvedModifier = modifier
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        // Each defaults bit that is set means the caller left that argument out, so its value is
        // replaced: 8 gives the empty Modifier, 0x40 a 2 dp focused border and 0x80 a 1 dp
        // unfocused one. With defaults 0x48, for example, only the caller's unfocused thickness is
        // kept.
        if (modifierDefaulted != 0) {
            resolvedModifier = ModifierRef
        }
        if ((defaults and 0x40) != 0) {
            focusedThickness = 2.0f
        }
        if ((defaults and 0x80) != 0) {
            unfocusedThickness = 1.0f
        }
        invokeComposable(composer) {
            // The thicknesses stay plain floats until this call turns them into dp.
            OutlinedTextFieldDefaults.Container(enabled, false, interactionSource, resolvedModifier, colors, shape, focusedThickness.dp, unfocusedThickness.dp)
        }
    }

    /**
     * onValueChange, label and trailing arrive as the compiled Function2 slot lambdas and are cast
     * back to composable lambdas for DecorationBox; contentPadding is taken but the call always
     * uses 16 dp.
     */
    fun OutlinedInput(
        value: String,
        onValueChange: ValueCallback,
        enabled: Boolean,
        style: FieldStyle,
        interactionSource: InteractionSourceRef,
        label: SlotContent,
        colors: FieldColors,
        contentPadding: InsetValues,
        trailing: SlotContent,
        composer: UiComposer,
        changed: Int
    ) {
        // material3's OutlinedTextFieldDefaults.DecorationBox, which this block copied: not single-line,
        // never in error, label as the placeholder, trailing as the container, and its default
        // 16 dp padding on each side as the copy used.
        invokeComposable(composer) {
            OutlinedTextFieldDefaults.DecorationBox(
                value, onValueChange as @Composable () -> Unit, enabled, false, style, interactionSource, false,
                null, label as @Composable () -> Unit, null, null, null, null, null, colors, PaddingValues(16.dp),
                trailing as @Composable () -> Unit,
            )
        }
    }

    /**
     * Kind 22 treats no two values as equivalent, so every write counts as a change, even of the
     * same object. Every other kind compares by identity, so an equal but distinct object still
     * counts as a change.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return when (kind.toInt()) {
            22 -> false
            else -> a === b
        }
    }

    @Synchronized
    fun acquire(context: Context) {
        // The lock is created on first use and stored in the companion, so every instance shares
        // the same lock object.
        var lock = wakeLock
        if (lock == null) {
            val powerManager = context.applicationContext
                .getSystemService(PowerManager::class.java)
            // If the PowerManager lookup gives null, nothing is stored or acquired, and the next
            // call tries again.
            val fresh = powerManager
                ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "halo:sync-alarm")
                ?.also {
                    // With reference counting off, repeated acquire calls don't stack up holds,
                    // and a single release frees the lock.
                    it.setReferenceCounted(false)
                    wakeLock = it
                }
            lock = fresh
        }
        // The 480000 ms timeout (eight minutes) lets the system drop the lock even if release is
        // never called.
        lock?.acquire(480000L)
    }

    override fun invoke(value: Any?): Any? {
        return when (kind.toInt()) {
            // Kind 1 reads the whole body into an in-memory buffer and returns a new body with the
            // same content type and length. The finally closes the original even when reading
            // throws, so the copy doesn't depend on the source being open.
            1 -> {
                val body = value as TrackedResource
                try {
                    val buffer = Buffer2()
                    body.source().readAll(buffer)
                    val contentType = body.contentType()
                    val contentLength = body.contentLength()
                    buffer.asResponseBody(contentType, contentLength)
                } finally {
                    body.close()
                }
            }
            // Kinds 2 and 3 return the value unchanged; the cast throws ClassCastException for any
            // other type.
            2 -> value as RequestBody
            3 -> value as TrackedResource
            // Kind 4 closes the body and returns Unit. Every remaining kind, including 0, 22 and
            // 27, closes it and returns null.
            4 -> {
                (value as TrackedResource).close()
                Unit
            }
            else -> {
                (value as TrackedResource).close()
                null
            }
        }
    }

    @Synchronized
    fun release() {
        // The isHeld check skips a lock that has already timed out, and runCatching swallows
        // anything release throws, so release never fails its caller.
        runCatching {
            wakeLock?.takeIf { it.isHeld }?.release()
        }
    }

    /**
     * Returns a SignInSuccess carrying the ID token or a SignInFailure carrying a message, typed
     * as Any, so callers must check which one they got.
     */
    suspend fun requestGoogleCredential(
        context: Context,
        serverClientId: String,
    ): Any {
        // A blank client id fails at once, without calling Credential Manager.
        if (serverClientId.isBlank()) {
            val failure = SignInFailure()
            failure.message = "This build has no Google client id, so it can't sign in. Release builds have one."
            return failure
        }

        // googleid's GetGoogleIdOption and androidx.credentials' GetCredentialRequest, which build
        // the request's bundles (auto-select allowed, priority 2000) and check the client id and the
        // option list themselves. Every account on the phone is offered: a first sign-in has no
        // authorised account yet.
        val credentialOption = GetGoogleIdOption.Builder()
            .setServerClientId(serverClientId)
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(true)
            .build()
        val request = GetCredentialRequest(listOf(credentialOption))

        // Cancellation and no-credential exceptions are subclasses of GetCredentialException, so
        // they are caught first; otherwise the general branch below would take them.
        try {
            val response = CredentialManager.create(context).getCredential(context, request)
            val credential = response.credential
            // The type string is the Google ID token credential type; any other credential becomes
            // a failure.
            if (credential is CustomCredentialData &&
                credential.type.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")
            ) {
                val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                val success = SignInSuccess()
                success.idToken = idToken
                return success
            }
            val failure = SignInFailure()
            failure.message = "Google returned an unexpected credential type."
            return failure
        } catch (cancelled: CredentialCancelledException) {
            // A message from userMessageFor wins. Without one, the trimmed text decides: empty
            // gives the generic line, a match of cancelPattern is quoted as Google's reason, and
            // anything else is shown as Google closing the sign-in.
            val trimmed = (cancelled.message ?: "").trim()
            var text = SignInErrorMessages.userMessageFor(trimmed)
            if (text == null) {
                text = if (trimmed.length == 0) {
                    "Sign-in closed before it finished. If you didn't close it yourself, try again."
                } else if (SignInErrorMessages.cancelPattern.containsMatchIn(trimmed)) {
                    "Sign-in closed. If you didn't close it yourself, Google's reason was: \"$trimmed\""
                } else {
                    "Google closed the sign-in without signing you in: $trimmed"
                }
            }
            val failure = SignInFailure()
            failure.message = text
            return failure
        } catch (missing: NoCredentialAvailableException) {
            val message = missing.message ?: ""
            // A blank exception message falls back to the exception's type string.
            val text = "Google didn't offer an account to sign in with: " +
                (if (message.isBlank()) missing.type else message)
            val failure = SignInFailure()
            failure.message = text
            return failure
        } catch (exception: CredentialRequestException) {
            val message = exception.message
            val errorType = exception.type
            val trimmed = (message ?: "").trim()
            val described = SignInErrorMessages.userMessageFor(trimmed)
            // Same order as the cancellation branch: the userMessageFor text if there is one, else
            // the trimmed message, else the error type.
            val text = described ?: ("Google sign-in failed: " + (if (!trimmed.isBlank()) trimmed else errorType))
            val failure = SignInFailure()
            failure.message = text
            return failure
        }
    }

    override fun toString(): String {
        // Only kinds 22 and 27 get policy names; every other kind prints the default class name
        // and hash.
        return when (kind.toInt()) {
            22 -> "NeverEqualPolicy"
            27 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Set only by acquire. release leaves the field in place, so later acquires reuse the same
         * lock.
         */
        @JvmField
        var wakeLock: PowerManager.WakeLock? = null

        /**
         * Each constant wraps the kind in its argument. Only kinds 1 to 4, 22 and 27 change
         * behaviour in this class; the rest take the default branches.
         */
        @JvmField val KIND_0 = MutationPolicy(0)
        @JvmField val BUFFER_BODY = MutationPolicy(1)
        @JvmField val AS_REQUEST_BODY = MutationPolicy(2)
        @JvmField val AS_TRACKED_RESOURCE = MutationPolicy(3)
        @JvmField val CLOSE_RESOURCE = MutationPolicy(4)
        @JvmField val KIND_5 = MutationPolicy(5)
        @JvmField val KIND_6 = MutationPolicy(6)
        @JvmField val KIND_7 = MutationPolicy(7)
        @JvmField val KIND_8 = MutationPolicy(8)
        @JvmField val KIND_9 = MutationPolicy(9)
        @JvmField val KIND_10 = MutationPolicy(10)
        @JvmField val KIND_11 = MutationPolicy(11)
        @JvmField val KIND_12 = MutationPolicy(12)
        @JvmField val KIND_13 = MutationPolicy(13)
        @JvmField val KIND_15 = MutationPolicy(15)
        @JvmField val KIND_16 = MutationPolicy(16)
        @JvmField val KIND_17 = MutationPolicy(17)
        @JvmField val KIND_18 = MutationPolicy(18)
        @JvmField val KIND_19 = MutationPolicy(19)
        @JvmField val KIND_20 = MutationPolicy(20)
        @JvmField val KIND_21 = MutationPolicy(21)
        @JvmField val NEVER_EQUAL = MutationPolicy(22)
        @JvmField val KIND_23 = MutationPolicy(23)
        @JvmField val KIND_24 = MutationPolicy(24)
        @JvmField val KIND_25 = MutationPolicy(25)
        @JvmField val KIND_26 = MutationPolicy(26)
        @JvmField val REFERENTIAL_EQUALITY = MutationPolicy(27)
        @JvmField val KIND_28 = MutationPolicy(28)
        @JvmField val KIND_29 = MutationPolicy(29)

        @JvmStatic
        fun paddedRange(watts: ArrayList<Double>, barLimitWatts: Double?, limitRange: MetricRange?): ClosedFloatingPointRange<Double>? {
            // Bar limits and the range bounds are added to the readings so that the axis also
            // covers the limit lines. Nulls, NaN and infinities are dropped, and an empty result
            // gives null.
            val values = (watts.filterNotNull() + arrayOf(barLimitWatts, limitRange?.low, limitRange?.high).filterNotNull())
                .filter { it.isFinite() }
            if (values.isEmpty()) return null

            val lowest = values.min()
            val highest = values.max()
            val span = highest - lowest
            // Values this close together are treated as flat, and the padding scales with their
            // size instead: all readings at 50 pad by max(2.5, 1) = 1 to give 49..51, and all at
            // 100 give 95..105.
            if (span < 1e-9) {
                val pad = max(abs(lowest) * 0.05, 1.0)
                return (lowest - pad)..(highest + pad)
            }
            // Otherwise pads 8% of the span on each side: readings 100 and 200 give span 100, pad
            // 8, range 92..208.
            val pad = span * 0.08
            return (lowest - pad)..(highest + pad)
        }

        // Cached per scheme; rebuilt only when the selection colors change.
        @JvmStatic
        fun defaultFieldColors(scheme: ColorSchemeRef, composer: UiComposer): FieldColors {
            // material3's OutlinedTextFieldDefaults.defaultOutlinedTextFieldColors (internal there),
            // which this block copied: the outlined field's colours from the scheme's tokens, cached
            // on the scheme.
            return LibraryInternals.call(OutlinedTextFieldDefaults, "getDefaultOutlinedTextFieldColors", scheme, composer, 0) as FieldColors
        }

        @JvmStatic
        fun summarize(list: List<Double?>): MetricRange? {
            val values = list.filterNotNull()
                .filter { it.isFinite() }
                .sorted()
            // Fewer than five finite readings give null rather than an unstable percentile;
            // sorting here meets percentile's need for ordered input.
            if (values.size < 5) return null

            // Passes the 10th and 90th percentiles as low and high, then the median, then the
            // count of readings used.
            return MetricRange(
                percentile(values, 0.1),
                percentile(values, 0.9),
                percentile(values, 0.5),
                values.size
            )
        }

        // Linear interpolation between the two nearest ranks of a sorted list.
        @JvmStatic
        fun percentile(list: List<Double>, fraction: Double): Double {
            // Empty input throws; a single element is returned for any fraction.
            if (list.isEmpty()) {
                throw IllegalArgumentException("percentile of nothing")
            }
            if (list.size == 1) {
                return list[0]
            }
            // The fraction is clamped to 0..1 and scaled to an index. For [10, 20, 30, 40, 50] at
            // 0.9, position 3.6 gives indices 3 and 4 and a result of 40 + 0.6 × 10 = 46.
            val position = fraction.coerceIn(0.0, 1.0) * (list.size - 1)
            val lowerIndex = floor(position).toInt()
            val upperIndex = ceil(position).toInt()
            val base = list[lowerIndex]
            return (position - lowerIndex) * (list[upperIndex] - list[lowerIndex]) + base
        }
    }
}

/** Runs a composable block in [composer], for the blocks above that copied material3's (the callers pass the composer). */
@Suppress("UNCHECKED_CAST")
private fun <T> invokeComposable(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, 0)

/** The compiled slot lambdas the copied material3 blocks take (a `@Composable () -> Unit`). */
private typealias ValueCallback = Function2<Composer, Int, Unit>
private typealias SlotContent = Function2<Composer, Int, Unit>

/** No sign-in, with the message for the screen. */
class SignInFailure : TokenState {
    // Null until requestGoogleCredential sets it; each of its failure branches fills it before
    // returning.
    @JvmField
    var message: String? = null
}

/** No credential and nothing to say: the sign-in screen goes back to idle. requestGoogleCredential never gives it. */
data object NoCredential : TokenState
