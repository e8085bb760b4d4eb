/*
 * Reuses the own-complaints screen for followed complaints. It swaps in
 * MyFollowedComplaintViewModel, returns its own fragment tag and replaces the screen title before
 * the parent's view setup runs.
 */
package cn.com.elrotor.mobile.xiangwen.myfollowedcomplaint;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintActivity;
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintViewModel;

/**
 * 我的关注：与我的投诉同一界面，列出关注的投诉
 */
public class MyFollowedComplaintActivity extends MyComplaintActivity {
    @Override
    public MyComplaintViewModel createViewModel() {
        // ViewModelProvider keeps one instance per activity scope, so a recreated activity gets
        // the same view model back.
        return new ViewModelProvider(this).get(MyFollowedComplaintViewModel.class);
    }

    @Override
    public String getFragmentTag() {
        return MyFollowedComplaintActivity.class.getSimpleName();
    }

    @Override
    public void onViewCreated() {
        ((TextView) findViewById(R.id.myComplaintTitle)).setText("我的关注");
        super.onViewCreated();
    }
}
