package unnamed

/**
 * The steps of the add-a-ring wizard, in order ([dev.welmerio.halo.feature.ring.add.AddRingProgress.step]
 * gives the first one not done). The code names it also `AddRingStep`/`AddRingSteps`/`SetupStep`.
 */
enum class RingSyncState { INTRO, RESET, PAIR, KEY, MEASURE, FIRST_SYNC, DONE }

typealias AddRingStep = RingSyncState
typealias SetupStep = RingSyncState
typealias MeasurementKind = dev.welmerio.halo.ringproto.RingFeature
typealias RingMeasurement = dev.welmerio.halo.ringproto.RingFeature
