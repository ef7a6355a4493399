/*
 * Robolectric tests of the local scan store through DbHelper and the Room DAOs on the real
 * database file. Every test starts from cleared tables, and DAO calls go through io because Room
 * refuses the main thread. The scan builder fills the usual defaults (user U1, type 1, brand ZTO,
 * scanNo "N-" plus the waybill), so each test only states the fields it varies. The tests cover
 * ordering per user and type, replacement on a repeated waybill, partial column updates, stamping
 * of user codes, each delete path, due scans by age, reopening an old-schema file, and express
 * brands.
 */
package com.welretro.service.repo

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.welretro.service.repo.bean.ExpressBrandBean
import com.welretro.service.repo.bean.ScanDataDB
import com.welretro.service.repo.bean.ScanDataDBExpress
import com.welretro.service.repo.bean.ScanDataDBFileName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The local scan store as the scan and search screens use it: scans saved through DbHelper, read
 * back per user and scan type, updated and deleted, on the real Room database (AppDatabase_Impl).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanDatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks AppDatabase.getInstance again; the schema test clears the
     * singleton, and a cached DAO would outlive it.
     */
    private val dao get() = AppDatabase.getInstance(context).scanDataDao()

    @Before
    fun clear() {
        io { AppDatabase.getInstance(context).clearAllTables() }
    }

    /** Room refuses the main thread; the screens call these from background work. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * scanNo defaults to "N-$bill" so deleteScanByScanNo can target a row by that derived value,
     * as with "N-A1".
     */
    private fun scan(bill: String, type: Int = 1, user: String? = "U1", date: Long = 1000L, merged: Boolean = false, scanNo: String = "N-$bill") =
        ScanDataDB(billCode = bill, expressCode = "ZTO", scanDate = date, scanType = type, userCd = user, isMerged = merged, scanNo = scanNo)

    @Test
    fun savedScansComeBackPerUserAndTypeNewestFirst() {
        DbHelper.insertScanAll(context, listOf(scan("A1", date = 1000), scan("A2", date = 3000), scan("A3", type = 2), scan("B1", user = "U2")))
        DbHelper.insertScan(context, scan("A4", date = 2000))

        // Newest first within type 1 and U1: A2 (3000), A4 (2000), A1 (1000); A3 has type 2 and B1
        // belongs to U2.
        assertEquals(listOf("A2", "A4", "A1"), DbHelper.getScanAllList(context, 1, "U1").map { it.billCode })
        assertEquals(listOf("B1"), DbHelper.getScanAllList(context, 1, "U2").map { it.billCode })
        assertEquals("A3", io { DbHelper.getScanByBillCode(context, "A3", "U1") }?.billCode)
        assertNull(io { DbHelper.getScanByBillCode(context, "A3", "U2") })
    }

    @Test
    fun savingTheSameWaybillAgainReplacesIt() {
        DbHelper.insertScan(context, scan("A1").apply { phone = "13800000000" })
        // Same billCode saved twice; one row remains and it carries the second phone.
        DbHelper.insertScan(context, scan("A1").apply { phone = "13900000000" })

        val rows = DbHelper.getScanAllList(context, 1, "U1")
        assertEquals(1, rows.size)
        assertEquals("13900000000", rows[0].phone)
    }

    @Test
    fun partialUpdatesChangeOnlyTheirColumns() {
        DbHelper.insertScan(context, scan("A1").apply { fileName = "old.jpg"; phone = "13800000000" })

        // Each update object names the waybill and only its own columns, so the phone set on
        // insert must survive both.
        io {
            dao.updateExpress(ScanDataDBExpress("A1", "YTO", "圆通", "logo", "S1", "01"))
            dao.updateFileName(ScanDataDBFileName("A1", "new.jpg"))
        }

        val row = io { DbHelper.getScanByBillCode(context, "A1", "U1") }!!
        assertEquals("YTO", row.expressCode)
        assertEquals("圆通", row.expressName)
        assertEquals("01", row.signTypeCode)
        assertEquals("new.jpg", row.fileName)
        assertEquals("13800000000", row.phone)
    }

    @Test
    fun userCodeIsStampedOnlyOnScansWithoutOne() {
        DbHelper.insertScanAll(context, listOf(scan("A1", user = null), scan("B1", user = "U2")))

        // U1 is written only where userCd is null: A1 moves to U1 while B1 stays with U2.
        io { AppDatabase.getInstance(context).getScanRecordDao().updateScanDbUserCd("U1") }

        assertEquals(listOf("A1"), DbHelper.getScanAllList(context, 1, "U1").map { it.billCode })
        assertEquals(listOf("B1"), DbHelper.getScanAllList(context, 1, "U2").map { it.billCode })
    }

    @Test
    fun deletionsRemoveOnlyTheirRows() {
        DbHelper.insertScanAll(
            context,
            listOf(scan("A1"), scan("A2"), scan("A3", type = 2), scan("M1", type = 5, merged = true), scan("M2", type = 5, merged = true), scan("B1", user = "U2"))
        )

        DbHelper.deleteScanByScanNo(context, "N-A1")
        DbHelper.delectScan(context, scan("A2"))
        // A1 goes by scanNo and A2 by entity, leaving no type-1 rows for U1.
        assertEquals(listOf<String>(), DbHelper.getScanAllList(context, 1, "U1").map { it.billCode })

        // The flag true removes the merged M1 and M2; getScanAll(false) then returns the unmerged
        // rows left, A3 and B1.
        DbHelper.deleteScanAll(context, true)
        assertEquals(listOf("A3", "B1"), DbHelper.getScanAll(context, false).map { it.billCode }.sorted())

        // Type 2 for U1 removes A3, leaving only B1.
        DbHelper.deleteScanAll(context, 2, "U1")
        assertEquals(listOf("B1"), DbHelper.getScanAll(context, false).map { it.billCode })
    }

    @Test
    fun onlyScansOlderThanTheLimitAndOfKnownBrandsAreDue() {
        // Real clock: OLD and OTHER are ten minutes old (600000 ms) against a five-minute limit
        // (300000 ms), NEW is current.
        val now = System.currentTimeMillis()
        DbHelper.insertScanAll(
            context,
            listOf(scan("OLD", date = now - 600_000), scan("NEW", date = now), scan("OTHER", date = now - 600_000).apply { expressCode = "other" })
        )

        val due = io { dao.getScanDataByBeforeTime(1, "U1", 300_000) }

        // OLD is the only row both past the limit and of the ZTO brand; OTHER is old enough but
        // has code "other".
        assertEquals(listOf("OLD"), due.map { it.billCode })
    }

    @Test
    fun aDatabaseOfAnOlderSchemaIsMadeAgainOnOpening() {
        val file = context.getDatabasePath("jointdist_app.db").apply { parentFile?.mkdirs(); delete() }
        // A bare SQLite file at version 13 stands in for a database left by an older app schema.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply { version = 13; close() }
        // A new process: the open instance is forgotten, so the next call opens the old file.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

        DbHelper.insertScan(context, scan("A1"))

        // The insert and read succeed on the reopened file, so the old-version database was
        // rebuilt into a usable one.
        assertEquals(listOf("A1"), DbHelper.getScanAllList(context, 1, "U1").map { it.billCode })
    }

    @Test
    fun expressBrandsAreStoredAndUpdated() {
        val brand = ExpressBrandBean("ZTO", "中通快递", "1", "logo", "中通", 1, "启用", 1, 0, 0, 0, 0, 0, 0)
        DbHelper.insertAllExpressBrand(context, listOf(brand))

        // The copy keeps code ZTO, so the update changes the stored brand instead of adding one;
        // size stays 1 with checked 1.
        DbHelper.updateExpressBrand(context, brand.copy().apply { checked = 1 })

        val stored = DbHelper.getExpressBrandAll(context)
        assertEquals(1, stored.size)
        assertEquals(1, stored[0].checked)
        assertEquals("中通快递", DbHelper.getExpressBrandByCode1(context, "ZTO")?.fullName)
    }
}
