// Stand-in for MVVMHabit's BaseResponse (not served): this app only names the type.
package me.goldze.mvvmhabit.http;

/**
 * Server reply wrapping a result of type T.
 */
public class BaseResponse<T> {
}
