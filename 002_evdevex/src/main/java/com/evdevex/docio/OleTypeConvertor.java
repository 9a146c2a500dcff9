/*
 * Converts between OleObjectType values and the type-name strings of embedded OLE objects, and
 * gives a class id for each type. toOleType reads a stored name by running an ordered chain of
 * prefix and substring tests, and the first test that matches wins. toString goes the other way:
 * for most types it returns either a long descriptive name or a dotted identifier, depending on
 * isWord2003. getGUID maps a type to a fixed UUID, or falls back to a generated one. All members
 * are static, and no state is kept between calls.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.util.UUID;

/**
 * Package-private and never instantiated; callers in com.evdevex.docio use the static methods
 * directly.
 */
class OleTypeConvertor
{
    //Get the OleObjectType from OLE Object type string
    static OleObjectType toOleType(String oleTypeStr) throws Exception
    {
        // Trailing '\0' characters are trimmed first. The parameter is reassigned, so every test
        // below sees the trimmed text.
        oleTypeStr = StringSupport.trimEnd(oleTypeStr, new char[]{'\0'});
        // Undefined is the result when no branch in the chain matches any unrecognised name.
        OleObjectType oleType = OleObjectType.Undefined;
        // The chain is order-sensitive because the first match returns. The long Excel, PowerPoint
        // and Word names use contains rather than a prefix test, because toString writes them with
        // a leading "Microsoft Office ". For example, "Microsoft Office Excel Worksheet (code)"
        // misses the 2003, Binary and Chart tests and hits "Excel Worksheet (code)" to give
        // ExcelMacroWorksheet. If that test came after the "Excel Worksheet" test, the same text
        // would come out as ExcelWorksheet.
        if (startsWithExt(oleTypeStr, "Acrobat Document")
                || startsWithExt(oleTypeStr, "AcroExch.Document.7")
                || startsWithExt(oleTypeStr, "AcroExch.Document.11")
                || startsWithExt(oleTypeStr, "AcroExch.Document.DC"))
            oleType = OleObjectType.AdobeAcrobatDocument;
        else if (startsWithExt(oleTypeStr, "Package"))
            oleType = OleObjectType.Package;
        else if (startsWithExt(oleTypeStr, "PBrush"))
            oleType = OleObjectType.BitmapImage;
        else if (startsWithExt(oleTypeStr, "Media Clip")
                || startsWithExt(oleTypeStr, "MPlayer"))
            oleType = OleObjectType.MediaClip;
        else if (startsWithExt(oleTypeStr, "Microsoft Equation 3.0")
                || startsWithExt(oleTypeStr, "Equation.3"))
            oleType = OleObjectType.Equation;
        else if (startsWithExt(oleTypeStr, "Microsoft Graph Chart")
                || startsWithExt(oleTypeStr, "MSGraph.Chart.8"))
            oleType = OleObjectType.GraphChart;
        else if (oleTypeStr.contains("Excel 2003 Worksheet")
                || startsWithExt(oleTypeStr, "Excel.Sheet.8"))
            oleType = OleObjectType.Excel_97_2003_Worksheet;
        else if (oleTypeStr.contains("Excel Binary Worksheet")
                || startsWithExt(oleTypeStr, "Excel.SheetBinaryMacroEnabled.12"))
            oleType = OleObjectType.ExcelBinaryWorksheet;
        else if (oleTypeStr.contains("Excel Chart")
                || startsWithExt(oleTypeStr, "Excel.Chart.8"))
            oleType = OleObjectType.ExcelChart;
        else if (oleTypeStr.contains("Excel Worksheet (code)")
                || startsWithExt(oleTypeStr, "Excel.SheetMacroEnabled.12"))
            oleType = OleObjectType.ExcelMacroWorksheet;
        else if (oleTypeStr.contains("Excel Worksheet")
                || startsWithExt(oleTypeStr, "Excel.Sheet.12"))
            oleType = OleObjectType.ExcelWorksheet;
        else if (oleTypeStr.contains("PowerPoint 97-2003 Presentation")
                || startsWithExt(oleTypeStr, "PowerPoint.Show.8"))
            oleType = OleObjectType.PowerPoint_97_2003_Presentation;
        else if (oleTypeStr.contains("PowerPoint 97-2003 Slide")
                || startsWithExt(oleTypeStr, "PowerPoint.Slide.8"))
            oleType = OleObjectType.PowerPoint_97_2003_Slide;
        else if (oleTypeStr.contains("PowerPoint Macro-Enabled Presentation")
                || startsWithExt(oleTypeStr, "PowerPoint.ShowMacroEnabled.12"))
            oleType = OleObjectType.PowerPointMacroPresentation;
        else if (oleTypeStr.contains("PowerPoint Macro-Enabled Slide")
                || startsWithExt(oleTypeStr, "PowerPoint.SlideMacroEnabled.12"))
            oleType = OleObjectType.PowerPointMacroSlide;
        else if (oleTypeStr.contains("PowerPoint Presentation")
                || startsWithExt(oleTypeStr, "PowerPoint.Show.12"))
            oleType = OleObjectType.PowerPointPresentation;
        else if (oleTypeStr.contains("PowerPoint Slide")
                || startsWithExt(oleTypeStr, "PowerPoint.Slide.12"))
            oleType = OleObjectType.PowerPointSlide;
        else if (oleTypeStr.contains("Word 97-2003 Document")
                || startsWithExt(oleTypeStr, "Word.Document.8"))
            oleType = OleObjectType.Word_97_2003_Document;
        else if (oleTypeStr.contains("Word Document")
                || startsWithExt(oleTypeStr, "Word.Document.12"))
            oleType = OleObjectType.WordDocument;
        else if (oleTypeStr.contains("Word Macro-Enabled Document")
                || startsWithExt(oleTypeStr, "Word.DocumentMacroEnabled.12"))
            oleType = OleObjectType.WordMacroDocument;
        else if (startsWithExt(oleTypeStr, "Microsoft Visio Drawing")
                || startsWithExt(oleTypeStr, "Visio.Drawing.11"))
            oleType = OleObjectType.VisioDrawing;
        else if (startsWithExt(oleTypeStr, "OpenDocument Presentation")
                || startsWithExt(oleTypeStr, "PowerPoint.OpenDocumentPresentation.12"))
            oleType = OleObjectType.OpenDocumentPresentation;
        else if (startsWithExt(oleTypeStr, "OpenDocument Spreadsheet")
                || startsWithExt(oleTypeStr, "Excel.OpenDocumentSpreadsheet.12"))
            oleType = OleObjectType.OpenDocumentSpreadsheet;
        else if (startsWithExt(oleTypeStr, "opendocument.CalcDocument.1"))
            oleType = OleObjectType.OpenOfficeSpreadsheet;
        else if (startsWithExt(oleTypeStr, "opendocument.WriterDocument.1"))
            oleType = OleObjectType.OpenOfficeText;
        else if (startsWithExt(oleTypeStr, "soffice.StarCalcDocument.6"))
            oleType = OleObjectType.OpenOfficeSpreadsheet1_1;
        else if (startsWithExt(oleTypeStr, "soffice.StarWriterDocument.6"))
            oleType = OleObjectType.OpenOfficeText_1_1;
        else if (startsWithExt(oleTypeStr, "Video Clip") || startsWithExt(oleTypeStr, "AVIFile"))
            oleType = OleObjectType.VideoClip;
        else if (startsWithExt(oleTypeStr, "WaveSound") || startsWithExt(oleTypeStr, "SoundRec"))
            oleType = OleObjectType.WaveSound;
        else if (startsWithExt(oleTypeStr, "WordPad Document")
                || startsWithExt(oleTypeStr, "WordPad.Document.1"))
            oleType = OleObjectType.WordPadDocument;
        else if (startsWithExt(oleTypeStr, "MIDI Sequence"))
            oleType = OleObjectType.MIDISequence;

        // Each string toString returns, in either isWord2003 form, reads back through the chain to
        // the type it came from. For example, "Microsoft Office Word 97-2003 Document" contains
        // "Word 97-2003 Document" and gives Word_97_2003_Document.
        return oleType;
    }

