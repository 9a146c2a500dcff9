package com.evdevex.javahelper.system.io;

import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A class which is used to create, copy, delete, move and open of a single file,
 * and aids in the creation of <see cref="T:System.IO.FileStream" /> objects.
 */
public class FileSupport {
    /**
     * Each attribute getter reassigns this before reading it, so no value carries over from an
     * earlier call.
     */
    private static BasicFileAttributes fileAttributes;
    /**
     * Null when built by getParentFile from a path with no parent; every instance method checks
     * for it.
     */
    private File _file;

    /**
     * Allow user to initialize the FileSupport object with path
     * @param fileName Full path of the file
     */
    public FileSupport(String fileName) {
        this._file = new File(fileName);
    }

    /**
     * Allow user to initialize the FileSupport object with file object
     * @param file File object.
     */
    public FileSupport(File file){
        this._file = file;
    }

    /**
     * Gets the parent file
     * @return File object
     */
    public FileSupport getParentFile(){
        // With no parent directory this returns a wrapper around null rather than null. On it,
        // exists and canWrite return false and getPath returns null.
        if(_file != null)
            return new FileSupport(_file.getParentFile());
        return null;
    }

    /**
     * Checks whether the file exists physically
     * @return true if the file exists, false otherwise.
     */
    public boolean exists(){
        if(_file != null)
            return _file.exists();
        return false;
    }

    /**
     * Checks whether the file can write data or not
     * @return true if the file can write data, false otherwise
     */
    public boolean canWrite(){
        if(_file != null)
            return _file.canWrite();
        return false;
    }

    /**
     * Gets the path of the file
     * @return Return the path of the file
     */
    public String getPath(){
        if(_file != null)
            return _file.getPath();
        return null;
    }

    /**
     * Creates the specified directory
     */
    public void mkdirs(){
        // Also creates any missing parent directories.
        if(_file != null)
            _file.mkdirs();
    }

    /**
     * Opens a StreamWriter on the specified path.
     *
     * @param path The file to write to.
     * @return A StreamWriter that can write to the specified file.
     * @throws Exception the exception
     */
    public static StreamWriterSupport createText(String path) throws Exception {
        return new StreamWriterSupport(path);
    }

    /**
     * Creates a PrintStream that appends text to a file.
     *
     * @param path The file to append to.
     * @return A PrintStream that appends to the specified file.
     * @throws Exception
     */
    public static PrintStream appendText(String path) throws Exception {
        // The stream appends and creates the file when it is absent. Text uses the platform
        // default charset, and PrintStream reports write failures only through checkError, never
        // by throwing.
        return new PrintStream(new FileOutputStream(path, true));
    }

    /**
     * Copies an existing file to a new file without overwriting.
     *
     * @param sourceFileName      The file to copy.
     * @param destFileName        The name of the destination file. This can be a fully qualified path or a relative path.
     * @throws Exception the exception
     */
    public static void copy(String sourceFileName, String destFileName) throws Exception {
     // Without copy options, Files.copy throws FileAlreadyExistsException when the destination
     // exists.
     Files.copy(Paths.get(sourceFileName),Paths.get(destFileName));
    }

    /**
     * Copies an existing file to a new file, allowing the overwriting of an existing file.
     *
     * @param sourceFileName      The file to copy.
     * @param destFileName        The name of the destination file. This cannot be a directory.
     * @param overwrite        True if the destination file can be overwritten; otherwise, false.
     * @throws Exception the exception
     */
    public static void copy(String sourceFileName, String destFileName, boolean overwrite) throws Exception {
        if(overwrite){
            Files.copy(Paths.get(sourceFileName),Paths.get(destFileName),StandardCopyOption.REPLACE_EXISTING);
        }else {
            Files.copy(Paths.get(sourceFileName),Paths.get(destFileName));
        }
    }

    /**
     * Creates or overwrites a file in the specified path.
     *
     * @param path      The path and name of the file to create.
     * @return A FileStream that provides read/write access to the file specified in path.
     * @throws Exception
     */
    public static FileStreamSupport create(String path) throws Exception {
        // Create truncates an existing file to zero length, and the stream starts at position 0.
        return new FileStreamSupport(path, FileMode.Create, FileAccess.ReadWrite, FileShare.None);
    }

