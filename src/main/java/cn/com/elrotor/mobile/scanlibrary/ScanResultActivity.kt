/*
 * A plain AppCompat screen with a back icon that finishes it and a text view filled once from the
 * intent.
 */
package cn.com.elrotor.mobile.scanlibrary

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 扫描结果：显示二维码中不是网址的文字（可选中复制）
 */
class ScanResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_result)
        findViewById<View>(R.id.ivLeft).setOnClickListener { finish() }
        // A missing "result" extra leaves the text empty.
        findViewById<TextView>(R.id.tv_result).text = intent.getStringExtra("result")
    }
}
