/*
 * Lazily walks an ItemGroup's items and yields each non-null result of the subclass's transform,
 * skipping items it maps to null. The ready flag marks a fetched value not yet returned, so
 * repeated hasNext calls consume no extra items.
 */
package app.table;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class FilteredIterator implements Iterator {

	private final Iterator source;
	private boolean ready;
	private Object nextValue;
	private final ItemGroup owner;

	FilteredIterator(ItemGroup group) {
		owner = group;
		source = ItemGroup.getItems(owner).iterator();
	}

	public boolean hasNext() {
		if (!ready)
			advance();
		return ready;
	}

	public Object next() {
		if (!ready)
			advance();
		if (ready) {
			ready = false;
			return nextValue;
		} else {
			// Reached only when the source is exhausted.
			throw new NoSuchElementException();
		}
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	abstract Object transform(b.base.Item item);

	// Moves to the next source element that transform maps to a non-null value.
	private void advance() {
		while (source.hasNext() && !ready) {
			Object obj = transform((b.base.Item) source.next());
			if (obj != null) {
				nextValue = obj;
				ready = true;
			}
		}
	}
}
