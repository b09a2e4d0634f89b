package com.raldador.mhttl.ui.tabmain.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.raldador.mhttl.EmptyViewModel
import com.raldador.mhttl.R
import com.raldador.mhttl.app.AppViewModelFactory
import com.raldador.mhttl.databinding.MhttlActivityTabBarBinding
import com.raldador.mhttl.ui.tabmain.fragment.TabBar1Fragment
import com.raldador.mhttl.ui.tabmain.fragment.TabBar2Fragment
import com.raldador.mhttl.ui.tabmain.fragment.TabBar3Fragment
import com.raldador.mhttl.ui.tabmain.fragment.TabBar4Fragment

import me.goldze.mvvmhabit.base.BaseActivity
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/**
 * The doodle shell: my drawings, templates, records calendar and settings, one fragment each in
 * frameLayout, switched by the bottom tab strip.
 */
class TabBarActivity : BaseActivity<MhttlActivityTabBarBinding, EmptyViewModel>() {

    companion object {
        // Report scene ids of the splash ads when this shell is the main screen (SplashActivity)
        const val FirstSplashAd = "FirstSplashAd"
        const val SplashAd = "SplashAd"
    }

    private val fragments: List<Fragment> by lazy {
        listOf(
            supportFragmentManager.findFragmentByTag("tab0") ?: TabBar1Fragment(),
            supportFragmentManager.findFragmentByTag("tab1") ?: TabBar2Fragment(),
            supportFragmentManager.findFragmentByTag("tab2") ?: TabBar3Fragment(),
            supportFragmentManager.findFragmentByTag("tab3") ?: TabBar4Fragment()
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.mhttl_activity_tab_bar
    }

    // Data-binding variable id for the view model
    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewModel(): EmptyViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(EmptyViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // All four stay added; the first is shown and the others hidden until their tab is picked.
        val transaction = supportFragmentManager.beginTransaction()
        for ((index, fragment) in fragments.withIndex()) {
            if (!fragment.isAdded) {
                transaction.add(R.id.frameLayout, fragment, "tab$index")
            }
            if (fragment != fragments[0]) {
                transaction.hide(fragment)
            } else {
                transaction.show(fragment)
            }
        }
        transaction.commit()
        val navigationController = binding.pagerBottomTab.material()
            .addItem(R.drawable.mhttl_tab_home, "涂鸦")
            .addItem(R.drawable.mhttl_tab_draw, "模板")
            .addItem(R.drawable.mhttl_tab_record, "记录")
            .addItem(R.drawable.mhttl_tab_mine, "我的")
            .build()
        navigationController.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, old: Int) {
                supportFragmentManager.beginTransaction().hide(fragments[old]).show(fragments[index]).commit()
            }

            override fun onRepeat(index: Int) {
            }
        })
    }
}
