/*
 * An immutable event that pairs an int type with a Pair payload, both set once in the constructor.
 */
package shared.app.core.util.event;

import androidx.core.util.Pair;

/**
 * EventBus 事件：类型与数据
 */
public class EventMessage<A, B> {
    private final int type;
    private final Pair<A, B> data;

    public EventMessage(int type, Pair<A, B> data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Pair<A, B> getData() {
        return data;
    }
}
