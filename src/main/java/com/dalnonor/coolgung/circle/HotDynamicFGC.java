/*
 * Builds a view with two vertical lists, each backed by its own HotSubjectTalkAdp instance, with
 * the type set to "1" for one and "2" for the other. initData starts two hot-theme requests and
 * hands HttpUtils one callback per list. Each callback clears its list, adds the returned data
 * only when the code is "240", and then refreshes. Both requests and both callbacks go through one
 * shared HttpUtils instance.
 */
package com.dalnonor.coolgung.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.coolgung.R;
import com.dalnonor.coolgung.body.circle.CircleBigTalkCB;
import com.dalnonor.coolgung.body.circle.CircleHotTalkCB;
import com.dalnonor.coolgung.body.circle.CircleHotTalkDBJ;
import com.dalnonor.coolgung.circle.hottalk.HotSubjectTalkAdp;
import com.dalnonor.coolgung.utils.HttpUtils;

/**
 * 热门：热议话题（type 1，前九条加“更多”）与大家聊（type 2，前五条加“更多”）
 */
public class HotDynamicFGC extends Fragment {

    private View view;
    private RecyclerView hotRecyclerView, bigRecyclerView;
    private HotSubjectTalkAdp hotAdapter, bigAdapter;
    private HttpUtils hu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hot_dynamic_fgc, container, false);
        hotRecyclerView = view.findViewById(R.id.hotRecyclerView);
        bigRecyclerView = view.findViewById(R.id.bigRecyclerView);
        hotAdapter = new HotSubjectTalkAdp(getContext());
        // The two adapter instances differ only in this type value.
        hotAdapter.setType("1");
        bigAdapter = new HotSubjectTalkAdp(getContext());
        bigAdapter.setType("2");
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bigRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off on both lists, so they do not run their own nested scroll and
        // instead move with any scrolling parent.
        hotRecyclerView.setNestedScrollingEnabled(false);
        bigRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.setAdapter(hotAdapter);
        bigRecyclerView.setAdapter(bigAdapter);
        // Runs after both adapters exist, so the callbacks never reach a null adapter field.
        initData();
        return view;
    }

    private void initData() {
        // A new HttpUtils is created on each onCreateView and replaces the field.
        hu = new HttpUtils(getContext());
        // Requests type "1"; the callback set next fills hotAdapter.
        hu.okHttpGetHotTheme(getContext(), "1");
        hu.CircleHotTalkCallBack("240", new CircleHotTalkCB() {
            @Override
            public void send(String code, CircleHotTalkDBJ dbj) {
                // Clearing first means a code other than "240" leaves the list empty rather than
                // showing stale rows.
                hotAdapter.clearHotList();
                if ("240".equals(code)) {
                    // dbj is read only on code "240", so a null dbj sent with any other code is
                    // never dereferenced.
                    hotAdapter.addHotList(dbj.getData());
                }
                // Runs on both paths, so the view shows either the cleared list or the refilled
                // one.
                hotAdapter.notifyDataSetChanged();
            }
        });
        // Requests type "2"; the callback set next fills bigAdapter.
        hu.okHttpGetHotTheme(getContext(), "2");
        hu.CircleBigTalkCallBack("240", new CircleBigTalkCB() {
            @Override
            public void send(String code, CircleHotTalkDBJ dbj) {
                // This uses the big-list methods rather than the hot-list ones, even though both
                // adapters share one class and both callbacks receive CircleHotTalkDBJ.
                bigAdapter.clearBigList();
                if ("240".equals(code)) {
                    bigAdapter.addBigList(dbj.getData());
                }
                bigAdapter.notifyDataSetChanged();
            }
        });
    }
}
