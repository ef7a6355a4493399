/*
 * Result of a photo call: an artwork flag and a list of any results.
 */
package com.brivitro.framework.zmas.window.api.response;

import java.util.List;

public class ZMASPhotoResult {
    public boolean artwork;
    public List<?> results;
}
