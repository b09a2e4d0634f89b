/*
 * Main tab listing saved events. Each time the fragment resumes, it reads all event rows straight
 * from the database, highest id first, and shows them through HomeAdapter or shows the start
 * prompt instead. The start prompt and the add button both open TuYaDetailActivity with no extras.
 * Since the reload happens in onResume, coming back from that activity refreshes the list. The
 * query runs on the main thread while it holds DBRecordManger's lock.
 */
package com.raldador.mhttl.ui.tabmain.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.raldador.mhttl.EmptyViewModel
import com.raldador.mhttl.R
import com.raldador.mhttl.app.AppViewModelFactory
import com.raldador.mhttl.databinding.MhttlFragmentTab1Binding
import com.raldador.mhttl.entity.EventBean
import com.raldador.mhttl.ui.tabmain.adapter.HomeAdapter
import com.raldador.mhttl.ui.tabmain.tuya.TuYaDetailActivity
import com.raldador.mhttl.utils.DBRecordManger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import me.goldze.mvvmhabit.base.BaseFragment

import org.json.JSONArray
import org.json.JSONObject

class TabBar1Fragment : BaseFragment<MhttlFragmentTab1Binding, EmptyViewModel>() {
    /**
     * One adapter lives as long as the fragment; onResume only replaces its list.
     */
    val adapter = HomeAdapter()
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.mhttl_fragment_tab1
    }

    // Data-binding variable id for the view model
    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): EmptyViewModel {
        // activity!! requires the fragment to be attached when the view model is created.
        val viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory.getInstance(activity!!.application)
        ).get(EmptyViewModel::class.java)
        return viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The adapter is attached once here; later data changes go through adapter.list and
        // notify.
        binding.rv.adapter=adapter
        binding.tvStart.setOnClickListener {
            val intent=Intent(requireContext(), TuYaDetailActivity::class.java)
            requireContext().startActivity(intent)
        }

        binding.ivAdd.setOnClickListener {
            val intent=Intent(requireContext(), TuYaDetailActivity::class.java)
            requireContext().startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        val sql="""
                        SELECT *
                        FROM event where 1=1 ORDER BY id DESC
                        """
        // This is the same query and row-to-JSON-to-Gson mapping as Tab3ViewModel.getAllList_2,
        // run directly in the fragment; the result is null when there is no database or an error.
        var list = synchronized(DBRecordManger.lock) {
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

        // A null result and an empty list both show the start prompt; only a non-empty list
        // reaches the adapter.
        if(list!=null){
            if (list.isEmpty()){
                binding.rv.visibility=View.GONE
                binding.tvStart.visibility=View.VISIBLE
            }else{
                binding.rv.visibility=View.VISIBLE
                binding.tvStart.visibility=View.GONE
            // When the result is empty or null, the adapter keeps its previous list, but the
            // RecyclerView is hidden.
            adapter.list=list
            adapter.notifyDataSetChanged()}
        }else{
            binding.rv.visibility=View.GONE
            binding.tvStart.visibility=View.VISIBLE

        }

    }
}
