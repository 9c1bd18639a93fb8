/*
 * Keeps the data dictionary map in memory, backed by a JSON copy in preferences and refreshed from
 * the server. A read through getDicMap, hasDic or getDic that finds the map unset starts loadDic
 * and returns nothing for now. If the local copy parses, loadDic installs it at once and then asks
 * the server only for changes since the saved updateTime; otherwise it requests the full set. A
 * server response that carries data overwrites both the preferences copy and the in-memory map.
 */
package com.valvalio.healthlady.manager;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.util.PrefsUtil;
import com.valvalio.healthlady.util.ToastUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.Map;

public class DicCache {

    private static volatile DicCache instance;
    /**
     * Static and keyed by dictionary code. It stays null until a local copy or a server response
     * is installed.
     */
    private static Map<String, Dic> dicMap;
    private static Boolean requesting = false;

    public static DicCache getInstance() {
        synchronized (DicCache.class) {
            if (instance == null) {
                instance = new DicCache();
            }
        }
        return instance;
    }

    /**
     * Because getDicMap runs first, a lookup on an unloaded cache starts loading, and the answer
     * stays false until the map arrives.
     */
    public Boolean hasDic(String code) {
        return getDicMap() != null && dicMap.get(code) != null;
    }

    public Boolean isLoaded() {
        return dicMap != null;
    }

    public Dic getDic(String code) {
        return getDicMap() == null || dicMap.get(code) == null ? null
                : dicMap.get(code);
    }

    // 未加载时触发加载，本次返回 null
    public Map<String, Dic> getDicMap() {
        if (dicMap != null) {
            return dicMap;
        }
        loadDic();
        return null;
    }

    public void setDicMap(Map<String, Dic> map) {
        dicMap = map;
    }

    /**
     * 加载数据字典：先加载缓存，再通过服务器更新缓存
     */
    public void loadDic() {
        if (requesting) {
            ToastUtil.show("加载中，请稍后");
        }
        // A missing or unparsable stored copy leaves map null, which sends control to the full
        // request with local fallback.
        Map<String, Dic> map = readLocalDic();
        if (map != null) {
            setDicMap(map);
            requestDic(true, false);
        } else {
            requestDic(false, true);
        }
    }

    /**
     * 通过服务器更新数据字典
     * @param wihtUpdateTime 是否携带本地保存的更新时间
     * @param fallbackToLocal 服务器未返回数据时，是否从本地读取
     */
    public void requestDic(Boolean wihtUpdateTime, Boolean fallbackToLocal) {
        requesting = true;
        // The flag decides whether the stored time goes out: loadDic passes true after installing
        // a local copy, and the retry marked as a full update passes false.
        String updateTime = wihtUpdateTime ? PrefsUtil.getString2("updateTime", "")
                : "";
        ApiClient.getInstance().loadBaseDicByUpdate("", updateTime,
                new ProgressSubscriber<Map<String, Dic>>() {
                    @Override
                    protected void onSuccess(Map<String, Dic> map) {
                        requesting = false;
                        // One entry or fewer counts as no new data. A real payload must include an
                        // updateTime entry, whose current value is saved for the next request.
                        if (map.size() > 1) {
                            PrefsUtil.putString("updateTime",
                                    map.get("updateTime").getCurrent().getDicValue());
                            saveLocalDic(map);
                            setDicMap(map);
                        } else if (fallbackToLocal) {
                            // 服务器未返回数据，从本地读取
                            map = readLocalDic();
                            // Re-reading preferences picks up any copy saved in the meantime. If
                            // there is still nothing usable, the retry passes false for both
                            // flags, so this fallback branch runs at most once per chain.
                            if (map != null && map.size() > 1) {
                                setDicMap(map);
                            } else {
                                // 本地无缓存，全量更新
                                requestDic(false, false);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Only the flag is cleared here. The map keeps whatever was installed
                        // before, possibly null, so a later read starts loading again.
                        requesting = false;
                    }
                });
    }

    private Map<String, Dic> readLocalDic() {
        String dicJson = PrefsUtil.getString2("dicJsonString", "");
        Map<String, Dic> map = null;
        try {
            TypeFactory tf = ApiClient.getMapper().getTypeFactory();
            MapLikeType mapType = tf.constructMapLikeType(Map.class, String.class, Dic.class);
            // Jackson needs the map type built explicitly, because the generic arguments of
            // Map<String, Dic> are erased at runtime.
            map = ApiClient.getMapper().readValue(dicJson, mapType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    private void saveLocalDic(Map<String, Dic> map) {
        try {
            PrefsUtil.putString("dicJsonString",
                    ApiClient.getMapper().writeValueAsString(map));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }
}
