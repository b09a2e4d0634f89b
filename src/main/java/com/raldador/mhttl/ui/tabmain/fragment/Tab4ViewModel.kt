/*
 * Holds the four click commands that the settings rows of mhttl_fragment_tab4 are bound to. Each
 * command writes its own fixed index into uc.softInfoViewClickEvent, so one observer of that event
 * can tell which row was tapped. The value is set from the click callback, on the main thread.
 */
package com.raldador.mhttl.ui.tabmain.fragment

import android.app.Application

import com.raldador.mhttl.data.DemoRepository

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

/**
 * The settings rows of mhttl_fragment_tab4 set uc.softInfoViewClickEvent to their index:
 * 0 user agreement, 1 privacy policy, 2 about us, 3 feedback.
 */
class Tab4ViewModel(application: Application, model: DemoRepository) : BaseViewModel<DemoRepository>(application, model) {

    /**
     * Groups the events the screen observes, kept apart from the bound commands.
     */
    val uc = UIChangeObservable()

    class UIChangeObservable {
        val softInfoViewClickEvent = SingleLiveEvent<Int>()
    }

    val userAgreementOnClickCommand = BindingCommand<Any>(BindingAction { uc.softInfoViewClickEvent.value = 0 })

    val privacyPolicyOnClickCommand = BindingCommand<Any>(BindingAction { uc.softInfoViewClickEvent.value = 1 })

    val aboutUsOnClickCommand = BindingCommand<Any>(BindingAction { uc.softInfoViewClickEvent.value = 2 })

    val feedbackOnClickCommand = BindingCommand<Any>(BindingAction { uc.softInfoViewClickEvent.value = 3 })
}
