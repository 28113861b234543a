package unnamed

/**
 * What a step of the add-a-ring flow ended with, as the wizard's view model shows it
 * ([StatefulViewModel.load], [addRingStep]). Java results
 * extend it: [KeyRefused], [SerialBasedKey] (NotResetKeyWorks), [ErrorResult]; and [LinkResult].
 */
abstract class AddRingResult

/** A step that threw: [ErrorResult] with the exception's class name as its kind. */
typealias AddRingFailure = ErrorResult

/** A step with nothing to show. */
object NoAddRingResult : AddRingResult()