    /**
     * Deletes the specified file.
     *
     * @param path      The name of the file to be deleted.
     * @throws Exception
     */
    public static void delete(String path) throws Exception {
        // Throws NoSuchFileException for a missing path and DirectoryNotEmptyException for a
        // non-empty directory.
        Files.delete(Paths.get(path));
    }

    /**
     * Determines whether the specified file exists.
     *
     * @param path      The file to check.
     * @return true if the file exists; otherwise, false.
     */
    public static boolean exists(String path) {
        // Also true for directories. A null path throws NullPointerException from the File
        // constructor.
        File tmpfile = new File(path);
        return tmpfile.exists();
    }

    /**
     * Opens a file, reads all lines of the file with UTF-8 encoding,
     * and then closes the file.
     *
     * @param path      The file to open for reading.
     * @return A string array containing all lines of the file.
     * @throws Exception
     */
    public static String[] readAllLines(String path) throws Exception {
        // Decodes as UTF-8 and throws MalformedInputException on invalid bytes. Line terminators
        // are stripped, and an empty file gives an empty array.
        List<String> lines = Files.readAllLines(Paths.get(path));
        String[] data = new String[lines.size()];
        return lines.toArray(data);
    }

    /**
     * Writes the specified text to an existing file, and then closes the file.
     *
     * @param path      The file to write to.
     * @param contents  The text to write to the file.
     * @throws Exception Throw the IO exception.
     */
    public static void writeAllText(String path, String contents) throws Exception {
        // WRITE does not create, so a missing file throws NoSuchFileException. The old content is
        // truncated first: writing 4 bytes over a 10-byte file leaves it 4 bytes long. getBytes
        // uses the platform default charset.
        Files.write(Paths.get(path), contents.getBytes(), StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
    }

    /**
     * Opens a binary file, reads the contents of the file into a byte array,
     * and then closes the file.
     *
     * @param path      The file to open for reading.
     * @return A byte array containing the contents of the file.
     * @throws Exception Throw exception.
     */
    public static byte[] readAllBytes(String path) throws Exception {
        return Files.readAllBytes(Paths.get(path));
    }

    /**
     * Opens a text file, reads all the text in the file, and then closes the file.
     *
     * @param path      The file to open for reading.
     * @return A string containing all the text in the file.
     * @throws Exception Throw exception.
     */
    public static String readAllText(String path) throws Exception {
        // Invalid UTF-8 bytes are replaced rather than rejected, unlike readAllLines.
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * Replaces the contents of a specified file with the file description of another file.
     *
     * @param sourceFileName              The name of a file that replaces the file specified by destinationFileName.
     * @param destinationFileName         The name of the file being replaced.
     * @param destinationBackupFileName   The name of the backup file.
     * @throws Exception Throws the exception.
     */
    public static void replace(String sourceFileName, String destinationFileName, String destinationBackupFileName) throws Exception {
        File oldFile = new File(sourceFileName);
        File newFile = new File(destinationFileName);
        // The backup is written before the rename. Since copy does not overwrite, an existing
        // backup file throws here and the source stays where it is.
        copy(sourceFileName, destinationBackupFileName);
        Files.move(oldFile.toPath(), newFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Writes the specified bytes to an existing file.
     *
     * @param path The file to write to.
     * @param bytes The bytes to write to the file.
     * @throws Exception Throw exception.
     */
    public static void writeAllBytes(String path,byte[] bytes) throws Exception {
        // Same rule: the file must exist, and its old content is replaced, not overwritten in
        // place.
        Files.write(Paths.get(path), bytes, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
    }

    /**
     * Writes the string form of the specified contents to the file.
     *
     * @param path      The file to write to.
     * @param contents  The contents to write to the file.
     * @param encoding the encoding
     * @throws Exception Throw the IO exception.
     */
    public static void WriteAllLines(String path,String[] contents, EncodingSupport encoding) throws Exception {
        Files.write(Paths.get(path), java.util.Arrays.asList(contents), Charset.defaultCharset(), StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
    }

    /**
     * Writes the specified text to the file.
     *
     * @param path      The file to write to.
     * @param contents  The text to write to the file.
     * @param encoding the encoding
     * @throws Exception Throw the IO exception.
     */
    public static void WriteAllLines(String path,String contents, EncodingSupport encoding) throws Exception {
        Files.write(Paths.get(path), EncodingSupport.getBytes(contents), StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
    }


    /**
     * Moves a specified file to a new location, providing the option to specify a new file name.
     *
     * @param sourceFileName          The name of the file to move. Can include a relative or absolute path.
     * @param destFileName        The new path and name for the file.
     * @throws Exception the exception
     */
    public static void move(String sourceFileName, String destFileName) throws Exception {
        // Without options, the move throws FileAlreadyExistsException when the destination exists.
        Files.move(Paths.get(sourceFileName),Paths.get(destFileName));
    }

    /**
     * Appends lines of text to an existing file, and then closes the file.
     *
     * @param path      The file to append to.
     * @param contents  The lines to append to the file.
     * @throws Exception   Throw the exception.
     */
    public static void appendAllText(String path,Iterable<String> contents) throws Exception {
        // APPEND without CREATE needs an existing file. Each element is written as UTF-8, followed
        // by the platform line separator.
        Files.write(Paths.get(path),contents,StandardOpenOption.APPEND);
    }

    /**
     * Sets the date and time, in local time, that the file was last written to.
     * @throws Exception the exception
     */
    public static void setLastWriteTime(String path, Date lastWriteTime) throws Exception {
        BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(path),BasicFileAttributeView.class);
        // A null argument leaves that timestamp unchanged. The slots are last-modified,
        // last-access and creation, in that order. Date holds epoch milliseconds, which carry no
        // time zone.
        attributes.setTimes(FileTime.fromMillis(lastWriteTime.getTime()),null,null);
    }

    /**
     *  Sets the date and time, in Coordinated Universal Time (UTC), that the file was last written to.
     * @param lastWriteTime The time at which to set the timestamp for when the file was last written to.
     * @throws Exception the Exception
     */
    public static void setLastWriteTimeUtc(String path, Date lastWriteTime) throws Exception {
        BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(path),BasicFileAttributeView.class);
        attributes.setTimes(FileTime.fromMillis(lastWriteTime.getTime()),null,null);
    }

    /**
     * Sets the creation date and time, in local time, for the specified file or directory.
     * @param creationTime A DateTime containing the value to set for the creation date and time of path.
     *                     This value is expressed in local time.
     * @throws Exception the exception
     */
    public static void setCreationTime(String path, Date creationTime)throws Exception {
        BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(path),BasicFileAttributeView.class);
        attributes.setTimes(null,null,FileTime.fromMillis(creationTime.getTime()));
    }

    /**
     * Sets the creation date and time, in Coordinated Universal Time (UTC) format, for the specified file or directory.
     * @param creationTimeUtc A DateTime containing the value to set for the creation date and time of path.
     *                     This value is expressed in UTC format.
     * @throws Exception the exception
     */
    public static void setCreationTimeUtc(String path, Date creationTimeUtc)throws Exception {
        BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(path),BasicFileAttributeView.class);
        attributes.setTimes(null,null,FileTime.fromMillis(getUtcDate(creationTimeUtc).getTime()));
    }

    /**
     * Sets the date and time, in local time, that the specified file or directory was last accessed.
     * @param lastAccessTime A DateTime containing the value to set as the last access date and time of path expressed in local time.
     * @throws Exception the exception
     */
    public static void setLastAccessTime(String path, Date lastAccessTime)throws Exception {
        BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(path),BasicFileAttributeView.class);
        attributes.setTimes(null,FileTime.fromMillis(lastAccessTime.getTime()),null);
    }

    /**
     * Sets the date and time, in Coordinated Universal Time (UTC) format, that the specified file or directory was last accessed.
     * @param lastAccessTimeUtc A DateTime containing the value to set as the last access date and time of path expressed in UTC format.
     * @throws Exception the Exception
     */
    public static void setLastAccessTimeUtc(String path, Date lastAccessTimeUtc) throws Exception, ParseException {
        BasicFileAttributeView attributes = Files.getFileAttributeView(Paths.get(path),BasicFileAttributeView.class);
        attributes.setTimes(null,FileTime.fromMillis(getUtcDate(lastAccessTimeUtc).getTime()),null);
    }

    /**
     * Appends each string of the array to a file as a separate line.
     *
     * @param path A file to write to.
     * @param contents The string array to write to the file.
     * @throws Exception Thr Exception
     */
    public static void writeAllLines(String path, String [] contents) throws Exception{
        // FileWriter with append set adds to the end and creates a missing file. Text uses the
        // platform default charset, and println uses the platform line separator.
        try (PrintWriter pw = new PrintWriter(new FileWriter(path, true))) {
            for (String content:contents) {
                pw.println(content);
            }
            pw.flush();
        }
    }

    /**
     * Writes each string of the array to a file as a separate line, using the specified charset.
     *
     * @param path the path
     * @param linesToWrite the contents
     * @param charset The encoding applied to the contents of the file.
     * @throws Exception the Exception
     */
    public static void writeAllLines(String path, String[] linesToWrite,Charset charset)throws Exception{
        // Unlike the overload above, this one creates or truncates the file instead of appending.
        // newLine writes the platform line separator.
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(path)),charset))) {
            for (String line:linesToWrite) {
                out.write(line);
                out.newLine();
            }
            out.flush();
        }
    }

    /**
     * Writes lines of text to an existing file.
     *
     * @param path      The file to write to.
     * @param contents  The lines to write to the file.
     * @throws Exception   Throw the IO exception.
     */
    public static void writeAllLines(String path,Iterable<String> contents) throws Exception {
        // The file must exist and is truncated before writing. Lines are encoded as UTF-8, each followed by
        // the platform line separator.
        Files.write(Paths.get(path), contents,StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
    }

    /**
     * Appends lines to a file by using a collection of strings.
     *
     * @param path      The file to append to.
     * @param contents  The lines to append to the file.
     * @throws Exception Throws the exception.
     */
    public static void appendAllLines(String path,Iterable<String> contents) throws Exception {
        // Same append rules as appendAllText: the file must already exist.
        Files.write(Paths.get(path),contents,StandardOpenOption.APPEND);
    }

    /**
     * Appends lines to a file by using a specified encoding and a collection of strings.
     *
     * @param path      The file to append to.
     * @param contents  The lines to append to the file.
     * @param charset   the charset
     * @throws Exception Throw the exception.
     */
    public static void appendAllLines(String path,Iterable<String> contents,Charset charset) throws Exception{
        // The file must exist, and characters the charset cannot encode throw rather than being
        // replaced.
        Files.write(Paths.get(path),contents,charset,StandardOpenOption.APPEND);
    }

    /**
     * Writes a collection of strings to an existing file using the specified charset.
     *
     * @param path      The file to write to.
     * @param contents the contents
     * @param  charset The encoding applied to the contents of the file.
     * @throws Exception Throw the exception
     */
    public static void writeAllLines(String path,Iterable<String> contents,Charset charset) throws Exception {
        // Same rules as the UTF-8 overload. Characters the charset cannot encode throw an
        // exception instead of being replaced.
        Files.write(Paths.get(path), contents, charset, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
    }

    /**
     * Opens a file in the given path.
     *
     * @param path      The file to open.
     * @param mode A mode indicates the way a file is to be open.
     * @return The file stream associated with the specified file.
     * @throws Exception Throw exception.
     */
    public static FileStreamSupport  open(String path,FileMode mode) throws Exception{
        // Access defaults to ReadWrite, so any mode other than Open creates a missing file.
        return new FileStreamSupport(path,mode);
    }

    /**
     * Opens a file in the given path.
     *
     * @param path      The file to open.
     * @param mode A mode indicates the way a file is to be open.
     * @param access A file access value.
     * @return The file stream associated with the specified file.
     * @throws Exception Throw exception.
     */
    public static FileStreamSupport open(String path,FileMode mode,FileAccess access) throws Exception {
        return new FileStreamSupport(path,mode,access);
    }

    /**
     * Opens a file in the given path.
     *
     * @param path      The file to open.
     * @param mode A mode indicates the way a file is to be open.
     * @param access A file access value.
     * @param share The type of access other FileStream objects have to this file.
     * @return The file stream associated with the specified file.
     * @throws Exception Throw exception.
     */
    public static FileStreamSupport Open(String path,FileMode mode,FileAccess access,FileShare share)throws Exception {
        return new FileStreamSupport(path,mode,access,share);
    }


    /**
     * Opens an existing file for reading.
     * @param path The file to be opened for reading.
     * @return A read-only FileStream on the specified path.
     * @throws Exception the Exception
     */
    public static FileStreamSupport openRead(String path) throws Exception {
        // Open mode throws FileNotFoundException when the file is missing, and read-only access
        // opens it with "r".
        return new FileStreamSupport(path,FileMode.Open,FileAccess.Read);
    }

    /**
     * Opens an existing text file for reading.
     *
     * @param path      The file to be opened for reading.
     * @return A StreamReader on the specified path.
     * @throws Exception the Exception
     */
    public static StreamReaderSupport openText(String path) throws Exception {
        return new StreamReaderSupport(path);
    }

    /**
     * Opens the specified file for writing.
     *
     * @param path      The file to be opened for writing.
     * @return  A UnSynchronized FileStream object for the specified path.
     * @throws Exception the Exception
     */
    public static FileStreamSupport openWrite(String path) throws Exception {
        // OpenOrCreate with Write opens "rw", which creates a missing file and keeps existing
        // content, starting at position 0.
        return new FileStreamSupport(path,FileMode.OpenOrCreate,FileAccess.Write,FileShare.None);
    }

    /**
     * Encrypts a file. Not supported.
     */
    public static void encrypt(String path){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Decrypts a file. Not supported.
     */
    public static void decrypt(String path){
        throw new UnsupportedOperationException("Not supported yet.");
    }


    /**
     * Returns the creation date and time of the specified file or directory.
     *
     * @param path      The file to read creation date and time.
     */
    public static Date getCreationTime(String path) throws Exception {
        fileAttributes = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
        return new Date(fileAttributes.creationTime().toMillis());
    }

    /**
     * Returns the creation date and time of the specified file or directory.
     *
     * @param path      The file to read creation date and time.
     * @return A Date  set to the creation date and time of path.
     * This value is expressed in coordinated universal time (UTC).
     */
    public static Date getCreationTimeUTC(String path) throws Exception, ParseException {
        fileAttributes = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
        return getUtcDate(new Date(fileAttributes.creationTime().toMillis()));
    }

    /**
     * Returns the last access date and time of the specified file or directory,
     * taken from its last modified time.
     *
     * @param path      The file to read the date and time from.
     * @return A Date set to the last modified date and time of the specified file or directory.
     * This value is expressed in local time.
     */
    public static Date getLastAccessTime(String path) throws Exception {
        return new Date(Files.getLastModifiedTime(Paths.get(path)).toMillis());
    }

    /**
     * Returns the last access date and time, in Coordinated Universal Time (UTC), of the specified
     * file or directory, taken from its last modified time.
     * @param path The file to read the date and time from.
     * @return A Date set to the last modified date and time of the specified file or directory.
     *          This value is expressed in UTC time.
     * @throws Exception the exception
     */
    public static Date getLastAccessTimeUtc (String path) throws Exception, ParseException{
        return getUtcDate(new Date(Files.getLastModifiedTime(Paths.get(path)).toMillis()));
    }

    /**
     * Returns the date and time the specified file or directory was last written to.
     *
     * @param path      The file to read the date and time the file was last written to.
     * @return A Date set to the date and time that the specified file or
     * directory was last written to.
     * This value is expressed in local time.
     */
    public static Date getLastWriteTime(String path) throws Exception {
        fileAttributes = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
        return new Date(fileAttributes.lastModifiedTime().toMillis());
    }

    /**
     * Returns the date and time the specified file or directory was last written to.
     * @param path The file to read last write time.
     * @return A Date set to the date and time that the specified file or
     * directory was last written to.
     *          This value is expressed in UTC time.
     * @throws Exception the exception
     */
    public static Date getLastWriteTimeUTC (String path) throws Exception, ParseException {
        fileAttributes = Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
        return getUtcDate(new Date(fileAttributes.lastModifiedTime().toMillis()));
    }

    private static Date getUtcDate(Date date) throws Exception, ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.parse(sdf.format(date));
    }

    /**
     * Gets the attributes of the file at the given path.
     * @param path The path to the file or directory.
     * @return The attributes of the file at the given path.
     * @throws Exception Throw the Exception
     */
    public static BasicFileAttributes getAttributes(String path) throws Exception {
        return Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
    }

    /**
     * Gets the file's extension.
     *
     * @param file the file
     * @return the extension
     */
    public static String getExtension(File file) {
        String fullPath = file.getPath();
        // The whole path is passed on, so separators bound the backward scan.
        return getExtension(fullPath);
    }

    /**
     * Gets the extension part of a file name including the leading dot.
     *
     * @param fullPath the full path
     * @return the extension
     */
    public static String getExtension(String fullPath) {
        int length = fullPath.length();
        // Scans backward and stops at the first separator or drive colon, so dots in directory
        // names never count. "a/b.txt" gives ".txt", "dir.v1/file" gives "" and "name." gives ".".
        for (int i = length; --i >= 0; ) {
            char ch = fullPath.charAt(i);
            if (ch == '.') {
                return fullPath.substring(i, length);
            }
            if (ch == '\\' || ch == '/' || ch == ':')
                break;
        }
        return "";
    }

    /**
     * Gets the file without extension.
     * @param fileName the name of the file
     * @return the file name without extension
     */
    public static String getFileNameWithoutExtension(String fileName) {
        // File.getName splits on the platform separator only, so on systems using '/' a backslash
        // stays part of the name, unlike in getExtension.
        File file = new File(fileName);
        String name = file.getName();
        if (name != null) {
            int i;
            // Only the last dot is cut: "a.tar.gz" gives "a.tar", ".profile" gives an empty string
            // and "notes" comes back unchanged.
            if ((i = name.lastIndexOf('.')) == -1) {
                return name;
            }
            return name.substring(0, i);
        }
        return null;
    }

    /**
     * Gets the last modified date and time in local time of the file. Not supported.
     */
    public static Date getLastModifeid(String path) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Gets the last modified date and time of the file in UTC format. Not supported.
     */
    public static Date getLastModifeidUTC(String path) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Creates or overwrites the specified file. Not supported.
     * @param path      The path and name of the file to create.
     * @param bufferSize The number of bytes buffered for reads and writes to the file.
     */
    public static FileStreamSupport create(String path, int bufferSize) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Creates or overwrites the specified file with the specified buffer size and file options. Not supported.
     * @param path  The path and name of the file to create.
     * @param bufferSize The number of bytes buffered for reads and writes to the file.
     * @param fileOptions  One of the enumeration values that describes how to create or overwrite the file.
     */
    public static FileStreamSupport create(String path, int bufferSize, FileOptions fileOptions) {
       throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Reads all lines of the file with a specified encoding. Not supported.
     * @param path The file to open for reading.
     * @param charset The encoding applied to the contents of the file.
     */
    public static String[] readAllLines(String path, Charset charset) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Appends the specified string to the file with the specified encoding. Not supported.
     * @param path The file to append the specified string to.
     * @param appendText The string to append to the file.
     * @param charset The encoding applied to the contents of the file.
     */
    public static void appendAllText(String path, String appendText, Charset charset) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
