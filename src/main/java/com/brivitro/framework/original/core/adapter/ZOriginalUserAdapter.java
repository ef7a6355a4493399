/*
 * Callback contract that supplies a string-keyed map of values when asked.
 */
package com.brivitro.framework.original.core.adapter;

import java.util.Map;

public interface ZOriginalUserAdapter {

    Map<String, Object> onAdapter();
}
