/*
 * Exposes navigation-bar and page-stack operations to window requests under the name ZMNavigator.
 * Bar operations look up the NavigationListener registered for the request's context and act only
 * when one exists. Stack operations (dismiss, removeFrontPage, popToRoot) go to the
 * ZMASNavigationManager singleton instead. Methods marked as events do not answer their callback
 * directly; they hand it, wrapped, to the listener. The public static notify methods then turn
 * button events into replies: a ZMASNavigatorResult with buttonIndex for multi-button bars, a null
 * result otherwise. Setters, close, hidden and dismiss reply with null as soon as they have run.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;
import android.graphics.Color;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.navigation.ZMASNavigationManager;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.request.ZMASNavigatorBean;
import com.brivitro.framework.zmas.window.api.response.ZMASNavigatorResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * 导航类
 */
@ZMASWindowApi(name = "ZMNavigator")
public class ZMASNavigator {

    /**
     * The index is passed through unchanged as buttonIndex, so its base is whatever the caller of
     * the notify method uses. The item is not included in the reply.
     */
    private static void leftButtonsClicked(ZMASWindowApiCallBack apiCallBack, int index, ActionStyle item) {
        ZMASNavigatorResult result = new ZMASNavigatorResult();
        result.buttonIndex = index;
        apiCallBack.onCall(result);
    }

    /**
     * Single-button events carry no data, so the reply is just a null acknowledgement. The other
     * done helpers below work the same way.
     */
    private static void leftButtonDone(ZMASWindowApiCallBack apiCallBack) {
        apiCallBack.onCall(null);
    }

    private static void rightButtonsClicked(ZMASWindowApiCallBack apiCallBack, int index, ActionStyle item) {
        ZMASNavigatorResult result = new ZMASNavigatorResult();
        result.buttonIndex = index;
        apiCallBack.onCall(result);
    }

    private static void rightButtonDone(ZMASWindowApiCallBack apiCallBack) {
        apiCallBack.onCall(null);
    }

    private static void addRightButtonDone(ZMASWindowApiCallBack apiCallBack) {
        apiCallBack.onCall(null);
    }

    private static void addLeftButtonDone(ZMASWindowApiCallBack apiCallBack) {
        apiCallBack.onCall(null);
    }

