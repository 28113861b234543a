package dev.welmerio.halo.feature.insights.data

/** The state of a morning brief, read from its state string. */
enum class BriefState { Ready, Pending, Thin, Failed, NotEnoughNights, NoData, NotBuilt }
