package com.brivitro.pda.device.api;

public final class R {
    public static final class string {
        public static final int app_name = 2131886127;

        private string() {
        }
    }

    private R() {
    }
}
