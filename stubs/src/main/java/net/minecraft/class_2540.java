// Stand-in for Minecraft's PacketByteBuf: bytes written in order, read back from the start.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ByteBuffer reader;

    public class_2540 method_52964(boolean value) {
        written.write(value ? 1 : 0);
        return this;
    }

    public class_2540 method_53002(int value) {
        written.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public boolean readBoolean() { return reader().get() != 0; }
    public int readInt() { return reader().getInt(); }

    private ByteBuffer reader() {
        if (reader == null) reader = ByteBuffer.wrap(written.toByteArray());
        return reader;
    }

    /** Host-side: a copy holding the same bytes, read from the start. */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.written.writeBytes(written.toByteArray());
        return copy;
    }
}
