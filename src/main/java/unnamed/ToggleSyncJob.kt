/*
 * Maps mode to an emitted event: 0 or 1 start, 2 the target, others stop.
 */
package unnamed

suspend fun SyncOwner.toggleSync(mode: Byte, target: SyncTarget) {
            val callback = events ?: return
            when (mode.toInt()) {
                0, 1 -> callback.emit(StartSync(target))
                2 -> callback.emit(target)
                else -> callback.emit(StopSync(target))
            }
        }
