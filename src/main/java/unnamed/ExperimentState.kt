package unnamed

/** Whether an experiment's comparison can be shown yet. */
enum class ExperimentState { Ready, NotEnoughNights, NotBuilt }
