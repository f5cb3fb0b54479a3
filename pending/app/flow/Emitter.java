/*
 * Turns each emitted value into a FilterState and sends it down a channel: FilterMatched carrying
 * the filter's current value when the filter matches, otherwise the FilterUnmatched singleton.
 */
package app.flow;

import app.channel.BufferedChannel;
import app.channel.ChannelHolder;
import app.state.FilterMatched;
import app.state.FilterState;
import app.state.FilterUnmatched;

public final class Emitter {
    public final Filter source;
    public final ChannelHolder sink;

    public Emitter(Filter source, ChannelHolder sink) {
        this.source = source;
        this.sink = sink;
    }

    public final void emit(Object obj) {
        Filter filter = this.source;
        FilterState tmpPredObject = filter.matches(obj) ? new FilterMatched(filter.currentValue()) : FilterUnmatched.INSTANCE;

        // The cast requires sink to be a BufferedChannel; any other ChannelHolder throws
        // ClassCastException.
        BufferedChannel bufferedChannel = (BufferedChannel) this.sink;
        bufferedChannel.send(tmpPredObject);
    }
}
