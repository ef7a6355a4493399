/*
 * Parses the server OCR answer with Gson and checks findBestNum. Two equal algorithm results win
 * even with no local reading. Differing results are settled only by a local reading that matches
 * one of them. The 9999 answer is refused although all three agree.
 */
package com.brivitro.recognition.phonenumber.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

/** The server OCR answer: which number to take. */
public class NetResultTest {
    private static NetResult parse(String json) {
        return new Gson().fromJson(json, NetResult.class);
    }

    @Test
    public void agreeingAlgorithmsOrTheLocalReadingDecide() {
        assertEquals("13800138000", parse("{\"algo1\":\"13800138000\",\"algo2\":\"13800138000\"}").findBestNum(null));
        assertEquals("13900139000", parse("{\"algo1\":\"13800138000\",\"algo2\":\"13900139000\"}").findBestNum("13900139000"));
        assertNull(parse("{\"algo1\":\"13800138000\",\"algo2\":\"13900139000\"}").findBestNum("13700137000"));
        assertNull("failure code", parse("{\"algo1\":\"9999\",\"algo2\":\"9999\"}").findBestNum("9999"));
    }
}
