/*
 * Shows a drop-down list of four time ranges under an anchor view and reports the chosen range as
 * a label plus start and end date strings. onCreate fills the RecyclerView with a
 * SearchDateRvAdapter. A click marks the row, turns its position into dates through selectDate and
 * startDate, then closes the popup. Dates are written as year-month-day without zero padding, and
 * an empty pair of strings means no limit.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.xhnsearch.R
import com.lxj.xpopup.impl.PartShadowPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DatePopupView(context: Context, private val callBack: ChangeDateType) : PartShadowPopupView(
    context
) {


    interface ChangeDateType {
        fun onDateChanged(changeText: String, startTime: String, endTime: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.date_pop_layout
    }

    override fun onCreate() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        // selectDate picks dates by the position of these labels, so reordering them changes the
        // dates sent.
        val data = mutableListOf("不限时间", "一天内", "一个月内", "一年内")
        val adapter = SearchDateRvAdapter(R.layout.item_search_date_pop_layout, data)
        mRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@DatePopupView.context)
            addItemDecoration(DatePopDivider(this@DatePopupView.context, 0))
        }
        // The check mark moves before the callback fires, and the popup is dismissed last.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition(position)
            val changeText = adapter.data[position]
            selectDate(changeText, position)
            dismiss()
        }
        mRecyclerView.adapter = adapter


    }

    // Position 1: today, 2: within a month, 3: within a year, anything else: no date limit.
    @SuppressLint("SimpleDateFormat")
    fun selectDate(changeText: String, position: Int) {
        val nowDate = Date(System.currentTimeMillis())
        val mYear = SimpleDateFormat("yyyy").format(nowDate)
            .toInt()
        val mMonth = SimpleDateFormat("MM").format(nowDate)
            .toInt()
        val mDay = SimpleDateFormat("dd").format(nowDate)
            .toInt()

        when (position) {
            0 -> {
                callBack.onDateChanged(changeText, "", "")
            }
            1 -> {
                // Both ends are today; converting to Int drops leading zeros, so a month formatted
                // as "03" appears as 3.
                callBack.onDateChanged(changeText, "$mYear-$mMonth-$mDay", "$mYear-$mMonth-$mDay")
            }
            2 -> {
                if (mMonth > 1) {
                    callBack.onDateChanged(changeText, startDate(nowDate, 1), "$mYear-$mMonth-$mDay")
                } else {
                    callBack.onDateChanged(changeText, startDate(nowDate, 1), "$mYear-$mMonth-$mDay")
                }
            }
            3 -> {
                callBack.onDateChanged(changeText, startDate(nowDate, 12), "$mYear-$mMonth-$mDay")
            }
            else -> {
                callBack.onDateChanged(changeText, "", "")
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun startDate(nowDate: Date, months: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = nowDate
        // Calendar.add carries into the year and clamps the day: one month back from day 31 of
        // month 3 gives the last day of month 2, and one month back from month 1 gives month 12 of
        // the previous year.
        calendar.add(Calendar.MONTH, -months)
        return SimpleDateFormat("yyyy-M-d").format(calendar.time)
    }
}
