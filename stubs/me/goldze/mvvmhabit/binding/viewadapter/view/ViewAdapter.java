// Stand-in for MVVMHabit's view binding adapters (not served): only the onClickCommand adapter.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * Runs the command on each click of the view.
     */
    @BindingAdapter("onClickCommand")
    public static void onClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }
}
