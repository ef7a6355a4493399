package com.welretro.jointdist.search.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ProblemLogisticsTrackItemClickListener
    implements BaseQuickAdapter.OnItemChildClickListener {
  /**
   * Stateless, so a single shared instance can serve every adapter.
   */
  public static final ProblemLogisticsTrackItemClickListener INSTANCE =
      new ProblemLogisticsTrackItemClickListener();

  @Override
  public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
    // The clicked child's id is read, but no child view is handled.
    view.getId();
  }
}
