/*
 * Shows POI results from the map service and lets the user narrow them with extra text. onAttach
 * reads the keyword from the arguments, and init loads the service and runs the first search.
 * Every later search or refresh passes this fragment as the listener. onLoadFinish and onLoadFail
 * stop the refresh spinners and maintain the shared items list, which is reset on a first page and
 * appended to on later pages. Typing only restyles the controls; a search runs only when the
 * button is tapped.
 */
package com.evnedor.wxhn.gaodemap.poilist.gaode;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.services.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;

import com.evnedor.wxhn.gaodemap.R;
import com.evnedor.wxhn.gaodemap.databinding.FragmentPoiListBinding;
import com.evnedor.wxhn.gaodemap.poilist.recyclerview.PoiListRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GaodelPoiListFragment extends BaseMvpFragment implements IBaseModelListener<List<BaseViewModel>> {
    /**
     * Argument key filled by the hosting activity; it is read in onAttach and again whenever the
     * search is refined or reset.
     */
    public static final String SEARCH_KEYWORD_KEY = "search_keyword";
    public IGaodeMapService mapService;
    public PoiListRecyclerViewAdapter adapter;
    public FragmentPoiListBinding binding;
    /**
     * Accumulates every loaded page; the same list is handed to the adapter each time.
     */
    public List<BaseViewModel> items = new ArrayList<>();
    /**
     * Current query; refresh and retry resend the last value assigned here.
     */
    public String keyword;
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            if(s.length()>0) {
                binding.clearView.setVisibility(View.VISIBLE);
                binding.searchTv.setBackgroundResource(R.drawable.search_tv_bg_red);
                binding.searchTv.setTextColor(mContext.getColor(R.color.white));
            }else {
                binding.searchTv.setBackgroundResource(R.drawable.search_tv_bg_normal);
                binding.searchTv.setTextColor(Color.parseColor("#999999"));
                binding.clearView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public boolean isUserDataBinding() {
        return true;
    }

    @Override
    public View getDataBindingView(ViewGroup container) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poi_list,
                container, false);

        adapter = new PoiListRecyclerViewAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initTips(binding.refreshLayout, () -> {
            mapService.searchPoi(keyword, this);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mapService.loadMore();
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mapService.searchPoi(keyword, GaodelPoiListFragment.this);
            }
        });

        //搜索按钮
        binding.searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored. Otherwise the typed text is appended to the original
                // argument, not to the current keyword, so argument "parking" plus typed "north"
                // gives "parking north" even after earlier refinements.
                if(!TextUtils.isEmpty(binding.searchEt.getText())) {
                    keyword = getArguments().getString(SEARCH_KEYWORD_KEY)+ " "+binding.searchEt.getText();
                    mapService.searchPoi(keyword, GaodelPoiListFragment.this);
                    KeyboardUtil.hideKeyboard(getActivity());
                }
            }
        });
        binding.searchEt.addTextChangedListener(textWatcher);
        binding.clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchEt.setText("");
                // Restores the bare argument keyword and searches again; setText("") also fires
                // the watcher, which resets the button style.
                keyword = getArguments().getString(SEARCH_KEYWORD_KEY);
                mapService.searchPoi(keyword, GaodelPoiListFragment.this);
            }
        });
        return binding.getRoot();
    }

    @Override
    public int setContentView() {
        // No layout id is needed, because isUserDataBinding returns true and the view comes from
        // getDataBindingView.
        return 0;
    }

    @Override
    public void init() {
        // mapService is assigned only here, and the listeners set up in getDataBindingView call
        // it, so they rely on init having run.
        mapService = VocServiceLoader.load(IGaodeMapService.class);
        mapService.searchPoi(keyword, this);
        showLoading(true);
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> model, List<BaseViewModel> loadItems, PagingResult... result) {
        // Load-more is enabled once any result arrives, and both spinners stop whatever page this
        // was.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Only result[0] is read; a first page clears old items before anything is added.
        if (result[0].isFirstPage) {
            items.clear();
        }

        if (result[0].isEmpty) {
            // An empty first page shows the empty view, while an empty later page shows only a
            // toast and leaves the loaded items on screen.
            if (result[0].isFirstPage) {
                showEmpty();
            } else {
                MyToast.INSTANCE.show(getContext(),"没有更多了");
            }
        } else {
            items.addAll(loadItems);
            adapter.setItems(items);
            hideEmpty();
            hideError();
            hideLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is dereferenced, so the arguments must be set; the value read here is
        // what init and refresh send.
        keyword = getArguments().getString(SEARCH_KEYWORD_KEY);
    }

    @Override
    public void onLoadFail(MvvmBaseModel model, VocBaseResponse errorResponse, PagingResult... result) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Only a failed first page swaps in the error view; a failed later page keeps the list and
        // shows the server message when there is one.
        if (result[0].isFirstPage)
            showError(true);
        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
            Toast.makeText(getContext(), errorResponse.message, Toast.LENGTH_SHORT).show();
        }
    }

}
