/*
 * Lets the user pick a question type and returns it to the calling screen. Types are fetched
 * through ZhengWuApi using the app id from resources. When a comma-separated type_ids extra is
 * given, only the matching types are listed. initExtras must run before initView, because
 * initView's first request uses appId and typeIds. Tapping an item sets RESULT_OK with the chosen
 * bean under "type" and finishes.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.api.ZhengWuApi
import cn.com.elrotor.mobile.zhengwu.databinding.ActivitySelectTypeBinding
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.SelectTypeListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage

class SelectTypeActivity : BaseSlideBackActivity(), View.OnClickListener {
    private lateinit var viewBinding: ActivitySelectTypeBinding
    private var appId = ""
    /**
     * Built on first use from SelectTypeFactory's result, cast to the concrete adapter type.
     */
    private val listAdapter: SelectTypeListAdapter by lazy { SelectTypeFactory().invoke() as SelectTypeListAdapter }
    private var typeIds = ""

    private fun initExtras() {
        appId = resources.getString(R.string.appid)
        typeIds = intent.getStringExtra("type_ids") ?: ""
        // The retry action passed to initTips repeats the same type request.
        initTips(viewBinding.recyclerView) {
            ZhengWuApi.getWenZhengTypes(
                appId,
                BaseObserver(
                    null,
                    typeCallback
                )
            )
        }
    }

    private fun initView() {
        initCommonTitleBar("选择类型", this)
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        // The bean is put straight into the result Intent, so DataListBean must be Serializable or
        // Parcelable.
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as WenZhengTypePackage.DataListBean
            val intent = Intent()
            intent.putExtra("type", bean)
            setResult(RESULT_OK, intent)
            finish()
        }
        viewBinding.recyclerView.setAdapter(listAdapter)
        ZhengWuApi.getWenZhengTypes(
            appId,
            BaseObserver(
                null,
                typeCallback
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySelectTypeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById<View>(R.id.top_bar)
        )
        initExtras()
        initView()
    }

    companion object {
        /** 类型列表的适配器，经 SelectTypeFactory 创建 */
        @JvmStatic
        fun createAdapter() = SelectTypeListAdapter(
            R.layout.item_wz_type_layout,
            ArrayList<WenZhengTypePackage.DataListBean>(),
            0
        )
    }


    private val typeCallback: MvvmNetworkObserver<WenZhengTypePackage> =
        object : MvvmNetworkObserver<WenZhengTypePackage> {
            override fun onFailure(e: ResponseThrowable) {
                // Shows a toast and also calls showError with true, whatever was loaded before.
                MyToast.show(mContext, e.message)
                showError(true, e.message)
            }

            override fun onSuccess(value: WenZhengTypePackage, fromCache: Boolean) {
                // The `!!` requires a non-null list and throws if the server omits it.
                val list: ArrayList<WenZhengTypePackage.DataListBean> = value.data.data!!
                if (!list.isEmpty()) {
                    // 只保留 type_ids 中指定的类型
                    if (!TextUtils.isEmpty(typeIds)) {
                        val filterList = filterByTypeIds(list)
                        // If the filter matches nothing, the screen counts as empty even though
                        // types came back.
                        if (filterList.isEmpty()) {
                            showEmpty()
                        } else {
                            listAdapter.setNewData(filterList)
                        }
                    } else {
                        listAdapter.setNewData(list)
                    }
                } else {
                    showEmpty()
                }
            }
        }


    /**
     * Keeps the server's order and does an exact string match of each id against each
     * comma-separated part, with no trimming. For example, "2,5" on ids [1,2,5] gives [2,5], but
     * "2, 5" gives only [2] because " 5" never matches. A repeated id such as "3,3" adds that item
     * twice.
     */
    private fun filterByTypeIds(list: ArrayList<WenZhengTypePackage.DataListBean>): ArrayList<WenZhengTypePackage.DataListBean> {
        val filterList = ArrayList<WenZhengTypePackage.DataListBean>()
        if (!TextUtils.isEmpty(typeIds)) {
            val split = typeIds.split(",")
            for (i in list.indices) {
                for (k in split.indices) {
                    if (TextUtils.equals(
                            list.get(i).id,
                            split.get(k)
                    ))
                    {
                        filterList.add(list.get(i))
                    }
                }
            }
        }
        return filterList
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.common_left) {
            finish()
        }
    }
}
