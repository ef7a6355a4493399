package com.brivitro.framework.zmas.window.core;

import com.brivitro.framework.zmas.window.annotation.ApiMeat;
import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;

import java.util.HashMap;
import java.util.Map;

/**
 * api存储仓库
 */
public class Warehouse {
    /**
     * api缓存map
     */
    public static HashMap<String, ApiMeat> apis = new HashMap<>();

    /**
     * 容器协议缓存map
     */
    public static Map<Object, ZMASWindowContainerProtocol> containerProtocolMap = new HashMap<>();

    /**
     * 根据key获取api bean对象
     */
    public static ApiMeat apiMeat(String key) {
        // Returns null for an unknown key; use hasApi to tell that apart from a null value.
        return apis.get(key);
    }

    /**
     * 获取容器协议对象
     *
     * @param object 容器对象
     * @return 容器协议对象
     */
    public static ZMASWindowContainerProtocol getContainerProtocol(Object object) {
        // Keys are matched with the container's equals and hashCode, and the map holds a strong
        // reference until removeContainer is called.
        return containerProtocolMap.get(object);
    }

    /**
     * 获取协议类型
     *
     * @param object 容器对象
     * @return 容器类型，未注册时为null
     */
    public static ZMASWindowType getProtocolType(Object object) {
        ZMASWindowContainerProtocol containerProtocol = containerProtocolMap.get(object);
        // An unregistered container and a registered null protocol both give null.
        return containerProtocol == null ? null : containerProtocol.getWindowType();
    }

    /**
     * 判断api是否存在
     *
     * @param key key
     * @return 是否存在api
     */
    public static boolean hasApi(String key) {
        return apis.containsKey(key);
    }

    /**
     * 容器对象是否为某种类型
     *
     * @param object 容器对象
     * @param type   容器类型
     * @return boolean
     */
    public static boolean isProtocolOfType(Object object, ZMASWindowType type) {
        // For an unregistered container this is true when type is null.
        return getProtocolType(object) == type;
    }

    /**
     * 存储容器协议
     *
     * @param object    object
     * @param protocol  protocol
     */
    public static void putContainer(Object object, ZMASWindowContainerProtocol protocol) {
        // Null containers are ignored. A null protocol is stored as given.
        if (object == null) {
            return;
        }
        containerProtocolMap.put(object, protocol);
    }

    /**
     * 移除容器协议
     *
     * @param object 容器对象
     */
    public static void removeContainer(Object object) {
        if (object == null) {
            return;
        }
        containerProtocolMap.remove(object);
    }
}
