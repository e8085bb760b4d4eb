/*
 * Resolver that gives the request-complete future's completer to the request, letting the request
 * finish that future itself.
 */
package androidx.camera.core.imagecapture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class m_2 implements CallbackToFutureAdapter.Resolver {
    public final RequestWithCallback a;

    public m_2(RequestWithCallback a) {
        this.a = a;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object a(CallbackToFutureAdapter.Completer completer) {
        // Field f holds this completer, separate from the capture completer.
        this.a.f = completer;
        return "RequestCompleteFuture";
    }
}
