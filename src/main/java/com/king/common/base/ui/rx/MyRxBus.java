/*
 * Process-wide event bus: any caller posts an object, and subscribers get only the events of the
 * class they ask for, either as a raw Flowable or as a subscription delivered on the Android main
 * thread. A single lazily created holder instance owns the one processor that every caller shares.
 */
package com.king.common.base.ui.rx;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

public class MyRxBus{

    private final FlowableProcessor<Object> bus;

    private MyRxBus(){
        // Serializing lets post run from several threads at once; a PublishProcessor only reaches
        // subscribers already present, so earlier events are not replayed.
        bus = PublishProcessor.create().toSerialized();
        bus.onBackpressureBuffer(Integer.MAX_VALUE);
    }

    public static MyRxBus getInstance(){
        return RxBusHolder.sInstance;
    }

    private static class RxBusHolder{
        public static final MyRxBus sInstance = new MyRxBus();
    }

    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> consumer) {
        return bus.ofType(eventType)
                .compose(flowable -> flowable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(consumer);
    }

}
