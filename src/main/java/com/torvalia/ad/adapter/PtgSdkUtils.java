/*
 * Static helpers for the adapters: version strings for the SDK and the framework, and the mapping
 * from the load_type extra to a PtgAdLoadType.
 */
package com.torvalia.ad.adapter;

import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.model.PtgAdLoadType;

import java.util.Map;

/**
 * sdk utils
 */
public class PtgSdkUtils {

    /**
     * topOn版本
     * @return
     */
    public static String devTopOnVersion(){
        return "6.4.87";
    }

    /**
     * ptg版本
     * @return
     */
    public static String devMpVersion(){
        // Read from the SDK config on each call rather than stored.
        return PtgAdSdk.getConfig().getSdkVersionName();
    }

    /**
     * 根据 "load_type" 参数获取加载类型："1" 为 LOAD，"2" 为 PRELOAD，其余为 UNKNOWN
     * @param localMap
     * @return
     */
    public static PtgAdLoadType buildLoadType(Map<String, Object> localMap){
        // Only String values match. An Integer 1, a missing key, a null map or any exception
        // thrown while reading all fall through to UNKNOWN.
        try{
            if(localMap != null){
                Object key = localMap.get("load_type");
                if("1".equals(key)){
                    return PtgAdLoadType.LOAD;
                } else if("2".equals(key)){
                    return PtgAdLoadType.PRELOAD;
                }
            }
        }catch (Exception e){}
        return PtgAdLoadType.UNKNOWN;
    }
}
