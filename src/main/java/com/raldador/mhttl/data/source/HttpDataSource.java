/*
 * Network calls the repository forwards, each returned as an RxJava Observable for the caller to
 * subscribe to.
 */
package com.raldador.mhttl.data.source;

import com.raldador.mhttl.entity.DemoEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

public interface HttpDataSource {

    Observable<Object> login();

    Observable<DemoEntity> loadMore();

    Observable<BaseResponse<DemoEntity>> demoGet();

    Observable<BaseResponse<DemoEntity>> demoPost(String postJson);
}
