package com.welretro.service.repo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ExpressBrandDao
import com.welretro.service.repo.bean.HomeBizDB
import com.welretro.service.repo.bean.HomeBizDao
import com.welretro.service.repo.bean.HomeOperateDB
import com.welretro.service.repo.bean.HomeOperateDao
import com.welretro.service.repo.bean.ScanDataDB
import com.welretro.service.repo.bean.ScanDataDao

/**
 * The app's local database (schema 14): scans waiting for upload, express brands and the home
 * buttons and tiles. Room's generated AppDatabase_Impl implements it; one instance per process.
 * No migrations are kept, so a file of an older schema is dropped and made again, as the tracking
 * database does past its migrations.
 */
@Database(
    entities = [ExpressBrandBean::class, ScanDataDB::class, HomeOperateDB::class, HomeBizDB::class],
    version = 14,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun expressBrandDao(): ExpressBrandDao

    abstract fun scanDataDao(): ScanDataDao

    abstract fun homeOperateDao(): HomeOperateDao

    abstract fun homeBizDao(): HomeBizDao

    /** The scan DAO under the names the helpers use. */
    fun scanDao(): ScanDataDao = scanDataDao()

    fun getScanRecordDao(): ScanDataDao = scanDataDao()

    companion object {
        private const val DB_NAME = "jointdist_app.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
