/*
 * Second tab, showing the fixed set of drawings from DrawAdapter; it loads no data and needs only
 * an empty view model.
 */
package com.raldador.mhttl.ui.tabmain.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.raldador.mhttl.EmptyViewModel
import com.raldador.mhttl.R
import com.raldador.mhttl.app.AppViewModelFactory
import com.raldador.mhttl.databinding.MhttlFragmentTab2Binding
import com.raldador.mhttl.ui.tabmain.adapter.DrawAdapter

import me.goldze.mvvmhabit.base.BaseFragment

class TabBar2Fragment: BaseFragment<MhttlFragmentTab2Binding, EmptyViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.mhttl_fragment_tab2
    }

    // Data-binding variable id for the view model
    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): EmptyViewModel {
        val viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory.getInstance(activity!!.application)
        ).get(EmptyViewModel::class.java)
        return viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The adapter needs no data, because its item count and images are fixed.
        val adapter = DrawAdapter()
        binding.rv.adapter=adapter
    }

}
