package unnamed

/**
 * The ring keys of this phone and Cove together (DI case 17). Its members belong to the sync
 * engine; the add-ring flow's ones are extensions in AddRingKeys.kt.
 */
class SyncRepository {
    lateinit var keyRegistry: KeyRegistry
    lateinit var ringRepository: HaloRingRepository
    lateinit var eventBus: EventBus
}
