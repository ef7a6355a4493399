/*
 * Declares the Room queries over the track table, a queue of records that each carry a type, a
 * report time and a retry count. The two reads split the queue into non-log records and log
 * records, both oldest first. The numeric delete overloads prune the queue, one by retry limit or
 * age and the other by keeping only the newest rows, while insert, update and delete by entity
 * change single records.
 */
package com.brivitro.framework.zmas.cat.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brivitro.framework.zmas.cat.db.entity.Track;

import java.util.List;

/**
 * 埋点队列表的读写
 */
@Dao
public interface TrackDao {

    @Insert
    void insert(Track track);

    @Query("SELECT COUNT(*) FROM track")
    int queryCount();

    /**
     * 埋点数据：type 不是日志类型的记录
     */
    @Query("SELECT * FROM track WHERE type != :logType AND type != :logFileType ORDER BY reportTime ASC")
    List<Track> loadCatData(String logType, String logFileType);

    /**
     * 日志数据：type 是日志类型的记录
     */
    @Query("SELECT * FROM track WHERE type = :logType OR type = :logFileType ORDER BY reportTime ASC")
    List<Track> loadLogData(String logType, String logFileType);

    @Delete
    void delete(Track... tracks);

    /**
     * 删除重试次数达到上限或早于 time 的记录
     */
    @Query("DELETE FROM track WHERE reTryCount >= :retryCount OR reportTime < :time")
    void delete(int retryCount, long time);

    /**
     * 只保留最新的 maxStoreNumber 条记录
     */
    @Query("DELETE FROM track WHERE id NOT IN (SELECT id FROM track ORDER BY reportTime DESC, id DESC LIMIT :maxStoreNumber)")
    void delete(int maxStoreNumber);

    @Update
    void updateData(Track... tracks);
}
