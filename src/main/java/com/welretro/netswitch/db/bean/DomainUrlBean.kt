/*
 * Describes one stored gateway route in the domain_url table; type and env hold the LINE_ and ENV_
 * codes, while consumeTime and gateRtt live only in memory.
 */
package com.welretro.netswitch.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * URL线路信息
 *
 */
@Entity(tableName = "domain_url")
class DomainUrlBean(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "url_group_name")
    val urlGroupName: String,
    @ColumnInfo(name = "gateway_url")
    val gatewayUrl: String,
    @ColumnInfo(name = "desc")
    val desc: String,
    @ColumnInfo(name = "operators")
    val operators: String,
    @ColumnInfo(name = "cp_room")
    val cpRoom: String,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "env")
    var env: Int
) {
    /**
     * 线路类型
     * 0： 正常
     * 1： 域名逃逸
     */
    companion object {

        /**
         * Environment codes stored in env; the line codes below go in type.
         */
        @Ignore
        val ENV_PRO = 0

        @Ignore
        val ENV_DEV = 1

        @Ignore
        val LINE_NORMAL = 0

        @Ignore
        val LINE_ESCAPE = 1
    }

    /**
     * 消耗的时长
     */
    @Ignore
    var consumeTime: Long = 0

    /**
     * Not persisted, so every instance, including ones loaded from the database, starts at -2
     * until code sets it.
     */
    @Ignore
    var gateRtt: Int = -2

}
