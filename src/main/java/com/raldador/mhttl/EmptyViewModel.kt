package com.raldador.mhttl

import android.app.Application

import com.raldador.mhttl.data.DemoRepository

import me.goldze.mvvmhabit.base.BaseViewModel

/**
 * View model of the screens whose layouts bind nothing to it (tab bar, tabs 1 and 2, drawing).
 */
class EmptyViewModel(application: Application, model: DemoRepository) : BaseViewModel<DemoRepository>(application, model)
