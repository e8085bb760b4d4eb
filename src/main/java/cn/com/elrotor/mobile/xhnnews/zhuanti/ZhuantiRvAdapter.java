/*
 * Binds each topic tag into a row that holds its title, an optional check-all link and a nested
 * vertical list of the tag's news. convert counts either viewModels or dataList, depending on the
 * global useViewModelList flag. It then stamps each view model with this adapter's zhuantiId,
 * reuses or creates the child layout manager, and gets the child adapter from the news list
 * service. checkAllEnabled and useChildAdapter are read on every convert, so a change takes effect
 * on the next bind.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZhuantiRvAdapter extends BaseQuickAdapter<Zhuanti_tag, BaseViewHolder> {
    /**
     * Topic id that is copied into every child view model and passed to the child adapter.
     */
    public String zhuantiId;
    /**
     * When false, the check-all link stays hidden whatever the totals are.
     */
    public boolean checkAllEnabled = true;
    /**
     * Read only when the global view model list flag is off; true makes the child list use
     * item.viewModels instead of converting dataList.
     */
    public boolean useChildAdapter = false;
    public List<LinearLayoutManager> layoutManagers = new ArrayList<>();

    public ZhuantiRvAdapter(int layoutResId, List<Zhuanti_tag> data, String zhuantiId) {
        super(layoutResId, data);
        this.zhuantiId = zhuantiId;
    }

    @Override
    public void convert(BaseViewHolder helper, Zhuanti_tag item) {
        TextView tvLabelTitle = helper.itemView.findViewById(R.id.tv_label_title);
        tvLabelTitle.setText(item.title);

        // Counts the items actually held for the row: it stays 0 when the chosen list is null, so
        // then any total above 0 shows the link.
        Integer itemViewModelSize = 0;
        if (ComposeBaseApplication.useViewModelList) {
            if(item.viewModels!=null) {
                itemViewModelSize = item.viewModels.size();
            }
        } else {
            if(item.dataList!=null) {
                itemViewModelSize = item.dataList.size();
            }
        }
        // 总数多于当前条目数时显示“查看全部”
        if (item.total != null && Integer.parseInt(item.total) > itemViewModelSize && checkAllEnabled) {
            // For example, total "12" with 10 items shows the link and total "10" hides it.
            // total must parse as an integer or binding throws.
            helper.setGone(R.id.layout_check_all, true);
        } else {
            helper.setGone(R.id.layout_check_all, false);
        }

        // Registered on every bind whether or not the link is shown, so the adapter's child click
        // listener handles its taps.
        helper.addOnClickListener(R.id.layout_check_all);

        View lineTop = helper.itemView.findViewById(R.id.line_top);
        if (lineTop != null) {
            lineTop.setVisibility(View.GONE);
        }

        // Runs before the child adapter is built, so these view models already carry the topic id;
        // dataList entries are instead passed with zhuantiId to convertZhuantiData.
        if (item.viewModels != null) {
            for (int i = 0; i < item.viewModels.size(); i++) {
                item.viewModels.get(i).zhuanti_id = zhuantiId;
            }
        }
        RecyclerView recyclerview = helper.getView(R.id.activity_zhuanti_child_recyclerview);
        // Declares that the child list's own size does not depend on its adapter's content, so
        // RecyclerView can skip a relayout when the items change.
        recyclerview.setHasFixedSize(true);
        // A layout manager is made once per child list, reused on later binds and kept in
        // layoutManagers, which this class only adds to.
        if (!layoutManagers.contains(recyclerview.getLayoutManager())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerview.setLayoutManager(layoutManager);
            layoutManagers.add(layoutManager);
        }

        INewsListFragmentService iNewsListFragmentService = SPIInstance.newsListFragmentService;
        // A new child adapter is set on every bind, so a recycled row always shows the current
        // tag's items.
        if (ComposeBaseApplication.useViewModelList) {
            recyclerview.setAdapter(iNewsListFragmentService.getZhuantiChildAdapter(item.viewModels, zhuantiId));
        } else if (useChildAdapter) {
            recyclerview.setAdapter(iNewsListFragmentService.getZhuantiChildAdapter(item.viewModels, zhuantiId));
        } else {
            recyclerview.setAdapter(iNewsListFragmentService.getZhuantiChildAdapter(iNewsListFragmentService.convertZhuantiData(item.dataList, zhuantiId), zhuantiId));
        }
    }

    /**
     * 是否允许显示“查看全部”
     *
     * @param checkAllEnabled 是否允许
     */
    public void setCheckAllEnabled(boolean checkAllEnabled) {
        this.checkAllEnabled = checkAllEnabled;
    }

    public boolean getUseChildAdapter() {
        return useChildAdapter;
    }

    public void setUseChildAdapter(boolean useChildAdapter) {
        this.useChildAdapter = useChildAdapter;
    }
}