    //Get the OLE object type string based on OLE object type
    static String toString(OleObjectType oleType, boolean isWord2003) throws Exception
    {
        // The empty string stays the result for any type without a case, such as Undefined.
        String strOleType = "";
        // The case labels are matched against whatever OleObjectType.toString() returns, so each
        // label must spell that text exactly. A null oleType throws NullPointerException here.
        switch (oleType.toString())
        {
            case "AdobeAcrobatDocument":
                // When isWord2003 is true the descriptive name is chosen, and when false the
                // dotted identifier is chosen. toOleType accepts both forms: "Acrobat Document"
                // and "AcroExch.Document.7" each give AdobeAcrobatDocument.
                strOleType = isWord2003 ? "Acrobat Document" : "AcroExch.Document.7";
                break;
            case "Package":
                // Package, BitmapImage, the four OpenOffice types and MIDISequence have a single
                // spelling, so isWord2003 has no effect for them.
                strOleType = "Package";
                break;
            case "BitmapImage":
                strOleType = "PBrush";
                break;
            case "MediaClip":
                strOleType = isWord2003 ? "Media Clip" : "MPlayer";
                break;
            case "Equation":
                strOleType = isWord2003 ? "Microsoft Equation 3.0" : "Equation.3";
                break;
            case "GraphChart":
                strOleType = isWord2003 ? "Microsoft Graph Chart" : "MSGraph.Chart.8";
                break;
            case "Excel_97_2003_Worksheet":
                // The "Microsoft Office " prefix on this and the following long names is why
                // toOleType tests them with contains.
                strOleType = isWord2003 ? "Microsoft Office Excel 2003 Worksheet" : "Excel.Sheet.8";
                break;
            case "ExcelBinaryWorksheet":
                strOleType = isWord2003 ? "Microsoft Office Excel Binary Worksheet" : "Excel.SheetBinaryMacroEnabled.12";
                break;
            case "ExcelChart":
                strOleType = isWord2003 ? "Microsoft Office Excel Chart" : "Excel.Chart.8";
                break;
            case "ExcelMacroWorksheet":
                // This name also contains "Excel Worksheet", which is why toOleType must test
                // "Excel Worksheet (code)" before that shorter phrase.
                strOleType = isWord2003 ? "Microsoft Office Excel Worksheet (code)" : "Excel.SheetMacroEnabled.12";
                break;
            case "ExcelWorksheet":
                strOleType = isWord2003 ? "Microsoft Office Excel Worksheet" : "Excel.Sheet.12";
                break;
            case "PowerPoint_97_2003_Presentation":
                strOleType = isWord2003 ? "Microsoft Office PowerPoint 97-2003 Presentation" : "PowerPoint.Show.8";
                break;
            case "PowerPoint_97_2003_Slide":
                strOleType = isWord2003 ? "Microsoft Office PowerPoint 97-2003 Slide" : "PowerPoint.Slide.8";
                break;
            case "PowerPointMacroPresentation":
                strOleType = isWord2003 ? "Microsoft Office PowerPoint Macro-Enabled Presentation" : "PowerPoint.ShowMacroEnabled.12";
                break;
            case "PowerPointMacroSlide":
                strOleType = isWord2003 ? "Microsoft Office PowerPoint Macro-Enabled Slide" : "PowerPoint.SlideMacroEnabled.12";
                break;
            case "PowerPointPresentation":
                strOleType = isWord2003 ? "Microsoft Office PowerPoint Presentation" : "PowerPoint.Show.12";
                break;
            case "PowerPointSlide":
                strOleType = isWord2003 ? "Microsoft Office PowerPoint Slide" : "PowerPoint.Slide.12";
                break;
            case "Word_97_2003_Document":
                strOleType = isWord2003 ? "Microsoft Office Word 97-2003 Document" : "Word.Document.8";
                break;
            case "WordDocument":
                strOleType = isWord2003 ? "Microsoft Office Word Document" : "Word.Document.12";
                break;
            case "WordMacroDocument":
                strOleType = isWord2003 ? "Microsoft Office Word Macro-Enabled Document" : "Word.DocumentMacroEnabled.12";
                break;
            case "VisioDrawing":
                strOleType = isWord2003 ? "Microsoft Visio Drawing" : "Visio.Drawing.11";
                break;
            case "OpenDocumentPresentation":
                // The dotted name begins with "PowerPoint.", but none of the earlier PowerPoint
                // prefix or substring tests match it, so it reaches its own branch in toOleType.
                strOleType = isWord2003 ? "OpenDocument Presentation" : "PowerPoint.OpenDocumentPresentation.12";
                break;
            case "OpenDocumentSpreadsheet":
                strOleType = isWord2003 ? "OpenDocument Spreadsheet" : "Excel.OpenDocumentSpreadsheet.12";
                break;
            case "OpenOfficeSpreadsheet":
                strOleType = "opendocument.CalcDocument.1";
                break;
            case "OpenOfficeText":
                strOleType = "opendocument.WriterDocument.1";
                break;
            case "OpenOfficeSpreadsheet1_1":
                strOleType = "soffice.StarCalcDocument.6";
                break;
            case "OpenOfficeText_1_1":
                strOleType = "soffice.StarWriterDocument.6";
                break;
            case "VideoClip":
                strOleType = isWord2003 ? "Video Clip" : "AVIFile";
                break;
            case "WaveSound":
                strOleType = isWord2003 ? "WaveSound" : "SoundRec";
                break;
            case "WordPadDocument":
                strOleType = isWord2003 ? "WordPad Document" : "WordPad.Document.1";
                break;
            case "MIDISequence":
                strOleType = "MIDI Sequence";
                break;
        }
        return strOleType;
    }

