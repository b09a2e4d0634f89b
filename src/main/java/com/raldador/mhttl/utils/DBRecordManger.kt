/*
 * Owns one process-wide SQLiteDatabase handle, opened through DatabaseHelper by init and dropped
 * by closeDatabase, so init must run before any read or write. query turns the rows of any raw SQL
 * statement into a JSON array of column-name-to-string objects and lets Gson map that array onto
 * the requested type. insertOrUpdateEvent and deleteEvent write the event table. All three run
 * inside synchronized blocks on lock, so their statements don't interleave across threads.
 */
package com.raldador.mhttl.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.raldador.mhttl.entity.EventBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

object DBRecordManger {

    /**
     * Public because the inline query body is expanded at its call sites and must reach it there.
     */
    val lock = Any()

    /**
     * Null until init runs and again after closeDatabase; query then returns null and the write
     * methods throw IllegalStateException.
     */
    var database: SQLiteDatabase? = null

    fun init(context: Context) {
        openDatabase(context)
    }

    private fun openDatabase(context: Context) {
        // Repeated init calls keep the first handle instead of opening a second one.
        if (database == null) {
            val dbHelper = DatabaseHelper(context)
            database = dbHelper.writableDatabase
        }
    }


    private fun convertCursorToJSON(cursor: Cursor): JSONArray {
        val jsonArray = JSONArray()
        val columnCount = cursor.columnCount
        while (cursor.moveToNext()) {
            val jsonObject = JSONObject()
            for (columnIndex in 0 until columnCount) {
                val columnName = cursor.getColumnName(columnIndex)
                val value = cursor.getString(columnIndex)
                jsonObject.put(columnName, value)
            }
            jsonArray.put(jsonObject)
        }
        cursor.close()
        return jsonArray
    }

    /**
     * The reified TypeToken keeps generic targets such as List<EventBean> intact at runtime.
     */
    inline fun <reified T> fromJson(json: String): T {
        val type = object : TypeToken<T>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * T should be a list or array type, because Gson always receives a JSON array, empty when no
     * rows match. Every column is read with getString, so numbers arrive as JSON strings, and a
     * NULL column is left out because JSONObject.put with a null value removes the key; a row with
     * id 3 and path NULL becomes {"id":"3","date":...}. Returns null when the database is closed
     * or any step throws.
     */
    inline fun <reified T> query(sql: String): T? {
        synchronized(lock) {
            try {
                val jsonArray = JSONArray()
                database ?: return null
                val cursor = database!!.rawQuery(sql, null)
                while (cursor.moveToNext()) {
                    val jsonObject = JSONObject()
                    val columnCount = cursor.columnCount
                    for (i in 0 until columnCount) {
                        val columnName = cursor.getColumnName(i)
                        val value = cursor.getString(i)
                        jsonObject.put(columnName, value)
                    }
                    jsonArray.put(jsonObject)
                }
                cursor.close()
                val type = object : TypeToken<T>() {}.type
                return Gson().fromJson(jsonArray.toString(), type)
            } catch (e: Exception) {
                return null
            }
        }
    }

    /**
     * An id of null or 0 means a new row: id is left out so AUTOINCREMENT assigns one, and the new
     * row id is returned. Any other id updates that row and returns the count changed, 0 when none
     * matches. Null date or path are stored as empty strings, and a failing statement yields -1.
     */
    fun insertOrUpdateEvent(eventBean: EventBean): Long {
        synchronized(lock) {
            database ?: throw IllegalStateException("Database is not open")
            val values = ContentValues().apply {
                if (eventBean.id != null && eventBean.id != 0) {
                    put("id", eventBean.id)
                }
                put("date", eventBean.date ?: "")
                put("path", eventBean.path ?: "")
            }
            try {
                if (eventBean.id == null || eventBean.id == 0) {
                    return database!!.insertWithOnConflict("event", null, values, SQLiteDatabase.CONFLICT_REPLACE)
                } else {
                    val affectedRows = database!!.update("event", values, "id=?", arrayOf(eventBean.id.toString()))
                    return affectedRows.toLong()
                }
            } catch (e: Exception) {
                return -1
            }
        }
    }

    fun deleteEvent(eventBean: EventBean): Int {
        synchronized(lock) {
            database ?: throw IllegalStateException("Database is not open")
            try {
                // A null id becomes the text "null" here, which matches no row, so 0 is returned.
                val deletedRows = database!!.delete("event", "id=?", arrayOf(eventBean.id.toString()))
                return deletedRows
            } catch (e: Exception) {
                return -1
            }
        }
    }

    fun closeDatabase() {
        database?.close()
        database = null
    }
}
