/*
 * A merge of two requests, each result arriving wrapped in a MergeResponse of its type.
 */
package com.brivitro.framework.network.callback;

import com.brivitro.framework.network.response.MergeResponse;

public abstract class MergeCallBack2<T1, T2> extends MergeCallBack {

    public abstract void onResponse(MergeResponse<T1> response1, MergeResponse<T2> response2);
}
