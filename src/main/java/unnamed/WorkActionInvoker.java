/*
 * Single-argument function that runs one of 21 generated WorkManager DAO helpers. The kind byte,
 * fixed at construction, picks the helper. The mutable name field and the statement source given
 * as the argument are passed to it.
 */
package unnamed;

import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

public final class WorkActionInvoker implements UnaryFunction {
    public String name;
    public final byte kind;

    public WorkActionInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // The name is read at call time, so it must be assigned before invoke runs; a null name is
        // passed on as is.
        String name = this.name;
        StatementSource source = (StatementSource) obj;
        // Kinds 0 to 1 go to the work-name DAO, 2 to 3 to the progress DAO, 4 to 17 to the
        // work-spec DAO, and 18, 19 and every other value to the tag DAO.
        switch (kind) {
            case 0:
                return WorkNameDao_Impl.c(name, source);
            case 1:
                return WorkNameDao_Impl.a(name, source);
            case 2:
                return WorkProgressDao_Impl.a(name, source);
            case 3:
                return WorkProgressDao_Impl.d(name, source);
            case 4:
                return WorkSpecDao_Impl.u(name, source);
            case 5:
                return WorkSpecDao_Impl.k(name, source);
            case 6:
                return WorkSpecDao_Impl.M(name, source);
            case 7:
                return WorkSpecDao_Impl.I(name, source);
            case 8:
                return WorkSpecDao_Impl.J(name, source);
            case 9:
                return WorkSpecDao_Impl.D(name, source);
            case 10:
                return WorkSpecDao_Impl.O(name, source);
            case 11:
                return WorkSpecDao_Impl.d(name, source);
            case 12:
                return WorkSpecDao_Impl.P(name, source);
            case 13:
                return WorkSpecDao_Impl.H(name, source);
            case 14:
                return WorkSpecDao_Impl.A(name, source);
            case 15:
                return WorkSpecDao_Impl.r(name, source);
            case 16:
                return WorkSpecDao_Impl.m(name, source);
            case 17:
                return WorkSpecDao_Impl.V(name, source);
            case 18:
                return WorkTagDao_Impl.c(name, source);
            case 19:
                return WorkTagDao_Impl.d(name, source);
            // Any kind outside 0 to 19, negative bytes included, lands here instead of failing.
            default:
                return WorkTagDao_Impl.b(name, source);
        }
    }
}
