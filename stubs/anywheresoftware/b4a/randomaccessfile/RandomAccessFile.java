// Stand-in (small working replacement) for the B4A runtime class RandomAccessFile, written for this project.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A file read and written at given positions. A B4X object is stored as a 4-byte length followed
 * by its Java serialization.
 */
public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
    }

    public void WriteB4XObject(Object value, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        file.seek(position);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
    }

    public Object ReadB4XObject(long position) throws IOException, ClassNotFoundException {
        file.seek(position);
        byte[] data = new byte[file.readInt()];
        file.readFully(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }

    public void Flush() throws IOException {
        file.getFD().sync();
    }

    public void Close() throws IOException {
        file.close();
    }
}
