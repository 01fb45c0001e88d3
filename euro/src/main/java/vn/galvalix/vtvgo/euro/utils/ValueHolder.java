package vn.galvalix.vtvgo.euro.utils;

import java.util.List;

/**
 * Holds either a list or a single item, whichever constructor was used; the other stays null. The
 * requestId defaults to 0.
 */
public class ValueHolder<T> {

	private List<T> items;
	private T item;
	private long requestId;

	public ValueHolder(List<T> items) {
		this.items = items;
	}

	public ValueHolder(T item) {
		this.item = item;
	}

	public List<T> getItems() {
		return items;
	}

	public T getItem() {
		return item;
	}

	public long getRequestId() {
		return requestId;
	}

	public ValueHolder setRequestId(long requestId) {
		this.requestId = requestId;
		return this;
	}
}
