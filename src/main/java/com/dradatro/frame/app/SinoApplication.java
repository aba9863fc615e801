/*
 * Holds one static in-memory map for the whole process; getMap hands out that same map, so callers
 * read and change it directly.
 */
package com.dradatro.frame.app;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class SinoApplication extends Application
{
    
    /**
     * 内存中的值，整个进程共用一份
     */
    private static final Map<String, Object> sMap = new HashMap<String, Object>();
    
    public static Map<String, Object> getMap()
    {
        return sMap;
    }
}
