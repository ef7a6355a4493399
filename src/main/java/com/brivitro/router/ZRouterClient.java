/*
 * Carries the per-navigation options that ZRouterManager.open reads: extra params, a launch
 * context, activity options, two-element {enter, exit} animation pairs, callback method names, a
 * RouterCallback, two global-hook switches, an extra Bundle and an optional request code.
 * Instances are made only through the nested Builder, whose build hands itself to the private
 * constructor to copy each field. There are no setters, so a client keeps the references it was
 * built with. Builder.client seeds a new builder from an existing client, so a variant can be made
 * by overriding a few fields.
 */
package com.brivitro.router;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.Map;

@Keep
public class ZRouterClient {

    public static class Builder {

        private Context context;
        private Map params;
        private ActivityOptions options;
        private int[] transitionAnim;
        private int[] encoreAnim;
        /**
         * Defaults to an empty array rather than null, so a client built without activityCallBack
         * still passes an empty name list; an explicit null given to activityCallBack is stored as
         * null, which ZRouterManager.openActivity skips.
         */
        private String[] activityCallBackMethods = new String[0];
        private RouterCallback routerCallback;
        /**
         * Both global hooks default to on, matching ZRouterManager.open, which also runs global
         * intercepts and the global not-found listener when the client is null.
         */
        private boolean globalIntercept = true;
        private boolean globalFoundListener = true;
        private Bundle dataBundle;
        /**
         * Boxed so that null means no request code; only a non-null value with an Activity context
         * makes openActivity use startActivityForResult.
         */
        private Integer requestCode;

        public Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public ZRouterClient build() {
            return new ZRouterClient(this);
        }

        public Builder activityCallBack(String... methodNames) {
            this.activityCallBackMethods = methodNames;
            return this;
        }

        /**
         * Copies every field of the given client, sharing its map, arrays, bundle and callback
         * objects rather than duplicating them; a null client leaves the builder unchanged, and
         * setters called afterwards override the copied values.
         */
        public Builder client(ZRouterClient router) {
            if (router != null) {
                context = router.context;
                params = router.getParams();
                options = router.getOptions();
                transitionAnim = router.getTransitionAnim();
                encoreAnim = router.getEncoreAnim();
                activityCallBackMethods = router.getActivityCallBackMethods();
                routerCallback = router.getRouterCallback();
                globalIntercept = router.isGlobalIntercept();
                globalFoundListener = router.isGlobalFoundListener();
                dataBundle = router.getDataBundle();
                requestCode = router.requestCode;
            }
            return this;
        }

        public Builder dataBundle(Bundle bundle) {
            this.dataBundle = bundle;
            return this;
        }

        public Builder enableGlobalFoundListener(boolean flag) {
            this.globalFoundListener = flag;
            return this;
        }

        public Builder enableGlobalIntercept(boolean flag) {
            this.globalIntercept = flag;
            return this;
        }

        /**
         * Stored as {enter, exit}; openActivity forwards this pair to the started activity as the
         * _ENCORE_ANIM extra unless a URL flag replaces it.
         */
        public Builder encoreAnim(int enter, int exit) {
            this.encoreAnim = new int[]{enter, exit};
            return this;
        }

        @TargetApi(21)
        public Builder options(ActivityOptions options) {
            this.options = options;
            return this;
        }

        public Builder params(Map params) {
            this.params = params;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder routerCallback(RouterCallback routerCallback) {
            this.routerCallback = routerCallback;
            return this;
        }

        /**
         * Stored as {enter, exit}; openActivity applies it with overridePendingTransition right
         * after starting, and only when the launching context is an Activity.
         */
        public Builder transitionAnim(int enter, int exit) {
            this.transitionAnim = new int[]{enter, exit};
            return this;
        }
    }

    private Context context;
    private Map<String, Object> params;
    private ActivityOptions options;
    private int[] transitionAnim;
    private int[] encoreAnim;
    private String[] activityCallBackMethods;
    private RouterCallback routerCallback;
    private boolean globalIntercept;
    private boolean globalFoundListener;
    private Bundle dataBundle;
    private Integer requestCode;

    private ZRouterClient(Builder builder) {
        this.context = builder.context;
        this.params = builder.params;
        this.options = builder.options;
        this.transitionAnim = builder.transitionAnim;
        this.encoreAnim = builder.encoreAnim;
        this.activityCallBackMethods = builder.activityCallBackMethods;
        this.routerCallback = builder.routerCallback;
        this.globalIntercept = builder.globalIntercept;
        this.globalFoundListener = builder.globalFoundListener;
        this.dataBundle = builder.dataBundle;
        this.requestCode = builder.requestCode;
    }

    public String[] getActivityCallBackMethods() {
        return activityCallBackMethods;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getDataBundle() {
        return dataBundle;
    }

    public int[] getEncoreAnim() {
        return encoreAnim;
    }

    public ActivityOptions getOptions() {
        return options;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public RouterCallback getRouterCallback() {
        return routerCallback;
    }

    public int[] getTransitionAnim() {
        return transitionAnim;
    }

    public boolean isGlobalIntercept() {
        return globalIntercept;
    }

    public boolean isGlobalFoundListener() {
        return globalFoundListener;
    }

    /**
     * Leaves out context, the global flags, dataBundle and requestCode; the arrays go through
     * Arrays.toString, which prints null for an unset pair.
     */
    @Override
    public String toString() {
        return "ZRouterClient{" +
                "params=" + params +
                ", options=" + options +
                ", transitionAnim=" + Arrays.toString(transitionAnim) +
                ", encoreAnim=" + Arrays.toString(encoreAnim) +
                ", activityCallBackMethods=" + Arrays.toString(activityCallBackMethods) +
                ", routerCallback=" + routerCallback +
                '}';
    }
}
