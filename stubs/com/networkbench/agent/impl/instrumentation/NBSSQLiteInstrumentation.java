/* Stand-in for the Tingyun APM agent (not served): runs the statement itself. */
package com.networkbench.agent.impl.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class NBSSQLiteInstrumentation {
    private NBSSQLiteInstrumentation() { }

    public static void execSQL(SQLiteDatabase database, String sql) { database.execSQL(sql); }
}