    @ZMASWindowMethod(event = true, name = "addLeftButton")
    public void addLeftButton(ZMASWindowRequest<ZMASNavigatorBean.AddLeftButton> request, ZMASWindowApiCallBack<Object> callBack) {
        // The listener is looked up per context. When none is registered, this event method
        // neither adds the button nor calls callBack, so the caller gets no reply.
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            // Image URL, size and text are all copied across, and the listener decides which of
            // them it shows.
            ActionStyle item = new ActionStyle();
            item.url = request.getParams().imageUrl;
            item.width = request.getParams().imageW;
            item.height = request.getParams().imageH;
            item.text = request.getParams().text;
            // The callback is stored inside the wrapper instead of being called here, so the reply
            // for this request comes only when the listener reports back.
            navigationListener.addLeftButton(item, new LeftActionCallback(callBack, 2));
        }
    }

    @ZMASWindowMethod(event = true, name = "addRightButton")
    public void addRightButton(ZMASWindowRequest<ZMASNavigatorBean.AddRightButton> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            ActionStyle item = new ActionStyle();
            item.url = request.getParams().imageUrl;
            item.width = request.getParams().imageW;
            item.height = request.getParams().imageH;
            item.text = request.getParams().text;
            // Mirrors addLeftButton for the right side, using the right-side wrapper.
            navigationListener.addRightButton(item, new RightActionCallback(callBack, 2));
        }
    }

    @ZMASWindowMethod(name = "setBackgroundColor")
    public void backgroundColor(ZMASWindowRequest<ZMASNavigatorBean.BackgroundColor> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            // Color.parseColor throws on a null or unrecognized string, for example "#12". The
            // catch keeps the bar color unchanged and still lets the null reply below go out,
            // while "#FF0000" or "red" parse normally.
            try {
                navigationListener.setBackgroundColor(Color.parseColor(request.getParams().color));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // The reply is sent whether or not a listener existed or the color parsed, so success here
        // does not confirm that anything changed.
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "close")
    public void closeActivity(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            navigationListener.onClose();
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "dismiss")
    public void dismissActivity(ZMASWindowRequest<ZMASNavigatorBean.DisMiss> request, ZMASWindowApiCallBack<Object> callBack) {
        // Handled by the navigation manager rather than the listener, so this works even on a page
        // with no bar listener.
        ZMASNavigationManager.getInstance().finish(request.getParams().numbers);
        callBack.onCall(null);
    }

    @ZMASWindowMethod(event = true, name = "setLeftButton")
    public void leftButton(ZMASWindowRequest<ZMASNavigatorBean.LeftButton> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            ActionStyle item = new ActionStyle();
            item.url = request.getParams().imageUrl;
            item.width = request.getParams().imageW;
            item.height = request.getParams().imageH;
            item.text = request.getParams().text;
            // Reuses the setButton wrapper. The same wrapper type is used for the right side with
            // a different integer.
            navigationListener.setLeftButton(item, new SetButtonCallback(callBack, 2));
        }
    }

    @ZMASWindowMethod(event = true, name = "setLeftButtons")
    public void leftButtons(ZMASWindowRequest<ZMASNavigatorBean.LeftButtons> request, ZMASWindowApiCallBack<ZMASNavigatorResult> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            // A null datas array turns into an empty array, so the listener always gets an array.
            // Three entries become three ActionStyle objects in the same order, so position i in
            // the bar matches datas[i].
            ZMASNavigatorBean.ButtonInfo[] iconItems = request.getParams().datas;
            ActionStyle[] items = new ActionStyle[0];
            if (iconItems != null) {
                items = new ActionStyle[iconItems.length];
                for (int i = 0; i < iconItems.length; i++) {
                    ZMASNavigatorBean.ButtonInfo iconItem = iconItems[i];
                    ActionStyle item = new ActionStyle();
                    item.url = iconItem.imageUrl;
                    item.width = iconItem.imageW;
                    item.height = iconItem.imageH;
                    item.text = iconItem.text;
                    items[i] = item;
                }
            }
            // The multi-button wrapper lets a tap come back through notifyLeftButtonsClicked with
            // the tapped button's index.
            navigationListener.setLeftButtons(items, new LeftActionCallback(callBack, 1));
        }
    }

    @ZMASWindowMethod(name = "hidden")
    public void navigatorHidden(ZMASWindowRequest<ZMASNavigatorBean.Hidden> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            navigationListener.onHidden(request.getParams().hidden);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "removeFrontPage")
    public void removePage(ZMASWindowRequest<ZMASNavigatorBean.RemoveFrontPage> request, ZMASWindowApiCallBack<Object> callBack) {
        // The current Activity is passed so the manager can count pages relative to it. The cast
        // fails for a non-Activity context.
        ZMASNavigationManager.getInstance().finish((Activity) request.getContext(), request.getParams().numbers);
    }

    @ZMASWindowMethod(event = true, name = "setRightButton")
    public void rightButton(ZMASWindowRequest<ZMASNavigatorBean.RightButton> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            ActionStyle item = new ActionStyle();
            item.url = request.getParams().imageUrl;
            item.width = request.getParams().imageW;
            item.height = request.getParams().imageH;
            item.text = request.getParams().text;
            navigationListener.setRightButton(item, new SetButtonCallback(callBack, 1));
        }
    }

    @ZMASWindowMethod(event = true, name = "setRightButtons")
    public void rightButtons(ZMASWindowRequest<ZMASNavigatorBean.RightButtons> request, ZMASWindowApiCallBack<ZMASNavigatorResult> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            // Same null handling and ordering as setLeftButtons, mirrored for the right side.
            ZMASNavigatorBean.ButtonInfo[] iconItems = request.getParams().datas;
            ActionStyle[] items = new ActionStyle[0];
            if (iconItems != null) {
                items = new ActionStyle[iconItems.length];
                for (int i = 0; i < iconItems.length; i++) {
                    ZMASNavigatorBean.ButtonInfo iconItem = iconItems[i];
                    ActionStyle item = new ActionStyle();
                    item.url = iconItem.imageUrl;
                    item.width = iconItem.imageW;
                    item.height = iconItem.imageH;
                    item.text = iconItem.text;
                    items[i] = item;
                }
            }
            navigationListener.setRightButtons(items, new RightActionCallback(callBack, 1));
        }
    }

    @ZMASWindowMethod(name = "setDisablePanGR")
    public void setDisablePanGR(ZMASWindowRequest<ZMASNavigatorBean.PanGR> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            navigationListener.setDisablePanGR(request.getParams().disablePanGR);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "setTitle")
    public void setNavigatorTitle(ZMASWindowRequest<ZMASNavigatorBean.Title> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            navigationListener.setTitle(request.getParams().title);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "setTitleColor")
    public void titleColor(ZMASWindowRequest<ZMASNavigatorBean.TitleColor> request, ZMASWindowApiCallBack<Object> callBack) {
        NavigationListener navigationListener = ZMASWindowApiManager.getInstance().getNavigationListener(request.getContext());
        if (navigationListener != null) {
            try {
                // Same parse-and-catch rule as setBackgroundColor: a bad color string leaves the
                // title color unchanged but still gets a null reply.
                navigationListener.setTitleColor(Color.parseColor(request.getParams().color));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "popToRoot")
    public void toMain(ZMASWindowRequest<ZMASNavigatorBean.PopToRoot> request, ZMASWindowApiCallBack<Object> callBack) {
        // Goes through the navigation manager, so it does not depend on a bar listener for this
        // context.
        ZMASNavigationManager.getInstance().toMain();
    }

    /**
     * The notify methods are the public way into the private reply helpers, and each one forwards
     * its arguments unchanged.
     */
    public static void notifyRightButtonClicked(ZMASWindowApiCallBack apiCallBack) {
        rightButtonDone(apiCallBack);
    }

    /**
     * Sends a ZMASNavigatorResult whose buttonIndex is the given index. The ActionStyle argument
     * is accepted but not sent back.
     */
    public static void notifyRightButtonsClicked(ZMASWindowApiCallBack apiCallBack, int index, ActionStyle item) {
        rightButtonsClicked(apiCallBack, index, item);
    }

    public static void notifyAddRightButtonDone(ZMASWindowApiCallBack apiCallBack) {
        addRightButtonDone(apiCallBack);
    }

    /**
     * Left-side counterpart of notifyRightButtonsClicked, with the same reply shape.
     */
    public static void notifyLeftButtonsClicked(ZMASWindowApiCallBack apiCallBack, int index, ActionStyle item) {
        leftButtonsClicked(apiCallBack, index, item);
    }

    public static void notifyLeftButtonClicked(ZMASWindowApiCallBack apiCallBack) {
        leftButtonDone(apiCallBack);
    }

    public static void notifyAddLeftButtonDone(ZMASWindowApiCallBack apiCallBack) {
        addLeftButtonDone(apiCallBack);
    }
}
