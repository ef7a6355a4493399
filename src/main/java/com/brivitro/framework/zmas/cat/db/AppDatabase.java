/*
 * Defines the single database that stores Track rows and hands out its TrackDao. getInstance
 * builds it lazily, once, with double-checked locking. The build uses the application held by
 * ApplicationManager, allows queries on the main thread and registers two schema migrations. If no
 * migration path exists, it falls back to dropping and recreating the tables. Each migration sends
 * its SQL through the instrumentation wrapper when the database object is a platform
 * SQLiteDatabase, and directly otherwise.
 */
package com.brivitro.framework.zmas.cat.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.cat.db.dao.TrackDao;
import com.brivitro.framework.zmas.cat.db.entity.Track;

/**
 * DES: ZMASCat 数据库
 */
@Database(entities = {
        Track.class
}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "zto_framework_tracking.db";
    // Created on the first getInstance call and then reused for the life of the process.
    private static AppDatabase sInstance;

    public static AppDatabase getInstance() {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock so two threads that both passed the first check
                // still build only one instance.
                if (sInstance == null) {
                    // The destructive fallback applies only where neither migration covers a
                    // version step, such as a downgrade or an unknown start version; steps 1 to 2
                    // and 2 to 3 use the migrations below.
                    sInstance = Room.databaseBuilder(ApplicationManager.getInstance().getApplication(), AppDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .addMigrations(Migration1_2)
                            .addMigrations(Migration2_3)
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract TrackDao trackDao();

    /**
     * 迁移逻辑
     * track表 增加重试次数
     */
    public static final Migration Migration1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLiteDatabase is a final class that does not implement SupportSQLiteDatabase, so
            // the instanceof check only compiles through an Object cast.
            boolean isSQLiteDatabase = (Object) database instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                // Existing rows are deleted before the column is added, so upgrading from version
                // 1 discards every stored track.
                database.execSQL("DELETE FROM track");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "DELETE FROM track");
            }
            if (!isSQLiteDatabase) {
                // The DEFAULT 0 is needed because SQLite refuses to add a NOT NULL column without
                // a default, and the schema check expects reTryCount to be non-null.
                database.execSQL("ALTER TABLE track ADD reTryCount INTEGER Default 0 not null");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE track ADD reTryCount INTEGER Default 0 not null");
            }
        }
    };

    /**
     * 迁移逻辑
     * track表 增加用户id、用户名称、用户编码
     */
    public static final Migration Migration2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            boolean isSQLiteDatabase = (Object) database instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                // The three user columns are nullable TEXT with no default, so rows kept from
                // version 2 read them as null; this step deletes no rows.
                database.execSQL("ALTER TABLE track ADD userId TEXT");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE track ADD userId TEXT");
            }
            if (!isSQLiteDatabase) {
                database.execSQL("ALTER TABLE track ADD userName TEXT");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE track ADD userName TEXT");
            }
            if (!isSQLiteDatabase) {
                database.execSQL("ALTER TABLE track ADD userCode TEXT");
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE track ADD userCode TEXT");
            }
        }
    };
}
