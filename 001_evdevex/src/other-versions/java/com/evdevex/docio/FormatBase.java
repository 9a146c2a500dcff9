/*
 * Stores formatting properties in an integer-keyed dictionary and resolves each value through a
 * chain: the format's own entry or default composite, then a base format, then a character style,
 * then a per-subclass default. Nested composite formats share their parent's dictionary and encode
 * their position in the key, each nesting level shifting the parent's key left by 8 bits, so up to
 * three levels fit below a root. A second dictionary receives writes while the formatting-change
 * flag is set and keeps replaced values when compareProperties swaps in another format's values.
 * Revision handling trims or folds a modifier array around a change record chosen per subclass,
 * and two date helpers pack and unpack date and time fields in a 32-bit value.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.IDictionaryEnumerator;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.SeekOrigin;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.Map;

public abstract class FormatBase extends XDLSSerializableBase {
	/**
	 * Nesting depth limit: a child whose level would reach 4 is rejected, so composites sit at
	 * levels 1 to 3 below a root at level 0.
	 */
	private static final byte MAXPARENTLEVEL = 4;
	/**
	 * As a signed byte this is -128; every check reads it unsigned, which makes 128 the largest
	 * key accepted at any one level.
	 */
	private static final byte MAXKEY = -128;
	/**
	 * Current values keyed by full key (see getFullKey); composites created with a parent share
	 * the parent's dictionary instead of owning one.
	 */
	protected DictionarySupport<Integer, Object> m_propertiesHash;
	/**
	 * Receives writes while IsFormattingChange is set, and collects displaced values in
	 * compareProperties.
	 */
	protected DictionarySupport<Integer, Object> m_oldPropertiesHash;
	private FormatBase m_baseFormat = null;
	private FormatBase m_parentFormat;
	/**
	 * This format's key within its parent; zero for a root format, which leaves root full keys
	 * equal to the raw key.
	 */
	private byte m_compositeKey;
	private byte m_parentLevel = 0;
	/**
	 * Bit 0 is IsDefault and starts set; bit 1 is IsFormattingChange.
	 */
	private byte m_bFlags = 0x01;
	SinglePropertyModifierArray m_unParsedSprms;
	SinglePropertyModifierArray m_sprms;

	boolean getIsDefault() throws Exception {
		return ((m_bFlags & 0x01)) != 0;
	}

	/**
	 * Passing true does nothing: once cleared, the default bit is never set again by this class.
	 */
	boolean setIsDefault(boolean value) throws Exception {
		if (!value) markNoDefault();
		return value;
	}

	boolean getIsFormattingChange() throws Exception {
		return ((m_bFlags & 0x02) >> 1) != 0;
	}

	boolean setIsFormattingChange(boolean value) throws Exception {
		// Mask 0xFD clears bit 1, then the new value is ORed in at bit 1, leaving bit 0 untouched.
		m_bFlags = (byte) ((m_bFlags & 0xFD) | ((value?1:0)) << 1);
		return value;
	}

	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
		// Lazily recreated because the text-box constructor and close() set the field to null.
		if (m_propertiesHash == null) m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	DictionarySupport<Integer, Object> getOldPropertiesHash() throws Exception {
		if (m_oldPropertiesHash == null) m_oldPropertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_oldPropertiesHash;
	}

	FormatBase getBaseFormat() throws Exception {
		return m_baseFormat;
	}

	FormatBase setBaseFormat(FormatBase value) throws Exception {
		m_baseFormat = value;
		return value;
	}

	/**
	 * Own entry at the full key, else getDefComposite; then the base format when still null; then
	 * the character style's value when checkCharacterStyle applies, which overrides anything found
	 * earlier; finally getDefValue when nothing produced a value.
	 */
	protected Object get(int key) throws Exception {
		int fullKey = getFullKey(key);
		Object value = null;
		if (!getPropertiesHash().containsKey(fullKey)) value = getDefComposite(key);
		else
			value = getPropertiesHash().get(fullKey);
		// The base is consulted only when its own dictionary exists, so a base whose dictionary
		// was released by close() is skipped.
		if (value == null && getBaseFormat() != null && getBaseFormat().m_propertiesHash != null) value = getBaseFormatValue(key);
		if (checkCharacterStyle(key)) value = ((WCharacterFormat) ObjectSupport.instanceOf(this, WCharacterFormat.class)).getCharStyle().getCharacterFormat().get(key);
		if (value == null) value = getDefValue(key);
		return value;
	}

	protected void set(int key, Object value) throws Exception {
		int fullkey = getFullKey(key);
		// While the formatting-change flag is set, writes go only to the old dictionary and get()
		// does not see them.
		if (getIsFormattingChange()) getOldPropertiesHash().set(fullkey, value);
		else
			getPropertiesHash().set(fullkey, value);
		// Clearing the default bit also clears it on every ancestor through markNoDefault, before
		// onChange climbs the same chain.
		setIsDefault(false);
		onChange(this, key);
	}

	FormatBase getParentFormat() throws Exception {
		return m_parentFormat;
	}

	public FormatBase() throws Exception {
		this((IWordDocument) null);
	}

	/**
	 * The isTextBox argument is not read; this just drops the dictionary and links, and the
	 * dictionary is rebuilt empty on first access.
	 */
	FormatBase(IWordDocument doc, boolean isTextBox) throws Exception {
		this(doc);
		m_propertiesHash = null;
		m_baseFormat = null;
		m_parentFormat = null;
		m_sprms = null;
	}

	public FormatBase(IWordDocument doc) throws Exception {
		this(doc, null);
	}

	public FormatBase(IWordDocument doc, Entity owner) throws Exception {
		super((WordDocument) ObjectSupport.instanceOf(doc, WordDocument.class), owner);
		m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		m_oldPropertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
	}

	/**
	 * Example: a parent at level 2 gives 3, under 4, so the child is created at level 3; a parent
	 * at level 3 throws. Keys above 128 throw too.
	 */
	public FormatBase(FormatBase parentFormat, int parentKey) throws Exception {
		this((IWordDocument) null);
		if ((Byte.toUnsignedInt(parentFormat.m_parentLevel) + 1) >= Byte.toUnsignedInt(MAXPARENTLEVEL)) throw new ArgumentOutOfRangeException("offset");
		if (parentKey > Byte.toUnsignedInt(MAXKEY)) throw new ArgumentOutOfRangeException("parentKey");
		// The child writes into the same dictionary object as its parent, keeping its properties
		// apart only through the shifted keys from getFullKey.
		m_propertiesHash = parentFormat.getPropertiesHash();
		m_compositeKey = (byte) parentKey;
		m_parentFormat = parentFormat;
		m_parentLevel = (byte) (Byte.toUnsignedInt(parentFormat.m_parentLevel) + 1);
	}

	/**
	 * parentOffset is not read; this delegates to the two-argument constructor.
	 */
	public FormatBase(FormatBase parent, int parentKey, int parentOffset) throws Exception {
		this(parent, parentKey);
	}

	protected void importContainer(FormatBase format) throws Exception {
		// Paragraph, character and row formats skip copyProperties; every format still gets its
		// composites ensured, the default flag cleared and importMembers called.
		if (!(format instanceof WParagraphFormat) && !(format instanceof WCharacterFormat) && !(format instanceof RowFormat)) this.copyProperties(format);
		ensureComposites();
		setIsDefault(false);
		importMembers(format);
	}

	/**
	 * Empty here; subclasses can override it to import further members.
	 */
	protected void importMembers(FormatBase format) throws Exception {
	}

	void applyBase(FormatBase baseFormat) throws Exception {
		m_baseFormat = baseFormat;
	}

	/**
	 * Translates key to the full key, unlike hasBoolKey, which looks up key as given.
	 */
	public boolean hasKey(int key) throws Exception {
		if (this.getPropertiesHash() == null) return false;
		else
			return this.getPropertiesHash().containsKey(getFullKey(key));
	}

	public boolean hasBoolKey(int key) throws Exception {
		if (this.getPropertiesHash() == null) return false;
		else if (this.getPropertiesHash().containsKey(key)) {
			// True only when the entry exists and converts to boolean true; an absent key gives
			// false.
			if ((boolean) ObjectSupport.ObjectToPrimitive(this.getPropertiesHash().get(key), "boolean")) return true;
		}
		return false;
	}

	/**
	 * Leaves the old dictionary and the unparsed modifiers as they are.
	 */
	public void clearFormatting() throws Exception {
		if (m_propertiesHash != null) m_propertiesHash.clear();
		if (m_sprms != null) m_sprms.clear();
	}

	protected abstract Object getDefValue(int key) throws Exception;

	/**
	 * Returns null here, so get() falls through to base and default values unless a subclass
	 * builds composites.
	 */
	protected FormatBase getDefComposite(int key) throws Exception {
		return null;
	}

	/**
	 * Passes the original format and key up the parent chain unchanged, so the root learns of
	 * edits made in nested composites.
	 */
	protected void onChange(FormatBase format, int propKey) throws Exception {
		if (m_parentFormat != null) getParentFormat().onChange(format, propKey);
	}

	/**
	 * Returns false in this class, which makes checkCharacterStyle false unless a subclass
	 * overrides it.
	 */
	boolean hasValue(int propertyKey) throws Exception {
		return false;
	}

	/**
	 * Returns Integer.MAX_VALUE here unless a subclass overrides it.
	 */
	int getSprmOption(int propertyKey) throws Exception {
		return Integer.MAX_VALUE;
	}

	@Override
	void close() throws Exception {
		// Releases the dictionary and both modifier arrays after the base class closes; base and
		// parent formats are unlinked without being closed.
		super.close();
		if (m_propertiesHash != null) {
			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
		if (m_sprms != null) {
			m_sprms.close();
			m_sprms = null;
		}
		if (m_unParsedSprms != null) {
			m_unParsedSprms.close();
			m_unParsedSprms = null;
		}
		if (m_baseFormat != null) {
			m_baseFormat = null;
		}
		if (m_parentFormat != null) {
			m_parentFormat = null;
		}
	}

	protected void ensureComposites() throws Exception {
	}

	/**
	 * For each key, takes the composite from the dictionary or builds the default one, recurses
	 * into its composites and marks it non-default, which also marks this format and its ancestors
	 * non-default. Each key must resolve to a composite for these calls to work.
	 */
	protected void ensureComposites(int... keys) throws Exception {
		for (Object $key : keys) {
			int key = (int) $key;
			FormatBase format = null;
			int fullKey = getFullKey(key);
			if (getPropertiesHash() != null && getPropertiesHash().containsKey(fullKey)) format = (FormatBase) ObjectSupport.instanceOf(getPropertiesHash().get(fullKey), FormatBase.class);
			else
				format = getDefComposite(key);
			format.ensureComposites();
			format.setIsDefault(false);
		}
	}

	/**
	 * Inverse of getFullKey: subtracts the parent key shifted left 8 bits; with composite key 3 at
	 * level 1, 773 gives 5.
	 */
	protected int getBaseKey(int key) throws Exception {
		int parentKey = Byte.toUnsignedInt(m_compositeKey);
		if (Byte.toUnsignedInt(m_parentLevel) > 1) parentKey = m_parentFormat.getFullKey(parentKey);
		return key - (parentKey << 8);
	}

	/**
	 * Example: composite key 3 at level 1 and key 5 give (3 << 8) + 5 = 773. At level 2 the
	 * composite key is first turned into the parent's full key, so the shifts stack one byte per
	 * level.
	 */
	protected int getFullKey(int key) throws Exception {
		if (key > Byte.toUnsignedInt(MAXKEY)) throw new ArgumentOutOfRangeException("key");
		int parentKey = Byte.toUnsignedInt(m_compositeKey);
		if (Byte.toUnsignedInt(m_parentLevel) > 1) parentKey = m_parentFormat.getFullKey(parentKey);
		return (parentKey << 8) + key;
	}

	/**
	 * Stores value under the full key before linking it, so later get() calls find it directly;
	 * when a base format exists, the base's matching composite (its stored entry, or one it
	 * resolves through get) becomes value's base.
	 */
	protected FormatBase getDefComposite(int key, FormatBase value) throws Exception {
		int fullKey = getFullKey(key);
		getPropertiesHash().set(fullKey, value);
		if (getBaseFormat() != null && getBaseFormat().getPropertiesHash() != null) {
			FormatBase format;
			if (getBaseFormat().getPropertiesHash().containsKey(fullKey)) format = (FormatBase) ObjectSupport.instanceOf(getBaseFormat().getPropertiesHash().get(fullKey), FormatBase.class);
			else
				format = (FormatBase) ObjectSupport.instanceOf(getBaseFormat().get(key), FormatBase.class);
			value.applyBase(format);
		}
		return value;
	}

	private void markNoDefault() throws Exception {
		// Mask 0xFE clears bit 0; setIsDefault(false) on the parent repeats this step up to the
		// root.
		m_bFlags = (byte) ((m_bFlags & 0xFE) | 0);
		if (m_parentFormat != null) m_parentFormat.setIsDefault(false);
	}

	/**
	 * Drops the change record for this format type and every modifier after it, then clears the
	 * dictionary; nothing happens without modifiers, without a change option for the type, or when
	 * the record is absent.
	 */
	void removeChanges() throws Exception {
		if (this.m_sprms == null) return;
		int changeOption = getChangeOption();
		if (changeOption == 0) return;
		SinglePropertyModifierRecord sprm = this.m_sprms.get(changeOption);
		if (sprm != null) {
			int index = this.m_sprms.getModifiers().indexOf(sprm);
			// removes every modifier from index to the end of the list
			for (int i = index; i < this.m_sprms.getModifiers().getCount(); i--, i++) {
				// The i-- and i++ cancel out, so each pass removes at the same index while the
				// list shrinks past it.
				this.m_sprms.getModifiers().removeAt(i);
			}
			if (m_propertiesHash != null) m_propertiesHash.clear();
		}
	}

	/**
	 * Folds tracked changes into the current modifiers; returns early with no modifiers, no change
	 * option for the type, or no change record.
	 */
	void acceptChanges() throws Exception {
		if (this.m_sprms == null || this.m_sprms.getLength() == 0) return;
		int changeOption = getChangeOption();
		if (changeOption == 0) return;
		SinglePropertyModifierRecord sprm = this.m_sprms.tryGetSprm(changeOption);
		if (sprm != null) {
			int styleChange = getStyleChangeOption();
			// With a style-change record present, every modifier up to and including the change
			// record is dropped from the front, keeping what follows it.
			if (this.m_sprms.contain(styleChange)) {
				int count = this.m_sprms.getModifiers().indexOf(sprm);
				// Removes at index 0 count + 1 times: with the change record at index 2, three
				// removals leave the former index 3 at the front.
				for (int i = 0; i <= count; i++) {
					this.m_sprms.getModifiers().removeAt(0);
				}
				// For paragraphs the style-change record is removed only if option 17931 is also
				// present; other types always remove it.
				if (this instanceof WParagraphFormat) {
					if (this.m_sprms.contain(17931)) {
						this.m_sprms.removeValue(styleChange);
					}
				} else {
					this.m_sprms.removeValue(styleChange);
				}
			} else {
				// Without a style change, each modifier after the change record is removed by
				// option and appended again, then the change record itself is removed.
				int startIndex = this.m_sprms.getModifiers().indexOf(sprm) + 1;
				// Collected first because the loop below edits the array it would otherwise be
				// reading by index.
				ListSupport<SinglePropertyModifierRecord> sprms = null;
				if (startIndex < this.m_sprms.getCount()) {
					sprms = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
					int cnt = this.m_sprms.getCount();
					for (int i = startIndex; i < cnt; i++) {
						sprms.add(this.m_sprms.getSprmByIndex(i));
					}
					for (Object $modifier : sprms) {
						SinglePropertyModifierRecord modifier = (SinglePropertyModifierRecord) $modifier;
						this.m_sprms.removeValue(modifier.getOptions());
						this.m_sprms.add(modifier);
					}
				}
				this.m_sprms.removeValue(changeOption);
			}
			// Cleared whenever a change record was found, in either branch.
			getPropertiesHash().clear();
		}
	}

	/**
	 * Zero for any other subclass.
	 */
	private int getStyleChangeOption() throws Exception {
		if (this instanceof WCharacterFormat) return 18992;
		else if (this instanceof WParagraphFormat) return 17920;
		return 0;
	}

	/**
	 * Zero for other types makes removeChanges and acceptChanges return early.
	 */
	private int getChangeOption() throws Exception {
		if (this instanceof WCharacterFormat) return 10883;
		else if (this instanceof WParagraphFormat) return 9828;
		else if (this instanceof RowFormat) return 13928;
		return 0;
	}

	/**
	 * Empty here; subclasses can override it.
	 */
	void removePositioning() throws Exception {
	}

	/**
	 * Copies the whole input from its start into a new memory stream with one read call, writing
	 * only the bytes that call returns; the input length must fit in an int for the buffer.
	 */
	StreamSupport cloneStream(StreamSupport input) throws Exception {
		StreamSupport output = new MemoryStreamSupport();
		byte[] buffer = new byte[(int)input.getLength()];
		input.seek(0, SeekOrigin.Begin);
		int read = input.read(buffer, 0, Array.getLength(buffer));
		if (read > 0) output.write(buffer, 0, read);
		return output;
	}

	/**
	 * Returns true when this format already holds format's values; otherwise adopts them and
	 * returns false. Example: both empty returns true; this empty and format holding two entries
	 * copies both and returns false.
	 */
	boolean compareProperties(FormatBase format) throws Exception {
		boolean isPropertiesVary = false;
		if (getPropertiesHash().getCount() <= 0 && format.getPropertiesHash().getCount() <= 0) {
			return true;
		}
		// Only format has entries: they are copied by reference, so composite values become shared
		// with format and are re-owned by this format.
		if (getPropertiesHash().getCount() == 0 && format.getPropertiesHash().getCount() > 0) {
			for (Object $keyValue : format.getPropertiesHash()) {
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
				getPropertiesHash().add(keyValue.getKey(), (keyValue.getValue()));
			}
			for (Object $keyValue : getPropertiesHash()) {
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
				// Paragraph and row sources link the borders, paddings and positioning found here
				// to this format's base, which must exist and be of the matching type.
				if (keyValue.getValue() instanceof FormatBase) {
					((FormatBase) ObjectSupport.instanceOf(keyValue.getValue(), FormatBase.class)).setOwner(this);
					if (format instanceof WParagraphFormat && keyValue.getValue() instanceof Borders) {
						((Borders) ObjectSupport.instanceOf(keyValue.getValue(), Borders.class)).applyBase(((WParagraphFormat) ObjectSupport.instanceOf(this.getBaseFormat(), WParagraphFormat.class)).getBorders());
					}
					if (format instanceof RowFormat && keyValue.getValue() instanceof Borders) {
						((Borders) ObjectSupport.instanceOf(keyValue.getValue(), Borders.class)).applyBase(((RowFormat) ObjectSupport.instanceOf(this.getBaseFormat(), RowFormat.class)).getBorders());
					}
					if (format instanceof RowFormat && keyValue.getValue() instanceof Paddings) {
						((Paddings) ObjectSupport.instanceOf(keyValue.getValue(), Paddings.class)).applyBase(((RowFormat) ObjectSupport.instanceOf(this.getBaseFormat(), RowFormat.class)).getPaddings());
					}
					if (format instanceof RowFormat && keyValue.getValue() instanceof TablePositioning) {
						((TablePositioning) ObjectSupport.instanceOf(keyValue.getValue(), TablePositioning.class)).applyBase(((RowFormat) ObjectSupport.instanceOf(this.getBaseFormat(), RowFormat.class)).getPositioning());
					}
				}
			}
			return false;
		} else if (getPropertiesHash().getCount() > 0 && format.getPropertiesHash().getCount() == 0) {
			// Only this has entries: they move to the old dictionary and the current one is
			// emptied.
			for (Object $keyValue : getPropertiesHash()) {
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
				getOldPropertiesHash().add(keyValue.getKey(), (keyValue.getValue()));
			}
			getPropertiesHash().clear();
			return false;
		} else {
			// Both have entries: keys are checked only from format's side, so keys present only in
			// this do not count as a difference.
			for (Object $keyValue : format.getPropertiesHash()) {
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
				if (!getPropertiesHash().containsKey((int) keyValue.getKey())) {
					isPropertiesVary = true;
					break;
				}
				Object value = format.getPropertiesHash().get(keyValue.getKey());
				// A nested compareProperties that finds a difference also rewrites that nested
				// composite before returning false.
				if (value instanceof FormatBase) {
					FormatBase formatBase = (FormatBase) ObjectSupport.instanceOf(getPropertiesHash().get(keyValue.getKey()), FormatBase.class);
					boolean compare = formatBase.compareProperties((FormatBase) ObjectSupport.instanceOf(value, FormatBase.class));
					if (!compare) {
						isPropertiesVary = true;
						break;
					}
				} else if (ObjectSupport.equals(getPropertiesHash().get(keyValue.getKey()), value)) {
					continue;
				} else {
					isPropertiesVary = true;
					break;
				}
			}
		}
		// On any difference, current entries move to the old dictionary and format's entries
		// replace them, with the same re-owning and base linking as the empty case.
		if (isPropertiesVary) {
			for (Object $keyValue : getPropertiesHash()) {
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
				getOldPropertiesHash().add(keyValue.getKey(), (keyValue.getValue()));
			}
			getPropertiesHash().clear();
			for (Object $keyValue : format.getPropertiesHash()) {
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
				getPropertiesHash().add(keyValue.getKey(), (keyValue.getValue()));
			}
			for (Object $keyValue : getPropertiesHash()) {
				Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
				if (keyValue.getValue() instanceof FormatBase) {
					((FormatBase) ObjectSupport.instanceOf(keyValue.getValue(), FormatBase.class)).setOwner(this);
					if (format instanceof WParagraphFormat && keyValue.getValue() instanceof Borders) {
						((Borders) ObjectSupport.instanceOf(keyValue.getValue(), Borders.class)).applyBase(((WParagraphFormat) ObjectSupport.instanceOf(this.getBaseFormat(), WParagraphFormat.class)).getBorders());
					}
					if (format instanceof RowFormat && keyValue.getValue() instanceof Borders) {
						((Borders) ObjectSupport.instanceOf(keyValue.getValue(), Borders.class)).applyBase(((RowFormat) ObjectSupport.instanceOf(this.getBaseFormat(), RowFormat.class)).getBorders());
					}
					if (format instanceof RowFormat && keyValue.getValue() instanceof Paddings) {
						((Paddings) ObjectSupport.instanceOf(keyValue.getValue(), Paddings.class)).applyBase(((RowFormat) ObjectSupport.instanceOf(this.getBaseFormat(), RowFormat.class)).getPaddings());
					}
					if (format instanceof RowFormat && keyValue.getValue() instanceof TablePositioning) {
						((TablePositioning) ObjectSupport.instanceOf(keyValue.getValue(), TablePositioning.class)).applyBase(((RowFormat) ObjectSupport.instanceOf(this.getBaseFormat(), RowFormat.class)).getPositioning());
					}
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * Uses the raw key; true when neither dictionary has it or both hold values that compare
	 * equal, false when only one has it.
	 */
	boolean compare(int propertyKey, FormatBase format) throws Exception {
		if (this.getPropertiesHash().containsKey(propertyKey) && format.getPropertiesHash().containsKey((int) propertyKey)) {
			if (!compare(this.getPropertiesHash().get((int) propertyKey), format.getPropertiesHash().get((int) propertyKey))) {
				return false;
			}
		} else if (!this.getPropertiesHash().containsKey(propertyKey) && format.getPropertiesHash().containsKey((int) propertyKey) || this.getPropertiesHash().containsKey(propertyKey) && !format.getPropertiesHash().containsKey((int) propertyKey)) {
			return false;
		}
		return true;
	}

	/**
	 * Matches by simple class name first, then compares by type; types not listed in the switch
	 * count as equal once their names match.
	 */
	private boolean compare(Object value, Object currentValue) throws Exception {
		if (value == null && currentValue != null || value != null && currentValue == null) return false;
		Class<?> type = value.getClass();
		Class<?> currentValueType = currentValue.getClass();
		if (!ObjectSupport.equals(type.getSimpleName(), currentValueType.getSimpleName())) return false;
		switch (type.getSimpleName() == null ? "string_null_value" : type.getSimpleName().toLowerCase()) {
		case "string":
			if (!ObjectSupport.equals(((String) ObjectSupport.ObjectToPrimitive(value, "String")), ((String) ObjectSupport.ObjectToPrimitive(currentValue, "String")))) return false;
			break;
		case "short":
			if ((short) ObjectSupport.ObjectToPrimitive(value, "short") != (short) ObjectSupport.ObjectToPrimitive(currentValue, "short")) return false;
			break;
		case "float":
			if (((float) ObjectSupport.ObjectToPrimitive(value, "float")) != ((float) ObjectSupport.ObjectToPrimitive(currentValue, "float"))) return false;
			break;
		case "color":
			// Colours compare by ARGB hex text, so two colours with equal channels match.
			if (!ObjectSupport.equals(getARGBCode(((ColorSupport) value).clone()), getARGBCode(((ColorSupport) currentValue).clone()))) return false;
			break;
		case "boolean":
			if ((boolean) ObjectSupport.ObjectToPrimitive(value, "boolean") != (boolean) ObjectSupport.ObjectToPrimitive(currentValue, "boolean")) return false;
			break;
		case "toggleoperand":
			if (ToggleOperand.valueOf(value).getEnumValue() != ToggleOperand.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "horizontalalignment":
			if (HorizontalAlignment.valueOf(value).getEnumValue() != HorizontalAlignment.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "subsuperscript":
			if (SubSuperScript.valueOf(value).getEnumValue() != SubSuperScript.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "linespacingrule":
			if (LineSpacingRule.valueOf(value).getEnumValue() != LineSpacingRule.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "numberspacingtype":
			if (NumberSpacingType.valueOf(value).getEnumValue() != NumberSpacingType.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "texturestyle":
			if (TextureStyle.valueOf(value).getEnumValue() != TextureStyle.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "borderstyle":
			if (BorderStyle.valueOf(value).getEnumValue() != BorderStyle.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "framewrapmode":
			if (FrameWrapMode.valueOf(value).getEnumValue() != FrameWrapMode.valueOf(currentValue).getEnumValue()) return false;
			break;
		case "outlinelevel":
			if (OutlineLevel.valueOf(value).getEnumValue() != OutlineLevel.valueOf(currentValue).getEnumValue()) return false;
			break;
		}
		return true;
	}

	/**
	 * Two hex digits per channel in A, R, G, B order: A 255, R 0, G 128, B 0 gives FF008000.
	 */
	private String getARGBCode(ColorSupport color) throws Exception {
		return StringSupport.concat(StringSupport.concat(StringSupport.concat(ByteSupport.toString(color.getA(), "X2"), ByteSupport.toString(color.getR(), "X2")), ByteSupport.toString(color.getG(), "X2")), ByteSupport.toString(color.getB(), "X2"));
	}

	/**
	 * Replaces the non-composite entries that fall under format's position in the key tree, in
	 * both dictionaries; composite entries are neither removed nor copied. A root source (parent
	 * key 0) or a TablePositioning source affects every non-composite key.
	 */
	void copyProperties(FormatBase format) throws Exception {
		int parentKey = 0;
		int parentLevel = 0;
		if (!(format instanceof TablePositioning)) {
			parentKey = (format.m_compositeKey);
			parentLevel = (format.m_parentLevel);
			// Above level 1 the parent key is widened to the parent's full key so it matches the
			// keys of deeper nesting.
			if (parentLevel > 1) parentKey = format.m_parentFormat.getFullKey(Byte.toUnsignedInt(format.m_compositeKey));
		}
		// Keys are copied into an array so entries can be removed while walking them.
		int[] keys = new int[m_propertiesHash.getCount()];
		m_propertiesHash.getKeys().copyTo(keys, 0);
		for (int i = 0; i < Array.getLength(keys); i++) {
			int key = (int) keys[i];
			if (!(m_propertiesHash.get(key) instanceof FormatBase)) {
				if (parentKey == 0 || getCompositeParentKey(key, parentLevel) == parentKey) {
					m_propertiesHash.remove(key);
				}
			}
		}
		DictionarySupport<Integer, Object> srcHD = format.getPropertiesHash();
		IDictionaryEnumerator dicEn = (IDictionaryEnumerator) srcHD.iterator();
		while (dicEn.hasNext()) {
			// Uses add because the pass above already removed every matching non-composite key.
			if (!(dicEn.getValue() instanceof FormatBase) && (parentKey == 0 || getCompositeParentKey((int) ObjectSupport.ObjectToPrimitive(dicEn.getKey(), "int"), parentLevel) == parentKey)) m_propertiesHash.add(((int) ObjectSupport.ObjectToPrimitive(dicEn.getKey(), "int")), dicEn.getValue());
		}
		keys = new int[m_oldPropertiesHash.getCount()];
		m_oldPropertiesHash.getKeys().copyTo(keys, 0);
		for (int i = 0; i < Array.getLength(keys); i++) {
			int key = (int) keys[i];
			if (!(m_oldPropertiesHash.get(key) instanceof FormatBase)) {
				if (parentKey == 0 || getCompositeParentKey(key, parentLevel) == parentKey) {
					m_oldPropertiesHash.remove(key);
				}
			}
		}
		srcHD = format.getOldPropertiesHash();
		dicEn = (IDictionaryEnumerator) srcHD.iterator();
		while (dicEn.hasNext()) {
			if (!(dicEn.getValue() instanceof FormatBase) && (parentKey == 0 || getCompositeParentKey((int) ObjectSupport.ObjectToPrimitive(dicEn.getKey(), "int"), parentLevel) == parentKey)) m_oldPropertiesHash.add(((int) ObjectSupport.ObjectToPrimitive(dicEn.getKey(), "int")), dicEn.getValue());
		}
		// List formats also take the list-removed and empty-list flags.
		if (this instanceof WListFormat && format instanceof WListFormat) {
			((WListFormat) ObjectSupport.instanceOf(this, WListFormat.class)).setIsListRemoved(((WListFormat) ObjectSupport.instanceOf(format, WListFormat.class)).getIsListRemoved());
			((WListFormat) ObjectSupport.instanceOf(this, WListFormat.class)).setIsEmptyList(((WListFormat) ObjectSupport.instanceOf(format, WListFormat.class)).getIsEmptyList());
		}
	}

	/**
	 * Finds the smallest level, from parentLevel up, whose byte range holds key and shifts off the
	 * extra bytes. Example: parentLevel 1, key 773 exceeds 255, level 2 covers it, shifting right
	 * 8 gives 3; a key within range returns unchanged.
	 */
	private int getCompositeParentKey(int key, int parentLevel) throws Exception {
		if (key > Integer.MAX_VALUE) throw new ArgumentOutOfRangeException("Key should be less than or equal 4294967295");
		int level = parentLevel;
		int minKey = (int) Math.pow(2, (level * 8)) - 1;
		if (key > minKey) {
			do {
				level++;
				minKey = (int) Math.pow(2, (level * 8)) - 1;
			} while (key > minKey);
			return (key >> ((level - parentLevel) * 8));
		}
		return key;
	}

	/**
	 * Shares format's dictionary object rather than copying it, so later writes through either
	 * format are seen by both.
	 */
	void updateProperties(FormatBase format) throws Exception {
		m_propertiesHash = format.getPropertiesHash();
	}

	/**
	 * Copies every entry except borders, border, paddings and table positioning values,
	 * overwriting existing keys; keys are used as stored, with no full-key translation.
	 */
	void copyFormat(FormatBase format) throws Exception {
		for (Object $keyValue : format.getPropertiesHash()) {
			Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) $keyValue;
			if (keyValue.getValue() instanceof Borders || keyValue.getValue() instanceof Border || keyValue.getValue() instanceof Paddings || keyValue.getValue() instanceof TablePositioning) continue;
			if (getPropertiesHash().containsKey((int) keyValue.getKey())) {
				getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
			} else
				getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
		}
	}

	/**
	 * True only for a character format with no own entry whose character style gives a non-null
	 * value and reports hasValue for the key.
	 */
	private boolean checkCharacterStyle(int key) throws Exception {
		int fullKey = getFullKey(key);
		if (this instanceof WCharacterFormat && !getPropertiesHash().containsKey(fullKey)) {
			if (((WCharacterFormat) ObjectSupport.instanceOf(this, WCharacterFormat.class)).getCharStyle() != null && ((WCharacterFormat) ObjectSupport.instanceOf(this, WCharacterFormat.class)).getCharStyle().getCharacterFormat().get(key) != null && ((WCharacterFormat) ObjectSupport.instanceOf(this, WCharacterFormat.class)).getCharStyle().getCharacterFormat().hasValue(key)) return true;
		}
		return false;
	}

	/**
	 * Usually returns the base's resolved value. With a table style format attached (for character
	 * formats only when that value is not Boolean), the base chain is walked for an explicit
	 * entry; if no base stores the key, the table style's value is used.
	 */
	private Object getBaseFormatValue(int key) throws Exception {
		Object value = getBaseFormat().get(key);
		if (this instanceof WCharacterFormat && ((WCharacterFormat) ObjectSupport.instanceOf(this, WCharacterFormat.class)).getTableStyleCharacterFormat() != null && !(value instanceof Boolean) || this instanceof WParagraphFormat && ((WParagraphFormat) ObjectSupport.instanceOf(this, WParagraphFormat.class)).getTableStyleParagraphFormat() != null) {
			FormatBase baseFormat = getBaseFormat();
			int fullKey = getFullKey(key);
			// When some base holds the key the loop ends and the value resolved from the first
			// base is returned.
			while (!(baseFormat.getPropertiesHash().containsKey(fullKey))) {
				if (baseFormat.getBaseFormat() != null) {
					baseFormat = baseFormat.getBaseFormat();
				} else {
					if (this instanceof WCharacterFormat) return ((WCharacterFormat) ObjectSupport.instanceOf(this, WCharacterFormat.class)).getTableStyleCharacterFormat().get(key);
					else
						return ((WParagraphFormat) ObjectSupport.instanceOf(this, WParagraphFormat.class)).getTableStyleParagraphFormat().get(key);
				}
			}
		} else if (this instanceof WParagraphFormat && (key == 2 || key == 5)) {
			// For paragraph keys 2 and 5, an owning paragraph or paragraph style with an empty
			// list hides the base value, returning null so get() continues to its later steps.
			WListFormat listFormat = null;
			if (((WParagraphFormat) ObjectSupport.instanceOf(this, WParagraphFormat.class)).getOwnerBase() instanceof WParagraph) listFormat = ((WParagraph) ObjectSupport.instanceOf((((WParagraphFormat) ObjectSupport.instanceOf(this, WParagraphFormat.class)).getOwnerBase()), WParagraph.class)).getListFormat();
			else if (((WParagraphFormat) ObjectSupport.instanceOf(this, WParagraphFormat.class)).getOwnerBase() instanceof WParagraphStyle) listFormat = ((WParagraphStyle) ObjectSupport.instanceOf((((WParagraphFormat) ObjectSupport.instanceOf(this, WParagraphFormat.class)).getOwnerBase()), WParagraphStyle.class)).getListFormat();
			if (listFormat != null && listFormat.getIsEmptyList()) return null;
		}
		return value;
	}

	/**
	 * Bits 0-5 minute, 6-10 hour, 11-15 day, 16-19 month, 20-28 years after 1900, 29-31 weekday; a
	 * weekday field of 7 or an out-of-range minute, hour or day returns the year-1 placeholder.
	 * Minute 30 and hour 10 occupy the low bits as 30 + (10 << 6) = 670.
	 */
	LocalDateTime parseDTTM(int value) throws Exception {
		LocalDateTime dt = LocalDateTime.of(1, 1, 1, 0, 0);
		int wdy = (value >> 29) & 0x07;
		if (wdy <= 6) {
			int mint = (value >> 0) & 0x3F;
			if (mint > 59) return dt;
			int hr = (value >> 6) & 0x1F;
			if (hr > 23) return dt;
			int dom = (value >> 11) & 0x1F;
			if (dom > 31 || dom == 0) return dt;
			int mon = (value >> 16) & 0x0F;
			if (mon > 12) return dt;
			int yr = (value >> 20) & 0x1FF;
			dt = LocalDateTime.of(1900 + yr, mon, dom, hr, mint, 0);
		}
		return dt;
	}

	/**
	 * Packs the same layout by building a 32-digit binary string, weekday first, and parsing it in
	 * base 2; the minimum date is replaced so the 9-bit year field becomes zero.
	 */
	int getDTTMIntValue(LocalDateTime dt) throws Exception {
		if (ObjectSupport.equals(dt, DateTimeSupport.MINVALUE)) dt = LocalDateTime.of(1900, 1, 1, 0, 0, 0);
		String binary = "";
		binary = StringSupport.concat(binary, StringSupport.padLeft(ConvertSupport.toString(DateTimeSupport.getDayOfWeek(dt).getEnumValue(), 2), 3, '0'));
		binary = binary + StringSupport.padLeft(ConvertSupport.toString((dt.getYear() - 1900), 2), 9, '0');
		binary = StringSupport.concat(binary, StringSupport.padLeft(ConvertSupport.toString(dt.getMonthValue(), 2), 4, '0'));
		binary = StringSupport.concat(binary, StringSupport.padLeft(ConvertSupport.toString(dt.getDayOfMonth(), 2), 5, '0'));
		binary = StringSupport.concat(binary, StringSupport.padLeft(ConvertSupport.toString(dt.getHour(), 2), 5, '0'));
		binary = StringSupport.concat(binary, StringSupport.padLeft(ConvertSupport.toString(dt.getMinute(), 2), 6, '0'));
		return (int) ConvertSupport.toInt32(binary, 2);
	}

	/**
	 * Compares only over buffer1's length, so buffer2 must be at least as long; its trailing bytes
	 * are ignored.
	 */
	boolean compareArray(byte[] buffer1, byte[] buffer2) throws Exception {
		boolean equal = true;
		for (int i = 0; i < Array.getLength(buffer1); i++) {
			if (Byte.toUnsignedInt(buffer1[i]) != Byte.toUnsignedInt(buffer2[i])) {
				equal = false;
				break;
			}
		}
		return equal;
	}

	/**
	 * Looks up the raw key; when it is missing, returns getDefValue, or null if that throws.
	 */
	Object getKeyValue(DictionarySupport<Integer, Object> propertyHash, int key) throws Exception {
		if (propertyHash.containsKey(key)) {
			return propertyHash.get(key);
		} else {
			try {
				return getDefValue(key);
			} catch (Exception ex) {
			}
		}
		return null;
	}
}
