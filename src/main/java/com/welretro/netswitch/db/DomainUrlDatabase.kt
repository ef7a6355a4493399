/*
 * Provides a Room database for the domain_url table, built lazily once per process and shared
 * through getInstance, with DomainUrlDao as its only access point.
 */
package com.welretro.netswitch.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welretro.netswitch.db.bean.DomainUrlBean
import com.welretro.netswitch.db.dao.DomainUrlDao

@Database(entities = [DomainUrlBean::class], version = 1, exportSchema = false)
abstract class DomainUrlDatabase : RoomDatabase() {

    companion object {
        // 注意 volatile 修饰符可确保 INSTANCE 的值始终保持为最新且对所有执行线程都可见
        @Volatile
        private var INSTANCE: DomainUrlDatabase? = null

        /**
         * Uses the application context so the cached database holds no short-lived context.
         */
        private fun buildDatabase(
            context: Context
        ): DomainUrlDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                DomainUrlDatabase::class.java,
                "domain_url_config.db"
            ).build()
        }

        /**
         * 取得数据库对象
         */
        fun getInstance(context: Context): DomainUrlDatabase {
            // The unlocked read skips the lock once built; the second check inside synchronized
            // stops racing threads each building one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

    }

    abstract fun domainUrlDao(): DomainUrlDao

}
