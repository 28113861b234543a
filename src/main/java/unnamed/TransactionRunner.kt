/*
 * Runs work on a database connection. Statements are prepared by name and closed after use.
 * runTransaction begins a transaction picked by mode, runs the block with a handle that points
 * back to this runner, and always ends the transaction. The database must be set before any call.
 */
package unnamed

class TransactionRunner : StatementExecutor, SessionOwner {
    lateinit var database: DatabaseConnection

    override fun getSession(): StatementSource {
        return this.database
    }

    override suspend fun withCloseable(name: String, block: Function1<AutoCloseable, Any?>): Any? {
        // use closes the prepared statement even when the block throws.
        return this.database.prepare(name).use { statement -> block.invoke(statement) }
    }

    suspend fun currentState(): Any? {
        val connectionManager = this.database
        val activeConnection = connectionManager.connection
        return activeConnection.inTransaction()
    }

    suspend fun runTransaction(mode: TransactionMode, block: suspend (TransactionHandle) -> Any?): Any? {
        val db = this.database
        val connection = db.connection
        connection.inTransaction()

        // The ordinal follows TransactionMode's declaration order: 0 is deferred, 1 is immediate
        // and 2 is exclusive.
        when (mode.ordinal) {
            0 -> connection.beginDeferred()
            1 -> connection.beginImmediate()
            2 -> connection.beginExclusive()
            else -> throw NoWhenBranchMatchedException()
        }

        try {
            val txn = TransactionHandle()
            txn.runner = this
            val blockResult = block.invoke(txn)
            // The transaction is marked successful only when the block returns; if the block
            // throws, endTransaction runs in finally without that mark.
            connection.setTransactionSuccessful()
            return blockResult
        } finally {
            connection.endTransaction()
            connection.inTransaction()
        }
    }

    suspend fun runTransactionWith(mode: TransactionMode, block: suspend (TransactionHandle) -> Any?): Any? {
        return runTransaction(mode, block)
    }
}
