/*
 * Server reply mapped from JSON that holds two candidate numbers; findBestNum accepts algo1 when
 * both agree, and otherwise accepts only the candidate that equals the local OCR text.
 */
package com.brivitro.recognition.phonenumber.net;

import androidx.annotation.Keep;

@Keep
class NetResult {
    private String algo1;
    private String algo2;

    public NetResult() {

    }

    /**
     * Two fixed codes and the empty string in algo1 reject the whole reply; a null algo1 is not
     * rejected here.
     */
    private boolean isInValid() {
        return "0000".equals(getAlgo1()) || "9999".equals(getAlgo1()) || "".equals(getAlgo1());
    }

    public String findBestNum(String localResult) {
        if (isInValid()) return null;
        if (isSame()) {
            return algo1;
        }

        // Example: algo1 "123", algo2 "124", local "124" returns "124"; a local text that equals
        // neither returns null.
        if (localResult != null) {
            if (localResult.equals(algo1)) {
                return algo1;
            } else if (localResult.equals(algo2)) {
                return algo2;
            }
        }

        return null;
    }

    public String getAlgo1() {
        return algo1;
    }

    public String getAlgo2() {
        return algo2;
    }

    public boolean isSame() {
        if (algo2 == null || algo1 == null) {
            return false;
        }
        return algo1.equals(algo2);
    }
}
