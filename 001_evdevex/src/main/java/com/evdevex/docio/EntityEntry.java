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
		// Index holds the entity's position among its owner's children. fetch advances from
		// this value.
		Index = 0;
		if (ent != null && ent.getOwner() != null && ent.getOwner().getIsComposite()) {
			ICompositeEntity ce = ObjectSupport.instanceOf(ent.getOwner(),
					ICompositeEntity.class);
			for (int i = 0; i < ce.getChildEntities().getCount(); i++) {
				if (ce.getChildEntities().get(i) == ent) {
					Index = i;
					break;
				}
			}
		}
	}

	/**
	 * Moves to the next entity in the owner's child collection. Returns false and
	 * resets the entry when there is none.
	 */
	public boolean fetch() throws Exception {
		if (Current != null && Current.getOwner() != null && Current.getOwner().getIsComposite()) {
			ICompositeEntity ce = ObjectSupport.instanceOf(Current.getOwner(),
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
