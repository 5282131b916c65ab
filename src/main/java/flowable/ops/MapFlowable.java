/*
 * Operator that, for each downstream subscriber, subscribes a MapSubscriber to the source. The
 * MapSubscriber is built with the mapper, a prefetch of 2 and mode 1.
 */
package flowable.ops;

public final class MapFlowable extends u2.a {
    public final u2.a source;
    public final int prefetch;
    public final x2.d mapper;

    public MapFlowable(u2.a source, x2.d mapper) {
        this.source = source;
        this.mapper = mapper;
        prefetch = 2;
    }

    @Override
    public final void e(t4.b downstream) {
        MapSubscriber subscriber = new MapSubscriber(downstream, mapper, prefetch, 1);
        source.d(subscriber);
    }
}
