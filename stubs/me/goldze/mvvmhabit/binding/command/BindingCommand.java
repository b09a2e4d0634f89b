// Stand-in for MVVMHabit's BindingCommand (not served): only the members this app calls.
package me.goldze.mvvmhabit.binding.command;

/**
 * A view-model action that a layout binds to a view event.
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
