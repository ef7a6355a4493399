/*
 * Callback contract that supplies a string-keyed map of environment values when asked.
 */
package com.brivitro.framework.original.core.adapter;

import java.util.Map;

public interface ZOriginalEnvAdapter {

    Map<String, Object> onAdapter();
}
