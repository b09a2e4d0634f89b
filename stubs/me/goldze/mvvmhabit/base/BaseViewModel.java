// Stand-in for MVVMHabit's BaseViewModel (not served): only the members this app calls.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * An AndroidViewModel that holds its model (repository).
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }
}
