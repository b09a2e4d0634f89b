/*
 * Gives the rest of the app a single object for all data access, passing each network call to one
 * HttpDataSource and each local storage call to one LocalDataSource, with arguments and results
 * unchanged. getInstance builds it once, using the sources from the first call; later calls ignore
 * their arguments and return that same object until destroyInstance clears it. Every holder of the
 * repository therefore shares one set of sources and any state they keep, such as the in-memory
 * option list.
 */
package com.raldador.mhttl.data;

import androidx.annotation.NonNull;

import com.raldador.mhttl.data.source.HttpDataSource;
import com.raldador.mhttl.data.source.LocalDataSource;
import com.raldador.mhttl.entity.Decisions;
import com.raldador.mhttl.entity.DemoEntity;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

public class DemoRepository extends BaseModel implements HttpDataSource,LocalDataSource {
    /**
     * volatile so the double-checked lock in getInstance cannot hand another thread a partly built
     * object.
     */
    private volatile static DemoRepository INSTANCE = null;
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    /**
     * Private, so getInstance is the only way to build one; both sources must be non-null because
     * every method calls them without a check.
     */
    private DemoRepository(@NonNull HttpDataSource httpDataSource,
                           @NonNull LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    public static DemoRepository getInstance(HttpDataSource httpDataSource,LocalDataSource localDataSource) {
        // The outer check skips the lock once the instance exists; the inner check, taken under
        // the lock, stops two threads that both saw null from each building a repository.
        if (INSTANCE == null) {
            synchronized (DemoRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DemoRepository(httpDataSource,localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Not synchronized; after it runs, the next getInstance call builds a new repository from the
     * sources passed to that call.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<Object> login() {
        return mHttpDataSource.login();
    }

    @Override
    public Observable<DemoEntity> loadMore() {
        return mHttpDataSource.loadMore();
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoGet() {
        return mHttpDataSource.demoGet();
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoPost(String postJson) {
        return mHttpDataSource.demoPost(postJson);
    }

    @Override
    public void saveUserName(String name) {
        mLocalDataSource.saveUserName(name);
    }

    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public String getUserName() {
        return mLocalDataSource.getUserName();
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }

    @Override
    public List<Decisions.OptionsBean> getOptions() {
        return mLocalDataSource.getOptions();
    }

    /**
     * With LocalDataSourceImpl, add, delete and modify change only the in-memory list, and this
     * call is what writes that list back to storage.
     */
    @Override
    public void saveOptions() {
        mLocalDataSource.saveOptions();
    }

    /**
     * pos is an index into the current option list and must be valid at the time of the call; the
     * local source stores the option's question rather than the index.
     */
    @Override
    public void rememberSelectedOption(int pos) {
        mLocalDataSource.rememberSelectedOption(pos);
    }

    @Override
    public Decisions.OptionsBean getSelectedOptionsBean() {
        return mLocalDataSource.getSelectedOptionsBean();
    }

    @Override
    public void addOption(int pos,Decisions.OptionsBean optionsBean) {
        mLocalDataSource.addOption(pos,optionsBean);
    }

    @Override
    public void deleteOption(int pos) {
        mLocalDataSource.deleteOption(pos);
    }

    @Override
    public void modifyOption(int pos,Decisions.OptionsBean optionsBean) {
        mLocalDataSource.modifyOption(pos,optionsBean);
    }

    @Override
    public Decisions.OptionsBean getOption(int position) {
        return mLocalDataSource.getOption(position);
    }

    /**
     * 获取optionsBean在decisions 中的位置
     */
    @Override
    public int getOptionsBeanPos(Decisions.OptionsBean optionsBean){
        return mLocalDataSource.getOptionsBeanPos(optionsBean);
    }
}
