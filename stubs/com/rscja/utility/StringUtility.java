/* Stand-in for the Chainway SDK's string helper (com.rscja.utility.StringUtility). */
package com.rscja.utility;

public class StringUtility {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}
