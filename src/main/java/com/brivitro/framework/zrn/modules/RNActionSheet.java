/*
 * Exposes a show method to JavaScript that opens a native action sheet over the current activity.
 * The params map supplies a title and an actions array. createItems turns that array into
 * ActionSheet.Item objects by writing it to JSON and parsing it back with Gson. The tapped item's
 * title and index go back through the JavaScript callback.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.framework.zrn.widget.ActionSheet;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: ActionSheet
 */
@NBSInstrumented
public class RNActionSheet extends LegoRNJavaModule {

  public RNActionSheet(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return ModuleNameConstants.ACTION_SHEET;
  }

  /**
   * Round-trips the bridge array through JSON so Gson can map each entry's fields onto
   * ActionSheet.Item. A null array or malformed JSON gives an empty list rather than null, so the
   * result can go straight to setActions.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public List<ActionSheet.Item> createItems(@Nullable ReadableArray itemsArray) {
    List<ActionSheet.Item> result = null;
    try {
      if (null != itemsArray) {
        String src = ReadableMapUtil.toJson(itemsArray);
        Type listType = new TypeToken<ArrayList<ActionSheet.Item>>() {}.getType();
        result = (List<ActionSheet.Item>) NBSGsonInstrumentation.fromJson(new Gson(), src, listType);
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return null == result ? (new ArrayList<ActionSheet.Item>()) : result;
  }

  @ReactMethod
  public void show(@Nullable ReadableMap params, final Callback callback) {
    LRNLog.d("RNActionSheet, show params=" + ReadableMapUtil.toJson(params));
    // With no activity there is nothing to attach the sheet to. In both early returns the callback
    // is never invoked.
    if (getCurrentActivity() == null || params == null) {
      return;
    }
    String title = params.getString("title");
    ReadableArray itemsArray = params.getArray("actions");
    List<ActionSheet.Item> actions = createItems(itemsArray);

    new ActionSheet(getCurrentActivity())
        .setTitle(title)
        .setActions(actions)
        .setOnActionClickListener(
            new ActionSheet.OnActionClickListener() {
              // Sends the title and buttonIndex the sheet reports for the tap, as a map. A null
              // callback just drops the click.
              @Override
              public void onClick(String title, int buttonIndex) {
                if (callback != null) {
                  WritableMap writableMap = Arguments.createMap();
                  writableMap.putString("title", title);
                  writableMap.putInt("buttonIndex", buttonIndex);
                  callback.invoke(writableMap);
                }
              }
            })
        .show();
  }

}
