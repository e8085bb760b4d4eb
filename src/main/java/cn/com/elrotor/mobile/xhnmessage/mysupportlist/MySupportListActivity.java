/*
 * "Liked mine" screen: it hands its ViewModel class, a like-row adapter and the fixed title to
 * MessageListActivity.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist;

import cn.com.elrotor.mobile.xhnmessage.MessageListActivity;

/**
 * 赞了我的列表
 */
public class MySupportListActivity extends MessageListActivity<MySupportListViewModel> {
    public MySupportListActivity() {
        super(MySupportListViewModel.class, new MySupportListRecyclerViewAdapter(), "赞了我的");
    }
}
