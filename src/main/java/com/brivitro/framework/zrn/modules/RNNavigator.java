/*
 * Exposes title-bar and page-closing controls to React Native JavaScript. Each title-bar call
 * checks that the current activity implements ZRNTitleBarHelperOwner, builds ActionStyle objects
 * on the calling thread, and then changes the bar on the UI thread through the activity's
 * title-bar helper. Button taps come back to JavaScript as named events posted on
 * LegoReactEventBus through onClicked. The close methods hide the soft keyboard first and then let
 * ReactActivityManager finish one or more activities.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactEventBus;
import com.brivitro.framework.zrn.containers.ZRNTitleBarHelperOwner;
import com.brivitro.framework.zrn.react.ReactActivityManager;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppContext;

/**
 * description: 设置导航栏
 */
public class RNNavigator extends LegoRNJavaModule {
    /**
     * Event names posted when a title-bar button is tapped. The single-button setters send
     * leftBarButtonEvent or rightBarButtonEvent with null data. The list setters send
     * leftButtonsEvent or rightButtonsEvent with an "index" entry.
     */
    public static String leftBarButtonEvent = "leftBarButtonEvent";
    public static String leftButtonsEvent = "leftButtonsEvent";
    public static String rightBarButtonEvent = "rightBarButtonEvent";
    public static String rightButtonsEvent = "rightButtonsEvent";

    /**
     * The module name under which the JavaScript side finds these methods.
     */
    @NonNull
    @Override
    public String getName() {
        return "ZRNNavigator";
    }

