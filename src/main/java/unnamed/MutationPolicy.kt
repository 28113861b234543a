package unnamed

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class MutationPolicy(
    @JvmField val kind: Byte
) : Mapper, CoroutineContextKey, FunctionReference, Token2, Token3, Token4 {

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
        val host = composer as UiComposerImpl
        host.startRestartGroup(1035477640)
        var flags = (if (host.changedBoolean(enabled)) 4 else 2) or changed or
            (if (host.changedBoolean(false)) 32 else 16) or
            (if (host.changed(interactionSource)) 256 else 128)
        // Bit 8 of defaults marks the modifier as defaulted, and bits 0x40 and 0x80 mark the
        // focused and unfocused thickness as defaulted. A slot that is already set in changed is
        // not queried again.
        val modifierDefaulted = defaults and 8
        var resolvedModifier: ModifierRef
        if (modifierDefaulted != 0) {
            flags = flags or 0xc00
            resolvedModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            resolvedModifier = modifier
            flags = flags or if (host.changed(modifier)) 2048 else 1024
        } else {
            resolvedModifier = modifier
        }
        flags = flags or (if (host.changed(colors)) 16384 else 8192) or (if (host.changed(shape)) 131072 else 65536)
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        if ((0x180000 and changed) == 0) {
            flags = flags or if ((defaults and 0x40) == 0 && host.changedFloat(focusedThickness)) 1048576 else 524288
        }
        if ((0xc00000 and changed) == 0) {
            flags = flags or if ((defaults and 0x80) == 0 && host.changedFloat(unfocusedThickness)) 8388608 else 4194304
        }
        if (host.shouldExecute(flags and 1, (0x2492493 and flags) != 38347922)) {
            host.startDefaults()
            // When the composer skips the defaults group, the defaulted thickness slots are
            // cleared but the passed values are kept. Fresh defaults are applied only in the other
            // branch.
            if ((changed and 1) != 0 && !host.defaultsInvalid()) {
                host.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    flags = flags and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    flags = flags and 0x1c00000.inv()
                }
            } else {
                // Defaulted values are 2.0 for the focused border and 1.0 for the unfocused
                // border.
                if (modifierDefaulted != 0) {
                    resolvedModifier = ModifierRef
                }
                if ((defaults and 0x40) != 0) {
                    flags = flags and 0x380000.inv()
                    focusedThickness = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    flags = flags and 0x1c00000.inv()
                    unfocusedThickness = 1.0f
                }
            }
            host.endDefaults()
            // The interactionSource slot's changed bits are shifted down to the position the focus
            // collector expects.
            val focused = ComposeHelpers.collectFocusState(interactionSource, host, flags shr 6 and 0xe).value as Boolean
            val borderColor = if (!enabled) {
                colors.disabledIndicator
            } else if (focused) {
                colors.focusedIndicator
            } else {
                colors.unfocusedIndicator
            }
            val effects = MotionKey.FastEffects
            val colorSpec = ComposeHelpers.motionSpec(effects, host)
            val colorState: ValueState
            // Enabled and disabled use separate replace groups, so toggling enabled swaps in a
            // different state and does not reuse an animation. When disabled, colors and width
            // jump straight to their targets.
            if (enabled) {
                host.startReplaceGroup(-1674507999)
                colorState = ColorAnimations.animate(borderColor, colorSpec, host)
                host.endGroup(false)
            } else {
                host.startReplaceGroup(-1674427244)
                colorState = StateHelpers.rememberUpdated(ColorValue.box(borderColor), host)
                host.endGroup(false)
            }
            val spatialSpec = ComposeHelpers.motionSpec(MotionKey.FastSpatial, host)
            val widthState: ValueState
            if (enabled) {
                host.startReplaceGroup(-1674245832)
                val targetWidth = if (focused) focusedThickness else unfocusedThickness
                widthState = ValueAnimations.animate(
                    DpValue.box(targetWidth), TypeConverters.dp, spatialSpec, null, "DpAnimation", host, 0, 8
                )
                host.endGroup(false)
            } else {
                host.startReplaceGroup(-1674063769)
                // A disabled field always uses the unfocused thickness, whatever the focus state.
                widthState = StateHelpers.rememberUpdated(DpValue.box(unfocusedThickness), host)
                host.endGroup(false)
            }
            val strokeState = StateHelpers.rememberUpdated(
                Strokes.stroke((widthState.value as DpValue).value, (colorState.value as ColorValue).packed),
                host
            )
            val containerColor = ColorAnimations.animate(
                if (!enabled) colors.disabledContainer else if (focused) colors.focusedContainer else colors.unfocusedContainer,
                ComposeHelpers.motionSpec(effects, host),
                host
            )
            val bordered = ModifierBorders.border(resolvedModifier, strokeState.value as StrokeRef, shape)
            val colorSupplier = ColorSupplier()
            colorSupplier.source = containerColor::value
            val drawContainer = DrawCallbacks(9)
            drawContainer.shape = shape
            drawContainer.colorSupplier = colorSupplier
            BoxLayout.place(ModifierDrawing.drawWith(bordered, drawContainer), host, 0)
        } else {
            host.skipToGroupEnd()
        }
        val scope = host.endRestartGroup()
        if (scope != null) {
            // The restart block captures the resolved modifier and thicknesses, so a restarted
            // recomposition reuses them and does not resolve defaults again.
            val restart = EdgeTreatmentRestart()
            restart.owner = this
            restart.enabled = enabled
            restart.interactionSource = interactionSource
            restart.modifier = resolvedModifier
            restart.colors = colors
            restart.shape = shape
            restart.focusedBorderThickness = focusedThickness
            restart.unfocusedBorderThickness = unfocusedThickness
            restart.changed = changed
            // Only bits 0x8, 0x40 and 0x80 of defaults are read, and these fit in a Short.
            restart.defaults = defaults.toShort()
            scope.block = restart
        }
    }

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
        val host = composer as UiComposerImpl
        host.startRestartGroup(-1732281618)
        // Each parameter slot is queried only when changed leaves it unset. The literal false and
        // null arguments are still checked so that every slot keeps its position in the layout.
        var flags = if ((changed and 6) == 0) {
            (if (host.changed(value)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or if (host.changedInstance(onValueChange)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            flags = flags or if (host.changedBoolean(enabled)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            flags = flags or if (host.changedBoolean(false)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            flags = flags or if (host.changed(style)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            flags = flags or if (host.changed(interactionSource)) 131072 else 65536
        }
        if ((0x180000 and changed) == 0) {
            flags = flags or if (host.changedBoolean(false)) 1048576 else 524288
        }
        if ((changed and 0xc00000) == 0) {
            flags = flags or if (host.changedInstance(null)) 8388608 else 4194304
        }
        if ((changed and 0x6000000) == 0) {
            flags = flags or if (host.changedInstance(label)) 67108864 else 33554432
        }
        if ((changed and 0x30000000) == 0) {
            flags = flags or if (host.changedInstance(null)) 536870912 else 268435456
        }
        val extraFlags = 0xd80000 or (if (host.changedInstance(null)) 4 else 2) or
            (if (host.changedInstance(null)) 32 else 16) or
            (if (host.changedInstance(null)) 256 else 128) or
            (if (host.changedInstance(null)) 2048 else 1024) or
            (if (host.changed(colors)) 16384 else 8192) or 0x10000
        val padding: InsetValues
        if (host.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378 || (extraFlags and 0x492493) != 4793490)) {
            host.startDefaults()
            val defaultsFlags: Int
            if ((changed and 1) != 0 && !host.defaultsInvalid()) {
                host.skipToGroupEnd()
                // The bits at 0x70000 are cleared in both branches, so that slot never carries
                // forward into the call below.
                defaultsFlags = extraFlags and 0x70000.inv()
                padding = contentPadding
            } else {
                padding = InsetValues(16.0f, 16.0f, 16.0f, 16.0f)
                defaultsFlags = extraFlags and 0x70000.inv()
            }
            host.endDefaults()
            // The remembered field value is rebuilt when value or style reports a change, or on
            // first composition. Otherwise the stored text is reused.
            val invalid = ((flags and 0xe) == 4) or ((flags and 0xe000) == 16384)
            var remembered = host.rememberedValue()
            if (invalid || remembered === ComposerSlots.empty) {
                remembered = FieldValue(TextContent(value), SelectionRanges.zero)
                host.updateRememberedValue(remembered)
            }
            val text = (remembered as FieldValue).text.plain
            val options = InputOptions()
            host.startReplaceGroup(1927058812)
            host.endGroup(false)
            val shifted = flags shr 9
            val defaultsShifted = defaultsFlags shl 21
            ComposeHelpers.outlinedTextField(
                text, onValueChange, options, null, label, enabled, interactionSource, padding, colors, trailing, host,
                (flags shl 3 and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or
                    (defaultsShifted and 0x1c00000) or (defaultsShifted and 0xe000000) or (defaultsShifted and 0x70000000),
                (defaultsFlags shr 9 and 0xe) or (flags shr 6 and 0x70) or (flags and 0x380) or (shifted and 0x1c00) or
                    (flags shr 3 and 0xe000) or (defaultsFlags shl 6 and 0x380000) or 0xc00000
            )
        } else {
            host.skipToGroupEnd()
            padding = contentPadding
        }
        val scope = host.endRestartGroup()
        if (scope != null) {
            val restart = RestartCallbacks(1)
            restart.owner = this
            restart.value = value
            restart.onValueChange = onValueChange
            restart.enabled = enabled
            restart.style = style
            restart.interactionSource = interactionSource
            restart.label = label
            restart.colors = colors
            restart.padding = padding
            restart.trailing = trailing
            restart.changed = changed
            scope.block = restart
        }
    }

    /**
     * Kind 22 never treats two values as equal, so every write counts as a change. Every other
     * kind compares by identity, not by equals.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return when (kind.toInt()) {
            22 -> false
            else -> a === b
        }
    }

    /**
     * The lock is created lazily from the application context and cached in the companion field,
     * so every instance shares it. If PowerManager is unavailable, nothing is acquired and the
     * next call tries again.
     */
    @Synchronized
    fun acquire(context: Context) {
        var lock = wakeLock
        if (lock == null) {
            val powerManager = context.applicationContext
                .getSystemService(PowerManager::class.java)
            val fresh = powerManager
                ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "halo:sync-alarm")
                ?.also {
                    // Because the lock is not reference counted, repeated acquire calls do not
                    // stack, and a single release frees it.
                    it.setReferenceCounted(false)
                    wakeLock = it
                }
            lock = fresh
        }
        // Each acquire restarts an 8-minute timeout (480000 ms), after which the system drops the
        // lock even if release is never called.
        lock?.acquire(480000L)
    }

    /**
     * The behaviour depends on kind. A value of the wrong type fails the cast with
     * ClassCastException. Kind 0 and every kind above 4 close the resource and return null.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind.toInt()) {
            1 -> {
                val body = value as TrackedResource
                // The whole body is read into memory and rewrapped with the same media type and
                // length, so the result no longer depends on the original source.
                try {
                    val buffer = Buffer2()
                    body.source().readAll(buffer)
                    val contentType = body.mediaType()
                    val contentLength = body.contentLength()
                    TrackedResourceFactory.of(buffer, contentType, contentLength)
                } finally {
                    body.close()
                }
            }
            2 -> value as RequestBody
            3 -> value as TrackedResource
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
        // The isHeld check skips a lock that has already timed out or been released. runCatching
        // keeps any failure from reaching the caller.
        runCatching {
            wakeLock?.takeIf { it.isHeld }?.release()
        }
    }

    /**
     * Returns a SignInSuccess with the ID token or a SignInFailure with a user-facing message.
     * Only the three caught credential exceptions become failures; anything else propagates.
     */
    suspend fun requestGoogleCredential(
        context: Context,
        serverClientId: String,
    ): Any {
        // A blank client id yields a failure value instead of an exception, so callers need no
        // special handling for builds without one.
        if (serverClientId.isBlank()) {
            val failure = SignInFailure()
            failure.message = "This build has no Google client id, so it can't sign in. Release builds have one."
            return failure
        }

        // requestData and candidateQueryData are separate bundles, so each one needs the same
        // auto-select and priority entries.
        val requestData: Bundle = GoogleIdBundles.forClientId(serverClientId)
        val candidateQueryData: Bundle = GoogleIdBundles.forClientId(serverClientId)
        val credentialOption = GoogleIdRequestOption()
        credentialOption.type = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        credentialOption.requestData = requestData
        credentialOption.candidateQueryData = candidateQueryData
        credentialOption.isSystemProviderRequired = true
        credentialOption.allowedProviders = emptySet<Any>()
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000)
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000)
        credentialOption.serverClientId = serverClientId
        if (serverClientId.length <= 0) {
            throw IllegalArgumentException("serverClientId should not be empty")
        }

        val options = ArrayList<Any>()
        options.add(credentialOption)
        val optionList = options.toList()
        val request = CredentialRequestSpec()
        request.credentialOptions = optionList
        if (optionList.isEmpty()) {
            throw IllegalArgumentException("credentialOptions should not be empty")
        }
        if (optionList.size > 1) {
            // Every element must be a CredentialOptionBase; anything else fails the cast.
            if (!optionList.isEmpty()) {
                for (candidate in optionList as List<CredentialOptionBase>) {
                }
            }
            for (candidate in request.credentialOptions as List<CredentialOptionBase>) {
            }
        }

        try {
            val response = CredentialClientImpl().getCredential(context, request) as CredentialResult
            val credential = response.credential
            // Only a custom credential of the Google ID token type is parsed. Any other credential
            // becomes a failure and is not thrown.
            if (credential is CustomCredentialData &&
                credential.type.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")
            ) {
                val idToken = GoogleIdTokenParser.parse(credential.data).idToken
                val success = SignInSuccess()
                success.idToken = idToken
                return success
            }
            val failure = SignInFailure()
            failure.message = "Google returned an unexpected credential type."
            return failure
        } catch (cancelled: CredentialCancelledException) {
            // A known message gets its mapped text. An empty message is treated as the sign-in
            // being closed, and a message matching reasonPattern is quoted as Google's reason.
            val trimmed = (cancelled.message ?: "").trim()
            var text = SignInErrors.describe(trimmed)
            if (text == null) {
                text = if (trimmed.length == 0) {
                    "Sign-in closed before it finished. If you didn't close it yourself, try again."
                } else if (SignInErrors.reasonPattern.containsMatchIn(trimmed)) {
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
            val text = "Google didn't offer an account to sign in with: " +
                (if (message.isBlank()) missing.typeName else message)
            val failure = SignInFailure()
            failure.message = text
            return failure
        } catch (exception: CredentialRequestException) {
            val message = exception.message
            val errorType = exception.errorType()
            val trimmed = (message ?: "").trim()
            val described = SignInErrors.describe(trimmed)
            val text = described ?: ("Google sign-in failed: " + (if (!trimmed.isBlank()) trimmed else errorType))
            val failure = SignInFailure()
            failure.message = text
            return failure
        }
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            22 -> "NeverEqualPolicy"
            27 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var wakeLock: PowerManager.WakeLock? = null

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

        /**
         * Returns a plot range that covers every finite value in watts, barLimitWatts and both
         * limitRange bounds, so the bar limit and the limit band are always visible. Returns null
         * when none of these is finite. NaN and infinite entries are dropped before min and max
         * are taken.
         */
        @JvmStatic
        fun paddedRange(watts: ArrayList<Double>, barLimitWatts: Double?, limitRange: MetricRange?): ClosedFloatingPointRange<Double>? {
            val values = (watts.filterNotNull() + arrayOf(barLimitWatts, limitRange?.lower, limitRange?.upper).filterNotNull())
                .filter { it.isFinite() }
            if (values.isEmpty()) return null

            val lowest = values.min()
            val highest = values.max()
            val span = highest - lowest
            // When every value is equal, the span is zero and padding by a share of it would give
            // an empty range. Such a flat series instead gets 5% of its magnitude on each side,
            // and at least 1.0. All 200s give 190..210, and all 0s give -1..1.
            if (span < 1e-9) {
                val pad = max(abs(lowest) * 0.05, 1.0)
                return (lowest - pad)..(highest + pad)
            }
            // Adds 8% of the span to each end. For example, 100..200 becomes 92..208.
            val pad = span * 0.08
            return (lowest - pad)..(highest + pad)
        }

        // Cached per scheme; rebuilt only when the selection colors change.
        @JvmStatic
        fun defaultFieldColors(scheme: ColorSchemeRef, composer: UiComposer): FieldColors {
            val host = composer as UiComposerImpl
            var colors = scheme.cachedFieldColors
            // A cache hit still compares selection colors, because those come from the composition
            // local and can differ between call sites that share one scheme. A changed selection
            // replaces the cached entry.
            if (colors == null) {
                host.startReplaceGroup(390452338)
                host.endGroup(false)
            } else {
                host.startReplaceGroup(390452339)
                val selection = host.consume(SelectionColorsLocal.local) as SelectionColorsRef
                if (colors.selection != selection) {
                    colors = colors.copy(
                        colors.focusedText, colors.unfocusedText, colors.disabledText, colors.errorText,
                        colors.focusedContainer, colors.unfocusedContainer, colors.disabledContainer, colors.errorContainer,
                        colors.cursor, colors.errorCursor, selection,
                        colors.focusedIndicator, colors.unfocusedIndicator, colors.disabledIndicator, colors.errorIndicator,
                        colors.focusedLeadingIcon, colors.unfocusedLeadingIcon, colors.disabledLeadingIcon, colors.errorLeadingIcon,
                        colors.focusedTrailingIcon, colors.unfocusedTrailingIcon, colors.disabledTrailingIcon, colors.errorTrailingIcon,
                        colors.focusedLabel, colors.unfocusedLabel, colors.disabledLabel, colors.errorLabel,
                        colors.focusedPlaceholder, colors.unfocusedPlaceholder, colors.disabledPlaceholder, colors.errorPlaceholder,
                        colors.focusedSupporting, colors.unfocusedSupporting, colors.disabledSupporting, colors.errorSupporting,
                        colors.focusedPrefix, colors.unfocusedPrefix, colors.disabledPrefix, colors.errorPrefix,
                        colors.focusedSuffix, colors.unfocusedSuffix, colors.disabledSuffix, colors.errorSuffix
                    )
                    scheme.cachedFieldColors = colors
                }
                host.endGroup(false)
            }
            // On a miss, colors are resolved from tokens and stored on the scheme, so later calls
            // take the cheaper branch.
            if (colors == null) {
                host.startReplaceGroup(-1788321191)
                val focusedText = SchemeColors.resolve(scheme, FieldColorTokens.focusedInput)
                val unfocusedText = SchemeColors.resolve(scheme, FieldColorTokens.input)
                val disabledInputToken = FieldColorTokens.disabledInput
                val disabledText = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, disabledInputToken))
                val errorText = SchemeColors.resolve(scheme, FieldColorTokens.errorInput)
                // All four container colors are transparent, so the outlined field draws no fill
                // of its own.
                val transparent = ColorValue.transparent
                val cursor = SchemeColors.resolve(scheme, FieldColorTokens.cursor)
                val errorCursor = SchemeColors.resolve(scheme, FieldColorTokens.errorCursor)
                val selection = host.consume(SelectionColorsLocal.local) as SelectionColorsRef
                val focusedIndicator = SchemeColors.resolve(scheme, FieldColorTokens.focusedOutline)
                val unfocusedIndicator = SchemeColors.resolve(scheme, FieldColorTokens.outline)
                // Disabled outlines use alpha 0.12, while the other disabled colors use 0.38.
                // Disabled placeholders reuse the disabled input token.
                val disabledIndicator = ColorValue.withAlpha(0.12f, SchemeColors.resolve(scheme, FieldColorTokens.disabledOutline))
                val errorIndicator = SchemeColors.resolve(scheme, FieldColorTokens.errorOutline)
                val focusedLeadingIcon = SchemeColors.resolve(scheme, FieldColorTokens.focusedLeadingIcon)
                val unfocusedLeadingIcon = SchemeColors.resolve(scheme, FieldColorTokens.leadingIcon)
                val disabledLeadingIcon = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, FieldColorTokens.disabledLeadingIcon))
                val errorLeadingIcon = SchemeColors.resolve(scheme, FieldColorTokens.errorLeadingIcon)
                val focusedTrailingIcon = SchemeColors.resolve(scheme, FieldColorTokens.focusedTrailingIcon)
                val unfocusedTrailingIcon = SchemeColors.resolve(scheme, FieldColorTokens.trailingIcon)
                val disabledTrailingIcon = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, FieldColorTokens.disabledTrailingIcon))
                val errorTrailingIcon = SchemeColors.resolve(scheme, FieldColorTokens.errorTrailingIcon)
                val focusedLabel = SchemeColors.resolve(scheme, FieldColorTokens.focusedLabel)
                val unfocusedLabel = SchemeColors.resolve(scheme, FieldColorTokens.label)
                val disabledLabel = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, FieldColorTokens.disabledLabel))
                val errorLabel = SchemeColors.resolve(scheme, FieldColorTokens.errorLabel)
                val placeholderToken = FieldColorTokens.placeholder
                val focusedPlaceholder = SchemeColors.resolve(scheme, placeholderToken)
                val unfocusedPlaceholder = SchemeColors.resolve(scheme, placeholderToken)
                val disabledPlaceholder = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, disabledInputToken))
                val errorPlaceholder = SchemeColors.resolve(scheme, placeholderToken)
                val focusedSupporting = SchemeColors.resolve(scheme, FieldColorTokens.focusedSupportingText)
                val unfocusedSupporting = SchemeColors.resolve(scheme, FieldColorTokens.supportingText)
                val disabledSupporting = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, FieldColorTokens.disabledSupportingText))
                val errorSupporting = SchemeColors.resolve(scheme, FieldColorTokens.errorSupportingText)
                val prefixToken = FieldColorTokens.prefix
                val focusedPrefix = SchemeColors.resolve(scheme, prefixToken)
                val unfocusedPrefix = SchemeColors.resolve(scheme, prefixToken)
                val disabledPrefix = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, prefixToken))
                val errorPrefix = SchemeColors.resolve(scheme, prefixToken)
                val suffixToken = FieldColorTokens.suffix
                val focusedSuffix = SchemeColors.resolve(scheme, suffixToken)
                val unfocusedSuffix = SchemeColors.resolve(scheme, suffixToken)
                val disabledSuffix = ColorValue.withAlpha(0.38f, SchemeColors.resolve(scheme, suffixToken))
                val errorSuffix = SchemeColors.resolve(scheme, suffixToken)
                val fresh = FieldColors(
                    focusedText, unfocusedText, disabledText, errorText,
                    transparent, transparent, transparent, transparent,
                    cursor, errorCursor, selection,
                    focusedIndicator, unfocusedIndicator, disabledIndicator, errorIndicator,
                    focusedLeadingIcon, unfocusedLeadingIcon, disabledLeadingIcon, errorLeadingIcon,
                    focusedTrailingIcon, unfocusedTrailingIcon, disabledTrailingIcon, errorTrailingIcon,
                    focusedLabel, unfocusedLabel, disabledLabel, errorLabel,
                    focusedPlaceholder, unfocusedPlaceholder, disabledPlaceholder, errorPlaceholder,
                    focusedSupporting, unfocusedSupporting, disabledSupporting, errorSupporting,
                    focusedPrefix, unfocusedPrefix, disabledPrefix, errorPrefix,
                    focusedSuffix, unfocusedSuffix, disabledSuffix, errorSuffix
                )
                scheme.cachedFieldColors = fresh
                host.endGroup(false)
                return fresh
            }
            host.startReplaceGroup(-1788515437)
            host.endGroup(false)
            return colors
        }

        /**
         * Sums up a series as its 10th percentile, 90th percentile and median, plus the count of
         * finite values. The sort is required because percentile assumes ascending order.
         */
        @JvmStatic
        fun validate(list: List<Double>): MetricRange? {
            val values = list.filterNotNull()
                .filter { it.isFinite() }
                .sorted()
            // With fewer than five finite values the result is null, not a range built from too
            // few points.
            if (values.size < 5) return null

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
            // Callers must pass a non-empty list sorted in ascending order. An empty list throws.
            if (list.isEmpty()) {
                throw IllegalArgumentException("percentile of nothing")
            }
            if (list.size == 1) {
                return list[0]
            }
            // The fraction is clamped, so anything below 0 returns the first element and anything
            // above 1 returns the last. For [10, 20, 30, 40, 50] and 0.1, the position is 0.4 and
            // the result is 10 + 0.4 × 10 = 14. A fraction of 0.9 gives 46.
            val position = fraction.coerceIn(0.0, 1.0) * (list.size - 1)
            val lowerIndex = floor(position).toInt()
            val upperIndex = ceil(position).toInt()
            // When the position is a whole number, both indices are equal, the added term is zero,
            // and the element itself is returned. A fraction of 0.5 on five items returns exactly
            // 30.
            val base = list[lowerIndex]
            return (position - lowerIndex) * (list[upperIndex] - list[lowerIndex]) + base
        }
    }
}
