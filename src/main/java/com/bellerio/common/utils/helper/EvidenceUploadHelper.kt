/*
 * Keeps upload records in a one-table SQLite database. save writes a row and replaces any row with
 * the same id, the find methods read the first row that matches id or baoquan, and delete removes
 * a row by id. Every call goes through db, which opens the helper on the current Application and
 * reuses it while that instance stays the same.
 */
package com.bellerio.common.utils.helper

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.bellerio.common.BaseApplication
import com.bellerio.common.model.EvidenceUploadDBModel

/** The local record of uploads not yet finished (id = the evidence file's path), in SQLite. */
object EvidenceUploadHelper {
    private const val TABLE = "upload"
    private var helper: Pair<Context, SQLiteOpenHelper>? = null

    private fun db(): SQLiteDatabase {
        // Throws a NullPointerException if BaseApplication.onCreate has not yet set instance.
        val app = BaseApplication.instance!!
        val h = helper?.takeIf { it.first === app } ?: Pair(app, object : SQLiteOpenHelper(app, "evidence_upload.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE $TABLE (id TEXT PRIMARY KEY, sourcePath TEXT, " +
                    "sectionJson TEXT, baoquan TEXT, userId TEXT, extrasJson TEXT, isComplete INTEGER, isUpload INTEGER, isSection INTEGER)")

            // No migration runs; the table is built only when the database file is first created.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        } as SQLiteOpenHelper).also { helper = it }
        return h.second.writableDatabase
    }

    fun save(m: EvidenceUploadDBModel) {
        val values = ContentValues().apply {
            put("id", m.id); put("sourcePath", m.sourcePath); put("sectionJson", m.sectionJson); put("baoquan", m.baoquan)
            put("userId", m.userId); put("extrasJson", m.extrasJson); put("isComplete", m.isComplete)
            put("isUpload", m.isUpload); put("isSection", m.isSection)
        }
        // CONFLICT_REPLACE deletes the old row with this id and inserts the new one, so save both
        // adds and updates.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun findUpload(id: String?): EvidenceUploadDBModel? = find("id", id)

    fun findByBaoquan(baoquan: String?): EvidenceUploadDBModel? = find("baoquan", baoquan)

    fun delete(id: String) {
        db().delete(TABLE, "id = ?", arrayOf(id))
    }

    private fun find(column: String, value: String?): EvidenceUploadDBModel? {
        // A null value returns null before any query is made.
        return db().query(TABLE, null, "$column = ?", arrayOf(value ?: return null), null, null, null).use {
            if (it.moveToFirst()) EvidenceUploadDBModel(it.str("id"), it.str("sourcePath"), it.str("sectionJson"), it.str("baoquan"),
                it.str("userId"), it.str("extrasJson"), it.bool("isComplete"), it.bool("isUpload"), it.bool("isSection")) else null
        }
    }

    private fun Cursor.str(column: String) = getString(getColumnIndexOrThrow(column))
    /**
     * Flags are stored as integers, and only 1 reads back as true.
     */
    private fun Cursor.bool(column: String) = getInt(getColumnIndexOrThrow(column)) == 1
}
