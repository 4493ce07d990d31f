/*
 * Builds the transformer that turns a BaseResponse stream into a stream of its data, with
 * threading applied.
 */
package com.teltevan.diary.api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * 拆开{code, msg, data}：成功时发出data，否则以msg作为错误；io线程请求，主线程回调
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            // RxJava不能发出null，所以没有data的成功结果也按错误处理
            if (response.getCode() == BaseResponse.SUCCESS && response.getData() != null) {
                return Observable.just(response.getData());
            }
            return Observable.<T>error(new Exception(response.getMsg()));
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
