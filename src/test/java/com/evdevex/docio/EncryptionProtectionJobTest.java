/*
 * Tests that password encryption, editing protection and word counts survive a save and a reopen
 * through WordDocument, with files written to a temporary directory. Most tests build a
 * one-paragraph document with build, save it as Docx and as Doc, and then open a fresh
 * WordDocument to check the text, the protection type or the file's first two bytes, which head
 * reads. The standard-package test writes its compound file itself, so opening it depends on the
 * format being found from the content.
 */
package com.evdevex.docio;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EncryptionProtectionJobTest {

    /**
     * JUnit fills this with a temporary directory and deletes it after the test, so the files
     * saved here do not outlast the run.
     */
    @TempDir
    Path dir;

    /**
     * ensureMinimal is called before getLastParagraph so that there is a last paragraph to receive
     * the text.
     */
    private static WordDocument build(String text) throws Exception {
        WordDocument doc = new WordDocument();
        doc.ensureMinimal();
        doc.getLastParagraph().appendText(text);
        return doc;
    }

    /**
     * Only the two signature bytes are returned. A file shorter than two bytes would throw
     * ArrayIndexOutOfBoundsException rather than fail the assertion.
     */
    private static byte[] head(Path file) throws Exception {
        byte[] b = Files.readAllBytes(file);
        return new byte[] { b[0], b[1] };
    }

    @Test
    void encryptedDocumentOpensOnlyWithItsPassword() throws Exception {
        // Both formats run the same checks. The file name is built from the lower-cased format
        // name, for example secret.docx and secret.doc.
        for (FormatType format : new FormatType[] { FormatType.Docx, FormatType.Doc }) {
            String file = dir.resolve("secret." + format.toString().toLowerCase()).toString();
            WordDocument doc = build("Secret text");
            doc.encryptDocument("pa55");
            doc.save(file, format);
            // An encrypted Docx is a compound file, not a zip.
            assertArrayEquals(new byte[] { (byte) 0xD0, (byte) 0xCF }, head(Path.of(file)));

            WordDocument opened = new WordDocument();
            opened.open(file, format, "pa55");
            assertTrue(opened.getText().contains("Secret text"), format.toString());
            // A wrong password must raise InvalidOperationException specifically, while opening
            // with no password at all only needs to throw some exception.
            assertThrows(InvalidOperationException.class, () -> new WordDocument().open(file, format, "wrong"));
            assertThrows(Exception.class, () -> new WordDocument().open(file, format));
        }
        WordDocument doc = build("Plain again");
        doc.encryptDocument("pa55");
        // Removing the encryption again before saving gives an ordinary package, so the file
        // starts with the zip 'PK' signature and opens without a password.
        doc.removeEncryption();
        Path plain = dir.resolve("plain.docx");
        doc.save(plain.toString(), FormatType.Docx);
        assertArrayEquals(new byte[] { 'P', 'K' }, head(plain));
        WordDocument opened = new WordDocument();
        opened.open(plain.toString());
        assertTrue(opened.getText().contains("Plain again"));
    }

    @Test
    void standardEncryptedPackageOpensWithItsPassword() throws Exception {
        // The plain Docx is saved into memory first. Rewinding to position 0 lets the encryptor
        // read the package from its first byte instead of from where the save stopped.
        MemoryStreamSupport data = new MemoryStreamSupport();
        build("Standard text").save(data, FormatType.Docx);
        data.setPosition(0);
        ICompoundFile file = new CompoundFile();
        // StandardEncryptor writes straight into the root storage of a new compound file, so this
        // covers a package that encryptDocument did not produce.
        new StandardEncryptor().encrypt(data, "pa55", file.getRootStorage());
        String path = dir.resolve("standard.docx").toString();
        try (FileStreamSupport out = new FileStreamSupport(path, FileMode.Create)) {
            file.save(out);
        }
        WordDocument opened = new WordDocument();
        // Automatic makes open detect the encrypted container from the content. The wrong-password
        // check below names Docx explicitly instead.
        opened.open(path, FormatType.Automatic, "pa55");
        assertTrue(opened.getText().contains("Standard text"));
        assertThrows(InvalidOperationException.class, () -> new WordDocument().open(path, FormatType.Docx, "wrong"));
    }

    @Test
    void protectionReopensWithItsType() throws Exception {
        for (FormatType format : new FormatType[] { FormatType.Docx, FormatType.Doc }) {
            String file = dir.resolve("prot." + format.toString().toLowerCase()).toString();
            WordDocument doc = build("Locked");
            doc.protect(ProtectionType.AllowOnlyComments, "pw");
            doc.save(file, format);
            WordDocument opened = new WordDocument();
            opened.open(file);
            assertEquals(ProtectionType.AllowOnlyComments, opened.getProtectionType(), format.toString());
            // The hash check is done only for Docx, where the password hash is expected in the
            // document settings.
            if (format == FormatType.Docx)
                assertNotNull(opened.getSettings().getHashValue());
            // A reopened Doc keeps its protection when saved as Docx.
            String converted = dir.resolve("converted.docx").toString();
            opened.save(converted);
            opened = new WordDocument();
            opened.open(converted);
            assertEquals(ProtectionType.AllowOnlyComments, opened.getProtectionType(), format.toString());
            // The original document is unprotected without a password and saved over the same
            // file, so the reopened copy must report NoProtection.
            doc.protect(ProtectionType.NoProtection);
            doc.save(file, format);
            opened = new WordDocument();
            opened.open(file);
            assertEquals(ProtectionType.NoProtection, opened.getProtectionType(), format.toString());
        }
    }

    @Test
    void updateWordCountCountsBodyWordsCharactersAndParagraphs() throws Exception {
        // The double space still counts as one word gap. "Two  words" and "cell x" give 2 + 2 = 4
        // words and 8 + 5 = 13 characters without spaces, and the header text is not included. The
        // paragraph count of 2 matches the two paragraphs that hold text, not the empty one added
        // below.
        WordDocument doc = build("Two  words");
        WSection section = doc.getLastSection();
        section.addParagraph();
        WTable table = (WTable) section.addTable();
        table.resetCells(1, 1);
        table.get(0, 0).addParagraph().appendText("cell x");
        section.getHeadersFooters().getHeader().addParagraph().appendText("not counted");
        doc.updateWordCount();
        BuiltinDocumentProperties props = doc.getBuiltinDocumentProperties();
        assertEquals(4, props.getWordCount());
        assertEquals(13, props.getCharCount());
        assertEquals(2, props.getParagraphCount());
    }
}
