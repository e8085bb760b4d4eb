/*
 * Shows every subscription category in a two-column indexed list with a search box, and returns
 * the chosen category's id as the activity result. onCreate binds the layout and calls init. init
 * loads rows from the database through loadCities and hands them to the indexed adapter; once
 * indexing finishes it also hands them to the embedded SearchFragment. Typing in the search view
 * shows or hides that fragment and forwards the text to it. A click in either list ends in
 * returnClassId.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityDingyueSearchBinding;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 订阅分类的搜索界面
 */
public class DingyueSearchActivity extends BaseSlideBackActivity implements View.OnClickListener, SearchFragment.ItemClickedCallback {
    public static final String EXTRA_CLICKED_CLASS_ID = "clicked_class_id";
    public static final int SENTINEL_CODE = 65534;
    public ActivityDingyueSearchBinding binding;
    /**
     * The list given to the indexed adapter; click positions from that adapter are resolved
     * against it, so it must stay the same list after setDatas.
     */
    public List<CityEntity> cityList;
    public SearchFragment searchFragment;

    private void init() {
        binding.btnBack.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The fragment comes from the inflated layout, so init must run after setContentView; this
        // activity becomes its click callback.
        searchFragment = (SearchFragment) this.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        searchFragment.setItemClickedCallback(this);
        IndexableAdapter<CityEntity> indexableAdapter = new cn.com.elrotor.mobile.xhnnews.dingyue.search.CityAdapter(this);
        binding.recyclerView.setAdapter(indexableAdapter);

        // The custom dictionary gives 长 the reading CHANG in these two place names. It is
        // registered globally before the data reaches the adapter, so entries are converted with
        // it.
        Pinyin.Config config = Pinyin.newConfig();
        config.with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                Map<String, String[]> map = new HashMap<>();
                map.put("长株潭", new String[]{"CHANG", "ZHU", "TAN"});
                map.put("长沙", new String[]{"CHANG", "SHA"});
                return map;
            }
        });
        Pinyin.init(config);
        binding.recyclerView.setCompareMode(0);
        binding.recyclerView.setAdapter(indexableAdapter);
        cityList = loadCities();
        // The fragment gets the list only once indexing has finished. By then the adapter has set
        // each entity's pinyin, which the fragment's filter matches against.
        indexableAdapter.setDatas(cityList, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void finished(List<EntityWrapper<CityEntity>> dataSource) {
                searchFragment.showCities(cityList);
            }
        });
        binding.recyclerView.setOverlayStyle_Center();
        indexableAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // originalPosition indexes cityList; a negative value is ignored and no result is
                // returned.
                if (originalPosition >= 0) {
                    CityEntity city = cityList.get(originalPosition);
                    returnClassId(city.classId);
                }
            }
        });

        setupSearchView();
    }

    /**
     * Reads every row of the category table for this build type, using the xhn table when
     * isSpecialBuild is set. Each row becomes an entity with its id as a string and its title as
     * name; pinyin stays null until the adapter fills it.
     */
    public final List<CityEntity> loadCities() {
        List<CityEntity> mDatas = new ArrayList<>();
        List<Dingyue_list_base> class_list_result = new ArrayList<>();
        if (ComposeBaseApplication.isSpecialBuild) {
            class_list_result.addAll(NewsDBHelper.getInstance(this).getRuntimeExceptionDao(Dingyue_list_xhn.class).queryForAll());
        } else {
            class_list_result.addAll(NewsDBHelper.getInstance(this).getRuntimeExceptionDao(Dingyue_list.class).queryForAll());
        }

        for (Dingyue_list_base model : class_list_result) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.classId = String.valueOf(model.getClassId());
            cityEntity.name = model.getTitle();
            mDatas.add(cityEntity);
        }
        return mDatas;
    }

    public final void setupSearchView() {
        // The search fragment starts hidden, so the full indexed list is visible until text is
        // typed.
        getSupportFragmentManager()
                .beginTransaction()
                .hide(searchFragment)
                .commit();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Whitespace-only text counts as empty and hides the fragment, but every change,
                // empty or not, is still passed on to filterCities.
                if (newText.trim().length() > 0) {
                    // display search fragment
                    if (searchFragment.isHidden())
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                } else {
                    // hide search fragment
                    if (!searchFragment.isHidden())
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                }

                searchFragment.filterCities(newText);
                return false;
            }
        });
    }

    /**
     * Sets RESULT_OK with the id under EXTRA_CLICKED_CLASS_ID and closes; both the indexed list
     * and the search results end here.
     */
    public final void returnClassId(String classId) {
        Intent intent = new Intent(DingyueSearchActivity.this, DingyueActivity.class);
        intent.putExtra(EXTRA_CLICKED_CLASS_ID, classId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back_id) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layoutView = getLayoutInflater().inflate(R.layout.activity_dingyue_search,null,false);
        binding = DataBindingUtil.bind(layoutView);
        setContentView(layoutView);
        // init runs last because it reads views and the fragment through binding.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, binding.topBar);
        init();
    }

    @Override
    public void onItemClicked(String classId) {
        returnClassId(classId);
    }
}
