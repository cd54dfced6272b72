package com.king.common.event;

import com.king.common.utils.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Keyed event bus. post(key, event) reaches, on the posting thread, every consumer registered
 * under an equal key whose event type matches the event; unregister(key) ends every subscription
 * made under that key. Nothing is replayed to consumers registered after a post.
 */
public class RxBus {

    private static final String TAG = "RxBus";

    private final FlowableProcessor<KeyedEvent> mBus = PublishProcessor.<KeyedEvent>create().toSerialized();

    private final Map<Object, List<Disposable>> mSubscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }

    /**
     * The event type is read from the consumer's class (an anonymous Consumer<X>); when it cannot
     * be read, every event posted under the key is passed on.
     */
    @SuppressWarnings("unchecked")
    public <T> void register(Object key, Consumer<T> consumer) {
        final Class<?> type = eventType(consumer);
        Disposable disposable = mBus
                .filter(e -> e.key.equals(key) && (type == null || type.isInstance(e.event)))
                .map(e -> (T) e.event)
                // An exception thrown by the consumer ends this subscription and is logged.
                .subscribe(consumer, throwable -> LogUtil.e(TAG, String.valueOf(throwable)));
        synchronized (mSubscriptions) {
            List<Disposable> list = mSubscriptions.get(key);
            if (list == null) {
                list = new ArrayList<>();
                mSubscriptions.put(key, list);
            }
            list.add(disposable);
        }
    }

    public void unregister(Object key) {
        List<Disposable> list;
        synchronized (mSubscriptions) {
            list = mSubscriptions.remove(key);
        }
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }

    public void post(Object key, Object event) {
        mBus.onNext(new KeyedEvent(key, event));
    }

    private static Class<?> eventType(Object consumer) {
        for (Type type : consumer.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == Consumer.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
            }
        }
        return null;
    }

    private static class KeyedEvent {
        final Object key;
        final Object event;

        KeyedEvent(Object key, Object event) {
            this.key = key;
            this.event = event;
        }
    }
}
