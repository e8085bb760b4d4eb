package cn.com.elrotor.composebase.qiniuupload.multiple;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.FlowableSubscriber;

/**
 * Takes the files' indexes one at a time: each is uploaded, and the next asked for when it is
 * stored (MultiFileUploadFileCallback).
 */
class MultiFileUploadSubscriber implements FlowableSubscriber<Integer> {
    public final MultiFileUpload upload;
    public final List<String> ids = new ArrayList<>();
    public Subscription subscription;

    MultiFileUploadSubscriber(MultiFileUpload upload) {
        this.upload = upload;
    }

    @Override
    public void onSubscribe(Subscription s) {
        subscription = s;
        s.request(1L);
    }

    @Override
    public void onNext(Integer index) {
        upload.upload(index, new MultiFileUploadFileCallback(this, index));
    }

    @Override
    public void onError(Throwable t) {
        if (upload.callback != null) {
            upload.callback.onError(t.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
