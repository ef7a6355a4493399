/*
 * React Native view manager that shows a web page by placing a WebFragment inside an inflated
 * layout that also holds a loading view and an error view. setSource creates a fragment and
 * records it for the view, then posts a task. That task attaches a page listener and puts the
 * fragment into the layout's webContainer through the activity's support FragmentManager. When the
 * page reports a status, the listener marks the view as loaded, hides the loading view, shows or
 * hides the error view, and lays the view out again. onDropViewInstance clears the per-view state
 * and removes the fragment, and the only command that acts is reload.
 */
package com.brivitro.framework.zrn.components.brick;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import callback.WebPageListener;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.components.LegoRNViewManager;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 封装webview
 */
public class ZRNWebView extends LegoRNViewManager<View> {

    // Per-view state: the fragment of each view and the views whose page has reported a status.
    private final Map<View, WebFragment> webFragments = new HashMap<>();
    private final Set<View> loadedViews = new HashSet<>();

    /**
     * Removing the view from both collections keeps them from holding dropped views.
     * commitAllowingStateLoss lets the fragment be removed even after the activity has saved its
     * state.
     */
    @Override
    public void onDropViewInstance(@NonNull View view) {
        super.onDropViewInstance(view);
        loadedViews.remove(view);
        WebFragment fragment = webFragments.remove(view);
        if (fragment != null && fragment.isAdded()) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    @NonNull
    public String getName() {
        return "ZWebView";
    }

    @Override
    @NonNull
    public View createViewInstance(@NonNull ThemedReactContext reactContext) {
        // The layout is inflated without a parent and supplies the webContainer, zrnWebLoading and
        // zrnWebLoadError children that are looked up by id below.
        return LayoutInflater.from(reactContext).inflate(R.layout.zrn_webview_layout, null);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // receiveCommand gets these ids as strings, e.g. "reload" maps to 2 and arrives as "2".
        Map<String, Integer> command = new HashMap<>();
        command.put("goBack", 0);
        command.put("goToHome", 1);
        command.put("reload", 2);
        return command;
    }

    @Override
    public void receiveCommand(@NonNull View view, String commandId, @Nullable ReadableArray args) {
        Log.d("zrnwebview", commandId);
        switch (commandId) {
            // The goBack and goToHome cases do nothing beyond the log line above.
            case "0"://返回

                break;
            case "1"://主页

                break;
            case "2"://刷新
                WebFragment fragment = webFragments.get(view);
                // Reload happens only after the fragment's bridgeWebView and its webView exist;
                // before that the command is silently ignored.
                if (fragment != null && fragment.bridgeWebView != null && fragment.bridgeWebView.webView != null) {
                    fragment.bridgeWebView.webView.reload();
                }

                break;
            default:
                break;
        }
    }

    @ReactProp(name = "needLanuchLoading")
    public void setLoadingVisibility(View view, boolean visible) {
        // Once the page has reported a status, later values of this prop are ignored, so the
        // loading view cannot reappear over a loaded page.
        if (loadedViews.contains(view)) {
            return;
        }
        View loadingView = view.findViewById(R.id.zrnWebLoading);
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @ReactProp(name = "source")
    public void setSource(View webViewView, @Nullable ReadableMap map) {

        // Each new source replaces the previous fragment and clears the view's loaded mark, so the
        // loading prop takes effect again until the new page reports.
        WebFragment webFragment = new WebFragment();
        // Putting the new fragment replaces any older entry for the view, which makes the posted
        // task of an older source skip itself.
        webFragments.put(webViewView, webFragment);

        loadedViews.remove(webViewView);

        Context context = webViewView.getContext();

        if (context instanceof ThemedReactContext) {
            ThemedReactContext themedContext = (ThemedReactContext) context;

            Activity activity = themedContext.getCurrentActivity();

            // The new fragment is already recorded at this point, but with a destroyed activity
            // nothing is shown or committed.
            if (checkActivityDestroyed(activity)) {
                return;
            }

            // The fragment needs a support FragmentManager, so a null map or a non-AppCompat
            // activity shows the error view instead of loading.
            if (map == null || !(activity instanceof AppCompatActivity)) {
                View loadingView = webViewView.findViewById(R.id.zrnWebLoading);
                loadingView.setVisibility(View.GONE);
                View errorView = webViewView.findViewById(R.id.zrnWebLoadError);
                errorView.setVisibility(View.VISIBLE);
                return;
            }

            String url = ReadableMapUtil.getString(map, "url");
            String downloadUrl = ReadableMapUtil.getString(map, "downloadURL");

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // A non-empty downloadURL is URL-encoded as UTF-8, e.g. "a b?x=1" becomes
            // "a+b%3Fx%3D1"; an empty value is stored unchanged.
            if (!TextUtils.isEmpty(downloadUrl)) {
                try {
                    downloadUrl = URLEncoder.encode(downloadUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the unencoded value is what gets stored.
                    e.getMessage();
                }
            }
            bundle.putString("downloadUrl", downloadUrl);

            // The fragment setup runs later from the view's message queue, so the identity check
            // inside guards against the view changing meanwhile.
            webViewView.post(new Runnable() {
                @Override
                public void run() {
                    // Skip if the view was dropped or given a newer source since this was posted.
                    if (webFragments.get(webViewView) != webFragment) {
                        return;
                    }
                    // The listener is installed before the transaction is committed, so it is in
                    // place before the fragment can report page events.
                    webFragment.pageLoadListener = new WebPageListener() {
                        @Override
                        public void onProgressChanged(int i) {

                        }

                        @Override
                        public void onPageStatusChanged(boolean b) {
                            //页面加载，是否成功
                            loadedViews.add(webViewView);
                            View loadingView = webViewView.findViewById(R.id.zrnWebLoading);
                            loadingView.setVisibility(View.GONE);
                            View errorView = webViewView.findViewById(R.id.zrnWebLoadError);
                            // A true status hides the error view and a false one shows it; the
                            // loading view is hidden in both cases.
                            errorView.setVisibility(b ? View.GONE : View.VISIBLE);
                            int width = webViewView.getWidth();
                            int height = webViewView.getHeight();
                            // The view is measured and laid out again at its current size and
                            // position, so that children whose visibility just changed get sized
                            // and placed.
                            webViewView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

                            webViewView.layout(webViewView.getLeft(), webViewView.getTop(), webViewView.getRight(), webViewView.getBottom());
                        }

                        @Override
                        public void onPageTitleChanged(String s) {

                        }

                        @Override
                        public void onPageListChanged(boolean b) {

                        }

                        @Override
                        public void onPageLoadError(int i, String s) {

                        }

                        @Override
                        public void onPageTitleColorChanged(int i) {

                        }

                        @Override
                        public void onPageTitleBackgroundColorChanged(int i) {

                        }
                    };

                    // The bundle carrying url and downloadUrl is attached just before the fragment
                    // replaces whatever is in webContainer.
                    webFragment.setArguments(bundle);

                    ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.webContainer, webFragment).commitAllowingStateLoss();
                }
            });
        } else {
            // A context that is not a ThemedReactContext gives no activity to add a fragment to,
            // so only the error view is shown.
            View loadingView = webViewView.findViewById(R.id.zrnWebLoading);
            loadingView.setVisibility(View.GONE);
            View errorView = webViewView.findViewById(R.id.zrnWebLoadError);
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
