package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a task that runs block on a connection, wrapping it in a transaction only when
 * inTransaction; readOnly matters only then.
 */
internal fun ConnectionHost.connectionTask(
    inTransaction: Boolean,
    readOnly: Boolean,
    block: ComposeCallback,
): suspend CoroutineScope.() -> Any? = {
    useConnection(inTransaction) { connection ->
        if (inTransaction) connection.transaction(readOnly) { block(connection) }
        else block(connection)
    }
}

internal fun ConnectionHost.transactionTask(
    inTransaction: Boolean,
    readOnly: Boolean,
    block: ComposeCallback,
): suspend CoroutineScope.() -> Any? = {
    useConnection(inTransaction) { connection ->
        if (inTransaction) connection.transaction(readOnly, block)
        else block(connection)
    }
}

// Moved here from AddRingWorker.kt, where it stood merged with the add-ring step: Room's task.
/** Runs the connection block for the given sources on a writable connection of [database]. */
internal fun connectionTask(
    database: sy2,
    forceRefresh: Boolean,
    sources: Array<String>,
): suspend CoroutineScope.() -> Unit = {
    database.connectionManager.d.e(false, i7(database, forceRefresh, sources, null))
}