    //Return the GUID based on OLE object type
    static UUID getGUID(OleObjectType type) throws Exception
    {
        // The value from newUuid() is the fallback. It is returned for MediaClip, VideoClip,
        // WaveSound, Undefined and any other type with no case below.
        UUID guid = GuidSupport.newUuid();
        // This stays null unless a case assigns it, and that null is how the fallback is kept.
        String strGuid = null;	
        // As in toString, the labels compare against the type's toString() text, so a label must
        // match that text exactly to take effect.
        switch (type.toString())
        {
            case "AdobeAcrobatDocument":
                strGuid = "b801ca65-a1fc-11d0-85ad-444553540000";
                break;
            case "Equation":
                strGuid = "0002ce02-0000-0000-c000-000000000046";
                break;
            case "GraphChart":
                strGuid = "00020803-0000-0000-c000-000000000046";
                break;
           case "Excel_97_2003_Worksheet":
                strGuid = "00020820-0000-0000-c000-000000000046";
                break;
            case "ExcelChart":
                strGuid = "00020821-0000-0000-c000-000000000046";
                break;
            case "ExcelWorksheet":
                strGuid = "00020830-0000-0000-c000-000000000046";
                break;
            case "ExcelMacroWorksheet":
                strGuid = "00020832-0000-0000-c000-000000000046";
                break;
            case "ExcelBinaryWorksheet":
                strGuid = "00020833-0000-0000-c000-000000000046";
                break;
            case "PowerPoint_97_2003_Presentation":
                strGuid = "64818d10-4f9b-11cf-86ea-00aa00b929e8";
                break;
            case "PowerPoint_97_2003_Slide":
                strGuid = "64818d11-4f9b-11cf-86ea-00aa00b929e8";
                break;
            case "PowerPointMacroPresentation":
                strGuid = "dc020317-e6e2-4a62-b9fa-b3efe16626f4";
                break;
            case "PowerPointMacroSlide":
                strGuid = "3c18eae4-bc25-4134-b7df-1eca1337dddc";
                break;
            case "PowerPointPresentation":
                strGuid = "cf4f55f4-8f87-4d47-80bb-5808164bb3f8";
                break;
            case "PowerPointSlide":
                strGuid = "048eb43e-2059-422f-95e0-557da96038af";
                break;
            case "WordDocument":
                strGuid = "f4754c9b-64f5-4b40-8af4-679732ac0607";
                break;
            case "Word_97_2003_Document":
                strGuid = "00020906-0000-0000-c000-000000000046";
                break;
            case "WordMacroDocument":
                strGuid = "18a06b6b-2f3f-4e2b-a611-52be631b2d22";
                break;
            case "VisioDrawing":
                strGuid = "00021a14-0000-0000-c000-000000000046";
                break;
            case "OpenDocumentPresentation":
                strGuid = "c282417b-2662-44b8-8a94-3bff61c50900";
                break;
            case "OpenDocumentSpreadsheet":
                strGuid = "eabcecdb-cc1c-4a6f-b4e3-7f888a5adfc8";
                break;
            case "OpenOfficeSpreadsheet":
                strGuid = "7fa8ae11-b3e3-4d88-aabf-255526cd1ce8";
                break;
            case "OpenOfficeText":
                strGuid = "f616b81f-7bb8-4f22-b8a5-47428d59f8ad";
                break;
            case "OpenOfficeSpreadsheet1_1":
                strGuid = "7b342dc4-139a-4a46-8a93-db0827ccee9c";
                break;
            case "OpenOfficeText_1_1":
                strGuid = "30a2652a-ddf7-45e7-aca6-3eab26fc8a4e";
                break;
            case "WordPadDocument":
                strGuid = "73fddc80-aea9-101a-98a7-00aa00374959";
                break;
            case "BitmapImage":
                strGuid = "0003000a-0000-0000-c000-000000000046";
                break;
            case "Package":
                strGuid = "0003000c-0000-0000-c000-000000000046";
                break;
            case "MIDISequence":
                strGuid = "00022603-0000-0000-c000-000000000046";
                break;
        }
        // Only a matched type replaces the fallback, by passing its hyphenated UUID text to
        // GuidSupport.create.
        if (strGuid != null)
            guid = GuidSupport.create(strGuid);

        return guid;
    }

    private static boolean startsWithExt(String text, String value) throws Exception
    {
        // Wraps StringSupport.startsWith so that every prefix test in toOleType's chain goes
        // through one method.
        return StringSupport.startsWith(text, value);
    }
}
