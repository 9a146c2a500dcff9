/*
 * A command-line converter that chooses one of three paths by file extension. An SFDT input is
 * read as UTF-8 text and saved through WordProcessorHelper into the output's format. An SFDT
 * output is produced by loading the input through the same helper. Any other pair of files is
 * opened with automatic format detection and saved in the format the output extension names.
 */
import com.evdevex.docio.FormatType;
import com.evdevex.docio.WordDocument;
import com.evdevex.ej2.wordprocessor.WordProcessorHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Converts a Word document from one format to another by the files' extensions:
 * java -cp "target/classes:target/dependency/*" examples/ConvertDocument.java IN OUT
 */
public class ConvertDocument
{
    public static void main(String[] args)
    {
        // Exit code 2 marks a usage error; 1 marks any failure during conversion.
        if (args.length != 2)
        {
            System.err.println("usage: ConvertDocument IN OUT");
            System.exit(2);
        }
        try
        {
            String in = args[0], out = args[1];
            // The input is tested first. An .sfdt input with an .sfdt output therefore takes this
            // branch, and sfdtType throws because it has no sfdt case.
            if (in.endsWith(".sfdt"))
            {
                String sfdt = Files.readString(Path.of(in), StandardCharsets.UTF_8);
                // The cast relies on save returning a ByteArrayOutputStream; any other stream type
                // throws ClassCastException, which is reported as an error.
                ByteArrayOutputStream saved = (ByteArrayOutputStream)WordProcessorHelper.save(sfdt, sfdtType(out));
                Files.write(Path.of(out), saved.toByteArray());
            }
            else if (out.endsWith(".sfdt"))
            {
                Files.writeString(Path.of(out), WordProcessorHelper.load(in, sfdtType(in)), StandardCharsets.UTF_8);
            }
            else
            {
                // try-with-resources closes the document even when save throws.
                try (WordDocument document = new WordDocument(in, FormatType.Automatic))
                {
                    document.save(out, formatType(out));
                }
            }
        }
        catch (Exception ex)
        {
            System.err.println("error: " + ex.getMessage());
            System.exit(1);
        }
    }

    static String extension(String path) throws Exception
    {
        // Uses the last dot and lowercases the rest, so report.final.DOCX gives docx.
        int dot = path.lastIndexOf('.');
        if (dot < 0)
            throw new Exception("No file extension: " + path);
        return path.substring(dot + 1).toLowerCase();
    }

    static FormatType formatType(String path) throws Exception
    {
        switch (extension(path))
        {
            case "docx": return FormatType.Docx;
            case "dotx": return FormatType.Dotx;
            case "docm": return FormatType.Docm;
            case "doc": return FormatType.Doc;
            case "dot": return FormatType.Dot;
            case "rtf": return FormatType.Rtf;
            case "html": case "htm": return FormatType.Html;
            case "txt": return FormatType.Txt;
            case "xml": return FormatType.WordML;
            case "odt": return FormatType.Odt;
            default: throw new Exception("Unknown file extension: " + path);
        }
    }

    /**
     * Accepts fewer formats than formatType: doc, dot, dotx, docm and odt all throw here.
     */
    static com.evdevex.ej2.wordprocessor.FormatType sfdtType(String path) throws Exception
    {
        switch (extension(path))
        {
            case "docx": return com.evdevex.ej2.wordprocessor.FormatType.Docx;
            case "rtf": return com.evdevex.ej2.wordprocessor.FormatType.Rtf;
            case "xml": return com.evdevex.ej2.wordprocessor.FormatType.WordML;
            case "html": case "htm": return com.evdevex.ej2.wordprocessor.FormatType.Html;
            case "txt": return com.evdevex.ej2.wordprocessor.FormatType.Txt;
            default: throw new Exception("Unknown file extension: " + path);
        }
    }
}
