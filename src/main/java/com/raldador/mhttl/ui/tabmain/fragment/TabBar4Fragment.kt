/*
 * Turns click indexes from the view model's uc.softInfoViewClickEvent into broadcasts. Each index
 * from 0 to 3 is sent as the int extra "actNum" on an intent with a fixed action string, so some
 * receiver elsewhere in the app can start the matching screen. The fragment shows its layout and
 * has no other logic of its own.
 */
package com.raldador.mhttl.ui.tabmain.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.raldador.mhttl.R
import com.raldador.mhttl.app.AppViewModelFactory
import com.raldador.mhttl.databinding.MhttlFragmentTab4Binding
import me.goldze.mvvmhabit.base.BaseFragment

class TabBar4Fragment  : BaseFragment<MhttlFragmentTab4Binding, Tab4ViewModel>(){

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.mhttl_fragment_tab4
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): Tab4ViewModel {
        val factory = AppViewModelFactory.getInstance(this.activity!!.application)
        return ViewModelProviders.of(this, factory).get(Tab4ViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        //点击事件回传
        viewModel.uc.softInfoViewClickEvent.observe(requireActivity(), Observer {
            val intent = Intent()
            intent.action = "com.raldador.youzi.action.StartActivity"
                // Only values 0 to 3 send a broadcast. Any other value builds the intent but sends
                // nothing.
                when(it){
                0->{
                    intent.putExtra("actNum", 0)
                    requireActivity().sendBroadcast(intent)
                }
                1->{
                    intent.putExtra("actNum", 1)
                    requireActivity().sendBroadcast(intent)
                }
                2->{
                    intent.putExtra("actNum", 2)
                    requireActivity().sendBroadcast(intent)
                }
                3->{
                    intent.putExtra("actNum", 3)
                    requireActivity().sendBroadcast(intent)
                }

            }
        })
    }



}
