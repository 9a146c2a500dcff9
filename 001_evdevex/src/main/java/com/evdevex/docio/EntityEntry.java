package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents an entry for a document entity within a collection of entities.
 */
public class EntityEntry {

	/**
	 * Represents current Entity
	 */
	public Entity Current;

	/**
	 * Represents current Index
	 */
	public int Index;

	/**
	 * Creates an entry for the given entity.
	 */
	public EntityEntry(Entity ent) throws Exception {
		Current = ent;
		// Index assumes the entry starts at the first child. fetch advances from this value, not
		// from the entity's real position.
		Index = 0;
	}

	/**
	 * Moves to the next entity in the owner's child collection. Returns false and
	 * resets the entry when there is none.
	 */
	public boolean fetch() throws Exception {
		if (Current != null && Current.getOwner() != null && Current.getOwner().getIsComposite()) {
			ICompositeEntity ce = (ICompositeEntity) ObjectSupport.instanceOf(Current.getOwner(),
					ICompositeEntity.class);
			if (ce.getChildEntities().getCount() > Index + 1) {
				Index++;
				Current = ce.getChildEntities().get(Index);
				return true;
			}
		}

		// Once reset, Current is null, so every later fetch also returns false.
		Current = null;
		Index = -1;
		return false;
	}

}
