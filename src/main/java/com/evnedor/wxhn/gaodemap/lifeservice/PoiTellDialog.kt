/*
 * Shows a dialog listing phone numbers and, when one is tapped, opens the system dialer with that
 * number filled in. showTellDialog builds the dialog and binds the list to a PoiDialogRvAdapter
 * kept in the shared companion field mAdapter. Item clicks go to dial and then dismiss the dialog,
 * and the dismiss listener detaches the click listener and the adapter.
 */
package com.evnedor.wxhn.gaodemap.lifeservice

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnedor.wxhn.gaodemap.R

class PoiTellDialog {
    companion object {
        lateinit var mAdapter: PoiDialogRvAdapter

        /**
         * 拨打电话操作
         */
        fun dial(context: Context, number: String) {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                // For number "12345" the URI is "tel:12345"; ACTION_DIAL only fills in the dialer
                // and does not place the call.
                intent.data = Uri.parse("tel:${number}")
                context.startActivity(intent)
            } catch (e: Exception) {
                // A launch error, such as no app handling ACTION_DIAL, is only printed, so a tap
                // still just closes the dialog.
                e.printStackTrace()
            }
        }

        /**
         * 查看详情-电话号码列表弹窗
         */
        @SuppressLint("InflateParams")
        fun showTellDialog(context: Context, tellList: java.util.ArrayList<String>) {
            val dialog = Dialog(context, R.style.PoiTellDialogStyle)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_poi_tell, null)
            dialog.setContentView(view)
            val mRecyclerView = dialog.findViewById< RecyclerView>(R.id.mRecyclerView)
            mAdapter = PoiDialogRvAdapter(R.layout.item_poi_dialog_rv_layout, tellList)
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.setLayoutManager(LinearLayoutManager(context))
            mRecyclerView.setAdapter(mAdapter)
            // The tapped row's entry is read from the adapter's data and cast to String before
            // dialing.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                // 拨打电话弹窗item点击事件
                val telNum = adapter.data[position] as String
                dial(context, telNum)
                dialog.dismiss()
            }
            // Captured locally because mAdapter is shared by every call, and a second dialog would
            // replace it before this one is dismissed.
            val shownAdapter = mAdapter
            // Clearing the listener and adapter on dismiss drops the references that the click
            // lambda holds to this dialog and its context.
            dialog.setOnDismissListener {
                shownAdapter.setOnItemClickListener(null)
                mRecyclerView.setAdapter(null)
            }

            dialog.show()
        }
    }
}