    public RNNavigator(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Every tap handler funnels through here. It logs the event and posts it to the React context
     * that owns this module. The data is null for single buttons.
     */
    private void onClicked(@NonNull String eventName, WritableMap data) {
        LRNLog.d("RNNavigator, onClicked eventName=" + eventName + " data=" + ReadableMapUtil.toJson(data));
        LegoReactEventBus.getInstance().postEvent(getReactApplicationContext(), eventName, data);
    }

    /**
     * Hides the keyboard only when there is a current activity, but finishes through
     * ReactActivityManager in either case.
     */
    @ReactMethod
    public void close() {
        LRNLog.d("RNNavigator, close");
        if (getCurrentActivity() != null) {
            AppContext.hideKeyboard(getCurrentActivity());
        }
        ReactActivityManager.getInstance().finishActivity();
    }

    /**
     * The count goes to finishActivityWithCount unchanged. Zero or negative values are not checked
     * here.
     */
    @ReactMethod
    public void closeWithPageNumber(int count) {
        LRNLog.d("RNNavigator, closeWithPageNumber count=" + count);
        if (getCurrentActivity() != null) {
            AppContext.hideKeyboard(getCurrentActivity());
        }
        ReactActivityManager.getInstance().finishActivityWithCount(count);
    }

    /**
     * Runs the same steps as close: hide the keyboard if an activity exists, then finish one
     * activity.
     */
    @ReactMethod
    public void dismiss() {
        LRNLog.d("RNNavigator, dismiss");
        if (getCurrentActivity() != null) {
            AppContext.hideKeyboard(getCurrentActivity());
        }
        ReactActivityManager.getInstance().finishActivity();
    }

    /**
     * The flag is inverted because showTitleBar takes "visible": hidden(true) calls
     * showTitleBar(false). A null activity fails the instanceof test, so nothing happens when no
     * owner activity is showing.
     */
    @ReactMethod
    public void hidden(boolean isHidden) {
        LRNLog.d("RNNavigator, hidden isHidden=" + isHidden);
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            // The change is posted to the UI thread because React methods are called on the
            // native-modules background thread, and views may only be touched from the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().showTitleBar(!isHidden);
                }
            });
        }
    }

    /**
     * Builds a text-only left button. A tap posts leftBarButtonEvent with no data.
     */
    @ReactMethod
    public void setLeftButton(String title) {
        LRNLog.d("RNNavigator, setLeftButton text=" + title);
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            final ActionStyle actionStyle = new ActionStyle();
            actionStyle.text = title;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().setLeftButton(actionStyle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            onClicked(leftBarButtonEvent, null);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds an image left button from "imageUrl", "width" and "height". Missing sizes default to
     * 0. Unlike the text version, it also calls setJsHandleBackPressed(true) on the activity
     * before the button is installed. A null map returns before any activity lookup.
     */
    @ReactMethod
    public void setLeftButtonWithParams(ReadableMap params) {
        LRNLog.d("RNNavigator, setLeftButtonWithParams params=" + ReadableMapUtil.toJson(params));
        if (params == null) {
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            final ActionStyle actionStyle = new ActionStyle();
            actionStyle.url = ReadableMapUtil.getString(params, "imageUrl");
            actionStyle.width = ReadableMapUtil.getInt(params, "width", 0);
            actionStyle.height = ReadableMapUtil.getInt(params, "height", 0);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).setJsHandleBackPressed(true);
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().setLeftButton(actionStyle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            onClicked(leftBarButtonEvent, null);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            });
        }
    }

    /**
     * Rebuilds the whole left button list from an array of maps. Entries that are not maps, are
     * null, or have neither "title" nor "imageUrl" are skipped. When an entry has both keys,
     * "title" wins and the image is ignored.
     */
    @ReactMethod
    public void setLeftButtons(ReadableArray params) {
        LRNLog.d("RNNavigator, setLeftButtons params=" + ReadableMapUtil.toJson(params));
        if (params == null) {
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            // Skipped entries shift positions. For [{title:"A"}, 5, {imageUrl:"u"}], two styles
            // are built and "u" sits at list position 1, not array index 2.
            final List<ActionStyle> actionStyles = new ArrayList<>();
            for (int i = 0; i < params.size(); i++) {
                if (params.getType(i) == ReadableType.Map) {
                    ReadableMap item = params.getMap(i);
                    if (item != null) {
                        if (item.hasKey("title")) {
                            ActionStyle actionStyle = new ActionStyle();
                            actionStyle.text = ReadableMapUtil.getString(item, "title");
                            actionStyles.add(actionStyle);
                        } else if (item.hasKey("imageUrl")) {
                            ActionStyle actionStyle = new ActionStyle();
                            actionStyle.url = ReadableMapUtil.getString(item, "imageUrl");
                            actionStyle.width = ReadableMapUtil.getInt(item, "width", 0);
                            actionStyle.height = ReadableMapUtil.getInt(item, "height", 0);
                            actionStyles.add(actionStyle);
                        }
                    }
                }
            }
            // The list is complete before this runnable is posted, so the UI thread only reads it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().setLeftButtons(actionStyles, new NavigationActionsOnClickListener() {

                        // Sends the position reported by the helper as "index" in a fresh map. No
                        // instrumentation wrapper is used here, unlike the single-button handlers.
                        @Override
                        public void onClick(int position, ActionStyle actionStyle) {
                            WritableMap data = Arguments.createMap();
                            data.putInt("index", position);
                            onClicked(leftButtonsEvent, data);
                        }
                    });
                }
            });
        }
    }

    /**
     * Right-hand counterpart of setLeftButton. A tap posts rightBarButtonEvent with no data.
     */
    @ReactMethod
    public void setRightButton(String title) {
        LRNLog.d("RNNavigator, setRightButton text=" + title);
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            final ActionStyle actionStyle = new ActionStyle();
            actionStyle.text = title;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().setRightButton(actionStyle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            onClicked(rightBarButtonEvent, null);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            });
        }
    }

    /**
     * Image right button with the same parsing as the left version (sizes default to 0), but it
     * does not call setJsHandleBackPressed.
     */
    @ReactMethod
    public void setRightButtonWithParams(ReadableMap params) {
        LRNLog.d("RNNavigator, setRightButtonWithParams params=" + ReadableMapUtil.toJson(params));
        if (params == null) {
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            final ActionStyle actionStyle = new ActionStyle();
            actionStyle.url = ReadableMapUtil.getString(params, "imageUrl");
            actionStyle.width = ReadableMapUtil.getInt(params, "width", 0);
            actionStyle.height = ReadableMapUtil.getInt(params, "height", 0);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().setRightButton(actionStyle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            onClicked(rightBarButtonEvent, null);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            });
        }
    }

    /**
     * Right-hand counterpart of setLeftButtons, with the same skipping rules and title-over-image
     * precedence. Taps post rightButtonsEvent with the index.
     */
    @ReactMethod
    public void setRightButtons(ReadableArray params) {
        LRNLog.d("RNNavigator, setRightButtons params=" + ReadableMapUtil.toJson(params));
        if (params == null) {
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            final List<ActionStyle> actionStyles = new ArrayList<>();
            for (int i = 0; i < params.size(); i++) {
                if (params.getType(i) == ReadableType.Map) {
                    ReadableMap item = params.getMap(i);
                    if (item != null) {
                        if (item.hasKey("title")) {
                            ActionStyle actionStyle = new ActionStyle();
                            actionStyle.text = ReadableMapUtil.getString(item, "title");
                            actionStyles.add(actionStyle);
                        } else if (item.hasKey("imageUrl")) {
                            ActionStyle actionStyle = new ActionStyle();
                            actionStyle.url = ReadableMapUtil.getString(item, "imageUrl");
                            actionStyle.width = ReadableMapUtil.getInt(item, "width", 0);
                            actionStyle.height = ReadableMapUtil.getInt(item, "height", 0);
                            actionStyles.add(actionStyle);
                        }
                    }
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().setRightButtons(actionStyles, new NavigationActionsOnClickListener() {

                        @Override
                        public void onClick(int position, ActionStyle actionStyle) {
                            WritableMap data = Arguments.createMap();
                            data.putInt("index", position);
                            onClicked(rightButtonsEvent, data);
                        }
                    });
                }
            });
        }
    }

    /**
     * Passes the title straight to the helper on the UI thread. Nothing happens when the current
     * activity is not a title-bar owner.
     */
    @ReactMethod
    public void setTitle(String title) {
        LRNLog.d("RNNavigator, setTitle title=" + title);
        Activity activity = getCurrentActivity();
        if (activity instanceof ZRNTitleBarHelperOwner) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ZRNTitleBarHelperOwner) activity).getTitleBarHelper().setTitle(title);
                }
            });
        }
    }

}
