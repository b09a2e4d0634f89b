/*
 * Shows a month calendar with marked days above a list of EventBean records for the selected day,
 * and a button that opens TuYaDetailActivity. Each onResume asks the view model for the records of
 * the current date and for all records, and the results come back through two observers set up in
 * onViewCreated. The allList observer clears the calendar marks and redraws them from every
 * record. The list observer adds marks, shows or hides the empty view and fills the adapter.
 * Picking a day rebuilds date as a zero-padded string and reloads only that day's list.
 */
package com.raldador.mhttl.ui.tabmain.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.raldador.mhttl.R
import com.raldador.mhttl.app.AppViewModelFactory
import com.raldador.mhttl.databinding.MhttlFragmentTab3Binding
import com.raldador.mhttl.entity.EventBean
import com.raldador.mhttl.ui.tabmain.adapter.HomeAdapter
import com.raldador.mhttl.ui.tabmain.tuya.TuYaDetailActivity
import com.raldador.mhttl.utils.TimeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import me.goldze.mvvmhabit.base.BaseFragment

//记录
class TabBar3Fragment : BaseFragment<MhttlFragmentTab3Binding, Tab3ViewModel>() {

    /**
     * Starts as today's formatted date and is replaced by onCalendarSelect, so a later onResume
     * reloads the last picked day rather than today.
     */
    var date = TimeUtils.getTodayFormatted()

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.mhttl_fragment_tab3
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): Tab3ViewModel {
        val factory = AppViewModelFactory.getInstance(this!!.activity!!.application)
        return ViewModelProviders.of(this, factory).get(Tab3ViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, for example after TuYaDetailActivity finishes, so
        // both lists are requested again each time.
        viewModel.getList(date)
        viewModel.getAllList_2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HomeAdapter()
        binding.rv.adapter = adapter
        viewModel.list.observe(this, Observer {
            // Keys come from calendar.toString(), so several records on the same day give one
            // mark. A date splits on "-" into three parts parsed as ints, so month "03" becomes 3.
            // Dates that do not split into exactly three parts are skipped, and a non-numeric part
            // makes parseInt throw NumberFormatException.
            val hashMap: MutableMap<String, Calendar> = HashMap()
            for (eventBean: EventBean in it) {
                val list = eventBean.date?.split("-")
                if (list != null && list.size == 3) {
                    val calendar = Calendar()
                    calendar.year = Integer.parseInt(list[0])
                    calendar.month = Integer.parseInt(list[1])
                    calendar.day = Integer.parseInt(list[2])
                    hashMap[calendar.toString()] = calendar
                }
            }
            // The empty view follows the map, not the raw list, so records whose dates were all
            // skipped still count as empty.
            if (hashMap.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
            // Marks are only added here; removing old marks happens only in the allList observer.
            binding.calendarView1.addSchemeDate(hashMap)
            adapter.list=(it)
            adapter.notifyDataSetChanged()
        })
        viewModel.allList.observe(this, Observer {
            // Clearing first means marks for records missing from the new full list do not remain
            // on the calendar.
            binding.calendarView1.clearSchemeDate()
            val hashMap: MutableMap<String, Calendar> = HashMap()
            for (eventBean: EventBean in it) {
                val list = eventBean.date?.split("-")
                if (list != null && list.size == 3) {
                    val calendar = Calendar()
                    calendar.year = Integer.parseInt(list[0])
                    calendar.month = Integer.parseInt(list[1])
                    calendar.day = Integer.parseInt(list[2])
                    hashMap[calendar.toString()] = calendar
                }
            }

            binding.calendarView1.addSchemeDate(hashMap)
        })
        binding.calendarView1.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (calendar == null) return
                // Month and day are padded to two digits so date keeps the same shape as the
                // stored dates; for example, month 3 and day 12 give "03" and "12".
                val month = if (calendar.month < 10) {
                    "0" + calendar.month

                } else {
                    calendar.month.toString()
                }
                val day = if (calendar.day < 10) {
                    "0" + calendar.day

                } else {
                    calendar.day.toString()
                }
                date = "" + calendar.year + "-" + month + "-" + day
                // Only the per-day list is reloaded here; the calendar marks stay as the allList
                // observer last set them.
                viewModel.getList(date)


            }
        })
        // No extras are passed, so the drawing screen starts without an event and creates a new
        // one when it saves.
        binding.ivStartRecord.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), TuYaDetailActivity::class.java))
        }
    }


}
