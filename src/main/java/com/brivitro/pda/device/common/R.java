package com.brivitro.pda.device.common;

public final class R {
    private R() {

    }

    public static final class string {
        public static final int app_name=0x7f12002f;
        private string() {

        }
    }
}
