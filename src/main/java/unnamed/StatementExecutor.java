/*
 * Executor that runs a SQLite statement; the statement field must be set before execute is called.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class StatementExecutor extends BaseExecutor implements Executable {
   public SQLiteStatement statement;

   @Override
   public final void execute() {
      this.statement.execute();
   }

   public StatementExecutor(byte variant) {
      super(variant);
   }
}
