/*
 * Feeds ApiService.wrap a single ApiBaseResponse whose data is a JSON string and collects what the
 * ApiBaseSubscribe callbacks report. Code 200 must parse data into a Coin, and code 200 with empty
 * data must give a null entity. Another code, 40001 here, must arrive as an ApiServiceException
 * carrying the server's code and message.
 */
package com.king.common.fast.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    public static class Coin {
        int coin;
    }

    private static ApiBaseResponse answer(int code, String message, String data) {
        ApiBaseResponse response = new ApiBaseResponse();
        response.setCode(code);
        response.setMsg(message);
        response.setData(data);
        return response;
    }

    /**
     * Each call returns one collected item: the parsed entity or the error.
     */
    private List<Object> wrap(ApiBaseResponse response) throws InterruptedException {
        List<Object> results = new ArrayList<>();
        ApiService.wrap(Observable.just(response), Coin.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<Coin>>() {
            @Override
            protected void onSuccess(ApiBaseResponse<Coin> r, boolean hasErr) {
                results.add(r.getEntity());
            }

            @Override
            protected void onError(ApiServiceException e) {
                results.add(e);
            }
        });
        // Results can come on the main looper, which Robolectric holds until idled, so the loop
        // idles it and sleeps 10 ms at a time until something arrives or 5 seconds pass; on
        // time-out the list stays empty and get(0) throws.
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return results;
    }

    @Test
    public void successParsesTheEntityAndAnotherCodeFailsWithTheServerMessage() throws Exception {
        assertEquals(5, ((Coin) wrap(answer(200, "ok", "{\"coin\":5}")).get(0)).coin);
        // Empty data is a success with no entity, not an error.
        assertNull(wrap(answer(200, "ok", "")).get(0));

        ApiServiceException e = (ApiServiceException) wrap(answer(40001, "余额不足", "")).get(0);
        assertEquals(40001, e.code);
        assertEquals("余额不足", e.message);
    }
}
