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
