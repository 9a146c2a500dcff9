/*
 * Exercises the mail merge of a Word document model. Each test builds paragraphs of merge fields
 * with para, runs one of the execute variants on the document's MailMerge, and checks the result
 * through lines. Records come as parallel name and value arrays, as objects whose getters act as
 * columns, as dictionaries, or as named MailMergeDataTable and MailMergeDataSet lists. Regions are
 * bounded by TableStart/TableEnd or BeginGroup/EndGroup fields. Handlers registered on the
 * MailMerge events see fields before they are written or cleared.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import javax.imageio.ImageIO;

import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.data.DataRowSupport;
import com.evdevex.javahelper.system.data.DataTableSupport;
import org.junit.jupiter.api.Test;

class MailMergeJobTest {

    /**
     * Record type for the nested-group test: getOwner is the first character of the id, so "A8"
     * has owner "A", which the Orders command compares with the customer name.
     */
    public static class Order {
        private final String id;
        public Order(String id) { this.id = id; }
        public String getId() { return id; }
        /**
         * substring(0, 1) throws on an empty id, so each id needs at least one character.
         */
        public String getOwner() { return id.substring(0, 1); }
    }

    /**
     * Record whose Name getter fills the Name field and whose Orders getter supplies the inner
     * Orders rows when executeNestedGroup gets a single table.
     */
    public static class Customer {
        private final String name;
        private final ListSupport<Object> orders = new ListSupport<Object>(Object.class);
        public Customer(String name, String... ids) throws Exception {
            this.name = name;
            for (String id : ids)
                orders.add(new Order(id));
        }
        public String getName() { return name; }
        public ListSupport<Object> getOrders() { return orders; }
    }

    /** A paragraph of merge fields; an entry starting with ' is plain text. */
    static void para(ITextBody body, String... parts) throws Exception {
        // With parts "'Dear ", "Name", "'!" the paragraph reads as the text "Dear ", a Name merge
        // field, then "!".
        IWParagraph p = body.addParagraph();
        for (String part : parts) {
            if (part.startsWith("'"))
                p.appendText(part.substring(1));
            else
                p.appendField(part, FieldType.FieldMergeField);
        }
    }

    /** The document's non-empty lines joined with '|'. */
    static String lines(WordDocument doc) throws Exception {
        // Splitting on runs of CR and LF merges consecutive breaks, and the filter drops the empty
        // piece that a leading break leaves, so paragraphs "Top" and "* Ann" give "Top|* Ann".
        return String.join("|", Arrays.stream(doc.getText().split("[\r\n]+")).filter(l -> !l.isEmpty()).toArray(String[]::new));
    }

    /**
     * Called with no rows it returns an empty list, which the tests use for a group that has no
     * records.
     */
    static ListSupport<Object> list(Object... rows) throws Exception {
        ListSupport<Object> list = new ListSupport<Object>(Object.class);
        for (Object row : rows)
            list.add(row);
        return list;
    }

    @Test
    void executeFillsTheFieldsFromArraysAndFromObjects() throws Exception {
        WordDocument doc = new WordDocument();
        para(doc.addSection().getBody(), "'Dear ", "Name", "'!");
        // Saving to DOCX and loading the bytes back checks that the merge field survives the round
        // trip and still merges.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out, FormatType.Docx);
        WordDocument saved = new WordDocument(new ByteArrayInputStream(out.toByteArray()), FormatType.Docx);
        assertArrayEquals(new String[]{"Name"}, saved.getMailMerge().getMergeFieldNames());
        // names[i] pairs with values[i], so the single Name field becomes "Ann".
        saved.getMailMerge().execute(new String[]{"Name"}, new String[]{"Ann"});
        assertEquals("Dear Ann!", lines(saved));

        // Objects give their getters as columns; each record gets its own copy of the document.
        doc.getMailMerge().execute(Arrays.asList(new Customer("Bob"), new Customer("Cy")));
        // Two records turn the single section into two, and lines joins them in record order.
        assertEquals(2, doc.getSections().getCount());
        assertEquals("Dear Bob!|Dear Cy!", lines(doc));
    }

    @Test
    void executeGroupRepeatsTheRegionPerRecordInTheBodyAndInTableRows() throws Exception {
        WordDocument doc = new WordDocument();
        IWSection s = doc.addSection();
        para(s.getBody(), "'Top");
        para(s.getBody(), "TableStart:People");
        para(s.getBody(), "'* ", "Name");
        para(s.getBody(), "TableEnd:People");
        IWTable table = s.addTable();
        table.resetCells(1, 1);
        // The same region sits in one paragraph of a table cell, bounded by BeginGroup and
        // EndGroup rather than TableStart and TableEnd.
        para(table.get(0, 0), "BeginGroup:People", "Name", "EndGroup:People");
        MailMerge mm = doc.getMailMerge();
        // With this set, the table row holding the region is repeated for each record, giving the
        // two rows asserted below.
        mm.setInsertAsNewRow(true);
        // Names are listed once per region, so People appears twice: once for the body region and
        // once for the table cell region.
        assertArrayEquals(new String[]{"People", "People"}, mm.getMergeGroupNames());
        assertArrayEquals(new String[]{"Name", "Name"}, mm.getMergeFieldNames("People"));

        // One call fills both People regions: the body gives "* Ann|* Bob" and the table gives
        // "Ann" and "Bob"; the region fields leave no text.
        mm.executeGroup(new MailMergeDataTable("People", list(new Customer("Ann"), new Customer("Bob"))));
        assertEquals("Top|* Ann|* Bob|Ann|Bob", lines(doc));
        assertEquals(2, table.getRows().getCount());
    }

    @Test
    void nestedGroupsTakeTheirRowsFromTheOuterRecordOrFromACommand() throws Exception {
        WordDocument doc = new WordDocument();
        ITextBody body = doc.addSection().getBody();
        para(body, "TableStart:Customers");
        para(body, "Name");
        para(body, "TableStart:Orders");
        para(body, "'- ", "Id");
        para(body, "TableEnd:Orders");
        para(body, "TableEnd:Customers");
        // Cloned before any merge, because merging replaces the fields; doc2 keeps the template
        // for the data-set variant.
        WordDocument doc2 = doc.clone();
        ListSupport<Object> customers = list(new Customer("A", "A1", "A2"), new Customer("B", "B1"));

        // With no commands, the inner Orders rows come from the outer record's Orders getter: A
        // yields A1 and A2, B yields B1.
        doc.getMailMerge().executeNestedGroup(new MailMergeDataTable("Customers", customers));
        assertEquals("A|- A1|- A2|B|- B1", lines(doc));

        // With a data set, a command relates the inner rows to the outer record.
        MailMergeDataSet set = new MailMergeDataSet();
        set.add(new MailMergeDataTable("Customers", customers));
        set.add(new MailMergeDataTable("Orders", list(new Order("B7"), new Order("A8"), new Order("A9"))));
        ListSupport<DictionaryEntrySupport> commands = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
        // An empty command leaves the Customers rows as they are, so both customers are merged.
        commands.add(new DictionaryEntrySupport("Customers", ""));
        // %Customers.Name% takes the current outer record's Name, so for A only A8 and A9 pass and
        // for B only B7, in list order.
        commands.add(new DictionaryEntrySupport("Orders", "Owner = %Customers.Name%"));
        doc2.getMailMerge().executeNestedGroup(set, commands);
        assertEquals("A|- A8|- A9|B|- B7", lines(doc2));
    }

    @Test
    void eventHandlersSetTheMergedTextAndPicture() throws Exception {
        WordDocument doc = new WordDocument();
        ITextBody body = doc.addSection().getBody();
        // The "Image:" prefix makes an image field that takes its value from the Photo column.
        para(body, "Name", "'|", "Image:Photo");
        MailMerge mm = doc.getMailMerge();
        final StringBuilder seen = new StringBuilder();
        mm.MergeField.add("upper", new MergeFieldEventHandler() {
            public void invoke(Object sender, MergeFieldEventArgs e) throws Exception {
                // The group name is empty and the row index is 0, so this appends "0Name".
                seen.append(e.getGroupName()).append(e.getRowIndex()).append(e.getFieldName());
                e.setText(e.getText().toUpperCase());
            }
            // Only invoke is called here; the other members of the handler type are left empty.
            public void dynamicInvoke(Object... e) { }
            public void add(MergeFieldEventHandler h) { }
            public void remove(MergeFieldEventHandler h) { }
        });
        mm.MergeImageField.add("photo", new MergeImageFieldEventHandler() {
            public void invoke(Object sender, MergeImageFieldEventArgs e) throws Exception {
                // Appends "|Photo" and the width of the 4 by 3 image, i.e. "|Photo4".
                seen.append("|").append(e.getFieldName()).append(e.getImage().getWidth());
            }
            public void dynamicInvoke(Object... e) { }
            public void add(MergeImageFieldEventHandler h) { }
            public void remove(MergeImageFieldEventHandler h) { }
        });
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // A dictionary row: its keys act as column names.
        DictionarySupport<String, Object> row = new DictionarySupport<String, Object>(String.class, Object.class);
        row.add("Name", "ann");
        row.add("Photo", png.toByteArray());

        // An empty group name merges the fields that lie outside any region.
        mm.executeGroup(new MailMergeDataTable("", list(row)));
        assertEquals("0Name|Photo4", seen.toString());
        // The picture adds no text, so the line ends with the literal "|".
        assertEquals("ANN|", lines(doc));
        WParagraph p = (WParagraph) doc.getSections().get(0).getParagraphs().get(0);
        // The Photo field is replaced by a picture, the last item of the first paragraph.
        assertTrue(p.getItems().get(p.getItems().getCount() - 1) instanceof WPicture);
    }

    @Test
    void aFieldWithNoValueIsClearedKeptOrGivenAValue() throws Exception {
        WordDocument doc = new WordDocument();
        ITextBody body = doc.addSection().getBody();
        para(body, "Name", "'|", "Missing", "'|", "Asked");
        para(body, "TableStart:Empty");
        para(body, "Name");
        para(body, "TableEnd:Empty");
        body.addParagraph().appendField("Page", FieldType.FieldPage); // not a merge field
        MailMerge mm = doc.getMailMerge();
        // Only the Asked field is kept and given "given"; any other field with no value is
        // cleared.
        mm.BeforeClearField.add("ask", new BeforeClearFieldEventHandler() {
            public void invoke(Object sender, BeforeClearFieldEventArgs e) throws Exception {
                if (e.getFieldName().equals("Asked")) {
                    e.setClearField(false);
                    e.setFieldValue("given");
                }
            }
            public void dynamicInvoke(Object... e) { }
            public void add(BeforeClearFieldEventHandler h) { }
            public void remove(BeforeClearFieldEventHandler h) { }
        });
        mm.BeforeClearGroupField.add("group", new BeforeClearGroupFieldEventHandler() {
            public void invoke(Object sender, BeforeClearGroupFieldEventArgs e) throws Exception {
                ((WParagraph) body.getParagraphs().get(0)).appendText("|" + e.getGroupName());
            }
            public void dynamicInvoke(Object... e) { }
            public void add(BeforeClearGroupFieldEventHandler h) { }
            public void remove(BeforeClearGroupFieldEventHandler h) { }
        });
        // Cloned before any merge, so kept still holds every field.
        WordDocument kept = doc.clone();
        // No records, so the Empty region is cleared and the group handler fires.
        mm.executeGroup(new MailMergeDataTable("Empty", list()));
        // Name gets "Ann", Missing is cleared to nothing, and Asked takes "given", so the first
        // line reads "Ann|" + "" + "|given" + "|Empty".
        mm.execute(new String[]{"Name"}, new String[]{"Ann"});
        assertEquals("Ann||given|Empty|Page", lines(doc));

        // The copy has a mail merge of its own, without handlers.
        MailMerge keep = kept.getMailMerge();
        // With clearing off, fields with no value keep their «name» display text.
        keep.setClearFields(false);
        // The empty region is removed and leaves no line, unlike the run above.
        keep.setRemoveEmptyGroup(true);
        keep.executeGroup(new MailMergeDataTable("Empty", list()));
        keep.execute(new String[]{"Name"}, new String[]{"Ann"});
        assertEquals("Ann|«Missing»|«Asked»|Page", lines(kept));

        // A paragraph left empty is removed from the saved DOCX when the setting asks for it.
        WordDocument empty = new WordDocument();
        ITextBody emptyBody = empty.addSection().getBody();
        para(emptyBody, "Name");
        para(emptyBody, "Missing");
        para(emptyBody, "'end");
        // Name is filled and Missing is left empty, so its paragraph is dropped; "Ann" and "end"
        // remain, the two paragraphs counted below.
        empty.getMailMerge().setRemoveEmptyParagraphs(true);
        empty.getMailMerge().execute(new String[]{"Name"}, new String[]{"Ann"});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        empty.save(out, FormatType.Docx);
        WordDocument reopened = new WordDocument(new ByteArrayInputStream(out.toByteArray()), FormatType.Docx);
        assertEquals(2, reopened.getLastSection().getBody().getParagraphs().getCount());
    }

    @Test
    void aDateSwitchReformatsADateWrittenWithAMonthName() throws Exception {
        WordDocument doc = new WordDocument();
        // The field code carries a \@ date switch with the output pattern dd/MM/yyyy.
        para(doc.addSection().getBody(), "'Due ", "Due \\@ \"dd/MM/yyyy\"");
        // "Mar 5 2020" is read by its month name and written as day 05, month 03, year 2020.
        doc.getMailMerge().execute(new String[]{"Due"}, new String[]{"Mar 5 2020"});
        assertEquals("Due 05/03/2020", lines(doc));
    }

    @Test
    void aDataTableSelectReturnsTheRowsOfARowFilterAndKeepsItsResultSetOpen() throws Exception {
        // An in-memory H2 database gives a real ResultSet to build the table from.
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
        connection.createStatement().execute("CREATE TABLE T(Id INT); INSERT INTO T VALUES (1), (2)");
        DataTableSupport table = new DataTableSupport(connection.createStatement().executeQuery("SELECT * FROM T"), "T");
        DataRowSupport[] rows = table.select("Id = 2");
        assertEquals(1, rows.length);
        // H2 upper-cases unquoted identifiers, so the column Id is read back under "ID".
        assertEquals(2, rows[0].get("ID"));
        // select filters the loaded rows and leaves the table's ResultSet open.
        assertFalse(table.getResultSet().isClosed());
    }
}
