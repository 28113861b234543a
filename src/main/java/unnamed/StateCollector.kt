package unnamed

/** Forwards every value of the view model's state flow back to it; never returns. */
fun collectState(viewModel: DashboardViewModel): suspend TaskScope.() -> Nothing = {
    viewModel.stateSource.state.flow.collect(StateForwarder(0).also { it.owner = viewModel })
}

/** Forwards every value of the view model's event flow back to it; never returns. */
fun collectEvents(viewModel: DashboardViewModel): suspend TaskScope.() -> Nothing = {
    viewModel.eventSource.events.flow.collect(StateForwarder(1).also { it.owner = viewModel })
}
