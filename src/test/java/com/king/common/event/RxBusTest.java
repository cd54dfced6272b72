/*
 * Posts values to the shared RxBus.getDefault() under class keys and records what two String
 * consumers on KeyA receive: only the String posted to KeyA reaches both, while a post under KeyB,
 * an Integer under KeyA and a post after unregistering KeyA reach neither.
 */
package com.king.common.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

public class RxBusTest {

    private static class KeyA {
    }

    private static class KeyB {
    }

    @Test
    public void postReachesConsumersOfItsKeyAndTypeUntilUnregistered() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        RxBus bus = RxBus.getDefault();
        bus.register(KeyA.class, new Consumer<String>() {
            @Override
            public void accept(String s) {
                first.add(s);
            }
        });
        bus.register(KeyA.class, new Consumer<String>() {
            @Override
            public void accept(String s) {
                second.add(s);
            }
        });

        bus.post(KeyA.class, "a");
        bus.post(KeyB.class, "other key");
        // 42 is an Integer while both consumers take String, so delivery must also match the value
        // type.
        bus.post(KeyA.class, 42);
        bus.unregister(KeyA.class);
        bus.post(KeyA.class, "after unregister");

        assertEquals(Arrays.asList("a"), first);
        assertEquals(Arrays.asList("a"), second);
    }
}
