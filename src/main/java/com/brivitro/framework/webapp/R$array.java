/*
 * Holds five named int identifiers, and web_page_error alone is assigned in the static block.
 */
package com.brivitro.framework.webapp;

public final class R$array {
    public static final int str_array_zmas_dialog_action_txt = 2130903050;
    /**
     * This is a blank final, so other classes read its value at run time instead of inlining it.
     */
    public static final int web_page_error;
    public static final int zmas_sdk_opinion_type = 2130903057;
    public static final int zmas_sdk_timeout_ms = 2130903058;
    public static final int zmas_sdk_timeout_ms_value = 2130903059;

    private R$array() {
    }

    static {
        web_page_error = 2130903054;
    }
}
