/*
 * Holds a document format's properties in an integer-keyed dictionary and resolves each read
 * through a chain of fallbacks: the format's own entry, a default composite, its base format, for
 * character formats the character style, and last the subclass default. Nested composite formats
 * share their root's dictionary and address it with full keys that pack each nesting level's key
 * into the next higher byte, and a property change bubbles up through the parent chain. A second
 * dictionary collects replaced or change-tracked values, while the modifier list in m_sprms is
 * trimmed or merged when tracked changes are rejected or accepted. The class also compares and
 * copies property sets between formats and packs date-times into and out of a 32-bit bit field.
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
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.SeekOrigin;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.Map;

public abstract class FormatBase extends XDLSSerializableBase
{
  //#region Fields

  private static final byte MAXPARENTLEVEL = 4;
  /**
   * Largest key accepted by getFullKey and by the composite constructor; the byte holds 0x80, read
   * back as 128 through the 0xff mask, so local keys 0 to 128 are allowed.
   */
  private static final byte MAXKEY = (byte)0x80;
  /**
   * Current property values keyed by full key; values may be plain objects or nested FormatBase
   * composites. A composite built by the parent constructor reuses its parent's dictionary instead
   * of owning one.
   */
  protected DictionarySupport<Integer, Object> m_propertiesHash;

  /**
   * Receives values written while the formatting-change flag is set, the entries compareProperties
   * moves aside, and the old values copyProperties carries over from another format.
   */
  protected DictionarySupport<Integer, Object> m_oldPropertiesHash;

  /**
   * Format consulted by get when this format and its default composite give no value; set through
   * setBaseFormat, applyBase or getDefComposite.
   */
  private FormatBase m_baseFormat = null;
  /**
   * Enclosing format of a composite, null for a root; onChange and markNoDefault walk up through
   * it.
   */
  private FormatBase m_parentFormat;
  /**
   * Key under which this composite sits in its parent, combined with the parent's own key prefix
   * to build this composite's full keys.
   */
  private byte m_compositeKey;
  /**
   * Nesting depth: 0 for a root, the parent's level plus one for a composite, limited to 3 by the
   * parent constructor.
   */
  private byte m_parentLevel = 0;

  /**
   * Bit 0 is the is-default flag, starting set, and bit 1 the formatting-change flag, starting
   * clear.
   */
  private byte m_bFlags = 0x01;

  /**
   * Modifier array released in close; no other method here reads it.
   */
  SinglePropertyModifierArray m_unParsedSprms;

  /**
   * True until a property has been set or the format has been marked non-default.
   */
  public boolean getIsDefault() throws Exception
  {
    return (m_bFlags & 0x01) != 0;
  }

  /**
   * Only a false argument has an effect: it clears the default bit here and on every parent.
   * Passing true leaves the flag as it is, so this method never sets a format back to default.
   */
  boolean setIsDefault(boolean value) throws Exception {
    if (!value)
      markNoDefault();
    return value;
  }

  boolean getIsFormattingChange() throws Exception {
    // Isolates bit 1 and shifts it down to bit 0 before testing it.
    return ((m_bFlags & 0x02) >> 1) != 0;
  }

  boolean setIsFormattingChange(boolean value) throws Exception{
    // Mask 0xFD clears bit 1 and the shifted boolean sets it again, leaving the is-default bit
    // untouched.
    m_bFlags = (byte)((m_bFlags & 0xFD) | ((value ? 1 : 0) << 1));
    return value;
  }

  /**
   * Created lazily by getRevisions; the copy revision methods below make two formats share one
   * list.
   */
  protected ListSupport<Revision> m_revisions;

  /**
   * Modifier records used by removeChanges and acceptChanges; cleared by clearFormatting and
   * closed by close.
   */
  SinglePropertyModifierArray m_sprms;
  //#endregion

  //#region Properties
  public DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
  {
    // Re-created on demand because the text-box constructor and close leave this field null.
    if (m_propertiesHash == null)
      m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

    return m_propertiesHash;
  }

  DictionarySupport<Integer, Object> getOldPropertiesHash() throws Exception
  {
    if (m_oldPropertiesHash == null)
      m_oldPropertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

    return m_oldPropertiesHash;
  }

  FormatBase getBaseFormat()
          throws Exception
  {
    return m_baseFormat;
  }

  FormatBase setBaseFormat(FormatBase value) throws Exception
  {
    m_baseFormat = value;
    return value;
  }


  /**
   * Resolves a property in a fixed order: the own entry under the full key, else the default
   * composite for the key; if still null and a base format with a dictionary exists, the base
   * value; then, for a character format with no own entry, a value from its character style
   * replaces whatever was found; finally getDefValue fills anything still null. A stored null
   * therefore falls through to the base format and the default just like a missing key.
   */
  protected Object get(int key) throws Exception
  {
    int fullKey = getFullKey(key);

    Object value = null;
      if (!getPropertiesHash().containsKey(fullKey))
          value = getDefComposite(key);
      else
          value = getPropertiesHash().get(fullKey);
      if(value == null) {
          // The base format is skipped when its dictionary field is null, such as after close,
          // instead of letting its getter create an empty one.
          if(getBaseFormat() != null && getBaseFormat().m_propertiesHash != null)
              value = getBaseFormatValue(key);
      }
      // This check runs after the base lookup, so a character style value wins over an inherited
      // one.
      if (checkCharacterStyle(key))
      {
          value = ObjectSupport.instanceOf(this, WCharacterFormat.class).getCharStyle().getCharacterFormat().get(key);
      }
      if (value == null)
          value = getDefValue(key);

    return value;
  }


  /**
   * Writes under the full key, so a composite writes into the shared root dictionary. While the
   * formatting-change flag is set the value goes only to the old-properties dictionary and the
   * current value stays as it was.
   */
  protected void set(int key, Object value)
          throws Exception
  {
    int fullkey = getFullKey(key);
    if(getIsFormattingChange())
      getOldPropertiesHash().set(fullkey,value);
    else
      getPropertiesHash().set(fullkey,value);

    // Marks this format and every parent non-default, then notifies the parent chain with the
    // local key, not the full key.
    setIsDefault(false);
    onChange(this, key);
  }

  FormatBase getParentFormat() throws Exception
  {
    return m_parentFormat;
  }

  public ListSupport<Revision> getRevisions() throws Exception {

    if(m_revisions == null)
      m_revisions = new ListSupport<Revision>(Revision.class);
    return m_revisions;
  }
  //#endregion

  //#region Ctor
  public FormatBase()
          throws Exception
  {
    this(null);
  }

  /**
   * Builds through the document constructor and then drops the new dictionary and all links;
   * getPropertiesHash creates a fresh dictionary on first use, while the old-properties dictionary
   * is kept.
   */
  FormatBase(IWordDocument doc, boolean isTextBox)
          throws Exception
  {
    this(doc);
    m_propertiesHash = null;
    m_baseFormat = null;
    m_parentFormat = null;
    m_sprms = null;
  }

  public FormatBase(IWordDocument doc)
          throws Exception
  {
    this(doc, null);
  }

  public FormatBase(IWordDocument doc, Entity owner) throws Exception
  {
    // The document is cast to WordDocument before it reaches the base class.
    super(ObjectSupport.instanceOf(doc, WordDocument.class), owner);

    m_propertiesHash = new DictionarySupport<Integer,Object>(Integer.class, Object.class);
    m_oldPropertiesHash = new DictionarySupport<Integer,Object>(Integer.class, Object.class);
  }

  /**
   * Creates a composite nested under parentFormat at parentKey that shares the parent's
   * dictionary, so all levels read and write one map. Example: a root's child at key 5 has level 1
   * and full keys 0x500 plus the local key; a child of that at key 2 has level 2 and full keys
   * 0x50200 plus the local key.
   */
  public FormatBase(FormatBase parentFormat, int parentKey) throws Exception {
    this((IWordDocument)null);
    // With MAXPARENTLEVEL 4 only levels 1 to 3 can be created, so a full key spans at most four
    // bytes.
    if((parentFormat.m_parentLevel & 0xff) + 1 >= MAXPARENTLEVEL)
      throw new ArgumentOutOfRangeException("offset");
    if((parentKey) > (MAXKEY & 0xff))
      throw new ArgumentOutOfRangeException("parentKey");
    // Replaces the dictionary allocated by this((IWordDocument)null) with the parent's shared one.
    m_propertiesHash = parentFormat.getPropertiesHash();
    m_compositeKey = (byte)parentKey;
    m_parentFormat = parentFormat;
    m_parentLevel = (byte)((parentFormat.m_parentLevel & 0xff) + 1);
  }

  public FormatBase(FormatBase parent, int parentKey, int parentOffset) throws Exception {
    this(parent,parentKey);
  }


  //#endregion

  //#region Methods

  protected void importContainer(FormatBase format)
          throws Exception
  {
    // Paragraph, character and row formats skip the flat property copy; other formats first take
    // the source's plain values through copyProperties, then composites are ensured, the format is
    // marked non-default and the importMembers hook runs.
    if (!(format instanceof WParagraphFormat) && !(format instanceof WCharacterFormat) && !(format instanceof RowFormat))
      copyProperties(format);
    ensureComposites();
    setIsDefault(false);
    importMembers(format);
  }

  protected void importMembers(FormatBase format) throws Exception {
  }


  void applyBase(FormatBase baseFormat)
          throws Exception
  {
    m_baseFormat = baseFormat;
  }

  /**
   * Looks the key up through getFullKey, so on a composite it tests the composite's own slot in
   * the shared dictionary.
   */
  public boolean hasKey(int key) throws Exception
  {
    if (getPropertiesHash() == null)
      return false;
    else
      return (getPropertiesHash().containsKey(getFullKey(key)));
  }

  /**
   * Unlike hasKey, uses the key as given without getFullKey, and is true only when the entry
   * exists and converts to boolean true.
   */
  public boolean hasBoolKey(int key) throws Exception {
    if (getPropertiesHash() == null)
      return false;
    else if (getPropertiesHash().containsKey(key)&&(boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(key),"boolean"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * On a composite the dictionary is the one shared with its root, so this empties every level's
   * entries, not just this composite's.
   */
  public void clearFormatting() throws Exception
  {
    if (m_propertiesHash != null)
      m_propertiesHash.clear();

    if (m_sprms != null)
      m_sprms.clear();
  }

  /**
   * Subclasses supply the fallback value that get returns when no other source yields one.
   */
  protected abstract Object getDefValue(int key)
          throws Exception
  ;
  /**
   * Returns no composite, so get moves on to the base format for every key unless a subclass
   * overrides this.
   */
  protected FormatBase getDefComposite(int key) throws Exception
  {
    return null;
  }

  /**
   * Forwards to the parent, so a change reaches the root carrying the format that changed and its
   * local key.
   */
  protected void onChange(FormatBase format, int propKey)
          throws Exception
  {
    if (m_parentFormat != null)
      getParentFormat().onChange(format, propKey);
  }

  /**
   * Hook with a neutral default; checkCharacterStyle needs it to return true before a style value
   * is used, so with this default no style value is taken.
   */
  boolean hasValue(int propertyKey)
          throws Exception
  {
    return false;
  }

  /**
   * Integer.MAX_VALUE is returned when a subclass defines no modifier option for the key.
   */
  int getSprmOption(int propertyKey)
          throws Exception
  {
    return Integer.MAX_VALUE;
  }

  @Override
  void close()
          throws Exception
  {
    // The base class closes first; then dictionaries, modifier arrays and the revision list are
    // cleared or closed and released. On a composite, clearing the dictionary empties the one
    // shared with its parent. Base and parent formats are only unlinked, not closed.
    super.close();

    if (m_propertiesHash != null)
    {
      m_propertiesHash.clear();
      m_propertiesHash = null;
    }

    if (m_sprms != null)
    {
      m_sprms.close();
      m_sprms = null;
    }

    if (m_unParsedSprms != null)
    {
      m_unParsedSprms.close();
      m_unParsedSprms = null;
    }

    if (m_baseFormat != null)
    {
      m_baseFormat = null;
    }

    if (m_parentFormat != null)
    {
      m_parentFormat = null;
    }

    if (m_revisions != null)
    {
      m_revisions.clear();
      m_revisions = null;
    }
  }

  /**
   * No-op default; the keyed overload below does the work for a given list of composite keys.
   */
  protected void ensureComposites() throws Exception {
  }

  /**
   * For each key, takes the stored composite or asks getDefComposite for one, recurses into it and
   * marks it non-default, which also marks this format non-default through markNoDefault. Each key
   * must yield a composite: a null from getDefComposite makes the loop fail with an exception.
   */
  protected void ensureComposites(int ... keys) throws Exception
  {
    for (int key : keys)
    {
      FormatBase format = null;
      int fullKey = getFullKey(key);

      if (getPropertiesHash()!= null && getPropertiesHash().containsKey(fullKey))
        format = ObjectSupport.instanceOf(getPropertiesHash().get(fullKey), FormatBase.class);
      else
        format = getDefComposite(key);

      format.ensureComposites();
      format.setIsDefault(false);
    }
  }

  /**
   * Inverse of getFullKey: subtracts the same shifted parent key. Example: on a level-1 composite
   * at key 5, 0x503 becomes 0x503 - 0x500 = 3. No range check is made here.
   */
  protected int getBaseKey(int key) throws Exception
  {
    int parentKey = (m_compositeKey & 0xff);

    // Above level 1 the parent's key is itself a full key, so the prefix of a level-2 composite
    // spans more than one byte.
    if ((m_parentLevel & 0xff) > 1)
      parentKey = m_parentFormat.getFullKey(parentKey);

    return key - (parentKey << 8);
  }

  protected int getFullKey(int key)
          throws Exception
  {
    // The range check applies to the local key only; the computed full key may be far larger.
    if (key > (MAXKEY & 0xff))
      throw new ArgumentOutOfRangeException("key");

    // For a root, m_compositeKey and the level are 0, so the full key equals the local key.
    int parentKey = (m_compositeKey & 0xff);

    if ((m_parentLevel & 0xff) > 1)
      parentKey = m_parentFormat.getFullKey(parentKey);

    // Example: on a level-1 composite at key 5, local key 3 gives (5 << 8) + 3 = 1283.
    return (parentKey << 8) + key;
  }

  /**
   * Stores value as the composite for key, then, when a base format exists, links it to the base
   * format's composite for the same key. The base's own entry is used when present; otherwise
   * base.get(key) is called, which may in turn create the base's default composite.
   */
  protected FormatBase getDefComposite(int key, FormatBase value)
          throws Exception
  {
    int fullKey = getFullKey(key);
    getPropertiesHash().set(fullKey, value);

    if (getBaseFormat() != null && getBaseFormat().getPropertiesHash() != null)
    {
      FormatBase format;
      if (getBaseFormat().getPropertiesHash().containsKey(fullKey))
        format = ObjectSupport.instanceOf(getBaseFormat().getPropertiesHash().get(fullKey), FormatBase.class);
      else
        format = ObjectSupport.instanceOf(getBaseFormat().get(key), FormatBase.class);
      value.applyBase(format);
    }

    return value;
  }

  /**
   * Clears bit 0 with mask 0xFE and repeats on the parent through setIsDefault(false), so the
   * chain up to the root becomes non-default.
   */
  private void markNoDefault()
          throws Exception
  {
    m_bFlags = (byte)((m_bFlags & 0xFE) | 0);

    if (m_parentFormat != null)
      m_parentFormat.setIsDefault(false);
  }

  /**
   * Rejects tracked changes by cutting the modifier list at the change record. A format whose
   * change option is 0 has no change record and is left alone.
   */
  void removeChanges()throws Exception
  {
    if (m_sprms == null)
      return;

    int changeOption = getChangeOption();
    if (changeOption == 0)
      return;

    SinglePropertyModifierRecord sprm = m_sprms.get(changeOption);
    if(sprm != null)
    {
      // removes every modifier from the change sprm onwards
      int index = m_sprms.getModifiers().indexOf(sprm);
      // The i-- and i++ cancel out, so the index stays fixed: each removeAt shifts the next
      // modifier into that slot, and the loop ends once the count has fallen to index. Example:
      // with modifiers [A, B, W, C] and W the change record, index is 2 and W and C are removed.
      for (int i = index; i < m_sprms.getModifiers().getCount(); i--,i++)
      {
        m_sprms.getModifiers().removeAt(i);
      }

      // With the dictionary emptied, get falls back to default composites, the base format and
      // getDefValue until values are set again.
      if (m_propertiesHash!= null)
      {
        m_propertiesHash.clear();
      }
    }
  }

  /**
   * Accepts tracked changes. An empty modifier list or a format without a change option returns at
   * once, and tryGetSprm lets a missing change record simply end the method.
   */
  void acceptChanges()throws Exception
  {
    if (m_sprms == null || m_sprms.getLength() == 0)
      return;

    int changeOption = getChangeOption();
    if (changeOption == 0)
      return;

    SinglePropertyModifierRecord sprm =  m_sprms.tryGetSprm(changeOption);
    if (sprm != null)
    {
      // check for style change.
      int styleChange = getStyleChangeOption();
      // When a style-change record exists, everything up to and including the change record is
      // removed from the front. Example: with [A, W, B], A the style-change record and W the
      // change record, count is 1, and two removals at index 0 leave [B].
      if (m_sprms.contain(styleChange))
      {
        int count = m_sprms.getModifiers().indexOf(sprm);

        for (int i = 0; i <= count; i++)
              m_sprms.getModifiers().removeAt(0);

        // A paragraph format drops its style-change record only when an sprmPIlfo record remains;
        // other formats always drop it.
        if (this instanceof WParagraphFormat)
        {
          if (m_sprms.contain(WordSprmOptions.sprmPIlfo))
            m_sprms.removeValue(styleChange);
        }
        else
        {
          m_sprms.removeValue(styleChange);
        }
      }
      else
      {
        // Without a style change, the records after the change record are collected first, then
        // each is removed by its option and added again, and the change record itself is removed
        // last. Collecting first keeps the loop from reading m_sprms while it changes. Example:
        // with [A, W, B, C] and W the change record, startIndex is 2, B and C are re-added and W
        // is removed.
        int startIndex = (m_sprms.getModifiers().indexOf(sprm) + 1);
        ListSupport<SinglePropertyModifierRecord> sprms = null;

        if (startIndex < m_sprms.getCount())
        {
          sprms = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
          int cnt = m_sprms.getCount();
          for (int i = startIndex; i < cnt; i++)
            sprms.add(m_sprms.getSprmByIndex(i));

          for (Object modifierObj : sprms)
          {
            SinglePropertyModifierRecord modifier = (SinglePropertyModifierRecord)modifierObj;
            m_sprms.removeValue(modifier.getOptions());
            m_sprms.add(modifier);
          }
        }
        m_sprms.removeValue(changeOption);
      }

      // Cleared after any accepted change so no stored property value outlives the merge.
      getPropertiesHash().clear();
    }
  }

  /**
   * Returns the style-change option for character and paragraph formats, and 0 for any other
   * format.
   */
  private int getStyleChangeOption()throws Exception
  {
    if (this instanceof WCharacterFormat)
      return WordSprmOptions.sprmCIstd;
    else if (this instanceof WParagraphFormat)
      return WordSprmOptions.sprmPIstd;

    return 0x0000;
  }

  /**
   * A result of 0 means the format has no change record; removeChanges and acceptChanges return
   * early on it.
   */
  private int getChangeOption()throws Exception
  {
    if (this instanceof WCharacterFormat)
      return WordSprmOptions.sprmCWall;
    else if (this instanceof WParagraphFormat)
      return WordSprmOptions.sprmPWall;
    else if (this instanceof RowFormat)
      return 0x3628;

    return 0x0000;
  }

  void removePositioning()throws Exception
  {
  }

  /**
   * Copies the whole input, read from its start in a single read call, into a new memory stream;
   * only the byte count that read reports is written, and an empty input yields an empty stream.
   */
  StreamSupport cloneStream(StreamSupport input)throws Exception
  {
    MemoryStreamSupport output = new MemoryStreamSupport();
    // The length is cast to int, so the input must fit in one array.
    byte[] buffer = new byte[(int)input.getLength()];
    input.seek(0L, SeekOrigin.Begin);
    int read = input.read(buffer, 0,  Array.getLength(buffer));
    if (read > 0)
      output.write(buffer, 0, read);
    return output;
  }

  /**
   * Brings this format's current properties in line with format and reports whether they already
   * matched. Returns true when both dictionaries are empty or every key in format exists here with
   * an equal value; keys found only here are not checked. Otherwise it returns false after
   * changing this format: an empty side takes format's entries, a side facing an empty format
   * moves its entries to the old dictionary, and a differing pair has its entries saved to the old
   * dictionary and replaced by format's.
   */
  boolean compareProperties(FormatBase format)throws Exception
  {
    boolean isPropertiesVary = false;
    if (getPropertiesHash().getCount() > 0 || format.getPropertiesHash().getCount() > 0)
    {
      // This format has nothing yet: it adopts format's entries, composites included by reference,
      // and returns false.
      if (getPropertiesHash().getCount() == 0 && format.getPropertiesHash().getCount() > 0)
      {
        for (Object entryObj : format.getPropertiesHash())
        {
          Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;
          getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
        }
        for (Object entryObj : getPropertiesHash())
        {
          Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;
          // Adopted composites are re-owned by this format; for paragraph and row formats,
          // borders, paddings and positioning are rebased onto the base format's matching
          // composite, so a base format of the same type must be set.
          if (keyValue.getValue() instanceof FormatBase)
          {
            ObjectSupport.instanceOf(keyValue.getValue(), FormatBase.class).setOwner(this);
            if (format instanceof WParagraphFormat && keyValue.getValue() instanceof Borders)
            {
              ObjectSupport.instanceOf(keyValue.getValue(), Borders.class).applyBase(
                      ObjectSupport.instanceOf(getBaseFormat(), WParagraphFormat.class).getBorders());
            }
            if (format instanceof RowFormat && keyValue.getValue() instanceof Borders)
            {                
              ObjectSupport.instanceOf(keyValue.getValue(), Borders.class).applyBase(
                      ObjectSupport.instanceOf(getBaseFormat(), RowFormat.class).getBorders());
            }
            if (format instanceof RowFormat && keyValue.getValue() instanceof Paddings)
            {
              ObjectSupport.instanceOf(keyValue.getValue(), Paddings.class).applyBase(
                      ObjectSupport.instanceOf(getBaseFormat(), RowFormat.class).getPaddings());
            }
            if (format instanceof RowFormat && keyValue.getValue() instanceof TablePositioning)
            {
              ObjectSupport.instanceOf(keyValue.getValue(), TablePositioning.class).applyBase(
                      ObjectSupport.instanceOf(getBaseFormat(), RowFormat.class).getPositioning());
            }
          }
        }
        return false;
      }
      // Format is empty: this format's entries move to the old dictionary and the current one is
      // emptied.
      if (getPropertiesHash().getCount() > 0 && format.getPropertiesHash().getCount() == 0)
      {
        for (Object entryObj : getPropertiesHash())
        {
          Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;

          getOldPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
        }
        getPropertiesHash().clear();
        return false;
      }
      // Only keys present in the other format are checked. A missing key, a differing composite or
      // a differing plain value marks the formats as different.
      for (Object entryObj : format.getPropertiesHash())
      {
        Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;

        if (!getPropertiesHash().containsKey(keyValue.getKey()))
        {
          isPropertiesVary = true;
          break;
        }
        Object value = format.getPropertiesHash().get(keyValue.getKey());
        if (value instanceof FormatBase)
        {
          FormatBase formatBase = ObjectSupport.instanceOf(getPropertiesHash().get(keyValue.getKey()), FormatBase.class);
          // Nested composites are compared recursively, and that call may itself rewrite the
          // nested composite's entries.
          boolean compare = formatBase.compareProperties(ObjectSupport.instanceOf(value, FormatBase.class));
          if (!compare)
          {
            isPropertiesVary = true;
            break;
          }
        }
        else
        {
          if (!ObjectSupport.equals(getPropertiesHash().get(keyValue.getKey()), value))
          {
            isPropertiesVary = true;
            break;
          }
        }
      }
    }
    if (isPropertiesVary)
    {
      // The current entries are saved to the old dictionary, the current dictionary is rebuilt
      // from format's entries, and composites are re-owned and rebased as in the empty case above.
      for (Object entryObj : getPropertiesHash())
      {
        Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;

        getOldPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
      }
      getPropertiesHash().clear();
      for (Object entryObj : format.getPropertiesHash())
      {
        Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;

        getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
      }
      for (Object entryObj : getPropertiesHash())
      {
        Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;
        if (keyValue.getValue() instanceof FormatBase)
        {
          ObjectSupport.instanceOf(keyValue.getValue(), FormatBase.class).setOwner(this);
          if (format instanceof WParagraphFormat && keyValue.getValue() instanceof Borders)
          {
            ObjectSupport.instanceOf(keyValue.getValue(), Borders.class).applyBase(
                    ObjectSupport.instanceOf(getBaseFormat(), WParagraphFormat.class).getBorders());
          }
          if (format instanceof RowFormat && keyValue.getValue() instanceof Borders)
          {
            ObjectSupport.instanceOf(keyValue.getValue(), Borders.class).applyBase(
                    ObjectSupport.instanceOf(getBaseFormat(), RowFormat.class).getBorders());
          }
          if (format instanceof RowFormat && keyValue.getValue() instanceof Paddings)
          {
            ObjectSupport.instanceOf(keyValue.getValue(), Paddings.class).applyBase(
                    ObjectSupport.instanceOf(getBaseFormat(), RowFormat.class).getPaddings());
          }
          if (format instanceof RowFormat && keyValue.getValue() instanceof TablePositioning)
          {
            ObjectSupport.instanceOf(keyValue.getValue(), TablePositioning.class).applyBase(
                    ObjectSupport.instanceOf(getBaseFormat(), RowFormat.class).getPositioning());
          }
        }
      }
      return false;
    }

    return true;
  }

  /**
   * Compares one key as given, without getFullKey: true when neither format has it or both hold
   * equal values, false when only one has it.
   */
  boolean compare(int propertyKey, FormatBase format)throws Exception
  {
    if ((getPropertiesHash().containsKey(propertyKey)) && (format.getPropertiesHash().containsKey(propertyKey)))
    {
      if (compare(getPropertiesHash().get(propertyKey), format.getPropertiesHash().get(propertyKey)) == false)
        return false;
    }
    else if ((!getPropertiesHash().containsKey(propertyKey)) && (format.getPropertiesHash().containsKey(propertyKey)))
    {
      return false;
    }
    else if ((getPropertiesHash().containsKey(propertyKey)) && (!format.getPropertiesHash().containsKey(propertyKey)))
    {
      return false;
    }

    return true;
  }

  /**
   * Nulls match only each other. Otherwise the runtime classes must share a simple name, and only
   * the types listed in the switch are compared further, enum-like types through their numeric
   * values and colors through their ARGB text. Any other type with matching names counts as equal:
   * Integer values 3 and 5 give "integer", which has no case, so the result is true.
   */
  private boolean compare(Object value, Object currentValue)throws Exception
  {
    if ((value == null && currentValue != null) ||
            (value != null && currentValue == null))
      return false;
    if (value == null && currentValue == null)
      return true;

    Class<?> type = value.getClass();
    Class<?> currentValueType = currentValue.getClass();

    if (!ObjectSupport.equals(type.getSimpleName(), currentValueType.getSimpleName()))
      return false;

    String typeValue = type.getSimpleName() == null ? "string_null_value" : type.getSimpleName().toLowerCase();

    switch (typeValue)
    {
      case "toggleoperand":
        if (ToggleOperand.valueOf(value).getEnumValue() !=
                ToggleOperand.valueOf(currentValue).getEnumValue())
          return false;

        break;
      case "subsuperscript":
        if (SubSuperScript.valueOf(value).getEnumValue() !=
                SubSuperScript.valueOf(currentValue).getEnumValue())
          return false;
        break;
      case "colorsupport":
        // Clones of both colors are compared by their ARGB hex text rather than by object
        // equality.
        if (!ObjectSupport.equals(getARGBCode(((ColorSupport)value).clone()), getARGBCode(((ColorSupport)currentValue).clone())))
          return false;
        break;
      case "short":
        if (((short)ObjectSupport.ObjectToPrimitive(value,"short")) !=
                ((short)ObjectSupport.ObjectToPrimitive(currentValue,"short")))
          return false;
        break;
      case "framewrapmode":
        if (FrameWrapMode.valueOf(value).getEnumValue() !=
                FrameWrapMode.valueOf(currentValue).getEnumValue())
          return false;
        break;
      case "float":
        // Floats are compared with !=, so only exactly equal values match.
        if (((float)ObjectSupport.ObjectToPrimitive(value,"float")) !=
                ((float)ObjectSupport.ObjectToPrimitive(currentValue,"float")))
          return false;
        break;
      case "boolean":
        if (((boolean)ObjectSupport.ObjectToPrimitive(value,"boolean")) !=
                ((boolean)ObjectSupport.ObjectToPrimitive(currentValue,"boolean")))
          return false;
        break;

      case "string":
        if (!ObjectSupport.equals(((String)ObjectSupport.ObjectToPrimitive(value,"String")), ((String)ObjectSupport.ObjectToPrimitive(currentValue,"String"))))
          return false;
          break;

      case "outlinelevel":
        if (OutlineLevel.valueOf(value).getEnumValue() !=
                OutlineLevel.valueOf(currentValue).getEnumValue())
          return false;
        break;

      case "horizontalalignment":
        if (HorizontalAlignment.valueOf(value).getEnumValue() !=
                HorizontalAlignment.valueOf(currentValue).getEnumValue())
          return false;
        break;

      case "texturestyle":
        if (TextureStyle.valueOf(value).getEnumValue() !=
                TextureStyle.valueOf(currentValue).getEnumValue())
            return false;
        break;

      case "linespacingrule":
        if (LineSpacingRule.valueOf(value).getEnumValue() !=
                LineSpacingRule.valueOf(currentValue).getEnumValue())
          return false;
        break;

      case "numberspacingtype":
        if (NumberSpacingType.valueOf(value).getEnumValue() !=
                NumberSpacingType.valueOf(currentValue).getEnumValue())
          return false;
        break;

      case "borderstyle":
        if (BorderStyle.valueOf(value).getEnumValue() !=
                BorderStyle.valueOf(currentValue).getEnumValue())
          return false;
        break;

      case "underlinestyle":
        if (UnderlineStyle.valueOf(value).getEnumValue() !=
                UnderlineStyle.valueOf(currentValue).getEnumValue())
          return false;
        break;
    }

    return true;
  }

  /**
   * Concatenates alpha, red, green and blue as two hex digits each, eight characters in all;
   * channels 255, 255, 0, 0 give FFFF0000.
   */
  private String getARGBCode(ColorSupport color)throws Exception
  {
    return StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{ByteSupport.toString(color.getA(), "X2"), ByteSupport.toString(color.getR(),"X2")}), ByteSupport.toString(color.getG(),"X2")}), ByteSupport.toString(color.getB(),"X2")});
  }

  /**
   * Copies plain property values from format into this format, limited to the scope of format's
   * composite position; composites are never copied or removed. When format is a root or a
   * TablePositioning, parentKey is 0 and every plain entry takes part; otherwise only keys whose
   * prefix at format's level equals format's key prefix are replaced. Both dictionary fields must
   * be non-null, since they are used directly rather than through their getters.
   */
  void copyProperties(FormatBase format)throws Exception {
    int parentKey = 0;
    int parentLevel = 0;
    if(!(format instanceof TablePositioning)) {
      parentKey = format.m_compositeKey;
      parentLevel = format.m_parentLevel;
      // Above level 1 the scope prefix is the parent's full key for format's composite key, the
      // same prefix getFullKey builds.
      if(parentLevel > 1)
        parentKey = format.m_parentFormat.getFullKey(format.m_compositeKey & 0xFF);
    }
    //First clear all old props with the appropriate level, except those that
    // share their level with composite formats - these woud be erased together with composite.
    int[] keys = new int[m_propertiesHash.getCount()];
    // Keys are copied to an array first so entries can be removed while walking them.
    m_propertiesHash.getKeys().copyTo(keys, 0);

    for (int i = 0; i < Array.getLength(keys); i++)
    {
      int key = keys[i];
      if (!(m_propertiesHash.get(key) instanceof FormatBase))
        if (parentKey == 0 || getCompositeParentKey(key, parentLevel) == parentKey)
          m_propertiesHash.remove(key);
    }

    //Now, replace all old props (except those of the same level) with those from srcHD
    DictionarySupport<Integer,Object> srcHD = format.getPropertiesHash();
    IDictionaryEnumerator iterator = (IDictionaryEnumerator) srcHD.iterator();

    while (iterator.hasNext()) {
      if (iterator.getValue() instanceof FormatBase)
        continue;
      // Source entries in scope are added under the same full key they had in format.
      if (parentKey == 0 || getCompositeParentKey((int) ObjectSupport.ObjectToPrimitive(iterator.getKey(), "int"), parentLevel) == parentKey)
        m_propertiesHash.add((int) ObjectSupport.ObjectToPrimitive(iterator.getKey(), "int"), iterator.getValue());
    }

    // Do it now for m_oldPropertiesHash

    //First clear all old props with the appropriate level, except those that
    // share their level with composite formats - these woud be erased together with composite.
    keys = new int[m_oldPropertiesHash.getCount()];
    m_oldPropertiesHash.getKeys().copyTo(keys,0);

    for (int i = 0; i < Array.getLength(keys); i++)
    {
      int key = keys[i];
      if (!(m_oldPropertiesHash.get(key) instanceof FormatBase))
        if (parentKey == 0 || getCompositeParentKey(key, parentLevel) == parentKey)
          m_oldPropertiesHash.remove(key);
    }

    //Now, replace all old props (except those of the same level) with those from srcHD
    srcHD = format.getOldPropertiesHash();
    iterator = (IDictionaryEnumerator) srcHD.iterator();

    while (iterator.hasNext()) {
      if (iterator.getValue() instanceof FormatBase)
        continue;

      // Old-dictionary values of a table-owned format are not carried into a row-owned one.
      if (getOwnerBase() instanceof WTableRow && format.getOwnerBase() instanceof WTable)
        continue;
      if (parentKey == 0 || getCompositeParentKey((int) ObjectSupport.ObjectToPrimitive(iterator.getKey(), "int"), parentLevel) == parentKey)
        m_oldPropertiesHash.add((int) ObjectSupport.ObjectToPrimitive(iterator.getKey(), "int"), iterator.getValue());
    }

    // List formats also copy the IsListRemoved and IsEmptyList flags.
    if(this instanceof WListFormat  && format instanceof WListFormat) {
      ((WListFormat)this).setIsListRemoved(((WListFormat)format).getIsListRemoved());
      ((WListFormat)this).setIsEmptyList(((WListFormat)format).getIsEmptyList());
    }
  }

  /**
   * Assigns the reference, so both formats then share and modify one revision list; the two
   * methods below do the same for row and cell formats.
   */
  void copyCharacterFormatRevision(FormatBase format) throws Exception
  {
    if(this instanceof WCharacterFormat && format instanceof WCharacterFormat)
      ((WCharacterFormat)this).m_revisions = ((WCharacterFormat)format).m_revisions;
  }

  void copyRowFormatRevisions(FormatBase format) throws Exception
  {
    if(this instanceof RowFormat && format instanceof RowFormat)
      ((RowFormat)this).m_revisions = ((RowFormat)format).m_revisions;
  }

  void copyCellFormatRevisions(FormatBase format) throws Exception
  {
    if(this instanceof CellFormat && format instanceof CellFormat)
      ((CellFormat)this).m_revisions = ((CellFormat)format).m_revisions;
  }

  /**
   * Returns the prefix of key above parentLevel bytes: the loop finds how many bytes the key
   * spans, then shifts away the extra ones. Example: parentLevel 1 gives minKey 255; key 0x0305
   * exceeds it, so level becomes 2 with minKey 65535 and the result is 0x0305 >> 8 = 3. A key that
   * fits in parentLevel bytes is returned unchanged.
   */
  private int getCompositeParentKey(int key, int parentLevel) throws Exception
  {
    if(key > Integer.MAX_VALUE)
      throw new ArgumentOutOfRangeException("Key should be less than or equal 4294967295");
    int level = parentLevel;
    int minKey = (int)Math.pow(2,level * 8) - 1;
    if (key > minKey) //determine the level of the key
    {
      while(key > minKey) {
        level++;
        minKey = (int)Math.pow(2,level * 8) - 1;
      }
      return key >> (level - parentLevel) * 8;
    }

    return key;
  }

  /**
   * Makes this format share format's dictionary object instead of copying it, so later writes
   * through either are seen by both.
   */
  void updateProperties(FormatBase format)throws Exception
  {
    m_propertiesHash = format.getPropertiesHash();
  }

  /**
   * Copies entries by full key, overwriting existing ones, but skips Borders, Border, Paddings and
   * TablePositioning values; other composites and plain values are copied by reference.
   */
  void copyFormat(FormatBase format)throws Exception
  {
    for (Object entryObj : format.getPropertiesHash())
    {
      Map.Entry<Integer,Object> keyValue = (Map.Entry<Integer,Object>)entryObj;
      if (keyValue.getValue() instanceof Borders)
        continue;
      if (keyValue.getValue() instanceof Border)
        continue;
      if (keyValue.getValue() instanceof Paddings)
        continue;
      if (keyValue.getValue() instanceof TablePositioning)
        continue;

      if (getPropertiesHash().containsKey(keyValue.getKey()))
        getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
      else
        getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
    }
  }

  /**
   * True only for a character format without its own entry for the key whose character style's
   * format yields a non-null value and also reports hasValue for it; get then takes the style's
   * value.
   */
  private boolean checkCharacterStyle(int key) throws Exception
  {
    int fullKey = getFullKey(key);
    if (this instanceof WCharacterFormat && !getPropertiesHash().containsKey(fullKey) &&
            ObjectSupport.instanceOf(this, WCharacterFormat.class).getCharStyle() != null &&
            ObjectSupport.instanceOf(this, WCharacterFormat.class).getCharStyle().getCharacterFormat().get(key) != null &&
            ObjectSupport.instanceOf(this, WCharacterFormat.class).getCharStyle().getCharacterFormat().hasValue(key))
    {
      return true;
    }
    return false;
  }

  /**
   * Reads the base value, then applies table-style and indent rules. By Java precedence the first
   * condition is (character format with a table style character format and a non-Boolean value) or
   * (paragraph format with a table style paragraph format).
   */
  private Object getBaseFormatValue(int key) throws Exception {
    Object value = getBaseFormat().get(key);
    if (this instanceof WCharacterFormat && ObjectSupport.instanceOf(this, WCharacterFormat.class).getTableStyleCharacterFormat() != null && !(value instanceof Boolean) ||
            this instanceof WParagraphFormat && ObjectSupport.instanceOf(this, WParagraphFormat.class).getTableStyleParagraphFormat() != null) {
      FormatBase baseFormat = getBaseFormat();
      int fullKey = getFullKey(key);
      // Walks the base chain until some base stores the full key itself; if the chain ends first,
      // the table style's value is returned instead. When a base is found, the value read at the
      // start is still the one returned.
      while (!baseFormat.getPropertiesHash().containsKey(fullKey)) {
        if (baseFormat.getBaseFormat() != null)
          baseFormat = baseFormat.getBaseFormat();
        else if (this instanceof WCharacterFormat)
          return ObjectSupport.instanceOf(this, WCharacterFormat.class).getTableStyleCharacterFormat().get(key);
        else
          return ObjectSupport.instanceOf(this, WParagraphFormat.class).getTableStyleParagraphFormat().get(key);
      }
      // For left and first-line indents, a paragraph whose owner's list format is an empty list
      // gets null, so get falls back to getDefValue; owners other than WParagraph or
      // WParagraphStyle have no list format and keep the base value.
      if (this instanceof WParagraphFormat && ObjectSupport.instanceOf(this, WParagraphFormat.class).getTableStyleParagraphFormat() != null &&
              (key == WParagraphFormat.LeftIndentKey || key == WParagraphFormat.FirstLineIndentKey)) {
        WListFormat listFormat = null;
        if (ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase() instanceof WParagraph)
          listFormat = ObjectSupport.instanceOf(ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase(), WParagraph.class).getListFormat();
        else if (ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase() instanceof WParagraphStyle)
          listFormat = ObjectSupport.instanceOf(ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase(), WParagraphStyle.class).getListFormat();
        if (listFormat != null && listFormat.getIsEmptyList())
          return null;
        else
          return value;
      } else
        return value;
    } else if (this instanceof WParagraphFormat && (key == WParagraphFormat.LeftIndentKey || key == WParagraphFormat.FirstLineIndentKey)) {
      WListFormat listFormat = null;
      if (ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase() instanceof WParagraph)
        listFormat = ObjectSupport.instanceOf(ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase(), WParagraph.class).getListFormat();
      else if (ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase() instanceof WParagraphStyle)
        listFormat = ObjectSupport.instanceOf(ObjectSupport.instanceOf(this, WParagraphFormat.class).getOwnerBase(), WParagraphStyle.class).getListFormat();
      if (listFormat != null && listFormat.getIsEmptyList())
        return null;
      else
        return value;
    }
    return value;
  }

  /**
   * Unpacks a 32-bit packed date-time. Any out-of-range minute, hour or day, a month above 12, or
   * a weekday field of 7 returns the fallback built at the start; the weekday plays no other part.
   */
  LocalDateTime parseDTTM(int value)throws Exception
  {
    LocalDateTime dt = LocalDateTime.of(1, 1, 1, 0, 0);

    int wdy;

    // bit layout: minutes, hours, day, month, year (since 1900), weekday
    wdy = ((value) >> 29) & 0x0007;

    // The weekday field is 3 bits wide, so only the value 7 fails this test.
    if (wdy <= 6)
    {
      int mint = ((value) >> 0) & 0x003F;
      if (mint > 59)
        return dt;
      int hr = ((value) >> 6) & 0x001F;
      if (hr > 23)
        return dt;
      int dom = ((value) >> 11) & 0x001F;
      if (dom > 31 || dom == 0)
        return dt;
      int mon = ((value) >> 16) & 0x000F;
      if (mon > 12)
        return dt;
      // The 9-bit year field counts from 1900 and covers offsets 0 to 511.
      int yr = ((value) >> 20) & 0x01FF;

      dt = LocalDateTime.of(yr + 1900, mon, dom, hr, mint, 0);
    }

    return dt;
  }

  /**
   * Packs dt into the layout parseDTTM reads, building 3 weekday, 9 year-offset, 4 month, 5 day, 5
   * hour and 6 minute bits as binary digits, 32 in all, and parsing them in base 2. Each field
   * must fit its width for the digit count to stay at 32, so the year must lie within 511 years
   * after 1900.
   */
  int getDTTMIntValue(LocalDateTime dt)throws Exception
  {
    // The minimum date-time cannot be expressed with a 1900-based year, so it is replaced by year
    // offset 0, month 1, day 1.
    if(ObjectSupport.equals(dt, DateTimeSupport.MINVALUE))
      dt = LocalDateTime.of(1900, 1, 1, 0, 0 ,0);

    String binary = "";
    binary += StringSupport.padLeft(ConvertSupport.toString(((DateTimeSupport.getDayOfWeek(dt)).getEnumValue()), 2), 3, '0');
    binary += StringSupport.padLeft(ConvertSupport.toString((dt.getYear() - 1900), 2), 9, '0');
    binary += StringSupport.padLeft(ConvertSupport.toString((dt.getMonthValue()), 2), 4, '0');
    binary += StringSupport.padLeft(ConvertSupport.toString(dt.getDayOfMonth(),2), 5, '0');
    binary += StringSupport.padLeft(ConvertSupport.toString(dt.getHour(),2), 5, '0');
    // Example: minute 30 is 11110 in binary, padded to 011110; these six digits end up lowest,
    // matching the 0x003F mask in parseDTTM.
    binary += StringSupport.padLeft(ConvertSupport.toString((dt.getMinute()), 2), 6, '0');

    return  ConvertSupport.toInt32(binary, 2);
  }

  /**
   * Compares byte by byte over buffer1's length only, so buffer2 must be at least that long and
   * any extra bytes in it are ignored; an empty buffer1 compares equal to anything.
   */
  boolean compareArray(byte[] buffer1, byte[] buffer2)throws Exception {
    boolean equal = true;
    for (int i = 0; i < Array.getLength(buffer1); i++) {
      if ((buffer1[i] & 0xff) != (buffer2[i] & 0xff)) // checking two bytes are not equal
      {
        equal = false;
        break;
      }
    }
    return equal;
  }
  //#endregion

  Object getKeyValue(DictionarySupport<Integer, Object> propertyHash, int key)
          throws Exception
  {
    // Looks the key up as given in the supplied dictionary, not through getFullKey, and falls back
    // to getDefValue, turning any exception from it into null.
    if (propertyHash.containsKey(key))
      return propertyHash.get(key);

    try
    {
      return getDefValue(key);
    }
    catch (Exception ex)
    {
      return null;
    }
  }
}
