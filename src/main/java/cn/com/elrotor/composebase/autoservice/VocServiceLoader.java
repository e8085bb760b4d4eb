package cn.com.elrotor.composebase.autoservice;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * 通过 ServiceLoader 查找以 @AutoService 注册的服务实现
 */
public final class VocServiceLoader {

    private VocServiceLoader() {
    }

    /**
     * Returns the first registered implementation of service, or null when none is registered.
     */
    public static <S> S load(Class<S> service) {
        Iterator<S> iterator = ServiceLoader.load(service).iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
