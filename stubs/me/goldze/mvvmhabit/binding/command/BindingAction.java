// Stand-in for MVVMHabit's BindingAction (not served): only the members this app calls.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
