package dev.welmerio.halo.feature.insights.data

/** The state of a morning brief, read from its state string (NodeRegistry switches on this order). */
enum class BriefState { Ready, Pending, Thin, NotEnoughNights, NoData, Failed, NotBuilt }
