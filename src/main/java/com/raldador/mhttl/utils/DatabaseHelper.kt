/*
 * Defines the SQLite file and schema opened by DBRecordManger. SQLiteOpenHelper calls onCreate
 * only when the file does not exist yet; it builds the book, bill and event tables, each keyed by
 * an autoincrement id. It also seeds one book row. The bill and event tables share the column
 * names id and date.
 */
package com.raldador.mhttl.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatabaseHelper(context: Context) :     SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "klxz.db"
        private const val DATABASE_VERSION = 2

        const val TABLE_NAME_BOOK = "book"
        const val TABLE_NAME_BILL = "bill"
        const val TABLE_NAME_EVENT = "event"
        private const val COLUMN_ID = "id"

        private const val COLUMN_NAME = "name"
        private const val COLUMN_BACKGROUND = "background"

        private const val COLUMN_BID = "bid"
        private const val COLUMN_TYPE = "type"
        private const val COLUMN_NOTES = "notes"
        private const val COLUMN_DATE = "date"
        private const val COLUMN_PRICE = "price"

        private const val COLUMN_PATH = "path"
    }

    override fun onCreate(db: SQLiteDatabase) {
        val createTableBook = "CREATE TABLE $TABLE_NAME_BOOK (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_NAME TEXT," +
                "$COLUMN_BACKGROUND INTEGER" +
                ")"
        db.execSQL(createTableBook)

        val createTableBill = "CREATE TABLE $TABLE_NAME_BILL (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_BID INTEGER," +
                "$COLUMN_DATE TEXT," +
                "$COLUMN_NOTES TEXT," +
                "$COLUMN_TYPE INTEGER," +
                "$COLUMN_PRICE FLOAT" +
                ")"
        db.execSQL(createTableBill)

        val createTableEvent = "CREATE TABLE $TABLE_NAME_EVENT (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_PATH TEXT," +
                "$COLUMN_DATE TEXT" +
                ")"
        db.execSQL(createTableEvent)

        // The seeded book row is fixed at id 1 with background 0, so it exists from the first open
        // onward.
        db.insert(TABLE_NAME_BOOK, null, ContentValues().apply {
            put(COLUMN_ID, 1)
            put(COLUMN_NAME, "默认账本")
            put(COLUMN_BACKGROUND, 0)
        })
    }

    private fun getFormattedDates(): List<String> {
        val calendar = Calendar.getInstance()
        val dates = listOf(
            getFormattedDate(calendar, 4, 1),
            getFormattedDate(calendar, 9, 1),
            getFormattedDate(calendar, 0, 1)
        )
        return dates
    }

    /**
     * Moves the given calendar to that day of the zero-based month, keeping its time of day, and
     * adds one year if the moment is already past, so the result is the next such date. For
     * example, month 0 and day 1 give this year's January 1 only while that instant is still
     * ahead, otherwise next year's. The caller's calendar keeps these changes.
     */
    fun getFormattedDate(calendar: Calendar, month: Int, day: Int): String {
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, day)
        if (calendar.time.before(Date())) {
            calendar.add(Calendar.YEAR, 1)
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }
}
