/*
 * Holds one rendering time per page object, keyed by the object until remove; the unit is whatever
 * the caller passes to put.
 */
package com.brivitro.framework.zmas.cat.page;

import java.util.HashMap;
import java.util.Map;

public class PageRenderingTimeManager {
    private static PageRenderingTimeManager mInstance;
    private final Map<Object,Long> timeMap=new HashMap<>();

    private PageRenderingTimeManager(){}

    public static PageRenderingTimeManager getInstance(){
        if (mInstance==null){
            mInstance=new PageRenderingTimeManager();
        }
        return mInstance;
    }

    @SuppressWarnings("all")
    public long get(Object target){
        Long renderTime = timeMap.get(target);
        // A page with no recorded time reads as 0.
        if (renderTime==null){
            return 0L;
        }
        return renderTime;
    }

    @SuppressWarnings("all")
    public void put(Object target,long renderingTime){
        // A second put for the same page replaces the first.
        timeMap.put(target,renderingTime);
    }

    @SuppressWarnings("all")
    public void remove(Object target){
        timeMap.remove(target);
    }
}
