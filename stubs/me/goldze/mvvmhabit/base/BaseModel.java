// Stand-in for MVVMHabit's BaseModel (not served): only the members this app calls.
package me.goldze.mvvmhabit.base;

/**
 * Base type of the models (repositories) a BaseViewModel holds.
 */
public class BaseModel {
    public BaseModel() {
    }
}
