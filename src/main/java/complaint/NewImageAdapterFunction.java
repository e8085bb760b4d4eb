/*
 * Kotlin zero-argument function that returns whatever XiangWenComplaintActivity.newImageAdapter
 * gives on each invoke; the int constructor ignores its argument.
 */
package complaint;

import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintActivity;

import kotlin.jvm.functions.Function0;

public final class NewImageAdapterFunction implements Function0 {
    public NewImageAdapterFunction() {}

    @Override
    public final Object invoke() {
        return XiangWenComplaintActivity.newImageAdapter();
    }

    public NewImageAdapterFunction(int i) {}
}
