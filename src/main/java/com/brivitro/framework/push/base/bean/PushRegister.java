/*
 * Mutable register body with public fields set by the caller; unset fields stay null when sent.
 */
package com.brivitro.framework.push.base.bean;

import java.util.HashMap;
import java.util.List;

/** Body of the push server's register call. */
public class PushRegister {
    public String userId;
    public List<String> tags;
    public String pushBrand;
    public String pushRegId;
    public HashMap<String, String> brandRegId;
    public HashMap<String, Object> extraParams;
}
