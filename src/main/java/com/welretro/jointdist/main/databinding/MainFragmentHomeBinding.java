/*
 * Gives typed access to every view with an id on the home dashboard: the swipe-refresh root, the
 * search and scan area, the two notice icons, the banner, three count tiles and two button lists.
 * It holds no bound variables, so nothing here updates from data and any content change is made on
 * the views themselves. Only inflate is offered, through the library's internal inflate with no
 * binding component; the concrete subclass fills the fields in constructor order.
 */
package com.welretro.jointdist.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.jointdist.main.R;
import com.youth.banner.Banner;

/**
 * Binding of main_fragment_home, the home dashboard.
 */
public abstract class MainFragmentHomeBinding extends ViewDataBinding {
    /**
     * The layout's root; the subclass reads it from slot 0 and clears its tag after mapping.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final View searchBgView;
    @NonNull
    public final ImageView rightScanQiv;
    @NonNull
    public final AppCompatImageView noticeAiv;
    @NonNull
    public final AppCompatImageView haveNoticeAiv;
    @NonNull
    public final Banner banner;
    /**
     * Three tiles, each a container followed by its count text, in adjacent slots 6 and 7, 8 and
     * 9, 10 and 11.
     */
    @NonNull
    public final LinearLayout linLayoutCome;
    @NonNull
    public final TextView tvComeCount;
    @NonNull
    public final LinearLayout linLayoutDispatch;
    @NonNull
    public final TextView tvDispatchCount;
    @NonNull
    public final LinearLayout linLayoutSigned;
    @NonNull
    public final TextView tvSignedCount;
    /**
     * Two separate lists in slots 12 and 13; each needs its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView homeButtonRv;
    @NonNull
    public final RecyclerView homeButtonTwoRv;

    /**
     * The subclass passes 0 for _localFieldCount because no observable fields are watched, then
     * the views in slot order 0 to 13.
     */
    protected MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayout swipeRefreshLayout, View searchBgView, ImageView rightScanQiv,
            AppCompatImageView noticeAiv, AppCompatImageView haveNoticeAiv, Banner banner,
            LinearLayout linLayoutCome, TextView tvComeCount, LinearLayout linLayoutDispatch,
            TextView tvDispatchCount, LinearLayout linLayoutSigned, TextView tvSignedCount,
            RecyclerView homeButtonRv, RecyclerView homeButtonTwoRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchBgView = searchBgView;
        this.rightScanQiv = rightScanQiv;
        this.noticeAiv = noticeAiv;
        this.haveNoticeAiv = haveNoticeAiv;
        this.banner = banner;
        this.linLayoutCome = linLayoutCome;
        this.tvComeCount = tvComeCount;
        this.linLayoutDispatch = linLayoutDispatch;
        this.tvDispatchCount = tvDispatchCount;
        this.linLayoutSigned = linLayoutSigned;
        this.tvSignedCount = tvSignedCount;
        this.homeButtonRv = homeButtonRv;
        this.homeButtonTwoRv = homeButtonTwoRv;
    }

    @NonNull
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // There is no other inflate or bind overload: pass null and false for a detached view, or
        // a parent to attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, null);
    }
}
