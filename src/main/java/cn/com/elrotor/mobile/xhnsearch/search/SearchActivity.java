/*
 * Runs the search screen: the typed keyword is kept in a per-type history in SharedPreferences,
 * matched against channels stored on the device, and sent to one of three search models chosen by
 * searchType. Submitting by the Enter key, the search button or a history row calls search(),
 * which saves the history, filters channels and starts the pull-to-refresh, whose listener calls
 * doSearch(); load-more advances pageIndex and calls doSearch() again. Every reply goes to
 * networkObserver, which fills the shared results list and hands it to the adapter that the type
 * uses. pageIndex, isRefreshing and isLoadingMore are the shared state that decides how each reply
 * is applied. The ViewFlipper shows child 1 for history and child 2 for results and channels.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.services.IntentUtil;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.model.WenzhengSearchModel;
import cn.com.elrotor.mobile.xhnsearch.model.XWSearchModel;
import cn.com.elrotor.mobile.xhnsearch.model.XhnSearchModel;
import cn.com.elrotor.mobile.xhnsearch.search.channelview.ChannelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.datepop.DatePopupView;
import cn.com.elrotor.mobile.xhnsearch.search.datepop.DateSelectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own click listener for the buttons and the text box, as the history adapter's remove
 * callback and as the date popup's change callback.
 */
