/*
 * Queries the event table while holding DBRecordManger's lock and publishes the rows through
 * LiveData. getList keeps rows whose date equals the given text, and getAllList_2 returns every
 * row with the highest id first. Both turn each cursor row into a JSON object, then use Gson to
 * map the array to EventBean. Either method posts null when there is no database or any step
 * throws. They set value directly, so they must be called on the main thread.
 */
package com.raldador.mhttl.ui.tabmain.fragment

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.raldador.mhttl.data.DemoRepository
import com.raldador.mhttl.entity.EventBean
import com.raldador.mhttl.utils.DBRecordManger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import me.goldze.mvvmhabit.base.BaseViewModel

import org.json.JSONArray
import org.json.JSONObject

class Tab3ViewModel(application: Application, model: DemoRepository) : BaseViewModel<DemoRepository>(application, model) {
    var list: MutableLiveData<ArrayList<EventBean>> = MutableLiveData()
    var allList: MutableLiveData<ArrayList<EventBean>> = MutableLiveData()

    /**
     * The date is bound as a query argument, so only rows whose stored text matches it exactly are
     * returned.
     */
    fun getList(date: String) {
        val sql="""
                        SELECT *
                        FROM event where date=?
                        """
        // The query runs only while the lock is held, so it does not interleave with other code
        // that synchronizes on the same lock.
        val result = synchronized(DBRecordManger.lock) {
            try {
                val jsonArray = JSONArray()
                if (DBRecordManger.database != null) {
                    val cursor = DBRecordManger.database!!.rawQuery(sql, arrayOf(date))
                    // Each row becomes a JSON object keyed by column name, then Gson maps them to EventBean
                    while (cursor.moveToNext()) {
                        val jsonObject = JSONObject()
                        for (i in 0 until cursor.columnCount) {
                            // Every column is read as text; Gson still fills the Int id from text
                            // such as "12" and skips columns that EventBean lacks.
                            jsonObject.put(cursor.getColumnName(i), cursor.getString(i))
                        }
                        jsonArray.put(jsonObject)
                    }
                    cursor.close()
                    val listType = object : TypeToken<ArrayList<EventBean>>() {}.type
                    Gson().fromJson<ArrayList<EventBean>>(
                        jsonArray.toString(),
                        listType
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // Observers of list receive null when there is no database or an error.
        list.value = result
    }


    fun getAllList_2() {
        val sql="""
                        SELECT *
                        FROM event where 1=1 ORDER BY id DESC
                        """
        var result = synchronized(DBRecordManger.lock) {
            try {
                val jsonArray = JSONArray()
                if (DBRecordManger.database != null) {
                    val cursor = DBRecordManger.database!!.rawQuery(sql, null)
                    while (cursor.moveToNext()) {
                        val jsonObject = JSONObject()
                        for (i in 0 until cursor.columnCount) {
                            jsonObject.put(cursor.getColumnName(i), cursor.getString(i))
                        }
                        jsonArray.put(jsonObject)
                    }
                    cursor.close()
                    val listType = object : TypeToken<ArrayList<EventBean>>() {}.type
                    Gson().fromJson<ArrayList<EventBean>>(
                        jsonArray.toString(),
                        listType
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // allList gets the same null-or-list result as getList, without a date filter.
        allList.value = result
    }


}