public class SearchActivity extends BaseSlideBackActivity implements View.OnClickListener,
		SearchHistoryAdapter.HistoryRemoveInterface, DatePopupView.ChangeDateType{
	/**
	 * Three search back ends; doSearch picks one by searchType, and only xhnSearchModel receives
	 * the date range from onDateChanged.
	 */
	public XhnSearchModel xhnSearchModel = new XhnSearchModel();
	public XWSearchModel xwSearchModel = new XWSearchModel();
	public WenzhengSearchModel wenzhengSearchModel = new WenzhengSearchModel();
	/**
	 * Created in setupRefreshLayout only when searchType is not 2, so for the zhengwu type it
	 * stays null and zhengWuAdapter is used instead.
	 */
	public SearchRvAdapter searchAdapter;
	public SearchChannelRecyclerViewAdapter channelAdapter;
	public DateSelectManager dateSelectManager;

	public RecyclerView searchRecyclerView;
	public RecyclerView channelRecyclerView;
	public SmartRefreshLayout refreshLayout;
	//新闻列表数据
	public List results = new ArrayList();
	// 页面控件
	public TextView dateTitleView,listAllView,channelsTextView, newsTextView;
	/**
	 * Child 1 holds the history list and child 2 the results and channel section; the rest of the
	 * class switches between them by index.
	 */
	public ViewFlipper viewFlipper; // 切换页面视图
	public ImageButton backButton;
	public TextView okButton; //搜索按钮
	public AutoCompleteTextView searchText;
	public ImageView deleteButton; // 输入框内删除按钮
	public View dateLayout;//日期选择整个布局
	// 历史记录
	public SharedPreferences historyPrefs;
	public SearchHistoryAdapter historyAdapter;
	public ListView historyListView;
	public View cleanHistoryView;
	public ImageView cleanHistoryButton;
	// 输入框搜索关键词
	public String keyword = "";
	// 搜索类型
	public int searchType = 0;
	/**
	 * In-memory copy of the stored history, newest first; reassigned from loadHistory and used to
	 * map history row clicks to keywords.
	 */
	public List<String> historyList = new ArrayList<String>();
	// 页面索引
	public int pageIndex = 0;
	/**
	 * Together with isRefreshing, records which kind of request is in flight, so networkObserver
	 * knows whether to replace or append results; both are cleared after a List reply.
	 */
	public boolean isLoadingMore = false;// 是否加载更多
	public boolean isRefreshing = false;// 是否正在刷新

	/**
	 * Used both as a preferences file name and, inside whichever file historyPrefs opens, as the
	 * key of the comma-joined history string.
	 */
	public static final String SEARCH_HISTORY_KEY = "search_history";

	public static final String ZHENGWU_SEARCH_HISTORY_KEY = "zhengwu_search_history";

	public static final String XIANGWEN_SEARCH_HISTORY_KEY = "xiangwen_search_history";

	public ZhengWuRecyclerViewAdapter zhengWuAdapter = new ZhengWuRecyclerViewAdapter();


	public TipsHelper tipsHelper;


	/**
	 * Filled by loadChannels; filterChannels marks and selects from these same objects.
	 */
	public List<ChannelViewModel> channelModels = new ArrayList<>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.search_main_layout));

		if (getIntent().hasExtra("type")) {
			searchType = getIntent().getIntExtra("type", 0);
		}
		// Outside the special build the default type 0 becomes 3; both use the same history file
		// and the same news search.
		if(searchType==0&&!ComposeBaseApplication.isSpecialBuild){
			searchType=3;
		}
		initView();
	}

	public TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any edit hides the stale empty or error tip.
			tipsHelper.hideEmpty();
			tipsHelper.hideError();
			if(s.length()>0) {
				deleteButton.setVisibility(View.VISIBLE);
				okButton.setBackgroundResource(R.drawable.search_tv_bg_red);
				okButton.setTextColor(Color.parseColor("#ffffff"));
			}else{
				okButton.setBackgroundResource(R.drawable.search_tv_bg_normal);
				okButton.setTextColor(Color.parseColor("#666666"));
				deleteButton.setVisibility(View.GONE);
				// Clearing the box drops the results and returns to the history page (child 1),
				// whether or not any history exists.
				results.clear();
				searchRecyclerView.getAdapter().notifyDataSetChanged();
				historyList = loadHistory();
				if(historyList != null && historyList.size() > 0) {
					viewFlipper.setDisplayedChild(1);
					if(historyAdapter!=null){
						historyAdapter.setHistory(historyList);
					}
					refreshHistoryView();
				}else{
					viewFlipper.setDisplayedChild(1);
				}
			}
		}
	};

	public View.OnKeyListener keyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only the key-down half of Enter starts a search; returning false lets the text box
			// still handle the key.
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
				search();
			}
			return false;
		}
	};
	private void initView(){
		/**
		 * 搜索结果列表控件
		 */
		refreshLayout =  findViewById(R.id.search_smartLayout);
		searchRecyclerView = findViewById(R.id.search_recyclerview);
		backButton = findViewById(R.id.search_back);
		okButton = findViewById(R.id.search_ok);
		searchText = findViewById(R.id.search_text);
		listAllView = findViewById(R.id.list_all_id);
		deleteButton = findViewById(R.id.search_del);
		dateLayout = findViewById(R.id.date_ll);
		dateTitleView = findViewById(R.id.tvDateTitle);
		searchText.addTextChangedListener(textWatcher);
		searchText.setOnKeyListener(keyListener);
		searchText.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		// Chooses the history file per type; types 0 and 3 open the same file, so their entries
		// mix.
		switch (searchType) {
			// 搜全部
			case 0:
				historyPrefs = getSharedPreferences(SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
				break;
			// 搜乡闻
			case 1:
				historyPrefs = getSharedPreferences(XIANGWEN_SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
				searchText.setHint("搜索湘问");
				break;
			// 政务
			case 2:
				historyPrefs = getSharedPreferences(ZHENGWU_SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
				searchText.setHint("搜索政务问政、投诉举报内容");
				break;
			case 3:
				historyPrefs = getSharedPreferences(SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
				break;
			default:
				break;
		}
		Drawable sch = getResources().getDrawable(R.mipmap.icon_search_new);
		sch.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.x15),
				getResources().getDimensionPixelOffset(R.dimen.x15));
		searchText.setCompoundDrawables(sch, null, null, null);
		viewFlipper = (ViewFlipper) findViewById(R.id.search_vf);

		// Must run before the adapter is set, because setupRefreshLayout is where searchAdapter is
		// created and the channels are loaded.
		setupRefreshLayout();

		// Type 2 shows zhengWuAdapter; every other type shows the searchAdapter just built.
		searchRecyclerView.setAdapter((searchType == 2) ? zhengWuAdapter : searchAdapter);

		searchText.requestFocus();
		// After 500 ms, hides the keyboard; if hiding reports success it is shown again for the
		// box, otherwise it is toggled.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) searchText.getContext().
						getSystemService(Context.INPUT_METHOD_SERVICE);
				boolean successful = inputManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				if (successful) {
					inputManager.showSoftInput(searchText, 0);
				} else {
					inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}, 500);

		/**
		 * 历史记录列表控件
		 */
		historyListView = (ListView) findViewById(R.id.search_history_list);
		ViewGroup headView = (ViewGroup) getLayoutInflater().inflate(R.layout.search_history_headview, historyListView, false);
		// First of two list headers; the clean-history view added below is the second, which is
		// why row clicks subtract 2.
		historyListView.addHeaderView(headView);

		if (searchType == 2) {
			channelsTextView = (TextView) findViewById(R.id.search_channels_tv);
			newsTextView = (TextView) findViewById(R.id.search_news_tv);
			TextView resultTypeTV = (TextView) findViewById(R.id.result_type);

			resultTypeTV.setText(getString(R.string.search_tousu)+getString(R.string.search_jianyi));
			channelsTextView.setText(getResources().getText(R.string.search_tousu));//投诉
			newsTextView.setText(getResources().getText(R.string.search_jianyi));//建议
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		cleanHistoryView = inflater.inflate(R.layout.clean_search_history, null);
		cleanHistoryButton = cleanHistoryView.findViewById(R.id.clean_history_btn);
		cleanHistoryButton.setOnClickListener(this);
		historyList = loadHistory();
		// The adapter gets this activity as its remove callback, so deleting a row ends in
		// onRemove.
		historyAdapter = new SearchHistoryAdapter(SearchActivity.this, historyList, this);
		historyListView.addHeaderView(cleanHistoryView);
		historyListView.setAdapter(historyAdapter);
		historyListView.setOnItemClickListener(itemClickListener);
		refreshHistoryView();

		/**
		 * 添加提示语
		 */
		tipsHelper = new DefaultTipsHelper(this,findViewById(R.id.search_recyclerview), new DefaultTipsHelper.RefreshListener() {
			// The tips view's retry starts a fresh first-page search through the same flag that
			// pull-to-refresh uses.
			@Override
			public void callRefresh() {
				isRefreshing = true;
				doSearch();
			}
		});
		//搜索结果和提示语上边间距
		tipsHelper.setPaddingTop(mContext.getResources().getDimensionPixelOffset(R.dimen.x180));

		//查看全部频道
		listAllView.setOnClickListener(view -> filterChannels(true));

		// The manager calls onDateChanged on this activity when a range is picked.
		dateSelectManager = new DateSelectManager(mContext,dateLayout,this);
	}

	public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
			// 列表前有两个头部视图
			int realpos = position - 2;
			// Taps on either header give a negative index and are ignored; position 2 maps to the
			// first history entry.
			if(realpos < 0) {
				return;
			}

			if(historyList.size() > 0) {
				keyword = historyList.get(realpos);
				searchText.setText(keyword);
				// 设置字段指针
				searchText.setSelection(keyword.length());
				search();
			}
		}
	};

	/**
	 * 清空历史记录
	 */
	public final void clearHistory() {
		// Clears every key in the current type's history file and writes it synchronously, then
		// empties the in-memory list and the adapter.
		SharedPreferences.Editor prefsEditor = historyPrefs.edit();
		prefsEditor.clear();
		prefsEditor.commit();
		historyList.clear();
		historyAdapter.setHistory(historyList);
		refreshHistoryView();
	}

	public final void refreshHistoryView() {
		// Always switches to the history page; the clean button is shown only while entries exist.
		viewFlipper.setDisplayedChild(1);
		if (historyList.size() == 0) {
			cleanHistoryView.setVisibility(View.GONE);
		} else {
			cleanHistoryView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 搜索
	 */
	public final void search() {
		Tools.hideKeyboard(this);
		keyword = searchText.getText().toString();
		results.clear();
		searchRecyclerView.getAdapter().notifyDataSetChanged();
		// An empty keyword only shows a toast: no history is saved and no refresh starts, but
		// channels are still filtered below.
		if ("".equals(keyword)) {
			MyToast.INSTANCE.show(this, "请输入关键词");
		} else {
			// 保存历史记录
			saveHistory(keyword);
			historyListView.setVisibility(View.GONE);
			if(searchType!=2) {
				if(searchAdapter!=null) {
					searchAdapter.setKeyword(keyword);
				}
			}else{
				if(zhengWuAdapter!=null) {
					zhengWuAdapter.setKeyword(keyword);
				}

			}
			// autoRefresh fires the OnRefreshListener from setupRefreshLayout, which sets
			// isRefreshing and calls doSearch, so the network search starts here.
			refreshLayout.autoRefresh();
		}

		//过滤频道
		filterChannels(false);

	}

	@Override
	public void onDateChanged(@NotNull String s, String s1, String s2) {
		// Only the news model takes the range s1 to s2; the refresh then reruns the current
		// keyword from page 0.
		dateTitleView.setText(s);
		xhnSearchModel.setDateRange(s1,s2);
		refreshLayout.autoRefresh();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.search_back) {
			/**
			 * 返回按钮
			 */
			finish();
		} else if (id == R.id.search_ok) {
			/**
			 * 搜索按钮
			 */
			search();
			SPIInstance.getMonitorService().onEvent("homepage_search_button");
		} else if (id == R.id.clean_history_btn) {
			/**
			 * 清空历史按钮
			 */
			clearHistory();
		} else if (id == R.id.search_del) {
			/**
			 * 输入框内删除按钮
			 */
			searchText.setText("");
		}else if (id == R.id.search_text) {
				SPIInstance.getMonitorService().onEvent("homepage_search_searchframe");
		}else if (id == R.id.date_ll) {
			// Opening the date popup is ignored while a refresh is running.
			if (refreshLayout != null && refreshLayout.isRefreshing()) return;
			dateSelectManager.showPopup();
		}
	}

	/**
	 * 将指定的搜索关键字保存到历史记录中
	 */
	public final void saveHistory(String keyword) {
		if ("".equals(keyword)) {
			return;
		}
		// History is one string with a comma after each entry; split drops the trailing empty
		// piece, so "b,a,c," gives [b, a, c].
		String historyStr = historyPrefs.getString(SEARCH_HISTORY_KEY, "");
		String[] historyArray = historyStr.split(",");
		List<String> tempList = new ArrayList<String>(Arrays.asList(historyArray));
		// Moves the keyword to the front: with [b, a, c] and keyword a, the old a is removed and
		// the list becomes [a, b, c]. With nothing stored, split returns one empty entry, so the
		// first save writes "a,,", whose trailing empties split drops again on load.
		if (tempList.size() > 0) {
			for (int i = 0; i < tempList.size(); i++) {
				if (keyword.equals(tempList.get(i))) {
					tempList.remove(i);
					break;
				}
			}
			tempList.add(0, keyword);
		}
		List<String> tempList2 = new ArrayList<String>();
		// Keeps only the five newest entries: six entries [f, e, d, c, b, a] become [f, e, d, c,
		// b].
		if (tempList != null && tempList.size() > 5) {
			for (int i = 0; i < 5; i++) {
				tempList2.add(tempList.get(i));
			}
			tempList = tempList2;
		}

		if (tempList != null && tempList.size() > 0) {
			StringBuffer historyBuffer = new StringBuffer();
			for (int i = 0; i < tempList.size(); i++) {
				historyBuffer.append(tempList.get(i) + ",");// 规则定义字段间逗号间隔
			}
			// commit writes synchronously before returning, so a following loadHistory sees the
			// new string.
			historyPrefs.edit().putString(SEARCH_HISTORY_KEY, historyBuffer.toString()).commit();
		} else {
			historyPrefs.edit().putString(SEARCH_HISTORY_KEY, keyword + ",").commit();
		}
	}

	@Override
	public void onRemove(String keyword) {
		if ("".equals(keyword)) {
			return;
		}
		// Parsed the same way as in saveHistory; only the first matching entry is removed.
		String historyStr = historyPrefs.getString(SEARCH_HISTORY_KEY, "");
		String[] historyArray = historyStr.split(",");
		List<String> tempList = new ArrayList<String>(Arrays.asList(historyArray));

		if (tempList.size() > 0) {
			for (int i = 0; i < tempList.size(); i++) {
				if (keyword.equals(tempList.get(i))) {
					tempList.remove(i);
					break;
				}
			}
		}

		// Rewrites the remaining entries and reloads the list; if none remain, clearHistory
		// empties the whole file and updates the page.
		if (tempList != null && tempList.size() > 0) {
			StringBuffer historyBuffer = new StringBuffer();
			for (int i = 0; i < tempList.size(); i++) {
				historyBuffer.append(tempList.get(i) + ",");
			}
			historyPrefs.edit().putString(SEARCH_HISTORY_KEY, historyBuffer.toString()).commit();
			historyList = loadHistory();
			historyAdapter.setHistory(historyList);
		} else {
			clearHistory();
		}
	}

	/**
	 * 载入历史搜索关键词信息
	 *
	 * @return String ArrayList 关键词列表
	 */
	public final List<String> loadHistory() {
		List<String> tempList = new ArrayList<String>();
		String historyStr = historyPrefs.getString(SEARCH_HISTORY_KEY, "");
		// An empty stored string yields an empty list rather than the single empty entry that
		// split would give.
		if (!"".equals(historyStr)) {
			String[] historyArray = historyStr.split(",");
			for (String s : historyArray) {
				tempList.add(s);
			}
		}
		return tempList;
	}



	/**
	 * Same as tapping the list-all link: every matching channel is shown.
	 */
	public final void onChannelsClicked(View view){
		filterChannels(true);
	}


	private void doSearch(){

		// A refresh always restarts at page 0; the loading tip shows only when no results are on
		// screen, otherwise the pull header is the only progress shown.
		if(isRefreshing){
			pageIndex=0;
			if(results.size()==0){
				tipsHelper.showLoading(true);
			}
		}

		// Types 0 and 3 share the news search and log the keyword; type 2 logs under its own
		// event; type 1 logs nothing; any other value sends no request.
		switch (searchType){
			case 0:
			case 3:
				xhnSearchModel.searchNews(pageIndex,keyword,networkObserver);
				MonitorService serviceGV = SPIInstance.getMonitorService();
				MonitorParams paramsGV = MonitorParams.create();
				paramsGV.put("keyword", keyword);
				serviceGV.onEventWithParams("searchpage_search", paramsGV);
				break;
			case 2:
				wenzhengSearchModel.searchWenzheng(pageIndex,keyword,networkObserver);

				MonitorService service = SPIInstance.getMonitorService();
				MonitorParams params = MonitorParams.create();
				params.put("keyword", keyword);
				service.onEventWithParams("gov_search", params);
				break;
			case 1:
				xwSearchModel.searchXw(pageIndex,keyword,networkObserver);
				break;
		}
	}
	/**
	 * Shared by all three models, so a reply is interpreted only by searchType and the two flags,
	 * not by which request produced it.
	 */
	public MvvmNetworkObserver<Object> networkObserver = new MvvmNetworkObserver<Object>() {
		@Override
		public void onFailure(ResponseThrowable error) {

			// Undoes the increment made in onLoadMore, so the next load-more asks for the same
			// page again.
			if(isLoadingMore){
				pageIndex--;
				isLoadingMore = false;
			}

			MyToast.INSTANCE.show(mContext,error.getMessage());
			// Any failure empties the results and shows the error tip on the results page,
			// including when only a later page failed.
			results.clear();
			searchRecyclerView.getAdapter().notifyDataSetChanged();
			//设置显示结果列表
			viewFlipper.setDisplayedChild(2);
			tipsHelper.showError(true,error.getMessage());

			if (refreshLayout.isRefreshing()) {
				refreshLayout.finishRefresh();
			}
			if (refreshLayout.isLoading()) {
				refreshLayout.finishLoadMore();
			}

		}

		@Override
		public void onSuccess(Object value, boolean isEmptyData) {
			// Replies that are not a List leave both flags set; the refresh layout is still
			// finished below.
			if(value!= null&&value instanceof List){
				tipsHelper.hideLoading();
				List result=(List) value;
				// An empty first page clears the list and shows the no-result tip; an empty later
				// page rolls pageIndex back and only shows a toast.
				if(result.size()==0){
					//只有在刷新时才提示无数据，加载更多时提示没有更多
					if(isRefreshing) {
						results.clear();
						if(searchType==2) {
							zhengWuAdapter.setData(results);
						}else{
							searchAdapter.setNewData(results);
						}
						tipsHelper.showEmpty(R.mipmap.tips_no_found);
					}else if(isLoadingMore){
						pageIndex--;
						MyToast.INSTANCE.show(mContext,"没有更多了！");
					}
				}else{
					//设置显示结果列表
					viewFlipper.setDisplayedChild(2);
					if(isRefreshing){
						results.clear();
						results.addAll(result);
						pageIndex = 0;

						if(searchType==2) {
							zhengWuAdapter.setData(results);
						}else{
							searchAdapter.setNewData(results);
						}
						// Load-more, turned off in setupRefreshLayout, is enabled once a first
						// page brings at least 10 results; fewer leaves its current setting.
						if(results.size() >= 10) {
							refreshLayout.setEnableLoadMore(true);
						}
					}else if(isLoadingMore){
						// The zhengwu adapter is handed the whole grown list, while the news
						// adapter appends only the new page with addData.
						if(searchType==2) {
							results.addAll(result);
							zhengWuAdapter.setData(results);
						}else {
							searchAdapter.addData(result);
						}
						searchRecyclerView.requestLayout();
					}
				}
				// Clears both flags after any List reply, so the next reply is judged only by the
				// flags its own request sets.
				if(isLoadingMore||isRefreshing) {
					isLoadingMore = false;
					isRefreshing = false;
				}
			}
			// Both spinners are stopped whatever the reply held.
			if (refreshLayout.isRefreshing()) {
				refreshLayout.finishRefresh();
			}

			if (refreshLayout.isLoading()) {
				refreshLayout.finishLoadMore();
			}

		}
	};

	//要过滤频道
	public final void filterChannels(boolean showAll){
		// Matches the raw box text, not the saved keyword; an empty box matches every channel,
		// since every string contains the empty string.
		String frres= searchText.getText().toString();

		List<ChannelViewModel> res = new ArrayList<ChannelViewModel>();
		for(ChannelViewModel oneModel:channelModels){
			// A channel matches when its pinyin contains the upper-cased text or its name contains
			// the text as typed; for example, "xw" is tested as "XW" against the pinyin.
			if(oneModel.pinyin.contains(frres.toUpperCase())||oneModel.name.contains(frres)){
				//关键字高亮显示
				oneModel.highlightText=frres;
				res.add(oneModel);
			}
		}

		if(res.size()>=0){
			// The channel section is hidden when nothing matches.
			findViewById(R.id.search_channel_layout_id).setVisibility(res.size()==0?View.GONE:View.VISIBLE);
			// Up to five matches are shown in full. With eight matches and showAll false, the
			// first five show and the list-all link appears; tapping it reruns with showAll true,
			// showing all eight and hiding the link.
			if(res.size()<=5){
				listAllView.setVisibility(View.GONE);
			}else{
				res = showAll?res:res.subList(0,5);
				listAllView.setVisibility(showAll?View.GONE:View.VISIBLE);
			}
			// Switches to the results page even when only channels match.
			viewFlipper.setDisplayedChild(2);
		}
		channelAdapter.setChannels(res);
	}
	/**
	 * Reads the subscription table chosen by the build flag and appends one view model per row to
	 * channelModels, which it also returns; each call appends, and it is called once, from
	 * setupRefreshLayout.
	 */
	private  List<ChannelViewModel> loadChannels(){
		List<Dingyue_list_base> dbModels = new ArrayList<Dingyue_list_base>();

		NewsDBHelper helper=NewsDBHelper.getInstance(this);
		if(ComposeBaseApplication.isSpecialBuild){
			dbModels.addAll(helper.getTableDao(Dingyue_list_xhn.class).queryForAll());


		}else{
			dbModels.addAll(helper.getTableDao(Dingyue_list.class).queryForAll());

		}

		for(Dingyue_list_base oneModel:dbModels){
			ChannelViewModel tModel = new ChannelViewModel();
			tModel.id = String.valueOf(oneModel.getId());
			tModel.name = oneModel.getTitle();
			tModel.logo = oneModel.getLogo();
			// Builds the pinyin key one character at a time by appending each character's
			// Pinyin.toPinyin result.
			for(char oneChar:oneModel.getTitle().toCharArray()){
				tModel.pinyin = tModel.pinyin + Pinyin.toPinyin(oneChar);
			}
			channelModels.add(tModel);
		}
		return channelModels;
	}
	private void setupRefreshLayout() {
		// Load-more starts off; onSuccess enables it after a large enough first page.
		refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
		//下拉刷新
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Both a pull-down and the autoRefresh from search() and onDateChanged end up
				// here.
				isRefreshing = true;
				doSearch();
			}
		});

		//加载更多
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The page is advanced before the request; onFailure or an empty reply steps it
				// back.
				pageIndex++;
				isLoadingMore = true;
				doSearch();
			}
		});

		// Only non-zhengwu types get searchAdapter and its item clicks; a tapped row opens a
		// News_list router only for types 0 and 3.
		if (searchType != 2) {
			searchAdapter = new SearchRvAdapter(R.layout.search_list_item, results,searchType,keyword);
			searchAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

			//添加item的点击事件
			searchRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
				@Override
				public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
					if(results.size() > 0) {
						switch (searchType) {
							case 0:
							case 3:
								News_list article = (News_list) adapter.getItem(position);
								IntentUtil.navigate(SearchActivity.this,article.getRouter());
								break;
						}
					}
					// Runs for every tapped row, including types that do not navigate.
					CommonTools.onItemViewClicked(view);
				}
			});
		}

		searchRecyclerView.setNestedScrollingEnabled(false);


		searchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));


		//频道部分的视图
		channelRecyclerView = findViewById(R.id.channel_results_recyclerview);
		channelAdapter = new SearchChannelRecyclerViewAdapter();
		channelRecyclerView.setAdapter(channelAdapter);
		channelRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		// Fills channelModels before any search; filterChannels filters only this in-memory list
		// and does not reread the database.
		loadChannels();

	}


}
